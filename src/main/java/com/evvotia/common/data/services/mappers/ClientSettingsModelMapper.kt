/*
 * Converts client settings items into models holding each item's code and value; mapList returns
 * an empty list for a null input, keeps the input order, and throws on a null element through the
 * not-null assertion.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.domain.models.ClientSettingsModel
import com.evvotia.common.domain.models.fromhessiantorefactor.ClientSettingsItem

object ClientSettingsModelMapper {
    fun map(clientSettingsItem: ClientSettingsItem): ClientSettingsModel {
        return ClientSettingsModel(clientSettingsItem.code, clientSettingsItem.value)
    }

    fun mapList(clientSettingsItems: List<ClientSettingsItem?>?): List<ClientSettingsModel> {
        val clientSettingsList: MutableList<ClientSettingsModel> = ArrayList<ClientSettingsModel>()
        if (clientSettingsItems != null) {
            for (clientSettingsItem in clientSettingsItems) {
                clientSettingsList.add(map(clientSettingsItem!!))
            }
        }
        return clientSettingsList
    }
}

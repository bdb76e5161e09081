/*
 * Converts client settings items into ClientSettingsModel objects, carrying over only the code and
 * value of each item.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.domain.models.ClientSettingsModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.ClientSettingsItem

object ClientSettingsModelMapper {
    fun map(clientSettingsItem: ClientSettingsItem): ClientSettingsModel {
        return ClientSettingsModel(
                clientSettingsItem.code,
                clientSettingsItem.value
        )
    }

    /**
     * A null input returns an empty list. Otherwise the output keeps the input order, with one
     * model per item.
     */
    fun mapList(clientSettingsItems: List<ClientSettingsItem>?): List<ClientSettingsModel> {
        val resultList = mutableListOf<ClientSettingsModel>()
        return clientSettingsItems?.let {
            it.forEach { response ->
                resultList.add(map(response))
            }
            resultList
        } ?: resultList
    }
}

/*
 * Mutable state holder extending BaseStateModel; every field has a default, so an instance can be
 * built with no arguments and its vars updated in place.
 */
package com.evvotia.mticketing.view.pages.sysinfo.fragment

import com.evvotia.mticketing.data.Server
import com.evvotia.mticketing.domain.models.ClientSettingsModel
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.view.mvp.BaseStateModel

data class SysInfoFragmentStateModel(
    var serverInfoModel: ServerInfoModel? = null,
    var clientSettingsItems: List<ClientSettingsModel>? = null,
    var uuid: String? = null,
    var showChangeUrlDialog: Boolean = false,
    var localServerUrl: String = Server.Local.url,
    var isChangeLocalServer: Boolean = false,
    var isUpdateSettings: Boolean = false,
    var testPassengersAdded: Boolean = false,
    var testCaseId: String? = null,
) : BaseStateModel()

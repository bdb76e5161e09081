/*
 * Mutable state for the system info screen: loaded server info, client settings and uuid, dialog
 * and update flags, and test case data, all starting empty, null or false.
 */
package com.evvotia.common.view.pages.sysinfo.fragment

import com.evvotia.common.data.Server
import com.evvotia.common.domain.models.ClientSettingsModel
import com.evvotia.common.domain.models.ServerInfoModel
import com.evvotia.common.mvp.BaseStateModel

/**
 * The local server URL defaults to Server.Local.url, while every nullable field stays null until
 * it is loaded.
 */
data class SysInfoFragmentStateModel(
        var serverInfoModel: ServerInfoModel? = null,
        var clientSettingsItems: List<ClientSettingsModel>? = null,
        var uuid: String? = null,
        var showChangeUrlDialog: Boolean = false,
        var localServerUrl: String = Server.Local.url,
        var isChangeLocalServer: Boolean = false,
        var isUpdateSettings: Boolean = false,
        var testPassengersAdded: Boolean = false,
        var testCaseId: String? = null
) : BaseStateModel()

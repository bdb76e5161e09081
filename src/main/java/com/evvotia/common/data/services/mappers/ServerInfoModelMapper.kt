/*
 * Translates server metadata between the API ServerInfo and the domain ServerInfoModel in both
 * directions. Each field passes through defaultValueIfNull, so a model is still built when the API
 * object or any of its fields is null.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.ServerInfo
import com.evvotia.common.domain.models.ServerInfoModel
import com.evvotia.common.mvp.common.defaultValueIfNull

class ServerInfoModelMapper {
    fun map(
        serverInfo: ServerInfo?
    ): ServerInfoModel {
        // currentLocalTime always records the device clock at mapping time. The device clock is
        // also passed as the fallback when the server time is missing.
        return ServerInfoModel(
            version = serverInfo?.version.defaultValueIfNull(),
            serverName = serverInfo?.serverName.defaultValueIfNull(),
            currentTime = serverInfo?.currentTime.defaultValueIfNull(System.currentTimeMillis()),
            currentLocalTime = System.currentTimeMillis(),
            staticFilesUrl = serverInfo?.staticFilesUrl.defaultValueIfNull(),
            gatewayEnv = serverInfo?.gatewayEnv.defaultValueIfNull()
        )
    }

    /**
     * ServerInfo has no field for currentLocalTime, so that value is not carried back in this
     * direction.
     */
    fun mapToApi(
        serverInfoModel: ServerInfoModel
    ): ServerInfo {
        return ServerInfo().apply {
            this.version = serverInfoModel.version.defaultValueIfNull()
            this.serverName = serverInfoModel.serverName.defaultValueIfNull()
            this.currentTime = serverInfoModel.currentTime.defaultValueIfNull(System.currentTimeMillis())
            this.staticFilesUrl = serverInfoModel.staticFilesUrl.defaultValueIfNull()
            this.gatewayEnv = serverInfoModel.gatewayEnv.defaultValueIfNull()
        }
    }
}

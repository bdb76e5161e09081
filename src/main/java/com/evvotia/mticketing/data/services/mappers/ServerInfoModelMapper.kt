/*
 * Converts server metadata between the API ServerInfo and the domain ServerInfoModel in both
 * directions, passing every field through defaultValueIfNull so neither side carries nulls for
 * these fields.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.ServerInfo
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

class ServerInfoModelMapper {

    /**
     * A null serverInfo still yields a model, built entirely from defaults.
     */
    fun map(serverInfo: ServerInfo?): ServerInfoModel {
        return ServerInfoModel(
            serverInfo?.version.defaultValueIfNull(),
            serverInfo?.vendor.defaultValueIfNull(),
            serverInfo?.serverName.defaultValueIfNull(),
            serverInfo?.currentTime.defaultValueIfNull(System.currentTimeMillis()),
            serverInfo?.staticFilesUrl.defaultValueIfNull(),
            serverInfo?.gatewayEnv.defaultValueIfNull()
        )
    }

    fun mapToApi(serverInfoModel: ServerInfoModel): ServerInfo {
        return ServerInfo().apply {
            version = serverInfoModel.version.defaultValueIfNull()
            vendor = serverInfoModel.vendor.defaultValueIfNull()
            serverName = serverInfoModel.serverName.defaultValueIfNull()
            // Same clock fallback as in map, so mapping in either direction fills in a missing
            // time.
            currentTime = serverInfoModel.currentTime.defaultValueIfNull(System.currentTimeMillis())
            staticFilesUrl = serverInfoModel.staticFilesUrl.defaultValueIfNull()
            gatewayEnv = serverInfoModel.gatewayEnv.defaultValueIfNull()
        }
    }

}

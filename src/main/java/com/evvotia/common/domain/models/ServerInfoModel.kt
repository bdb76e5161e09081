/*
 * Serializable snapshot of server details. Equality and hashing use only version and serverName,
 * so instances that differ only in times, static files URL or gateway environment compare equal.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class ServerInfoModel(
        val version: String,
        val serverName: String,
        val currentTime: Long,
        val currentLocalTime: Long,
        val staticFilesUrl: String,
        val gatewayEnv: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is-check, so an instance of a subclass
        // never equals a plain ServerInfoModel.
        if (other == null || ServerInfoModel::class.java != other.javaClass) {
            return false
        }

        val that = other as ServerInfoModel
        return if (version != that.version) {
            false
        } else serverName == that.serverName
    }

    /**
     * Combines the same two fields that equals compares, which keeps equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + serverName.hashCode()
        return result
    }

    /**
     * Prints only version and serverName, each wrapped in single quotes.
     */
    override fun toString(): String {
        return "ServerInfoModel{" +
                "version='" + version + '\''.toString() +
                ", serverName='" + serverName + '\''.toString() +
                '}'.toString()
    }
}

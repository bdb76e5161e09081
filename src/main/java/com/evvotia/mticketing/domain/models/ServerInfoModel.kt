/*
 * Serializable server details: version, vendor, name, current time, static files URL and gateway
 * environment.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

class ServerInfoModel(val version: String,
                      val vendor: String,
                      val serverName: String,
                      val currentTime: Long,
                      val staticFilesUrl: String,
                      val gatewayEnv: String): Serializable {

    // Only version, vendor and serverName take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a base instance.
        if (other == null || javaClass != other.javaClass) return false

        other as ServerInfoModel

        if (version != other.version) return false
        if (vendor != other.vendor) return false
        return serverName == other.serverName
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals, so objects differing only in time, URL or
        // environment share a hash and a set slot.
        var result = version.hashCode()
        result = 31 * result + vendor.hashCode()
        result = 31 * result + serverName.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the three identity fields.
        return "ServerInfoModel{version='$version', vendor='$vendor', serverName='$serverName'}"
    }
}

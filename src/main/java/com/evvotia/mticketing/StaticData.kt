/*
 * Holds shared mutable values; the session id is a random UUID made on first request and then
 * reused.
 */
package com.evvotia.mticketing

import java.util.TimeZone
import java.util.UUID

object StaticData {

    var userTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    private var sessionId = ""
    var staticFilesUrl = ""
    fun getSessionId(): String {
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId
    }
}

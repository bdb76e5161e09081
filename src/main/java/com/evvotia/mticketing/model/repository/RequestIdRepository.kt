/*
 * Returns a new random UUID string on every call, for use as a request id.
 */
package com.evvotia.mticketing.model.repository

import java.util.UUID

object RequestIdRepository {
    fun getRequestUUID(): String {
        return UUID.randomUUID().toString()
    }
}

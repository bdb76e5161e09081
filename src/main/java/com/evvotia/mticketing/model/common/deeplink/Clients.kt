/*
 * Keeps one process-wide mutable map from string keys to values of any type.
 */
package com.evvotia.mticketing.model.common.deeplink

object Clients {
    val cache = HashMap<String, Any>()
}

/*
 * Holds one process-wide mutable map from string keys to values of any type.
 */
package com.evvotia.common.model.common.deeplink

object Clients {

    val cache: HashMap<String, Any>

    init {
        cache = hashMapOf()
    }
}

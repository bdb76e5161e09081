/*
 * Caches phone and email in memory; clear resets both to empty strings.
 */
package com.evvotia.mticketing.model.data.storage.memory

class UserContactsStorageCache {
    var phone: String = ""
    var email: String = ""

    fun clear() {
        phone = ""
        email = ""
    }
}

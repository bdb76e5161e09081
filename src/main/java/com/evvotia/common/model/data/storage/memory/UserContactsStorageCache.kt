/*
 * Keeps the user's phone and email in memory. clear resets both to empty strings.
 */
package com.evvotia.common.model.data.storage.memory

class UserContactsStorageCache {

    var phone = ""
    var email = ""

    fun clear() {
        phone = ""
        email = ""
    }
}

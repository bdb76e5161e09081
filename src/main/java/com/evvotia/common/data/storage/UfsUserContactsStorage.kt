/*
 * Stores the user's contact email and phone as strings in the "UFS_USER_CONTACTS"
 * SharedPreferences file, implementing UserContactsStorage; the getters return an empty string
 * when nothing is stored.
 */
package com.evvotia.common.data.storage

import android.content.Context
import android.content.SharedPreferences

open class UfsUserContactsStorage(context: Context) : UserContactsStorage {

    companion object {
        private const val PREF_USER_CONTACT_EMAIL = "contact_email"
        private const val PREF_USER_CONTACT_PHONE = "contact_phone"
    }

    private val context: Context = context.applicationContext

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences("UFS_USER_CONTACTS", Context.MODE_PRIVATE)
    }

    override fun getEmail(): String {
        return getPreferences().getString(PREF_USER_CONTACT_EMAIL, "")!!
    }

    override fun getPhone(): String {
        return getPreferences().getString(PREF_USER_CONTACT_PHONE, "")!!
    }

    /**
     * Passing null to putString removes the key, so a later getEmail returns the empty default;
     * storePhone behaves the same way.
     */
    override fun storeEmail(email: String?) {
        getPreferences().edit().putString(PREF_USER_CONTACT_EMAIL, email).apply()
    }

    override fun storePhone(phone: String?) {
        getPreferences().edit().putString(PREF_USER_CONTACT_PHONE, phone).apply()
    }

}

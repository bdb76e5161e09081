/*
 * Stores the user's contact phone and email as strings in the "UFS_USER_CONTACTS" preferences
 * file.
 */
package com.evvotia.mticketing.data.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Хранилище для сохранения данных пользователей
 *
 * @param context Контекст
 */
open class UfsUserContactsStorage(context: Context) : UserContactsStorage {
    companion object {
        private const val PREF_USER_CONTACT_PHONE = "contact_phone"
        private const val PREF_USER_CONTACT_EMAIL = "contact_email"
    }

    private val context: Context

    init {
        // Only the application context is kept, so a short-lived context passed in is not held by
        // this storage.
        this.context = context.applicationContext
    }

    /**
     * Получение настроек приложения
     *
     * @return Настройки
     */
    private val preferences: SharedPreferences
        get() {
            return context.getSharedPreferences("UFS_USER_CONTACTS", Context.MODE_PRIVATE)
        }

    override fun getPhone(): String {
        // An absent key yields the "" default, so the result is never null.
        return preferences.getString(PREF_USER_CONTACT_PHONE, "")!!
    }

    override fun storePhone(phone: String?) {
        // Passing null to putString removes the key, so getPhone then returns an empty string;
        // storeEmail works the same way.
        preferences.edit().putString(PREF_USER_CONTACT_PHONE, phone).apply()
    }

    override fun getEmail(): String {
        return preferences.getString(PREF_USER_CONTACT_EMAIL, "")!!
    }

    override fun storeEmail(email: String?) {
        preferences.edit().putString(PREF_USER_CONTACT_EMAIL, email).apply()
    }
}

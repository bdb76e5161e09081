/*
 * DataStorage backed by one private SharedPreferences file named by prefKey, plus typed getters
 * and setters for booleans, ints and longs. Writes use apply, so they return before reaching disk,
 * while later reads in the same process already see the new value. No method here throws
 * StorageException itself, but reading a key with a getter of another type than the stored value
 * throws ClassCastException.
 */
package com.evvotia.common.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Обвязка над преференсами
 *
 */

public class UfsInPreferencesDataStorage  implements DataStorage {

    private final String prefKey;
    private final Context context;

    public UfsInPreferencesDataStorage(final String prefKey, final Context context) {
        this.prefKey = prefKey;
        // Keeps the application context, so a passed Activity is not held by this object.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getPrefs() {
        // Looked up on each call; the platform caches the instance per file name, so repeated
        // lookups are cheap.
        return context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    public void delete(String key) throws StorageException {
        getPrefs().edit().remove(key).apply();
    }

    public void deleteAll() throws StorageException {
        // Clears every key in this prefKey file only; other preference files are untouched.
        getPrefs().edit().clear().apply();
    }

    /**
     * @param key название поля которое мы получаем из префов
     * @return значение поля в преференсах
     */
    public String get(String key) throws StorageException {
        // Returns null when the key is absent.
        return getPrefs().getString(key, null);
    }

    public boolean getBoolean(String key, boolean defaultVal) throws StorageException {
        return getPrefs().getBoolean(key, defaultVal);
    }

    public boolean getBoolean(String key) throws StorageException {
        // An absent key reads as false, the same as a stored false; use has to tell them apart.
        return getPrefs().getBoolean(key, false);
    }

    public int getInt(String key, int defaultVal) throws StorageException {
        return getPrefs().getInt(key, defaultVal);
    }

    public int getInt(String key) throws StorageException {
        // Integer.MIN_VALUE marks an absent key, so a stored MIN_VALUE looks the same as a missing
        // one.
        return getPrefs().getInt(key, Integer.MIN_VALUE);
    }

    public long getLong(String key, long defaultVal) throws StorageException {
        return getPrefs().getLong(key, defaultVal);
    }

    public long getLong(String key) throws StorageException {
        // Long.MIN_VALUE marks an absent key, so a stored MIN_VALUE looks the same as a missing
        // one.
        return getPrefs().getLong(key, Long.MIN_VALUE);
    }

    public boolean has(String key) {
        return getPrefs().contains(key);
    }

    /**
     * Saving a null value removes the key, as SharedPreferences.Editor.putString does.
     */
    public void save(String key, String value) throws StorageException {
        getPrefs().edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) throws StorageException {
        getPrefs().edit().putBoolean(key, value).apply();

    }

    public void setInt(String key, int value) throws StorageException {
        getPrefs().edit().putInt(key, value).apply();
    }


    public void setLong(String key, long value) throws StorageException {
        getPrefs().edit().putLong(key, value).apply();
    }


}

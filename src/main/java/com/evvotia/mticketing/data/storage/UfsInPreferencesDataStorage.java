/*
 * Implements DataStorage on one Android SharedPreferences file named by prefKey, and adds typed
 * boolean, int and long accessors. Each call looks the preferences up again through the
 * application context. Writes go through apply, which updates the in-memory values at once and
 * saves to disk in the background, so a following read sees the new value. Reads return a default
 * instead of failing when the alias is missing.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class UfsInPreferencesDataStorage implements DataStorage {
    private final String prefKey;
    private final Context context;

    public UfsInPreferencesDataStorage(String prefKey, Context context) {
        this.prefKey = prefKey;
        // Keeping the application context rather than the one passed in keeps this long-lived
        // object from holding an Activity.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    @Override
    public void delete(String alias) throws StorageException {
        getPrefs().edit().remove(alias).apply();
    }

    @Override
    public void deleteAll() throws StorageException {
        // clear empties only the file named by prefKey; other preference files are untouched.
        getPrefs().edit().clear().apply();
    }

    @Override
    public String get(String alias) throws StorageException {
        // Returns null when the alias is missing; SharedPreferences throws ClassCastException if
        // the alias holds a value of another type.
        return getPrefs().getString(alias, null);
    }

    public boolean getBoolean(String alias) throws StorageException {
        // A missing alias reads as false, the same result as getBoolean(alias, false).
        return getPrefs().getBoolean(alias, false);
    }

    public int getInt(String alias, int nullValue) throws StorageException {
        return getPrefs().getInt(alias, nullValue);
    }

    public long getLong(String alias, long nullValue) throws StorageException {
        return getPrefs().getLong(alias, nullValue);
    }

    @Override
    public boolean has(String alias) {
        return getPrefs().contains(alias);
    }

    @Override
    public void save(String alias, String data) throws StorageException {
        getPrefs().edit().putString(alias, data).apply();
    }

    public void setBoolean(String alias, boolean value) throws StorageException {
        getPrefs().edit().putBoolean(alias, value).apply();
    }

    public void setInt(String alias, int value) throws StorageException {
        getPrefs().edit().putInt(alias, value).apply();
    }

    public void setLong(String alias, long value) throws StorageException {
        getPrefs().edit().putLong(alias, value).apply();
    }

    public boolean getBoolean(String alias, boolean nullValue) throws StorageException {
        return getPrefs().getBoolean(alias, nullValue);
    }

    public int getInt(String alias) throws StorageException {
        // Integer.MIN_VALUE marks a missing alias, so a stored MIN_VALUE cannot be told apart from
        // absence; call has to tell the two cases apart.
        return getPrefs().getInt(alias, Integer.MIN_VALUE);
    }

    public long getLong(String alias) throws StorageException {
        // Long.MIN_VALUE marks a missing alias here, with the same ambiguity as the int variant.
        return getPrefs().getLong(alias, Long.MIN_VALUE);
    }

}

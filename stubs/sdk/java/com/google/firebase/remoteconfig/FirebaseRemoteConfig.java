// Stand-in for Firebase Remote Config (firebase-config is not served here): no config server can be reached, so nothing is ever fetched and every key answers the app's own default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Real-time updates come from the server only, so a listener added here is never called. */
    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
    }

    /** Completes with false: no fetched values wait to be activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The fetch reaches no server, so there is nothing new to activate. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** The in-app defaults: the only values there are, as nothing is ever fetched. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** The values in use: the defaults, as nothing could be fetched. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            String value = String.valueOf(e.getValue());
            // Any value outside the true words gives false here, unlike Firebase, where only words
            // such as 0, false, no or off give false and other text throws
            // IllegalArgumentException.
            all.put(e.getKey(), () -> value.matches("(?i)1|true|t|yes|y|on"));
        }
        return all;
    }
}

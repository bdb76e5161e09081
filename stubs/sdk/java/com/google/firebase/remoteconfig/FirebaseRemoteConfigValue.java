// Stand-in for a Firebase Remote Config value (firebase-config is not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    boolean asBoolean() throws IllegalArgumentException;
}

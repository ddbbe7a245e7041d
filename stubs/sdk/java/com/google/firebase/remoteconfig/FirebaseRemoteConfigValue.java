// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config; not served). Called members only.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();
}

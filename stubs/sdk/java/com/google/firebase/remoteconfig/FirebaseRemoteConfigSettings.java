// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config; not served).
// The project builds it with no settings; only the types are used.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

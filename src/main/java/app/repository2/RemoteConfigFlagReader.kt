/*
 * Answers each flag lookup from the shared Firebase Remote Config instance, read anew on every
 * call.
 */
package app.repository2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFlagReader : FeatureFlagReader {
    override fun getBoolean(
        key: String
    ): Boolean = FirebaseRemoteConfig.getInstance().getValue(key).asBoolean()
}

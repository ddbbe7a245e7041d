package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as c_2

/**
 * Implements Function1 directly so it can be passed wherever a c_2 settings lambda is expected.
 */
object RemoteConfigInit : Function1<c_2, Unit> {

    // Leaves the default settings unchanged.
    override fun invoke(settings: c_2) {
    }
}

package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Listener handed to MobileAds.initialize at start. Ads are loaded later on demand through
 * [AdManager], so nothing waits for the initialization to complete.
 */
class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}

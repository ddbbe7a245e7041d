/*
 * Resets the shared rewarded-ad state in AdManager once a shown ad is closed or fails to show, so
 * loadRewarded can start a new load; only dismissal invokes onDismissed.
 */
package ads

import ads.AdManager.loadState
import ads.AdManager.onDismissed
import ads.AdManager.rewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        rewardedAd = null
        loadState = AdManager.AdLoadState.NONE
        onDismissed?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedAd = null
        loadState = AdManager.AdLoadState.NONE
    }
}

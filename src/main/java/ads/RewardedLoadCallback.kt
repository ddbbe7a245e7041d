/*
 * Receives the result of the load started by AdManager.loadRewarded and reports it through the
 * stored onRewardedResult. On failure it holds ERROR for three seconds, blocking new loads, then
 * sets NONE on the main thread.
 */
package ads

import ads.AdManager.AdLoadState
import ads.AdManager.loadState
import ads.AdManager.onRewardedResult
import ads.AdManager.rewardedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        onRewardedResult?.invoke(false)
        loadState = AdLoadState.ERROR
        // allow a new load attempt after a short pause
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            withContext(Dispatchers.Main) { loadState = AdLoadState.NONE }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        loadState = AdLoadState.LOADED

        // Attaching FullScreenCallback lets closing the ad reset the state for the next load.
        ad.fullScreenContentCallback = FullScreenCallback()
        rewardedAd = ad
        // Invoked after rewardedAd and LOADED are set, so the listener already sees a ready ad.
        onRewardedResult?.invoke(true)
    }
}

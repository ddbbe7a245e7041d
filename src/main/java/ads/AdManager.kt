/*
 * Loads Google Mobile Ads banners into a view container and loads rewarded ads, keeping the shared
 * state in this singleton. RewardedLoadCallback and FullScreenCallback read and write rewardedAd,
 * loadState and the stored callbacks. As a result, loadState moves from NONE to LOADING, then to
 * LOADED or ERROR, and back to NONE when the ad is closed, fails to show, or three seconds after a
 * failed load.
 */
package ads

import android.view.ViewGroup
import androidx.core.view.children
import app.core.AppContainer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

object AdManager {
    var rewardedAd: RewardedAd? = null

    var onRewardedResult: ((Boolean) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    enum class AdLoadState {
        NONE, LOADING, LOADED, ERROR
    }

    var loadState: AdLoadState = AdLoadState.NONE
    
    var bannerLoading = false

    fun loadBanner(
        adBanner: AdBanner,
        container: ViewGroup,
        request: AdManagerAdRequest,
        onLoaded: () -> Unit
    ) {
        val hasAd = container.children.toList().filterIsInstance<AdManagerAdView>().isNotEmpty()
        // Width in dp is widthPixels / density: 1080 px at density 3.0 gives 360 dp, enough for a
        // banner 320 wide.
        val displayMetrics = AppContainer.context.resources.displayMetrics

        // only show the banner when the screen (in dp) is wide enough for it
        if (displayMetrics.widthPixels / displayMetrics.density >= adBanner.width && !hasAd && !bannerLoading) {

            // Set before the request starts and cleared by either listener callback, so repeated
            // calls while a banner loads do nothing.
            bannerLoading = true
            val adView = AdManagerAdView(container.context).apply {
                setAdSizes(
                    AdSize(adBanner.width, adBanner.height),
                    AdSize.BANNER
                )

                adUnitId = adBanner.adUnitId
                loadAd(request)
            }

            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    bannerLoading = false
                    // The view joins the container only after a fill, at index 0, which also makes
                    // hasAd true for later calls.
                    container.addView(adView, 0)
                    onLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    bannerLoading = false
                }
            }
        }
    }

    fun loadRewarded(
        context: FragmentContextWrapper,
        request: AdManagerAdRequest,
        onResult: (Boolean) -> Unit
    ) {
        // Stored before the state check, so a call made while a load is pending replaces the
        // callback that load will report to.
        onRewardedResult = onResult

        // LOADING, LOADED and ERROR all return here. The failure callback resets the state to
        // NONE, and so does the end of a shown ad.
        if (loadState != AdLoadState.NONE) {
            return
        }

        loadState = AdLoadState.LOADING

        RewardedAd.load(
            context,
            "YOUR_REWARDED_AD_UNIT_ID",
            request,
            RewardedLoadCallback()
        )
    }
}

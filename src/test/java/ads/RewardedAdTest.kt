package ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.vellenor.testing.waitFor
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rewarded ads: no ad server is reachable, so a rewarded load fails; the code's own
 * fallback runs: the caller hears false, no ad is kept, and after the pause a new load may start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardedAdTest {

    @Test
    fun aRewardThatNeverComesLeavesTheFallback() {
        val context = fragmentContext()

        var rewarded: Boolean? = null
        AdManager.loadRewarded(context, AdManagerAdRequest.Builder().build()) { rewarded = it }
        assertEquals(AdManager.AdLoadState.LOADING, AdManager.loadState)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, rewarded)
        assertNull(AdManager.rewardedAd)
        assertEquals(AdManager.AdLoadState.ERROR, AdManager.loadState)
        waitFor { AdManager.loadState == AdManager.AdLoadState.NONE }
        assertEquals(AdManager.AdLoadState.NONE, AdManager.loadState)
    }

    /** A loaded ad, shown and dismissed, lets the next rewarded load start. */
    @Test
    fun aShownAdLetsTheNextLoadStart() {
        val context = fragmentContext()
        // An ad as the SDK hands one to the load callback (the stand-in's loads all fail)
        val ad = object : RewardedAd() {
            var callback: FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
            override fun getFullScreenContentCallback() = callback
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) { }
        }
        RewardedLoadCallback().onAdLoaded(ad)
        assertEquals(AdManager.AdLoadState.LOADED, AdManager.loadState)
        // The SDK reports the shown ad's dismissal.
        ad.callback!!.onAdDismissedFullScreenContent()
        assertNull(AdManager.rewardedAd)

        AdManager.loadRewarded(context, AdManagerAdRequest.Builder().build()) { }
        assertEquals("a new load starts", AdManager.AdLoadState.LOADING, AdManager.loadState)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { AdManager.loadState == AdManager.AdLoadState.NONE }
    }

    /** Hilt's wrapper of a fragment's context, as a Hilt view hands it to AdManager. */
    private fun fragmentContext(): FragmentContextWrapper {
        val constructor = FragmentContextWrapper::class.java.getDeclaredConstructor(Context::class.java, Fragment::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(RuntimeEnvironment.getApplication(), Fragment())
    }
}

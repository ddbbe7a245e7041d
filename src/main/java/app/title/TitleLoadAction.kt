/*
 * Starts a rent for the given episode state according to the ad load state. With an ad already
 * loaded it requests the purchase at once, and after a load error it does nothing. Otherwise it
 * shows loading and a rewarded ad, and TitleLoadResultHandler handles the result.
 */
package app.title

import com.vellenor.ui.title.TitleFragment
import ads.AdManager
import ads.AdManager.AdLoadState
import app.base.ShowLoadingAction
import app.base.runAction as sendAction
import purchase.RentEpisodeState

// 광고 로드 상태에 따라 바로 구매를 요청하거나 광고를 띄운다
internal class TitleLoadAction(
    private val fragment: TitleFragment,
    private val loader: RentEpisodeState,
    private val requestCode: Long,
) : () -> Unit {
    override fun invoke() {
        if (AdManager.loadState == AdLoadState.LOADED) {
            fragment.onPurchaseRequest(loader)
        } else if (AdManager.loadState != AdLoadState.ERROR) {
            fragment.sendAction(ShowLoadingAction)
            fragment.showRewardedAd(requestCode, TitleLoadResultHandler(fragment, loader))
        }
    }
}

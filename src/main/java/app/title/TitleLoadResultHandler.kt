/*
 * Handles the rewarded ad result: a reward sends the purchase request, and any other result shows
 * the common error toast. The loading indicator shown by TitleLoadAction is hidden in both cases.
 */
package app.title

import com.vellenor.R
import com.vellenor.ui.title.TitleFragment
import app.base.HideLoadingAction
import app.base.runAction as sendAction
import app.extensions.showFragmentToast
import purchase.RentEpisodeState

// TitleLoadAction 이 넘기는 광고 결과 콜백
internal class TitleLoadResultHandler(
    private val fragment: TitleFragment,
    private val loader: RentEpisodeState,
) : (Boolean) -> Unit {
    override fun invoke(isReward: Boolean) {
        if (isReward) {
            fragment.onPurchaseRequest(loader)
        } else {
            fragment.showFragmentToast(fragment.resources.getString(R.string.common_error_message))
        }
        fragment.sendAction(HideLoadingAction)
    }
}

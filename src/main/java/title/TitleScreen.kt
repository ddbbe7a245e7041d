package title

import androidx.compose.runtime.Composable
import app.title.TitleDialogContent
import com.vellenor.ui.title.TitleFragment
import purchase.RentEpisodeState

/**
 * The title screen's purchase prompt for a locked episode: the purchase dialog for [content]; when
 * [isShow] the reader may watch an ad instead, which leads to [onPurchase]'s request
 * (TitleFragment.onPurchaseRequest) once the ad rewards.
 */
@Composable
fun TitleFragment.TitleScreen(
    titleId: Long,
    content: RentEpisodeState,
    isShow: Boolean,
    onPurchase: () -> Unit
) {
    TitleDialogContent(fragment = this, result = content, isRetryable = isShow, titleId = titleId)
}

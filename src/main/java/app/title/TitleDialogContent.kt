/*
 * Composable that shows the purchase dialog for a rent result only while the title view model's
 * loading flag is true. The flag is collected as lifecycle-aware state, so the dialog recomposes
 * when it changes. The dismiss, primary and cancel callbacks each set the flag to false, which
 * removes the dialog on the next recomposition.
 */
package app.title

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vellenor.ui.title.TitleFragment
import kotlinx.coroutines.flow.asStateFlow
import purchase.PurchaseDialog
import purchase.RentEpisodeState

@Composable
fun TitleDialogContent(
    fragment: TitleFragment,
    result: RentEpisodeState,
    isRetryable: Boolean,
    titleId: Long
) {
    val viewModel = fragment.viewModel
    val loadingState by viewModel.loadingState.asStateFlow().collectAsStateWithLifecycle()
    if (loadingState) {
        PurchaseDialog(
            item = result,
            onDismiss = DismissDialogReference(fragment.viewModel),
            onPrimaryClick = DialogResultHandler(
                fragment = fragment,
                result = result
            ),
            onCancel = NegativeClickReference(fragment.viewModel),
            onSecondaryClick = if (isRetryable) {
                // A retry button is offered only when isRetryable is true; otherwise null is
                // passed as the secondary action.
                TitleLoadAction(
                    fragment = fragment,
                    loader = result,
                    requestCode = titleId
                )
            } else null
        )
    }
}

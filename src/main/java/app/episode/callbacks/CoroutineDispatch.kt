/*
 * Composable that shows the purchase dialog while the view model's showFlow holds true,
 * recomposing on each change of that flow and wiring the dialog's buttons to view model actions.
 */
package app.episode.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.vellenor.ui.episode.EpisodeFragment
import com.vellenor.ui.episode.EpisodeViewModel
import purchase.PurchaseDialog
import purchase.RentEpisodeState

class CoroutineDispatch(
    private val fragment: EpisodeFragment,
    private val state: RentEpisodeState,
    private val isFree: Boolean,
    private val episodeId: Long
) {
    @Composable
    operator fun invoke() {
        val viewModel: EpisodeViewModel = fragment.viewModel
        val showSheet = viewModel.showFlow.collectAsState().value
        if (showSheet) {
            PurchaseDialog(
                item = state,
                onPrimaryClick = if (state is RentEpisodeState.LackOfCoin) viewModel::onBuyCoinsClicked else viewModel::updateProfile,
                onDismiss = { viewModel._showFlow.value = false },
                onCancel = NegativeClickHandler(viewModel),
                onSecondaryClick = if (isFree) TitleFilterFlow(fragment, state, episodeId) else null
            )
        }
    }
}

/*
 * Primary-button callback for the rent dialog. Each branch sets the view model's loading flag to
 * false, which stops TitleDialogContent from showing the dialog. A rent preview then dispatches a
 * charge click for its episode id, and a lack of coin dispatches a reset action.
 */
package app.title

import app.mapper.ScreenAction
import com.vellenor.ui.title.TitleFragment
import purchase.RentEpisodeState

class DialogResultHandler(
    private val fragment: TitleFragment,
    private val result: RentEpisodeState
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        when (result) {
            is RentEpisodeState.RentEpisodePreview -> {
                viewModel.loadingState.value = false
                viewModel.titleRepository.dispatch(ScreenAction.ChargeClicked(result.episodeId))
            }
            is RentEpisodeState.LackOfCoin -> {
                viewModel.loadingState.value = false
                viewModel.titleRepository.dispatch(ScreenAction.ResetAction)
            }
            else -> viewModel.loadingState.value = false
        }
    }
}

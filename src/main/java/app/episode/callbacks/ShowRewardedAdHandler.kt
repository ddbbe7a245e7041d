package app.episode.callbacks

import app.episode.ViewerState
import com.vellenor.ui.episode.EpisodeFragment
import rental.RentalInfo

/**
 * An episode that can be unlocked by an ad opens the rent dialog with the ad offered.
 */
class ShowRewardedAdHandler(private val fragment: EpisodeFragment) : (ViewerState.ShowAdState) -> Unit {
    override fun invoke(state: ViewerState.ShowAdState) {
        fragment.showRentalDialog(state.titleId, RentalInfo.Rentable(state.titleId, true), true)
    }
}

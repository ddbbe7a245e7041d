package app.episode.callbacks

import app.episode.EpisodeState
import com.vellenor.ui.episode.EpisodeFragment
import rental.RentalInfo

/**
 * A locked episode without an ad opens the rent dialog: rentable with the reader's coins (a first
 * rental while none ran out before), or short of coins.
 */
class ShowRentDialogHandler(private val fragment: EpisodeFragment) : (EpisodeState.RentDialog) -> Unit {
    override fun invoke(dialog: EpisodeState.RentDialog) {
        val info = dialog.option.info
        val rental = if (dialog.canRent) RentalInfo.Rentable(info.titleId, info.rentExpireAt == null) else RentalInfo.NoCoin(info.titleId)
        fragment.showRentalDialog(info.titleId, rental, false)
    }
}

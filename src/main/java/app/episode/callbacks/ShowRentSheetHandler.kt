package app.episode.callbacks

import app.episode.EpisodeState
import com.vellenor.ui.episode.EpisodeFragment
import purchase.RentEpisodeState

/**
 * A locked episode without an ad that the reader's coins can rent opens the purchase sheet with the
 * rent, as title detail's list opens it for the same rent info (a first rental while no rental of it
 * ran out). A reader short of coins gets the sheet with the shortage instead (purchaseDialogEvents).
 */
class ShowRentSheetHandler(private val fragment: EpisodeFragment) : (EpisodeState.RentDialog) -> Unit {
    override fun invoke(dialog: EpisodeState.RentDialog) {
        if (!dialog.canRent) return
        val info = dialog.option.info
        val episodeId = fragment.viewModel.episodeRepository.screenInfo.value?.episodeId ?: return
        val rent = RentEpisodeState.RentEpisodePreview(
            episodeId, dialog.coins.toInt(), info.useCoin, info.rentExpireAt == null, info.durationHours, info.name
        )
        fragment.showPurchaseSheet(rent, info.hasAd, episodeId)
    }
}

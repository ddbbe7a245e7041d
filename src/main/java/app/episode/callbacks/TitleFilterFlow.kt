package app.episode.callbacks

import app.episode.EpisodeEvent
import app.extensions.send
import com.vellenor.ui.episode.EpisodeFragment
import navigation.CoinDialogType
import purchase.RentEpisodeState

/**
 * The purchase sheet's ad choice (CoroutineDispatch's, offered for an episode open to an ad): hides
 * the sheet and asks for the ad as the viewer's ad dialog does (ShowAdClicked, of the dialog type
 * showCoinDialog gives the same rent, and the loaded rewarded ad shown).
 */
class TitleFilterFlow(
    private val fragment: EpisodeFragment,
    private val state: RentEpisodeState,
    private val episodeId: Long
) : () -> Unit {
    override fun invoke() {
        val dialogType = when (state) {
            is RentEpisodeState.LackOfCoin -> CoinDialogType.EMPTYCOIN
            is RentEpisodeState.RentEpisodePreview -> if (state.isFirst) CoinDialogType.RENT else CoinDialogType.RERENT
        }
        fragment.viewModel._showFlow.value = false
        fragment.viewModel.episodeRepository.send(EpisodeEvent.ShowAdClicked(episodeId, dialogType))
        fragment.showLoadedRewardedAd()
    }
}

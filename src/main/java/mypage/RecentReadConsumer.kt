/*
 * Saves the clicked item's recent read episode. MyPageViewModel2 runs it through doAfterNext on
 * ContinueReadClicked.
 */
package mypage

import io.reactivex.rxjava3.functions.Consumer

class RecentReadConsumer(private val viewModel: MyPageViewModel2) :
    Consumer<MyPageEvent.ContinueReadClicked> {
    override fun accept(actionContinueReadClicked: MyPageEvent.ContinueReadClicked) {
        viewModel.episodeRepository.saveRecentReadEpisode(actionContinueReadClicked.item.recentReadEpisode)
    }
}

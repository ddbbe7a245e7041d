/*
 * Handles a delete request by saving a copy of its episode, with deleted set to true, through the
 * view model's episode repository.
 */
package mypage

import io.reactivex.rxjava3.functions.Consumer

class RecentReadUpdateConsumer(private val viewModel: MyPageViewModel2) :
    Consumer<MyPageState.RecentReadDeleteRequested> {
    override fun accept(it: MyPageState.RecentReadDeleteRequested) {
        val recentReadEpisode = it.recentReadEpisode.copy(deleted = true)
        viewModel.episodeRepository.saveRecentReadEpisode(recentReadEpisode)
    }
}

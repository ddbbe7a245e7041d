package mypage

import iu.d_2

class RecentReadUpdateConsumer(private val viewModel: MyPageViewModel2) :
    d_2<MyPageState.RecentReadDeleteRequested> {
    override fun accept(it: MyPageState.RecentReadDeleteRequested) {
        // Writes back a copy flagged as deleted; the episode is updated, not removed.
        val recentReadEpisode = it.recentReadEpisode.copy(isDeleted = true)
        viewModel.episodeRepository.update(recentReadEpisode)
    }
}

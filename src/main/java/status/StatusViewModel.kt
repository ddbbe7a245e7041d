package status

import androidx.lifecycle.MutableLiveData
import app.livedata.EventLiveData
import app.nav.Route
import app.nav.UiEvent
import app.usecase.BaseUseCase
import app.repository2.EpisodeRepository

/**
 * Reading status of the title on screen: the episode of the title that the reader read last, from
 * the local store, and once per opened title a request to scroll the list to that episode.
 */
class StatusViewModel(
    private val episodeRepository: EpisodeRepository
) : BaseUseCase<Unit>() {

    val state = MutableLiveData<UiEvent.RecentReadState>()

    val scrollEvents = EventLiveData<UiEvent.ScrollToEpisode>()

    override fun initUseCase() {
        super.initUseCase()
        val recentRead = screenEvents.ofType(Route.Title::class.java)
            .switchMap { screen ->
                episodeRepository.observeRecentReadEpisodes()
                    .map { episodes ->
                        val episode = episodes.firstOrNull { it.titleId == screen.titleId }
                        UiEvent.RecentReadState(episode, episode != null)
                    }
            }
            .share()
        bindToState(recentRead, state)
        bindToState(
            recentRead.take(1)
                .filter { it.recentReadEpisode != null }
                .map { UiEvent.ScrollToEpisode(true, it.recentReadEpisode!!) },
            scrollEvents
        )
    }
}

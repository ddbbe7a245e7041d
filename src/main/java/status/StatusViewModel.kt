package status

import androidx.lifecycle.MutableLiveData
import app.nav.Route
import app.usecase.BaseUseCase
import com.vellenor.data.local.entity.RecentReadEpisode
import app.repository2.EpisodeRepository

/**
 * Reading status of the title on screen: the episode of the title that the reader read last, from
 * the local store.
 */
class StatusViewModel(
    private val episodeRepository: EpisodeRepository
) : BaseUseCase<Unit>() {

    val state = MutableLiveData<RecentReadEpisode>()

    override fun initUseCase() {
        super.initUseCase()
        bindToState(
            screenEvents.ofType(Route.Title::class.java)
                .switchMap { episodeRepository.observeRecentReadEpisode(it.titleId) },
            state
        )
    }
}

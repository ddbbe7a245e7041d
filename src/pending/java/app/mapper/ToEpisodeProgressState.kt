package app.mapper

import com.vellenor.data.local.entity.EpisodeProgress
import iu.i_2

/**
 * Wraps the list unchanged, so an empty list still produces an EpisodeProgresses state.
 */
object ToEpisodeProgressState : i_2<List<EpisodeProgress>, ContentState> {
    override fun apply(it: List<EpisodeProgress>): ContentState =
        ContentState.EpisodeProgresses(it)
}

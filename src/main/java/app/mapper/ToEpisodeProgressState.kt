/*
 * Wraps the list of episode progress entries in the EpisodeProgresses state as is, so an empty
 * list gives an empty state.
 */
package app.mapper

import com.vellenor.data.local.entity.EpisodeProgress
import io.reactivex.rxjava3.functions.Function
object ToEpisodeProgressState : Function<List<EpisodeProgress>, ContentState.EpisodeProgresses> {
    override fun apply(it: List<EpisodeProgress>): ContentState.EpisodeProgresses =
        ContentState.EpisodeProgresses(it)
}

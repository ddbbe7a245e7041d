/*
 * Wraps a like record in the viewer's LikeEpisode state; LikeStateValueMapper does the reverse.
 */
package app.episode

import app.episode.ViewerState.LikeEpisode as LikeEpisodeState
import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.rxjava3.functions.Function

object LikeEpisodeStateMapper : Function<LikeEpisode, LikeEpisodeState> {
    override fun apply(it: LikeEpisode): LikeEpisodeState {
        return LikeEpisodeState(it)
    }
}

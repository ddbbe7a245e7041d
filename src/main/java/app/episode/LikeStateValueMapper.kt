/*
 * Unwraps the viewer's LikeEpisode state back into the stored like record, the inverse of
 * LikeEpisodeStateMapper.
 */
package app.episode

import app.episode.ViewerState.LikeEpisode as LikeEpisodeState
import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.rxjava3.functions.Function

object LikeStateValueMapper : Function<LikeEpisodeState, LikeEpisode> {
    override fun apply(it: LikeEpisodeState): LikeEpisode {
        return it.likeEpisode
    }
}

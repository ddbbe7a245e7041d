package app.episode

import app.episode.EpisodeState.LikeEpisodeState
import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.functions.Function

object LikeEpisodeStateMapper : Function<LikeEpisode, LikeEpisodeState> {
    override fun apply(it: LikeEpisode): LikeEpisodeState {
        // Wraps the like record unchanged; LikeStateValueMapper unwraps it again.
        return LikeEpisodeState(it)
    }
}

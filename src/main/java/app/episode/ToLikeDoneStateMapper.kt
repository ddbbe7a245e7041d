/*
 * Maps any like record to the idle state singleton and discards the record, so downstream sees
 * only that an emission happened.
 */
package app.episode

import app.episode.ViewerState.IdleState
import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.rxjava3.functions.Function

object ToLikeDoneStateMapper: Function<LikeEpisode, IdleState> {
    override fun apply(it: LikeEpisode): IdleState {
        return IdleState
    }
}

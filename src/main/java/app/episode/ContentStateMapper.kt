/*
 * Builds a comment-list route for the second episode of the triple; the first episode is not read.
 */
package app.episode

import app.episode.EpisodeEvent.onUserEarnedReward as UserEarnedReward
import app.nav.Route.Episode2.Comments2.CommentList
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object ContentStateMapper : Function<Triple<Episode, Episode, UserEarnedReward>, CommentList> {
    override fun apply(triple: Triple<Episode, Episode, UserEarnedReward>): CommentList {
        val currentEpisode = triple.second
        // The second argument is true when the reward event carries an episode id and false when
        // that id is null.
        return CommentList(currentEpisode.id, triple.third.episodeId != null)
    }
}

/*
 * Adjusts an episode's like count from the change between an old and a new like record. It returns
 * a copy and does not alter the given episode.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.rxjava3.functions.Function

object LikeCountUpdater : Function<Triple<LikeEpisode, LikeEpisode, Episode>, Episode> {
    override fun apply(likeEpisodeTuple: Triple<LikeEpisode, LikeEpisode, Episode>): Episode {
        // Order matters here: the triple's first element is the new record and its second element
        // is the old one.
        val oldLikeEpisode = likeEpisodeTuple.second
        val newLikeEpisode = likeEpisodeTuple.first
        val episode = likeEpisodeTuple.third

        // Example: old false and new true gives +1, and old true and new false gives -1. An
        // unchanged flag gives 0, so repeated identical emissions leave the count alone.
        val increaseCount = if (!oldLikeEpisode.like && newLikeEpisode.like) {
            1
        } else if (oldLikeEpisode.like && !newLikeEpisode.like) {
            -1
        } else {
            0
        }
        return episode.copy(likesCount = episode.likesCount + increaseCount)
    }
}

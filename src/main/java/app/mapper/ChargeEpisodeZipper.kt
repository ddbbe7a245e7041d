/*
 * Reduces a charge response paired with an episode to a triple of the episode id, the response's
 * expiry time and the episode's title id.
 */
package app.mapper

import com.vellenor.data.local.entity.Season
import com.vellenor.data.remote.model.response.ChargeEpisodeResponse
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime

object ChargeEpisodeZipper :
    Function<Pair<ChargeEpisodeResponse, Season.Episode>, Triple<Long, ZonedDateTime, Long>> {

    override fun apply(
        pair: Pair<ChargeEpisodeResponse, Season.Episode>,
    ): Triple<Long, ZonedDateTime, Long> {
        val (response, episode) = pair
        // Order matters: EpisodeUnlockConsumer destructures this triple as episodeId, expire,
        // titleId.
        return Triple(episode.id, response.expireAt, episode.title.id)
    }
}

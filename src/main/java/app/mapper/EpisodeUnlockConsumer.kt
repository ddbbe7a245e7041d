/*
 * Records a charge result locally: every season in the current Season2 state is copied, the
 * episode matching the triple's episode id gets the new rentExpireAt, and the full list is saved
 * under the title id. Its input triple has the shape that ChargeEpisodeZipper produces.
 */
package app.mapper

import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime

class EpisodeUnlockConsumer(val viewModel: TitleDetailViewModel) :
    Function<Pair<Triple<Long, ZonedDateTime, Long>, ContentState.Season2>, Unit> {

    override fun apply(
        pair: Pair<Triple<Long, ZonedDateTime, Long>, ContentState.Season2>,
    ) {
        val (triple, season) = pair
        val (episodeId, expire, titleId) = triple
        val seasons = season.seasonUiModels.map { it.season }

        val newSeasons = arrayListOf<Season>()
        seasons.forEach { season ->
            val newEpisodes = season.episodes.toMutableList()
            // indexOfFirst gives -1 when this season lacks the episode, and getOrNull(-1) returns
            // null, so such a season passes through unchanged.
            val oldEpisodeIndex = newEpisodes.indexOfFirst { it.id == episodeId }
            val oldEpisode = season.episodes.getOrNull(oldEpisodeIndex)
            if (oldEpisode != null) {
                newEpisodes[oldEpisodeIndex] = oldEpisode.copy(rentExpireAt = expire)
            }
            // Every season is copied, changed or not, so saveSeasonList receives the full list for
            // titleId.
            newSeasons.add(season.copy(episodes = newEpisodes))
        }

        viewModel.episodeRepository.saveSeasonList(newSeasons, titleId)
    }
}

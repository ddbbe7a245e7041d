/*
 * Builds a cutView analytics event from the visible range, the furthest position seen so far and
 * the episode, reporting cuts reached against the total.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function
import kotlin.math.max

private val CutViewEventMapper = Function<Pair<Pair<EpisodeEvent.VisibleRange, ViewerState.MaxLastVisibleItemPositionState>, Episode>, LogEntity> {
    val (range, episode) = it
    val (visibleRange, maxLastVisibleItemPosition) = range
    // Keeps the larger of the stored furthest position and the range end; a stored 4 and an end of
    // 7 give 7.
    val maxLastVisibleItemPosition2 = max(maxLastVisibleItemPosition.lastVisibleItemPosition, visibleRange.endIndex)
    // The position is zero-based, so maxCut adds one and caps it at the image count: 7 with 5
    // images gives 5.
    LogEntity(
        type = LogEntity.LogType.Event,
        screenName = "episode",
        group = "episode",
        event = "cutView",
        params = listOf(
            "currentEpisodeId" to episode.id,
            "direction" to episode.logDirectionParam(),
            "totalCut" to episode.images.size,
            "maxCut" to (maxLastVisibleItemPosition2 + 1).coerceAtMost(episode.images.size)
        ).toMap()
    )
}

package log

import com.vellenor.data.local.entity.RecentReadEpisode

/**
 * Analytics events of the episode viewer; most carry the episode's event properties.
 */
sealed class AnalyticsEvent {
    /**
     * Sent with the reader's read history as it stands when the episode opens.
     */
    data class StartReadEpisode(
        val properties: Map<String, Any?>,
        val history: List<RecentReadEpisode>
    ) : AnalyticsEvent()
    data class EndReadEpisode(val properties: Map<String, Any?>) : AnalyticsEvent()
    data class ReachEpisodeEnd(val properties: Map<String, Any?>) : AnalyticsEvent()
    data class LoadContents(val properties: Map<String, Any?>) : AnalyticsEvent()
    data class ClickComment(val properties: Map<String, Any?>) : AnalyticsEvent()
    data class ClickTitle(val titleId: Long) : AnalyticsEvent()
    object LoadContentWhenSignedOut : AnalyticsEvent()
    object FavoriteWhenSignedOut : AnalyticsEvent()
}

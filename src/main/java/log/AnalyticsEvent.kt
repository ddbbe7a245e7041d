package log

import com.vellenor.data.local.entity.RecentReadEpisode

/**
 * Analytics events of the episode viewer; most carry the episode's event properties.
 */
sealed class AnalyticsEvent {
    /**
     * As Amplitude takes it: named after the event, with the episode's properties where it has them.
     */
    fun toAmplitudeEntity() = app.analytics.events.AmplitudeEventEntity(
        app.analytics.events.AmplitudeEventEntity.EventCategory.EpisodeView, javaClass.simpleName, when (this) {
            is StartReadEpisode -> properties
            is EndReadEpisode -> properties
            is ReachEpisodeEnd -> properties
            is LoadContents -> properties
            is ClickComment -> properties
            is ClickTitle -> mapOf("title_id" to titleId)
            else -> emptyMap()
        }.filterValues { it != null }.mapValues { it.value!! }
    )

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

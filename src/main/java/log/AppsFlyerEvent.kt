package log

/**
 * AppsFlyer events of the episode viewer, each with the episode id.
 */
sealed class AppsFlyerEvent {
    fun toAppsFlyerEntity() = app.analytics.events.AppsFlyerEventEntity(javaClass.simpleName, mapOf("episode_id" to when (this) {
        is ViewEpisode -> episodeId
        is ReadEpisode -> episodeId
        is RentEpisode -> episodeId
    }))

    data class ViewEpisode(val episodeId: Long) : AppsFlyerEvent()
    data class ReadEpisode(val episodeId: Long) : AppsFlyerEvent()
    data class RentEpisode(val episodeId: Long) : AppsFlyerEvent()
}

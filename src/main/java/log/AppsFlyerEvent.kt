package log

/**
 * AppsFlyer events of the episode viewer, each with the episode id.
 */
sealed class AppsFlyerEvent {
    data class ViewEpisode(val episodeId: Long) : AppsFlyerEvent()
    data class ReadEpisode(val episodeId: Long) : AppsFlyerEvent()
    data class RentEpisode(val episodeId: Long) : AppsFlyerEvent()
}

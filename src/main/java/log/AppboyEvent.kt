package log

/**
 * Braze (Appboy) events of the episode viewer, with the title and episode properties.
 */
sealed class AppboyEvent {
    data class StartReadEpisode(val properties: Map<String, Any?>) : AppboyEvent()
    data class EndReadEpisode(val properties: Map<String, Any?>) : AppboyEvent()
}

package log

/**
 * Braze (Appboy) events of the episode viewer, with the title and episode properties.
 */
sealed class AppboyEvent {
    fun toBrazeEntity() = app.analytics.events.BrazeEventEntity(javaClass.simpleName, when (this) {
        is StartReadEpisode -> properties
        is EndReadEpisode -> properties
    }.filterValues { it != null }.mapValues { it.value!! })

    data class StartReadEpisode(val properties: Map<String, Any?>) : AppboyEvent()
    data class EndReadEpisode(val properties: Map<String, Any?>) : AppboyEvent()
}

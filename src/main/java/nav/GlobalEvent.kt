package nav

/**
 * App-wide events a screen listens to.
 */
sealed class GlobalEvent {
    object LoginRequired : GlobalEvent()

    /**
     * A null id tells of no episode in particular.
     */
    data class EpisodeUpdated(val episodeId: Long?) : GlobalEvent()
}

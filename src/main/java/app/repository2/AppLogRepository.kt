package app.repository2

import app.analytics.events.LogEntity

interface AppLogRepository {
    /**
     * The implementation initializes each log sink in turn.
     */
    fun initialize()
    fun sendAppLog(entity: LogEntity)

    /** The viewer's read-complete log, sent as an app log event with the episode's id. */
    fun sendReadComplete(episodeId: Long) =
        sendAppLog(LogEntity(LogEntity.LogType.Event, "episode", "episode", "read_complete", mapOf("episode_id" to episodeId)))
}

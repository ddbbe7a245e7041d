package app.repository2

import app.analytics.events.LogEntity

interface AppLogRepository {
    /**
     * The implementation initializes each log sink in turn.
     */
    fun initialize()
    fun sendAppLog(entity: LogEntity)

    /**
     * The episode viewer's read logs, sent as app log events with the episode's id.
     */
    fun sendUserRead(episodeId: Long, episodeNumber: Long, activated: Boolean) = sendAppLog(
        LogEntity(LogEntity.LogType.Event, "episode", "episode", "user_read",
            mapOf("episode_id" to episodeId, "episode_no" to episodeNumber, "activated" to activated))
    )

    fun sendReadEpisodeEnd(episodeId: Long) =
        sendAppLog(LogEntity(LogEntity.LogType.Event, "episode", "episode", "read_episode_end", mapOf("episode_id" to episodeId)))

    fun sendReadComplete(episodeId: Long) =
        sendAppLog(LogEntity(LogEntity.LogType.Event, "episode", "episode", "read_complete", mapOf("episode_id" to episodeId)))
}

package app.repository2

import app.analytics.events.LogEntity

interface AppLogRepository {
    /**
     * The implementation initializes each log sink in turn.
     */
    fun initialize()
    fun sendAppLog(entity: LogEntity)
}

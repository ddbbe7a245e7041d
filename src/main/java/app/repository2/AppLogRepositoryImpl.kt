/*
 * Fans every app log entity out to three LogDataSource instances, then writes a debug line;
 * initialize prepares the same three sources in the same order.
 */
package app.repository2

import app.analytics3.LogDataSource
import app.analytics.events.LogEntity
import app.logging.Logger2

class AppLogRepositoryImpl(
    private val appLogDataSource: LogDataSource,
    private val firebaseLogDataSource: LogDataSource,
    private val crashlyticsLogDataSource: LogDataSource,
) : AppLogRepository {
    override fun initialize() {
        appLogDataSource.initialize()
        firebaseLogDataSource.initialize()
        crashlyticsLogDataSource.initialize()
    }

    override fun sendAppLog(entity: LogEntity) {
        appLogDataSource.send(entity)
        firebaseLogDataSource.send(entity)
        crashlyticsLogDataSource.send(entity)

        // Runs only after all three sends return, so an exception from any source skips this debug
        // line.
        Logger2.log("${AppLogRepositoryImpl::class.java.simpleName} - sendAppLog - entity : $entity")
    }
}

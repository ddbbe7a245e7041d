/*
 * Contract for analytics sinks: set up with initialize(), then deliver entries with send().
 */
package app.analytics3

import app.analytics.events.LogEntity

interface LogDataSource {

    fun initialize()

    fun send(entity: LogEntity)
}

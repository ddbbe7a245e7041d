/*
 * Maps any LogEntity to Unit, discarding it, so only the emission remains.
 */
package app.episode

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ResponseToEmptyMapper : Function<LogEntity, Unit> {
    override fun apply(it: LogEntity): Unit {
        return Unit
    }
}

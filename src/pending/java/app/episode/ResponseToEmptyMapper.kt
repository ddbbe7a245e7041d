package app.episode

import app.analytics.events.LogEntity
import iu.i_2

object ResponseToEmptyMapper : i_2<LogEntity, Unit> {
    override fun apply(it: LogEntity): Unit {
        // The entity is dropped; every input maps to Unit.
        return Unit
    }
}

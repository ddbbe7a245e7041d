package app.ralvivel

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

/**
 * One view entry each time the screen is shown.
 */
object RalviVelLog : Function<Unit, LogEntity> {
    override fun apply(screen: Unit): LogEntity = LogEntity(type = LogEntity.LogType.View, screenName = "ralviVel")
}

/*
 * Maps any input to a fixed click log entry for tapping a profile image.
 */
package app.comment.viewmodel

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ProfileClickEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any = LogEntity(
        LogEntity.LogType.Click, "profile", "profile", "clickProfileImg"
    )
}

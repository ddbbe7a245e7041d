/*
 * Turns a category string into a click LogEntity for the myPage dashboard countClick event, with
 * the category stored under type.
 */
package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ClickCountEvent : Function<String, LogEntity> {
    override fun apply(category: String): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "myPage",
            group = "dashboard",
            event = "countClick",
            params = mapOf("type" to category)
        )
    }
}

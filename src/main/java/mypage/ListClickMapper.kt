/*
 * Builds a myPage listClick analytics entry whose listType depends on the scrolled position.
 */
package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object ListClickMapper : Function<MyPageEvent.Scrolled, LogEntity> {
    override fun apply(it: MyPageEvent.Scrolled): LogEntity {
        // Position 0 maps to PICK and 1 to RECENT; any other value, including a negative one, maps
        // to POST.
        val listType = when (it.position) {
            0 -> "PICK"
            1 -> "RECENT"
            else -> "POST"
        }
        return LogEntity(
            type = LogEntity.LogType.Click,
            page = "myPage",
            referrer = "myPage",
            action = "listClick",
            payload = mapOf(
                "listType" to listType
            )
        )
    }
}

/*
 * Builds a myPage recentTitle click log entry whose payload holds the clicked recent-read item's
 * title id and title name.
 */
package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object RecentTitleClickMapper : Function<MyPageEvent.RecentReadClicked, LogEntity> {
    override fun apply(it: MyPageEvent.RecentReadClicked): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            page = "myPage",
            referrer = "myPage",
            action = "recentTitle",
            payload = mapOf(
                "titleId" to it.item.titleId,
                "titleName" to it.item.titleName
            )
        )
    }
}

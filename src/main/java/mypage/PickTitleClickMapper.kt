/*
 * Builds a myPage pickTitle click log entry whose payload holds the clicked item's title id and
 * name.
 */
package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object PickTitleClickMapper : Function<MyPageEvent.PickTitleClicked, LogEntity> {
    override fun apply(it: MyPageEvent.PickTitleClicked): LogEntity {
        // Page and referrer are both myPage, as in the other click log mappers here.
        return LogEntity(
            type = LogEntity.LogType.Click,
            page = "myPage",
            referrer = "myPage",
            action = "pickTitle",
            payload = mapOf(
                "titleId" to it.item.titleId,
                "titleName" to it.item.name
            )
        )
    }
}

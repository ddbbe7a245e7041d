package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TitleListClickMapper : Function<MyPageEvent.ItemClicked, LogEntity> {
    override fun apply(it: MyPageEvent.ItemClicked): LogEntity {
        // Only the two EmptyItem placeholders get a type; any other item logs actionType as an empty
        // string instead of failing.
        val actionType = when (it.item) {
            is PickTitleItem.EmptyItem -> "PICK"
            is RecentReadItem.EmptyItem -> "RECENT"
            else -> ""
        }
        return LogEntity(
            type = LogEntity.LogType.Click,
            page = "myPage",
            referrer = "myPage",
            action = "titleList",
            payload = mapOf(
                "actionType" to actionType
            )
        )
    }
}

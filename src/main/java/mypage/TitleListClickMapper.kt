package mypage

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TitleListClickMapper : Function<MyPageEvent.ItemClicked, LogEntity> {
    override fun apply(it: MyPageEvent.ItemClicked): LogEntity {
        // Only the two Empty placeholders get a type; any other item logs actionType as an empty
        // string instead of failing.
        val actionType = when (it.item) {
            is PickTitleItem.Empty -> "PICK"
            is RecentReadItem.Empty -> "RECENT"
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

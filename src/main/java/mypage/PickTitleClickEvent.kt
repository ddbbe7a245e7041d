/*
 * Turns a pick title click into a MyPage Amplitude entity that carries the title id and name.
 */
package mypage

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object PickTitleClickEvent : Function<MyPageEvent.PickTitleClicked, AmplitudeEventEntity> {
    override fun apply(pickTitleClicked: MyPageEvent.PickTitleClicked): AmplitudeEventEntity {
        val pickTitle = pickTitleClicked.item

        // The event name is the same as in RecentTitleClickEvent; list_type pick is what tells the
        // two lists apart.
        return AmplitudeEventEntity(
            eventCategory = EventCategory.MyPage,
            eventName = "click_title_on_mypage_screen",
            params = mapOf(
                "list_type" to "pick",
                "title_id" to pickTitle.titleId,
                "title_name" to pickTitle.name
            )
        )
    }
}

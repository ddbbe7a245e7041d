/*
 * Turns a recent read title click into a MyPage Amplitude entity with list_type recent, the title
 * id and the title name.
 */
package mypage

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object RecentTitleClickEvent : Function<MyPageEvent.RecentReadClicked, AmplitudeEventEntity> {

    override fun apply(recentTitleClicked: MyPageEvent.RecentReadClicked): AmplitudeEventEntity {
        val recentTitle = recentTitleClicked.item

        // Here the name comes from titleName, while pick items use name. The event name matches
        // PickTitleClickEvent.
        return AmplitudeEventEntity(
            eventCategory = EventCategory.MyPage,
            eventName = "click_title_on_mypage_screen",
            params = mapOf(
                "list_type" to "recent",
                "title_id" to recentTitle.titleId,
                "title_name" to recentTitle.titleName
            )
        )
    }
}

/*
 * Builds a click_suggest_user event in the ZenreRex category that holds only the nickname;
 * username and the official flag are left out, while the matching log entry also records username.
 */
package app.zenrerex.search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object SuggestUserClickMapper : Function<SearchQuery.SearchUserClicked, AmplitudeEventEntity> {

    override fun apply(it: SearchQuery.SearchUserClicked): AmplitudeEventEntity =
        AmplitudeEventEntity(
            EventCategory.ZenreRex,
            "click_suggest_user",
            mapOf(
                "nickname" to it.nickname
            )
        )
}

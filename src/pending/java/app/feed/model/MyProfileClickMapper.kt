/*
 * Turns an OnRefreshClicked intent into the ZenreRex-category Amplitude event click_my_profile,
 * with no params.
 */
package app.feed.model

import app.analytics.events.AmplitudeEventEntity

internal object MyProfileClickMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        value as ZenreRexIntent.OnRefreshClicked
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            action = "click_my_profile"
        )
    }
}

/*
 * Turns an OnWriteClicked intent into the ZenreRex Amplitude event click_welcome_msg, with no
 * params.
 */
package app.feed.model

import app.analytics.events.AmplitudeEventEntity

internal object WelcomeMessageClickMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        value as ZenreRexIntent.OnWriteClicked
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.ZenreRex,
            action = "click_welcome_msg"
        )
    }
}

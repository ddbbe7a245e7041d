package app.feed.model

import app.analytics.events.AmplitudeEventEntity
import app.nav.Route

internal object LoginPromptEventMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexDefault
        // Logged under LoginSignup rather than ZenreRex, with the trigger fixed to welcome_msg.
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.LoginSignup,
            action = "view_login_in_zenrerex",
            params = mapOf("trigger_type" to "welcome_msg")
        )
    }
}

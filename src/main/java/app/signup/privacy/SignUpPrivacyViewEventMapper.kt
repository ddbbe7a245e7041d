/*
 * Logs a fixed signUp/Privacy view event for any SignUpPrivacy route; the route's fields are not
 * read, and other values fail the cast.
 */
package app.signup.privacy

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SignUpPrivacyViewEventMapper : Function<Any, LogEntity> {

    override fun apply(route: Any): LogEntity {
        route as Route.SignUpPrivacy

        return LogEntity(LogEntity.LogType.View, "signUp/Privacy")
    }
}

/*
 * Maps any code-screen route to a view log entry, ignoring its fields.
 */
package app.signup

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ViewEventMapper : Function<Route.SignUpCode, LogEntity> {
    override fun apply(t: Route.SignUpCode) =
        LogEntity(LogEntity.LogType.View, "signUp/Code")
}

/*
 * Turns each password-screen route event into a view log entry under a fixed screen name, ignoring
 * the route's fields.
 */
package app.signup3

import app.analytics.events.LogEntity
import app.nav.Route

object PasswordScreenNavigator : io.reactivex.rxjava3.functions.Function<
    Route.SignUpPassword,
    LogEntity
> {
    override fun apply(it: Route.SignUpPassword): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "signUp/Password"
        )
    }
}

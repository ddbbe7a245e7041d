package app.signup3

import app.analytics.events.LogEntity
import app.nav.Route

object PasswordScreenNavigator : iu.i_2<
    Route.SignUpPassword,
    LogEntity
> {
    override fun apply(it: Route.SignUpPassword): LogEntity {
        // Every password route yields the same view log. None of the route's fields are read.
        return LogEntity(
            logType = LogEntity.LogType.View,
            screenName = "signUp/Password"
        )
    }
}

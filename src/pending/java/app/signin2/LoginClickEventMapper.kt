package app.signin2

import app.analytics.events.LogEntity

object LoginClickEventMapper: iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Logged for the email login button. Any other event fails this cast.
        event as SignInEvent.VellenorLogin
        return LogEntity(
            LogEntity.LogType.Click,
            "login",
            "login",
            "emailLogin"
        )
    }
}

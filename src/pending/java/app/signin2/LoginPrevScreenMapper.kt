package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import iu.i_2

class LoginPrevScreenMapper : i_2<String, LogEntity?> {
    override fun apply(it: String): LogEntity {
        // A view entry rather than a click; the incoming string is its only variable input.
        return LogEntity(type = LogType.View, screenName = "login", params = com.facebook.a_2.b("prevScreen", it))
    }

    companion object {
        val instance = LoginPrevScreenMapper()
    }
}

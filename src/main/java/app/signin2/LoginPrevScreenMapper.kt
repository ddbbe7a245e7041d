/*
 * Builds a view log entry for the login screen whose params map holds the incoming value, of any
 * type, under the key prevScreen.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class LoginPrevScreenMapper : i_2<Any, LogEntity> {
    override fun apply(it: Any): LogEntity {
        return LogEntity(type = LogType.View, screenName = "login", params = mapOf("prevScreen" to it))
    }

    companion object {
        val instance = LoginPrevScreenMapper()
    }
}

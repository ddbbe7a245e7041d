/*
 * Turns each Facebook sign-in event into the same click log entry, built from the fixed strings
 * login, login and loginFB, without reading the event.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class FacebookLoginClickMapper : i_2<SignInEvent.FacebookSignIn, LogEntity> {
    override fun apply(it: SignInEvent.FacebookSignIn): LogEntity {
        return LogEntity(LogType.Click, "login", "login", "loginFB")
    }

    companion object {
        val instance = FacebookLoginClickMapper()
    }
}

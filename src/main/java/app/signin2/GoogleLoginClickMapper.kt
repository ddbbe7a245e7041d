/*
 * Turns each Google sign-in event into one click log entry made from the fixed strings login,
 * login and loginGoogle. The event is never read.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class GoogleLoginClickMapper : i_2<SignInEvent.GoogleSignIn, LogEntity> {
    override fun apply(it: SignInEvent.GoogleSignIn): LogEntity {
        return LogEntity(LogType.Click, "login", "login", "loginGoogle")
    }

    companion object {
        val instance = GoogleLoginClickMapper()
    }
}

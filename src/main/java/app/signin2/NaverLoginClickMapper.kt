/*
 * Turns each Naver sign-in event into one click log entry made from the fixed strings login, login
 * and loginNv, ignoring the event.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class NaverLoginClickMapper : i_2<SignInEvent.NaverSignIn, LogEntity> {
    override fun apply(it: SignInEvent.NaverSignIn): LogEntity {
        return LogEntity(LogType.Click, "login", "login", "loginNv")
    }

    companion object {
        val instance = NaverLoginClickMapper()
    }
}

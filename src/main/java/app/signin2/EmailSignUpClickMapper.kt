/*
 * Maps each Vellenor sign-up event to a click log entry built from the fixed strings login, login
 * and emailSignUp. The event itself is never read.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class EmailSignUpClickMapper : i_2<SignInEvent.VellenorSignUp, LogEntity> {
    override fun apply(it: SignInEvent.VellenorSignUp): LogEntity {
        return LogEntity(LogType.Click, "login", "login", "emailSignUp")
    }

    companion object {
        val instance = EmailSignUpClickMapper()
    }
}

/*
 * Turns each Kakao sign-in event into one click log entry made from the fixed strings login, login
 * and loginKakao, ignoring the event.
 */
package app.signin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

class KakaoLoginClickMapper : i_2<SignInEvent.KakaoSignIn, LogEntity> {
    override fun apply(it: SignInEvent.KakaoSignIn): LogEntity {
        return LogEntity(LogType.Click, "login", "login", "loginKakao")
    }

    companion object {
        val instance = KakaoLoginClickMapper()
    }
}

/*
 * Turns a sign-up profile route into a View log entry for "signUp/Profile". Its signUpType
 * parameter says how the user signs up: EMAIL for the Email route, or the provider name for the
 * Sns route.
 */
package app.profile2

import app.nav.Route
import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Provider

object LoginTypeMapper : io.reactivex.rxjava3.functions.Function<Any, LogEntity> {

    override fun apply(o: Any): LogEntity {
        val profile = o as Route.Profile.SignUpProfile
        val signUpType = when (profile) {
            is Route.Profile.SignUpProfile.Email -> "EMAIL"
            is Route.Profile.SignUpProfile.Sns -> when (profile.provider) {
                // Only these four providers are named; any other provider gives an empty
                // signUpType.
                Provider.NAVER -> "NAVER"
                Provider.FACEBOOK -> "FACEBOOK"
                Provider.KAKAO -> "KAKAO"
                Provider.GOOGLE -> "GOOGLE"
                else -> ""
            }
        }
        return LogEntity(
            LogEntity.LogType.View,
            "signUp/Profile",
            params = mapOf("signUpType" to signUpType)
        )
    }
}

package app.profile2

import app.nav.Route
import app.analytics.events.LogEntity

/**
 * Builds the profile screen view log with how the user signs up.
 */
object LoginTypeMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        val profile = o as Route.Profile.SignUpProfile
        // As a value, this when must be exhaustive, so these two route types are all there are.
        val signUpType = when (profile) {
            is Route.Profile.SignUpProfile.SignUpEmailProfile -> "EMAIL"
            is Route.Profile.SignUpProfile.SignUpSnsProfile -> when (profile.provider) {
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
            attributes = mapOf("signUpType" to signUpType)
        )
    }
}

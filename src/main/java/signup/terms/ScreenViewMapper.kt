/*
 * Maps each term-screen route to a view analytics entry for the signUp/Term screen, with the
 * sign-up type recorded as a parameter.
 */
package signup.terms

import app.analytics.events.LogEntity
import app.nav.Route
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.functions.Function

object ScreenViewMapper : Function<Route.SignUpTerm, LogEntity> {
    override fun apply(navigate: Route.SignUpTerm): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "signUp/Term",
            params = mapOf(
                    "signUpType" to
                    when (navigate) {
                        is Route.SignUpTerm.TermDefault -> "EMAIL"
                        is Route.SignUpTerm.FromSns -> {
                            // Only NAVER, FACEBOOK, KAKAO and GOOGLE get a named type, and any
                            // other Provider value falls to the else branch. The default route
                            // always records EMAIL.
                            when (navigate.provider) {
                                Provider.NAVER -> "NAVER"
                                Provider.FACEBOOK -> "FACEBOOK"
                                Provider.KAKAO -> "KAKAO"
                                Provider.GOOGLE -> "GOOGLE"
                                else -> ""
                            }
                        }
                    }
            )
        )
    }
}

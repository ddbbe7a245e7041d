package signup.terms

import android.os.Bundle
import app.analytics.events.LogEntity
import app.nav.Route
import com.vellenor.data.local.entity.Provider
import iu.i_2

/**
 * Builds the screen-view log. signUpType is EMAIL for default sign-up, otherwise the SNS provider.
 */
object ScreenViewMapper : i_2<Route.SignUpTerm, LogEntity> {
    override fun apply(navigate: Route.SignUpTerm): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "signUp/Term",
            bundle = Bundle().apply {
                putString(
                    "signUpType",
                    when (navigate) {
                        is Route.SignUpTerm.TermDefault -> "EMAIL"
                        is Route.SignUpTerm.TermSns -> {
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
            }
        )
    }
}

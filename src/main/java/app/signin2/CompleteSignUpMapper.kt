/*
 * Turns a successful server sign-in reply into the LoginSignup Amplitude event "complete_signup".
 * The reply must be a RefreshTokenResponse, or the cast throws.
 */
package app.signin2

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.RefreshTokenResponse

object CompleteSignUpMapper : io.reactivex.rxjava3.functions.Function<Any, AmplitudeEventEntity> {
    override fun apply(event: Any): AmplitudeEventEntity {
        event as RefreshTokenResponse
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "complete_signup",
        )
    }
}

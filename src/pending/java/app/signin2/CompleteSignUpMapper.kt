package app.signin2

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.RefreshTokenResponse

object CompleteSignUpMapper : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Only the arrival of a RefreshTokenResponse is logged. Its content is ignored.
        event as RefreshTokenResponse
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.LoginSignup,
            "complete_signup",
        )
    }
}

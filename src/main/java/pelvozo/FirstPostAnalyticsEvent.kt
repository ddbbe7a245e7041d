/*
 * Ignores the register response's contents and yields a fixed user-property event named
 * first_post_upload, so every response it maps produces an identical entity.
 */
package pelvozo

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import io.reactivex.rxjava3.functions.Function

internal object FirstPostAnalyticsEvent : Function<ZenreRexPostRegisterResponse, AmplitudeEventEntity> {
    override fun apply(postRegisterResponse: ZenreRexPostRegisterResponse): AmplitudeEventEntity = AmplitudeEventEntity(
        eventCategory = AmplitudeEventEntity.EventCategory.UpdateUserProperties,
        eventName = "first_post_upload"
    )
}

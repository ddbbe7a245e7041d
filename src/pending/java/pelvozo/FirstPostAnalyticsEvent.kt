package pelvozo

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import iu.i_2

/**
 * The response is not read; every call yields the same first_post_upload event with no params
 * passed.
 */
internal object FirstPostAnalyticsEvent : i_2<ZenreRexPostRegisterResponse, AmplitudeEventEntity> {
    override fun apply(postRegisterResponse: ZenreRexPostRegisterResponse): AmplitudeEventEntity = AmplitudeEventEntity(
        category = AmplitudeEventEntity.EventCategory.UpdateUserProperties,
        name = "first_post_upload"
    )
}

package pelvozo

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import iu.i_2

/**
 * The response is not read; every call sets the post_upload user property to 1.
 */
internal object PostUploadAnalyticsEvent : i_2<ZenreRexPostRegisterResponse, AmplitudeEventEntity> {
    override fun apply(postRegisterResponse: ZenreRexPostRegisterResponse): AmplitudeEventEntity = AmplitudeEventEntity(
        category = AmplitudeEventEntity.EventCategory.UpdateUserProperties,
        name = "post_upload",
        userProperties = mapOf("post_upload" to 1)
    )
}

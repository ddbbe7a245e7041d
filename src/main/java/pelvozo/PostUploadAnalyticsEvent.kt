/*
 * Builds a fixed post_upload user-property event whose post_upload property is set to 1, without
 * reading the register response, so each response it maps gives an identical entity.
 */
package pelvozo

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import io.reactivex.rxjava3.functions.Function

internal object PostUploadAnalyticsEvent : Function<ZenreRexPostRegisterResponse, AmplitudeEventEntity> {
    override fun apply(postRegisterResponse: ZenreRexPostRegisterResponse): AmplitudeEventEntity = AmplitudeEventEntity(
        eventCategory = AmplitudeEventEntity.EventCategory.UpdateUserProperties,
        eventName = "post_upload",
        userProperties = mapOf("post_upload" to 1)
    )
}

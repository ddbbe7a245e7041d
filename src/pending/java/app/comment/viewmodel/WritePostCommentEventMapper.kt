package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.ResponseResult

object WritePostCommentEventMapper : iu.i_2<ResponseResult, AmplitudeEventEntity> {

    /**
     * Emits a fixed write_post_comment event with no properties, whatever the result holds.
     */
    override fun apply(t: ResponseResult): AmplitudeEventEntity {
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.ZenreRex,
            "write_post_comment"
        )
    }
}

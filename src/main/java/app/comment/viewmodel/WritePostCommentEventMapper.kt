/*
 * Emits a ZenreRex write_post_comment analytics event for any ResponseResult; the result itself is
 * not inspected.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.remote.model.ResponseResult

object WritePostCommentEventMapper : io.reactivex.rxjava3.functions.Function<ResponseResult<*>, AmplitudeEventEntity> {

    override fun apply(t: ResponseResult<*>): AmplitudeEventEntity {
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.ZenreRex,
            "write_post_comment"
        )
    }
}

/*
 * Maps any ResponseResult, success or failure alike, to a fixed click log entry for submitting a
 * post comment; the result's contents are ignored.
 */
package app.comment.viewmodel

import app.analytics.events.LogEntity
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

object PostCommentClickEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ResponseResult<*>
        return LogEntity(LogEntity.LogType.Click, "post", "comment", "submitPostComment")
    }
}

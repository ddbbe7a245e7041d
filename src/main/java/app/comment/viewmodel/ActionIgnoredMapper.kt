package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object ActionIgnoredMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any {
        // A Retry action resets to Initial. Other inputs throw ClassCastException.
        `object` as CommentAction.Retry
        return CommentState.Initial
    }
}

/*
 * Turns a Retry action into the initial comment state; other inputs throw ClassCastException.
 */
package app.comment.viewmodel

import iu.i_2

object ActionIgnoredMapper : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as CommentAction.Retry
        return CommentState.Initial
    }
}

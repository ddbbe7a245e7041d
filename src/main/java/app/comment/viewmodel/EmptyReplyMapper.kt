/*
 * Maps any String to a back navigation command; the text is only type-checked, never read.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function
import app.nav.NavCommand

object EmptyReplyMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as String
        return NavCommand.Back()
    }
}

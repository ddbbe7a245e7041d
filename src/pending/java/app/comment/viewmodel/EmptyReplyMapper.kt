package app.comment.viewmodel

import iu.i_2
import app.nav.NavCommand

object EmptyReplyMapper : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        // Any String input, whatever its content, produces a back navigation.
        `object` as String
        return NavCommand.Back()
    }
}

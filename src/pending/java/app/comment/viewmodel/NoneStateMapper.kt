package app.comment.viewmodel

import iu.i_2
import navigation.NavigateEvent

/**
 * Maps any input to the login navigation event, ignoring the value.
 */
object NoneStateMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any = NavigateEvent.Login
}

package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function
import navigation.NavigateEvent

object NoneStateMapper : Function<Any, Any> {
    /**
     * Every input, whatever it is, becomes a navigation to Login.
     */
    override fun apply(it: Any): Any = NavigateEvent.Login
}

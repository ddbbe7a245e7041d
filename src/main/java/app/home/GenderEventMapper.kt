package app.home

import app.nav.NavCommand
import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object GenderEventMapper : Function<Any, NavCommand.NavigateToCommentReply> {

    override fun apply(event: Any): NavCommand.NavigateToCommentReply {
        // Cast throws ClassCastException on other events; HomeViewModel2 only routes this class
        // here via ofType.
        event as NavigationEvent2.NavigateToCommentReply
        // The target screen is always null here, so this mapping always fails.
        throw NullPointerException()
    }
}

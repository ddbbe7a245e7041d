package app.home

import app.nav.NavCommand
import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object DayEventMapper : Function<Any, NavCommand.NavigateToComment> {

    override fun apply(event: Any): NavCommand.NavigateToComment {
        // Cast throws ClassCastException on other events; HomeViewModel2 only routes this class
        // here via ofType.
        event as NavigationEvent2.NavigateToComment

        // The target screen is always null here, so this mapping always fails.
        throw NullPointerException()
    }
}

package app.home

import app.nav.NavCommand
import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object SkipEventMapper : Function<Any, NavCommand.NavigateToZenreRexUserList> {

    override fun apply(event: Any): NavCommand.NavigateToZenreRexUserList {
        // Cast throws ClassCastException on any other event; HomeViewModel2 only routes this class
        // here via ofType.
        event as NavigationEvent2.NavigateToZenreRexUserList
        // The target screen is always null here, so this mapping always fails.
        throw NullPointerException()
    }
}

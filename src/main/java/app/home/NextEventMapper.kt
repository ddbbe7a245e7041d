package app.home

import app.nav.NavCommand
import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object NextEventMapper : Function<Any, NavCommand.NavigateToMyPage> {

    override fun apply(event: Any): NavCommand.NavigateToMyPage {
        // Cast throws ClassCastException on other events; HomeViewModel2 only routes this class
        // here via ofType.
        event as NavigationEvent2.NavigateToMyPage

        // The target screen is always null here, so this mapping always fails.
        throw NullPointerException()
    }
}

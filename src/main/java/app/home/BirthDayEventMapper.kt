/*
 * Turns a NavigateToZenreRexPost navigation event into the matching navigation command and carries
 * its screen across unchanged.
 */
package app.home

import app.nav.NavCommand
import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object BirthDayEventMapper : Function<Any, NavCommand.NavigateToZenreRexPost> {

    override fun apply(event: Any): NavCommand.NavigateToZenreRexPost {
        // Any other event type throws ClassCastException here.
        event as NavigationEvent2.NavigateToZenreRexPost
        return NavCommand.NavigateToZenreRexPost(event.screen)
    }
}

/*
 * Maps every ExitClicked event to the single NavigateToLanding command; the event itself has
 * nothing to read.
 */
package update

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object ExitEventMapper : Function<EmergencyEvent.ExitClicked, NavCommand.NavigateToLanding> {

    override fun apply(it: EmergencyEvent.ExitClicked): NavCommand.NavigateToLanding {
        return NavCommand.NavigateToLanding
    }
}

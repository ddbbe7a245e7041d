/*
 * Turns each clear click into the navigate-to-home command; nothing from the action is used.
 */
package gallery

import app.nav.NavCommand

object IdleStateMapper : io.reactivex.rxjava3.functions.Function<GalleryAction.ClearClicked, NavCommand.NavigateToHome> {
    override fun apply(it: GalleryAction.ClearClicked): NavCommand.NavigateToHome {
        return NavCommand.NavigateToHome
    }
}

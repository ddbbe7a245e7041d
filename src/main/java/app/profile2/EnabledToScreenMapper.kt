/*
 * Maps a Boolean into a navigate-to-gallery command whose profile route carries that same flag.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EnabledToScreenMapper : Function<Boolean, NavCommand> {
    override fun apply(it: Boolean) = NavCommand.NavigateToGallery(Route.Gallery.FromProfile(it))
}

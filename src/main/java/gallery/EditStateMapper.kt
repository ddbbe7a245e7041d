/*
 * Builds a back command whose fragment result param carries the given post-write gallery route
 * unchanged.
 */
package gallery

import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route

object EditStateMapper : io.reactivex.rxjava3.functions.Function<Route.Gallery.FromZenreRexPostWrite, NavCommand.Back> {
    override fun apply(route: Route.Gallery.FromZenreRexPostWrite): NavCommand.Back {
        return NavCommand.Back(
            fragmentResultParam = NavigationEvent2.GalleryParam(
                screen = route
            )
        )
    }
}

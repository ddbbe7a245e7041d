package gallery

import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route

object EditStateMapper : iu.i_2<Route.Gallery.FromZenreRexPostWrite, NavCommand> {
    override fun apply(route: Route.Gallery.FromZenreRexPostWrite): NavCommand {
        // Goes back and hands the route to the previous screen as the result, so it receives the
        // selection.
        return NavCommand.Back(
            result = NavigationEvent2.NavigateToGallery(
                fromZenreRexPostWrite = route
            )
        )
    }
}

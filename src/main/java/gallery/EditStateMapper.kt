package gallery

import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route

object EditStateMapper : io.reactivex.rxjava3.functions.Function<Route.Gallery.FromZenreRexPostWrite, NavCommand> {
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

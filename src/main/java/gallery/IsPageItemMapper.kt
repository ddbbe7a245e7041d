/*
 * Enables multiple selection only when the gallery was opened through the FromZenreRexPostWrite
 * route.
 */
package gallery

import app.nav.Route

object IsPageItemMapper : io.reactivex.rxjava3.functions.Function<Route.Gallery, GalleryState.MultipleSelectionState> {
    override fun apply(route: Route.Gallery): GalleryState.MultipleSelectionState {
        return GalleryState.MultipleSelectionState(
            selectable = route is Route.Gallery.FromZenreRexPostWrite
        )
    }
}

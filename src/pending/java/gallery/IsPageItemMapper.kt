package gallery

import app.nav.Route

object IsPageItemMapper : iu.i_2<Route.Gallery, GalleryState> {
    override fun apply(route: Route.Gallery): GalleryState {
        // Only the tag-talk post-write route allows multiple selection. Every other gallery route
        // gets single selection.
        return GalleryState.MultipleSelectionState(
            canSelectMultiple = route is Route.Gallery.FromZenreRexPostWrite
        )
    }
}

/*
 * Wraps the clicked album's name in an AlbumNameState so the title can show it.
 */
package gallery

object AlbumSelectionMapper : io.reactivex.rxjava3.functions.Function<GalleryAction.AlbumClicked, GalleryState.AlbumNameState> {
    override fun apply(it: GalleryAction.AlbumClicked): GalleryState.AlbumNameState {
        return GalleryState.AlbumNameState(it.albumName)
    }
}

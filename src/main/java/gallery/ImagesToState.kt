/*
 * Wraps the album item list, empty or not, in an AlbumsState.
 */
package gallery

object ImagesToState : io.reactivex.rxjava3.functions.Function<List<AlbumItem>, GalleryState.AlbumsState> {
    override fun apply(it: List<AlbumItem>): GalleryState.AlbumsState {
        return GalleryState.AlbumsState(it)
    }
}

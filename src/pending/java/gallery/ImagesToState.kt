package gallery

/**
 * Wraps the album list as is; an empty list stays empty.
 */
object ImagesToState : iu.i_2<List<AlbumItem>, GalleryState.AlbumsState> {
    override fun apply(it: List<AlbumItem>): GalleryState.AlbumsState {
        return GalleryState.AlbumsState(it)
    }
}

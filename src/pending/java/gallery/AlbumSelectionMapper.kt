package gallery

/**
 * Carries the clicked album's name unchanged into the album name state.
 */
object AlbumSelectionMapper : iu.i_2<GalleryAction.AlbumClicked, GalleryState.AlbumNameState> {
    override fun apply(it: GalleryAction.AlbumClicked): GalleryState.AlbumNameState {
        return GalleryState.AlbumNameState(it.albumName)
    }
}

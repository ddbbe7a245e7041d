/*
 * Wraps the gallery item list, unchanged, as the images state.
 */
package gallery

object ListStateMapper : io.reactivex.rxjava3.functions.Function<List<GalleryItem>, GalleryState.ImagesState> {
    override fun apply(images: List<GalleryItem>): GalleryState.ImagesState {
        return GalleryState.ImagesState(images)
    }
}

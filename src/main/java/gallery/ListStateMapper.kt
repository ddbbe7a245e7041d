package gallery

object ListStateMapper : io.reactivex.rxjava3.functions.Function<List<GalleryItem>, GalleryState> {
    override fun apply(images: List<GalleryItem>): GalleryState {
        // The list is wrapped as is. An empty list still yields ImagesState.
        return GalleryState.ImagesState(images)
    }
}

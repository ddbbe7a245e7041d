package gallery

object ListStateMapper : iu.i_2<List<GalleryItem>, GalleryState> {
    override fun apply(images: List<GalleryItem>): GalleryState {
        // The list is wrapped as is. An empty list still yields ImagesState.
        return GalleryState.ImagesState(images)
    }
}

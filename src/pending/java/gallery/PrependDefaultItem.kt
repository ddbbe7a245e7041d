package gallery

object PrependDefaultItem : iu.i_2<
    List<GalleryItem.ImageItem>,
    List<GalleryItem>
> {
    override fun apply(images: List<GalleryItem.ImageItem>): List<GalleryItem> {
        // Works on a copy, so the input list is not changed. The camera item is always first, even
        // when there are no images.
        return images.toMutableList<GalleryItem>().apply { add(0, GalleryItem.CameraItem) }
    }
}

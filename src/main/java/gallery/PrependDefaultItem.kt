/*
 * Copies the image list and puts the camera item first, so an empty list yields just the camera
 * item.
 */
package gallery

object PrependDefaultItem : io.reactivex.rxjava3.functions.Function<
    List<GalleryItem.Image>,
    List<GalleryItem>
> {
    override fun apply(images: List<GalleryItem.Image>): List<GalleryItem> {
        return images.toMutableList<GalleryItem>().apply { add(0, GalleryItem.CameraItem) }
    }
}

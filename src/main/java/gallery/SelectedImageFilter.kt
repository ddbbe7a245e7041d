/*
 * Predicate that matches a selected item whose data equals the given image.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage

class SelectedImageFilter(
    val image: GalleryImage
) : (SelectedImageItem) -> Boolean {
    override fun invoke(it: SelectedImageItem): Boolean {
        return it.data == image
    }
}

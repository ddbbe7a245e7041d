/*
 * Matches selected items whose data equals the given image by Kotlin equality.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage

class SameImagePredicate(private val image: GalleryImage) : (SelectedImageItem) -> Boolean {
    override fun invoke(it: SelectedImageItem): Boolean {
        return it.data == image
    }
}

/*
 * Pulls the clicked image out of an image click, so later steps get the bare GalleryImage.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage

object EventImagesExtractor : io.reactivex.rxjava3.functions.Function<GalleryAction.ImageClicked, GalleryImage> {
    override fun apply(action: GalleryAction.ImageClicked): GalleryImage {
        return action.image
    }
}

package gallery

import com.vellenor.data.local.entity.GalleryImage

object EventImagesExtractor : iu.i_2<GalleryAction.ImageClicked, GalleryImage> {
    override fun apply(action: GalleryAction.ImageClicked): GalleryImage {
        // Only the clicked image is passed on.
        return action.image
    }
}

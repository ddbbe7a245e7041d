/*
 * Picks the list view type for gallery media by its kind: an image gets the image layout and a
 * camera entry gets the camera layout.
 */
package app.gallery

import app.list.BaseBindingListAdapter
import com.vellenor.R
import gallery.GalleryItem

class GalleryMediaViewType : BaseBindingListAdapter<GalleryItem>() {
    override fun viewTypeOf(item: GalleryItem): Int {
        return when (item) {
            is GalleryItem.Image -> R.layout.item_gallery_image
            is GalleryItem.CameraItem -> R.layout.item_gallery_camera
        }
    }
}

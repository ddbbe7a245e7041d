/*
 * Items in the gallery list: one camera entry with the fixed id "camera", or an image keyed by its
 * url.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage
import app.list.ListItem

sealed class GalleryItem(val itemId: String) : ListItem(itemId) {

    object CameraItem : GalleryItem("camera")

    data class Image(val data: GalleryImage, val orderNumber: Int) : GalleryItem(data.url)
}

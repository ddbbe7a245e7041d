/*
 * Wraps a gallery image as a list item whose response and id default to the image's own response
 * and url.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage
import com.vellenor.data.remote.model.response.ImageResponse
import app.list.ListItem

data class SelectedImageItem(
    val data: GalleryImage,
    val image: ImageResponse? = data.imageResponse,
    val itemId: String = data.url
) :
    ListItem(itemId)

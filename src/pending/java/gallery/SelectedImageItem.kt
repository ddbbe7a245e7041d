package gallery

import com.vellenor.data.local.entity.GalleryImage
import com.vellenor.data.remote.model.response.ImageResponse
import list.ListItem

/**
 * image and itemId default from data, and passing them explicitly can make them disagree with it.
 */
data class SelectedImageItem(
    val data: GalleryImage,
    val image: ImageResponse? = data.imageResponse,
    override val itemId: String = data.url
) :
    ListItem(itemId)

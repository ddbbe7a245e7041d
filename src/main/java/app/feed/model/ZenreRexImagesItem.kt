/*
 * Holds one image of a post as a list item; its key uses only the position, e.g. image-2-2.
 */
package app.feed.model

import app.list.ListItem
import com.vellenor.data.remote.model.response.ImageResponse

data class ZenreRexImagesItem(
    val postId: Long,
    val position: Int,
    val image: ImageResponse,
    val showItemCount: Int
) : ListItem("image-$position-$position")

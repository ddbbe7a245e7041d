/*
 * Pairs a post id with one of its images. The list key is "image-" plus the post id.
 */
package app.cysabex

import app.list.ListItem
import com.vellenor.data.remote.model.response.ImageResponse

data class ZenreRexPostImageItem(
    val postId: Long,
    val image: ImageResponse
) : ListItem("image-$postId")

/*
 * Takes only the images of a fetched post and wraps them in a PostImagesState; the body, mentions
 * and id are not read.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import iu.i_2

internal object ImagesMapper : i_2<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, PostWriteState> {
    override fun apply(post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): PostWriteState = PostWriteState.PostImagesState(post.images)
}

/*
 * Builds share parameters from a fetched tag talk post, cutting its body into a short heading and
 * a longer description and choosing an image.
 */
package app.share

import app.share.ShareProvider.ShareParam
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import kotlin.math.min

object ZenreRexPostShareParamMapper : io.reactivex.rxjava3.functions.Function<Post, ShareParam> {

    private const val DEFAULT_TAG_TALK_POST_IMAGE_URL = "https://static.example/defaults/post-share.jpg"
    /**
     * Caps are counted in characters of the body; a 150-character body gives a 20-character title
     * and a 100-character description.
     */
    private const val TITLE_LENGTH_LIMIT = 20
    private const val DESCRIPTION_LENGTH_LIMIT = 100

    /**
     * min keeps substring inside the body, so a 12-character body is used whole for both fields
     * and an empty body gives empty ones.
     */
    override fun apply(post: Post): ShareParam {
        return ShareParam(
                path = "tagtalkpost/" + post.id,
                title = post.body.substring(0, min(TITLE_LENGTH_LIMIT, post.body.length)),
                description = post.body.substring(0, min(DESCRIPTION_LENGTH_LIMIT, post.body.length)),
                imageUrl = if (post.images.isNotEmpty()) {
                    // The first image stands for the post; a post without images uses the fixed
                    // default.
                    post.images[0].imageUrl
                } else {
                    DEFAULT_TAG_TALK_POST_IMAGE_URL
                }
        )
    }
}

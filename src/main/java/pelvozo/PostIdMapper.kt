/*
 * Maps a fetched post to its id; because both read post.id, it gives the same result as
 * PostIdExtractor for every post.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.functions.Function

internal object PostIdMapper: Function<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, Long> {
    override fun apply(post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): Long = post.id
}

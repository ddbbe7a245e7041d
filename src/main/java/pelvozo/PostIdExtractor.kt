/*
 * Reduces a fetched post to its id and returns the Long as it stands, with no check on sign or
 * range.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.functions.Function

internal object PostIdExtractor : Function<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, Long> {
    override fun apply(post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): Long = post.id
}

/*
 * Splits a fetched post into a pair of its body text and its mention list, the same pair shape
 * that MentionMapper returns.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.functions.Function

internal object PostBodyMapper : Function<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>>> {
    override fun apply(post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>> = post.body to post.mentions
}

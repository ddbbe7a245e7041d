/*
 * Function that matches posts by id alone, so an edited copy of a post matches the stored one;
 * addUpdatedPost passes it to removeIf.
 */
package app.extensions

import com.vellenor.data.remote.model.response.ZenreRexResponse

class PostIdMatcher(private val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post) : kotlin.Function1<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, kotlin.Boolean> {
    override fun invoke(candidate: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): kotlin.Boolean = candidate.id == post.id
}

/*
 * Returns the result of likePost() on the post held in the pair's post state.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.PostState
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import io.reactivex.rxjava3.functions.Function

object LikePostMapper : Function<Pair<Int, PostState>, Post> {
  override fun apply(t: Pair<Int, PostState>): Post {
    // The Int in the pair's first slot is not read.
    return t.second.post.likePost()
  }
}

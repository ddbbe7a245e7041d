/*
 * Wraps a post from the response model in a PostState that holds that same post.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.PostState
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import io.reactivex.rxjava3.functions.Function

object PostToItemMapper : Function<Post, PostState> {
  override fun apply(t: Post): PostState {
    return PostState(
      post = t,
    )
  }
}

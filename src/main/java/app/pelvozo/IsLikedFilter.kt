/*
 * Predicate that passes a like-post state only when its liked flag is true.
 */
package app.pelvozo

import app.pelvozo.ZenreRexState.LikePostState
import io.reactivex.rxjava3.functions.Predicate

object IsLikedFilter : Predicate<LikePostState> {
  override fun test(t: LikePostState): Boolean {
    return t.liked
  }
}

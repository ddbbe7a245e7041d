/*
 * Turns a post route into the route for that post's comment list, reusing its postId as the id.
 */
package app.pelvozo

import app.nav.Route
import app.nav.Route.ZenreRexPost.PostComment.PostCommentList
import iu.i_2

object ExtractStateMapper :
  i_2<Route.ZenreRexPost, Route.ZenreRexPost.PostComment.PostCommentList> {
  override fun apply(t: Route.ZenreRexPost): PostCommentList {
    return PostCommentList(
      id = t.postId,
    )
  }
}

/*
 * Turns a redirect-to-comments event into the comment list route, copying the event's id as the
 * route id.
 */
package app.pelvozo

import app.nav.Route
import app.nav.Route.ZenreRexPost.PostComment.PostCommentList
import app.pelvozo.CommentEvent.RedirectCommentList
import iu.i_2

object MapItemIdMapper : i_2<RedirectCommentList, Route.ZenreRexPost.PostComment.PostCommentList> {
  override fun apply(t: RedirectCommentList): PostCommentList {
    return PostCommentList(
      id = t.id,
    )
  }
}

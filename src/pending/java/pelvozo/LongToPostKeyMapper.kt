/*
 * Turns a post id into a forward navigation to the post viewer for that id, always with
 * scrollToLastBoard set to false.
 */
package pelvozo

import app.nav.NavigationEvent2
import app.nav.Route
import iu.i_2

internal object LongToPostKeyMapper: i_2<Long, NavigationEvent2.NavigateToZenreRexPost> {
    override fun apply(postId: Long): NavigationEvent2.NavigateToZenreRexPost = NavigationEvent2.NavigateToZenreRexPost(
        postKey = Route.ZenreRexPost.PostViewer(postId = postId, scrollToLastBoard = false)
    )
}

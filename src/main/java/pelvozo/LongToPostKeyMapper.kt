package pelvozo

import app.nav.NavigationEvent2
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * Builds a post-viewer route for the id; scrollToLastBoard is always false here.
 */
internal object LongToPostKeyMapper: Function<Long, NavigationEvent2.NavigateToZenreRexPost> {
    override fun apply(postId: Long): NavigationEvent2.NavigateToZenreRexPost = NavigationEvent2.NavigateToZenreRexPost(
        postKey = Route.ZenreRexPost.PostViewer(postId = postId, scrollToLastBoard = false)
    )
}

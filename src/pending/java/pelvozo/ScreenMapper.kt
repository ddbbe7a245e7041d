/*
 * Turns a viewer route into a Back event that carries an OpenPost result for the same post id,
 * with scrollToLastBoard forced to false whatever the input held.
 */
package pelvozo

import app.nav.FragmentResultParam
import app.nav.NavigationEvent2
import app.nav.Route
import iu.i_2

internal object ScreenMapper : i_2<Route.ZenreRexPost.PostViewer, NavigationEvent2> {
    override fun apply(postKey: Route.ZenreRexPost.PostViewer): NavigationEvent2 = NavigationEvent2.Back(
        fragmentResultParam = FragmentResultParam.OpenPost(
            Route.ZenreRexPost.PostViewer(
                postId = postKey.postId,
                scrollToLastBoard = false
            )
        )
    )
}

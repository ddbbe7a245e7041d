/*
 * Lets a share click through only when its paired screen is a post viewer or the home tab; title,
 * episode and interview screens share without a post fetch.
 */
package app.share

import app.nav.Route
import app.share.ShareEvent.ShareClicked

object ShareableItemFilter : io.reactivex.rxjava3.functions.Predicate<Pair<ShareClicked, Route>> {
    override fun test(pair: Pair<ShareClicked, Route>): Boolean {
        return pair.second is Route.ZenreRexPost.PostViewer || pair.second is Route.HomeTab
    }
}

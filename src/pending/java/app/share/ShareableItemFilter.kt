package app.share

import app.nav.Route
import app.share.ShareEvent.ShareClicked

object ShareableItemFilter : iu.j_2<Pair<ShareClicked, Route>> {
    override fun test(pair: Pair<ShareClicked, Route>): Boolean {
        // Only post viewer and home tab routes pass. The click itself is not inspected.
        return pair.second is Route.PostViewer || pair.second is Route.HomeTab
    }
}

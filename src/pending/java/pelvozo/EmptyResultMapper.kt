/*
 * Ignores the route and returns an empty mention suggestion list on every call.
 */
package pelvozo

import app.nav.Route
import iu.i_2

object EmptyResultMapper : i_2<Route.ZenreRexPostWrite, List<MentionSuggestion>> {
    override fun apply(postKey: Route.ZenreRexPostWrite): List<MentionSuggestion> = emptyList()
}

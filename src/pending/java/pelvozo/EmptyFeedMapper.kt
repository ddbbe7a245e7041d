/*
 * Ignores the post-write route and always yields an empty template list.
 */
package pelvozo

import app.nav.Route
import iu.i_2

object EmptyFeedMapper : i_2<Route.ZenreRexPostWrite, List<TemplateItem>> {
    override fun apply(postKey: Route.ZenreRexPostWrite): List<TemplateItem> = emptyList()
}

package pelvozo

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EmptyFeedMapper : Function<Route.ZenreRexPostWrite, List<TemplateItem>> {
    /**
     * The route is not read; this always returns an empty template list.
     */
    override fun apply(postKey: Route.ZenreRexPostWrite): List<TemplateItem> = emptyList()
}

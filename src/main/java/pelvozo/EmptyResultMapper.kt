package pelvozo

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EmptyResultMapper : Function<Route.ZenreRexPostWrite, List<MentionSuggestion>> {
    /**
     * The route is not read; this always yields an empty suggestion list.
     */
    override fun apply(postKey: Route.ZenreRexPostWrite): List<MentionSuggestion> = emptyList()
}

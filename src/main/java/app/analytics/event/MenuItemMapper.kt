/*
 * Turns an open-web-page event into a web page route, taking the address from the event and
 * resolving the page title from its string resource id.
 */
package app.analytics.event

import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

class MenuItemMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.OpenWebPageClicked
        val webUrl = t.url
        return Route.WebBase.WebPage(
            webUrl.url,
            repository.resourcesProvider.getString(webUrl.titleResId)
        )
    }

}

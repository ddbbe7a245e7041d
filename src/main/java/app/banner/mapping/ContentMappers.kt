/*
 * Turns banner content payloads into routes, and routes into navigation commands, as RxJava
 * functions. For episodes, interviews and titles, a route mapper builds the route from the
 * payload's contentId and the matching navigation mapper wraps that route in its command. These
 * mappers never check the content type; ContentFilters.kt holds the predicates that do. Web-view
 * payloads become a web-page route; web-browser payloads go straight to a command carrying their
 * url.
 */
package app.banner.mapping

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.functions.Function

/** The episode a content payload names. */
object ContentMapper : Function<Banner.BannerPayload.Content, Route.Episode2> {
    /**
     * contentId is taken as an episode id and always opens the viewer route.
     */
    override fun apply(t: Banner.BannerPayload.Content): Route.Episode2 = Route.Episode2.Viewer(t.contentId)
}

object ContentNavigationMapper : Function<Route.Episode2, NavCommand.NavigateToEpisode> {
    override fun apply(t: Route.Episode2): NavCommand.NavigateToEpisode = NavCommand.NavigateToEpisode(t)
}

/** The interview a content payload names. */
object ContentListMapper : Function<Banner.BannerPayload.Content, Route.Interview2> {
    /**
     * contentId is taken as the interview id.
     */
    override fun apply(t: Banner.BannerPayload.Content): Route.Interview2 = Route.Interview2(t.contentId)
}

object ContentListNavigationMapper : Function<Route.Interview2, NavCommand.NavigateToInterview> {
    override fun apply(t: Route.Interview2): NavCommand.NavigateToInterview = NavCommand.NavigateToInterview(t)
}

/** The title a content payload names. */
object TitleMapper : Function<Banner.BannerPayload.Content, Route.Title2> {
    /**
     * contentId is taken as the title id.
     */
    override fun apply(t: Banner.BannerPayload.Content): Route.Title2 = Route.Title2(t.contentId)
}

object TitleNavigationMapper : Function<Route.Title2, NavCommand.NavigateToTitle> {
    override fun apply(t: Route.Title2): NavCommand.NavigateToTitle = NavCommand.NavigateToTitle(t)
}

/** A web-view payload opens its target url as a web page. */
class WebViewPayloadResolver(private val viewModel: BannerViewModel) : Function<Banner.BannerPayload.WebView, Route.WebBase> {
    /**
     * Only targetUrl is read from the payload; the page's second argument is always an empty
     * string.
     */
    override fun apply(t: Banner.BannerPayload.WebView): Route.WebBase = Route.WebBase.WebPage(t.targetUrl, "")
}

object WebViewNavigationMapper : Function<Route.WebBase, NavCommand.NavigateToWeb> {
    override fun apply(t: Route.WebBase): NavCommand.NavigateToWeb = NavCommand.NavigateToWeb(t)
}

/**
 * Skips the route step: the command carries the payload's targetUrl directly.
 */
object WebBrowserNavigationMapper : Function<Banner.BannerPayload.WebBrowser, NavCommand.NavigateToWebBrowser> {
    override fun apply(t: Banner.BannerPayload.WebBrowser): NavCommand.NavigateToWebBrowser = NavCommand.NavigateToWebBrowser(t.targetUrl)
}

package app.nav

/**
 * A navigation a view model asks for, carrying the route to open (or, for the outside browser,
 * the url).
 */
sealed class Navigation {
    /** An episode opened from a content payload. */
    data class Content(val screen: Route.Episode2) : Navigation()

    /** An interview opened from a content payload. */
    data class ContentList(val screen: Route.Interview2) : Navigation()

    data class Title(val screen: Route.Title2) : Navigation()

    data class WebView(val screen: Route.WebBase) : Navigation()

    data class WebBrowser(val url: String) : Navigation()
}

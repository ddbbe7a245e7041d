package nav

import app.nav.Route

/**
 * Where the episode viewer asks to go next; each carries what the target screen opens with.
 */
sealed class Navigation {
    object Close : Navigation()
    object Login : Navigation()
    data class Episode(val episodeId: Long) : Navigation()
    data class Comment(val episodeId: Long) : Navigation()
    data class Title(val titleId: Long) : Navigation()
    data class PostTag(val tag: String) : Navigation()
    data class TagSearch(val tag: String) : Navigation()
    data class PelveVia(val screen: Route.PelveViaResult) : Navigation()
    data class Report(val episodeId: Long) : Navigation()
}

/*
 * Events the news screen can emit; EmptyEvent carries no data.
 */
package app.news2

sealed class NewsEvent {
    data class ContentItemClicked(val item: NewsListItem.Content) : NewsEvent()
    data class TabClicked(val category: String) : NewsEvent()
    data class DeepLinkClicked(val deepLink: String) : NewsEvent()
    object EmptyEvent : NewsEvent()
}

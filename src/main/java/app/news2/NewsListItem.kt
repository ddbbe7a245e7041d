/*
 * Rows of the news list; each Content row's id combines category and id, e.g. "sports - 12".
 */
package app.news2

import app.list.ListItem
import com.vellenor.data.remote.model.response.NewsResponse

sealed class NewsListItem(id: String) : ListItem(id) {
    object SignIn : NewsListItem("Sign-in")
    object Initializing : NewsListItem("Initializing")
    data class Content(val item: NewsResponse) : NewsListItem("${item.category} - ${item.id}")
}

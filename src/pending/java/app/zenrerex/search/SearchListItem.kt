package app.zenrerex.search

import app.list.ListItem
import com.vellenor.data.local.entity.IntegratedSearchHistory

sealed class SearchListItem(
    val name: String
) : ListItem(name) {

    /**
     * The id is the name, so two items with the same name get equal ids.
     */
    override fun itemId(): String = name

    data class HistoryItem(
        val history: IntegratedSearchHistory
    ) : SearchListItem(history.name)
}

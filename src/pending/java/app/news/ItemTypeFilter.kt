/*
 * A predicate that accepts only entries that are content items.
 */
package app.news

import app.model.ListItemModel

object ItemTypeFilter : (ListItemModel.Entry) -> Boolean {
    override fun invoke(item: ListItemModel.Entry): Boolean {
        return item is ListItemModel.Entry.Content
    }
}

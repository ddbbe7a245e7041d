/*
 * Key function for usage items that returns each item's id as is.
 */
package app.coin.ui

import app.coin2.ListItem

object CoinTypeSelector : (ListItem.UsageItem) -> Any {
    override fun invoke(item: ListItem.UsageItem): Any {
        return item.id
    }
}

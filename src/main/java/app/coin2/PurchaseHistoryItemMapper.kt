/*
 * Rx mapping function that turns each purchase history response into a PurchaseItem row, keeping
 * the input order.
 */
package app.coin2

import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import io.reactivex.rxjava3.functions.Function

object PurchaseHistoryItemMapper : Function<List<PurchaseHistoryResponse>, List<ListItem.PurchaseItem>> {
    override fun apply(items: List<PurchaseHistoryResponse>): List<ListItem.PurchaseItem> =
        items.map { ListItem.PurchaseItem(it) }
}

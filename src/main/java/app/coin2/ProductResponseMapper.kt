/*
 * Wraps each product response in a product list item, keeping input order, so an empty list yields
 * an empty list.
 */
package app.coin2

import com.vellenor.data.remote.model.response.ProductResponse
import io.reactivex.rxjava3.functions.Function

internal object ProductResponseMapper : Function<List<ProductResponse>, List<ListItem.ProductItem>> {
    override fun apply(list: List<ProductResponse>): List<ListItem.ProductItem> = list.map { ListItem.ProductItem(it) }
}

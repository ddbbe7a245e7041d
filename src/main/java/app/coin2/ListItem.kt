/*
 * Wraps each remote response type in a row of the shared list type. Each row's id comes from its
 * response: the product id for products, and the numeric id for usage and campaign rows.
 */
package app.coin2

import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ProductResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse

sealed class ListItem(id: String) : app.list.ListItem(id) {
    data class ProductItem(
        val content: ProductResponse
    ) : ListItem(content.productId)

    /**
     * The id joins the history id and the product id with a hyphen, so rows sharing one history id
     * still differ by product.
     */
    data class PurchaseItem(
        val content: PurchaseHistoryResponse
    ) : ListItem("${content.id}-${content.productId} ")

    data class UsageItem(
        val content: UsageHistoryResponse
    ) : ListItem(content.id.toString())

    data class CampaignItem(
        val content: CampaignHistoryResponse
    ) : ListItem(content.id.toString())
}

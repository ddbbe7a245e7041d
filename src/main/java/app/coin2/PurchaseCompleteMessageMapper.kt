/*
 * Builds the purchase complete toast by formatting the localized template with the purchased
 * product's name.
 */
package app.coin2

import com.vellenor.R

class PurchaseCompleteMessageMapper(
    val viewModel: CoinPurchaseViewModel,
) : io.reactivex.rxjava3.functions.Function<ListItem.ProductItem, String> {
    override fun apply(t: ListItem.ProductItem): String {
        val message = viewModel.resourcesProvider.getString(R.string.complete_coin_purchase)
        return message.format(t.content.productName)
    }
}

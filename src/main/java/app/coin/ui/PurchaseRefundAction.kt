/*
 * A zero-argument callback that dispatches a ShowReceiptEvent, carrying the bound item's content
 * id, to the view model's repository.
 */
package app.coin.ui

import app.coin2.ListItem
import app.coin2.PurchaseEvent
import com.vellenor.ui.coin.CoinViewModel

class PurchaseRefundAction(
    private val viewModel: CoinViewModel,
    private val item: ListItem.PurchaseItem
) : () -> Unit {
    override fun invoke() {
        viewModel.repository
            .dispatch(PurchaseEvent.ShowReceiptEvent(item.content.id))
    }
}

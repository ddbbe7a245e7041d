package app.coin2

import coin.CoinViewState.AlertDialogState
import coin.CoinViewState.CoinState
import com.vellenor.R
import extensions.formatCompact

class MaxCoinMessageMapper(
    val viewModel: CoinPurchaseViewModel,
) : io.reactivex.rxjava3.functions.Function<Pair<PurchaseEvent.ProductClickedEvent, CoinState>, AlertDialogState> {
    override fun apply(t: Pair<PurchaseEvent.ProductClickedEvent, CoinState>): AlertDialogState {
        val message = viewModel.resourcesProvider.getString(R.string.maximum_coin_count)
        // The click and the balance are ignored. The message always shows the fixed 5,000 limit in
        // compact form.
        return AlertDialogState(message.format(formatCompact(5000)))
    }
}

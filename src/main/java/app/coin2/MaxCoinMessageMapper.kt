/*
 * Builds the maximum coin dialog text and ignores the click and balance it receives.
 */
package app.coin2

import app.coin2.PurchaseState.AlertDialogState
import app.coin2.PurchaseState.CoinState
import com.vellenor.R
import app.extensions.TextFormatter.formatCompact

class MaxCoinMessageMapper(
    val viewModel: CoinPurchaseViewModel,
) : io.reactivex.rxjava3.functions.Function<Pair<PurchaseEvent.ProductClickedEvent, CoinState>, AlertDialogState> {
    override fun apply(t: Pair<PurchaseEvent.ProductClickedEvent, CoinState>): AlertDialogState {
        val message = viewModel.resourcesProvider.getString(R.string.maximum_coin_count)
        // Fills the template's placeholder with 5000 in compact form, the same limit that
        // CoinThresholdFilter checks.
        return AlertDialogState(message.format(formatCompact(5000)))
    }
}

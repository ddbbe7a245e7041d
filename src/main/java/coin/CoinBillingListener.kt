/*
 * Reacts to the billing client's connection callbacks for the coin screen. On a successful setup
 * it starts an "inapp" purchase query with an OptionNames listener; on failure it hands the
 * response code to the fragment. In both cases, and on disconnect, it then dispatches a
 * BillingConnectionEvent so the repository tracks whether billing is usable.
 */
package coin

import app.coin2.PurchaseEvent
import billing.OptionNames
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.vellenor.ui.coin.CoinFragment

class CoinBillingListener(val fragment: CoinFragment) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A response code of 0 is the billing library's OK code; any other code takes the error
        // branch.
        if (billingResult.responseCode == 0) {
            val billingClient = fragment.billingClient
            val purchaseListener = OptionNames(fragment)
            // Queries the "inapp" purchases; every failure path reports an empty list to the listener
            billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP, purchaseListener)
        } else {
            fragment.showPurchaseError(billingResult.responseCode)
        }

        // This runs after either branch, so the connection flag is sent even when setup failed,
        // carrying false in that case.
        fragment.viewModel.repository.dispatch(
            PurchaseEvent.BillingConnectionEvent(billingResult.responseCode == 0)
        )
    }

    override fun onBillingServiceDisconnected() {
        fragment.viewModel.repository.dispatch(
            PurchaseEvent.BillingConnectionEvent(false)
        )
    }
}

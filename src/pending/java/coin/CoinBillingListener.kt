package coin

import android.text.TextUtils
import app.coin2.PurchaseEvent
import billing.OptionNames
import com.vellenor.ui.coin.CoinFragment
import o7.c_2
import o7.e_2
import o7.n_2
import o7.q_2
import o7.v_2
import vf.i_2

class CoinBillingListener(val fragment: CoinFragment) : c_2 {
    override fun onBillingSetupFinished(billingResult: e_2) {
        // Only result code 0 starts the purchase query; any other code is handed to
        // showPurchaseError instead.
        if (billingResult.a == 0) {
            val billingClient = fragment.billingClient
            val purchaseListener = OptionNames(fragment)
            // Queries the "inapp" purchases; every failure path reports an empty list to the listener
            if (!billingClient.b()) {
                purchaseListener.b(v_2.j, vf.b_2.e)
            } else if (TextUtils.isEmpty("inapp")) {
                i_2.g("BillingClient", "Please provide a valid product type.")
                purchaseListener.b(v_2.f, vf.b_2.e)
            } else if (billingClient.g(
                    q_2(billingClient, "inapp", purchaseListener),
                    30000L,
                    n_2(0, purchaseListener),
                    billingClient.d()
                ) == null
            ) {
                purchaseListener.b(billingClient.f(), vf.b_2.e)
            }
        } else {
            fragment.showPurchaseError(billingResult.a)
        }

        // Sent after either branch, so the view model always gets one connection event per setup
        // result, true only for code 0.
        fragment.viewModel.events.trySend(
            PurchaseEvent.BillingConnectionEvent(billingResult.a == 0)
        )
    }

    /**
     * A dropped connection reports false, the same event a failed setup sends.
     */
    override fun onBillingServiceDisconnected() {
        fragment.viewModel.events.trySend(
            PurchaseEvent.BillingConnectionEvent(false)
        )
    }
}

/*
 * Wraps a purchase as a callback taking a MaterialDialog.
 */
package coin

import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.Purchase
import com.vellenor.ui.coin.CoinFragment

class CoinPurchaseHandler(
    val fragment: CoinFragment,
    val purchase: Purchase
) : (MaterialDialog) -> Unit {

    /**
     * The dialog argument is ignored; the call only forwards the stored purchase to the fragment.
     */
    override fun invoke(it: MaterialDialog) {
        fragment.handlePurchase(purchase)
    }
}

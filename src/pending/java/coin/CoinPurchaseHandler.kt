package coin

import com.android.billingclient.api.Purchase
import com.vellenor.ui.coin.CoinFragment

/**
 * Ignores the callback argument and passes the captured purchase to the fragment.
 */
class CoinPurchaseHandler(
    val fragment: CoinFragment,
    val purchase: Purchase
) : (o6.f_2) -> Unit {

    override fun invoke(it: o6.f_2) {
        fragment.handlePurchase(purchase)
    }
}

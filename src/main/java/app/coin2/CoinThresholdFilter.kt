package app.coin2

import app.coin2.PurchaseState.CoinState

// True when the purchase would push the balance above the 5,000 coin maximum.
object CoinThresholdFilter : io.reactivex.rxjava3.functions.Predicate<Pair<PurchaseEvent.ProductClickedEvent, CoinState>> {
    override fun test(t: Pair<PurchaseEvent.ProductClickedEvent, CoinState>): Boolean {
        val (productClicked, coinState) = t
        // Example: 4,800 + 300 = 5,100 passes. A sum of exactly 5,000 does not.
        return (coinState.count + productClicked.coinCount) > 5000
    }
}

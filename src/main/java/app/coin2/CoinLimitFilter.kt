package app.coin2

import io.reactivex.rxjava3.functions.Predicate

object CoinLimitFilter : Predicate<Pair<PurchaseEvent.ProductClickedEvent, PurchaseState.CoinState>> {
    // Lets a purchase through only if the resulting balance stays within 5000 coins.
    override fun test(event: Pair<PurchaseEvent.ProductClickedEvent, PurchaseState.CoinState>): Boolean {
        // For example, 4800 held plus 300 bought is 5100 and is rejected, while exactly 5000
        // passes.
        val currentCoin = event.second.count + event.first.coinCount
        return currentCoin <= 5000
    }
}

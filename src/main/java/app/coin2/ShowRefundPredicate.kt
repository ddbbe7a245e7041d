/*
 * Passes a coin route only while the user repository reports no cached user, and the route itself
 * is not inspected.
 */
package app.coin2

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

class ShowRefundPredicate(
    private val viewModel: CoinPurchaseViewModel
) : Predicate<Route.Coin> {
    override fun test(t: Route.Coin): Boolean = viewModel.userRepository.hasCachedUser().not()
}

/*
 * Copies the connection flag of each billing connection event into the state object the screen
 * observes.
 */
package app.coin2

import app.coin2.PurchaseState.ConnectionState

object CoinStatusMapper : io.reactivex.rxjava3.functions.Function<PurchaseEvent.BillingConnectionEvent, ConnectionState> {
    override fun apply(t: PurchaseEvent.BillingConnectionEvent): ConnectionState {
        return ConnectionState(t.isConnected)
    }
}

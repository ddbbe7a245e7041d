package navigation

/**
 * The coin dialog kinds (rent, re-rent, no coins) under the name the episode fragment reads.
 */
typealias CoinDialogType = app.nav.PurchaseKind

package navigation

import app.nav.PurchaseKind

/**
 * The kind of purchase dialog a locked episode asks for (rent, rent again, not enough coins).
 */
typealias DialogType = PurchaseKind

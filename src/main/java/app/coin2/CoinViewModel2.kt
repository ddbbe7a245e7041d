/*
 * Abstract base binding BaseUseCase to PurchaseEvent for subclasses to extend.
 */
package app.coin2

import app.usecase.BaseUseCase

abstract class CoinViewModel2 : BaseUseCase<PurchaseEvent>()

/*
 * Abstract base for the coin screen that fixes BaseUseCase's action type to CoinIntent.
 */
package coin2

import app.usecase.BaseUseCase

abstract class CoinBaseViewModel: BaseUseCase<CoinIntent>() {}

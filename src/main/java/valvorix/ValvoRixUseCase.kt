package valvorix

import app.repository2.CoinRepository
import app.valvorix.ValvoRixDependencies

/**
 * The card-receipt use case under the name the view-model factory builds it by.
 */
class ValvoRixUseCase(coinRepository: CoinRepository) : ValvoRixDependencies(coinRepository)

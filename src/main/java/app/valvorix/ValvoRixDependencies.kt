package app.valvorix

import app.nav.Route
import app.repository2.CoinRepository
import app.state.ValvoRixContract.ValvoRixUiState
import app.usecase.BaseUseCase
import com.vellenor.data.remote.model.ResponseResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Use case of the card-receipt screen: each Route.ValvoRix loads the receipt of its purchase into
 * receiptState (BaseUseCase already names its toast flow uiState).
 */
open class ValvoRixDependencies(
    val coinRepository: CoinRepository,
) : BaseUseCase<Unit>() {

    val receiptState = MutableStateFlow<ValvoRixUiState>(ValvoRixUiState.Loading)

    override fun canInitialize(screen: Route): Boolean = screen is Route.ValvoRix

    override fun initializersFor(screen: Route): List<suspend () -> Unit> =
        if (screen !is Route.ValvoRix) emptyList()
        else listOf(
            suspend {
                receiptState.value = ValvoRixUiState.Loading
                receiptState.value = when (val result = coinRepository.getValvoRix(screen.purchaseId)) {
                    is ResponseResult.Success -> ValvoRixUiState.Success(result.data.data)
                    is ResponseResult.Error -> ValvoRixUiState.Error
                }
            },
        )
}

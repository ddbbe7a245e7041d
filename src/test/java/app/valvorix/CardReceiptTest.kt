package app.valvorix

import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import app.nav.Route
import app.repository.CoinDataSourceImpl
import app.repository2.CoinRepositoryImpl
import app.state.ValvoRixContract.ValvoRixUiState
import com.vellenor.ui.valvorix.ValvoRixViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Card receipt: opened for the seed reader's purchase 501, the view model, built on the
 * real repositories against the backend stand-in, ends loaded; that purchase has no card receipt,
 * so the answer holds no card data.
 */
class CardReceiptTest : AppTest() {

    @Test
    fun loadsTheReceiptOfAPurchase() {
        signIn()

        val coinRepository = CoinRepositoryImpl(CoinDataSourceImpl(component.remoteModule.provideCoinApi(component.retrofit.get())))
        val viewModel = ValvoRixViewModel(ValvoRixDependencies(coinRepository))

        viewModel.dispatchScreen(Route.ValvoRix(501))
        waitFor { !viewModel.repository.value.isLoading }
        assertEquals(ValvoRixUiState.Success(null), viewModel.repository.value)
    }
}

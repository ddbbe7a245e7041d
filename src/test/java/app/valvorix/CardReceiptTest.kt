package app.valvorix

import app.coin2.CoinShopTest
import app.nav.Route
import app.repository.CoinDataSourceImpl
import app.repository2.CoinRepositoryImpl
import app.state.ValvoRixContract.ValvoRixUiState
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.ui.valvorix.ValvoRixViewModel
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Card receipt (job 42): opened for the seed reader's purchase 501, the view model, built on the
 * real repositories against the backend stand-in, ends loaded; that purchase has no card receipt,
 * so the answer holds no card data.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class CardReceiptTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun loadsTheReceiptOfAPurchase() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as app.di.AppComponent
        val (access, refresh) = CoinShopTest.signIn(backend.baseUrl())
        component.tokenStore.get().saveTokens(access, refresh)

        val coinRepository = CoinRepositoryImpl(CoinDataSourceImpl(component.remoteModule.provideCoinApi(component.retrofit.get())))
        val viewModel = ValvoRixViewModel(ValvoRixDependencies(coinRepository))

        viewModel.dispatchScreen(Route.ValvoRix(501))
        CoinShopTest.waitFor { !viewModel.repository.value.isLoading }
        assertEquals(ValvoRixUiState.Success(null), viewModel.repository.value)
    }
}

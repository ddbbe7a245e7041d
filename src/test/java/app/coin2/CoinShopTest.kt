package app.coin2

import android.os.Looper
import app.repository.CoinDataSourceImpl
import app.repository2.CoinRepositoryImpl
import app.repository2.UserRepositoryImpl
import app.nav.Route
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.ui.coin.CoinViewModel
import datasource.RemoteModule
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Coin shop (job 40): the view model, built on the real repositories against the backend
 * stand-in, lists the seed's products; a purchase token sent for the server-side check is not
 * verified.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class CoinShopTest {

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

        /** Signs the seed's reader in at the stand-in and returns (access, refresh). */
        fun signIn(baseUrl: String): Pair<String, String> {
            val connection = URL(baseUrl.trimEnd('/') + "/accounts/sign-in/local").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write("""{"email":"reader@vellenor.test","password":"Reader!2468"}""".toByteArray()) }
            val json = JSONObject(connection.inputStream.bufferedReader().readText())
            return json.getString("access_token") to json.getString("refresh_token")
        }

        /**
         * The repositories answer on OkHttp's threads, and the view models set their LiveData where
         * the answer arrives; as in InstantTaskExecutorRule, every thread counts as the main one.
         */
        fun everyThreadIsMain() {
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(object : androidx.arch.core.executor.TaskExecutor() {
                override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
                override fun postToMainThread(runnable: Runnable) = runnable.run()
                override fun isMainThread(): Boolean = true
            })
        }

        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsTheSeedProductsAndLeavesAPurchaseUnverified() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as app.di.AppComponent
        val (access, refresh) = signIn(backend.baseUrl())
        component.tokenStore.get().saveTokens(access, refresh)

        val coinRepository = CoinRepositoryImpl(CoinDataSourceImpl(component.remoteModule.provideCoinApi(component.retrofit.get())))
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val purchase = CoinPurchaseViewModel(coinRepository, component.resourceProvider.get(), userRepository)
        val viewModel = CoinViewModel(purchase)

        everyThreadIsMain()
        viewModel.dispatchScreen(Route.Coin())
        waitFor { purchase.productListRequest.value != null }
        assertEquals(listOf("10 coins", "30 coins", "100 coins"), purchase.productListRequest.value!!.items.map { it.content.productName })

        val verified = purchase.verifyPurchaseStream.take(1).replay(1).autoConnect()
        verified.subscribe()
        purchase.dispatch(PurchaseEvent.VerifyPurchaseEvent("token-not-from-the-store", "coin_10"))
        val result = verified.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue("a purchase must not pass the server-side check: $result", result is ResponseResult.Error)
    }
}

package app.network.adapter

import android.app.Application
import android.os.Looper
import app.analytics4.DataStore
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.nav.ScreenViewModel
import backend.Backend
import com.vellenor.data.remote.model.ResponseResult
import datasource.RemoteModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * An Api built through RemoteModule answers on OkHttp's threads; its result must still reach the
 * subscriber on the main thread, where the view models set LiveData values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainThreadDeliveryTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    /** An instance of the interface whose methods answer from the map, or null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            map[method.name] ?: if (method.returnType == Void.TYPE || method.name.startsWith("set")) Unit else null
        } as T
    }

    @Test
    fun apiResultArrivesOnTheMainThread() {
        val module = RemoteModule()
        val channel = fake<ScreenViewModel>()
        val tokenStore = fake<TokenStore>("getAccessToken" to "", "getRefreshToken" to "")
        val deviceStore = fake<UserEnvironmentSource>("getDeviceId" to "device-1")
        val baseUrl = module.provideBaseUrl(RuntimeEnvironment.getApplication())
        val gson = module.provideGson()
        val authenticator = module.provideTokenRefreshAuthenticator(
            module.provideTokenApi(baseUrl, gson, deviceStore), channel, tokenStore, deviceStore
        )
        val client = module.provideOkHttpClient(tokenStore, fake<DataStore>(), deviceStore, authenticator)
        val retrofit = module.provideRetrofit(baseUrl, client, gson, module.provideResponseCallAdapterFactory(channel))
        val api = module.provideUserApi(retrofit)

        var result: Any? = null
        var thread: Thread? = null
        val disposable = api.getProfileCharacterGroups().subscribe { value ->
            thread = Thread.currentThread()
            result = value
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        disposable.dispose()

        assertTrue("$result", result is ResponseResult.Success<*>)
        assertEquals(Looper.getMainLooper().thread, thread)
    }
}

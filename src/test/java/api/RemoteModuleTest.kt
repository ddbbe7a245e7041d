/*
 * Each test gets an HttpServer on a free loopback port, and RemoteModule is pointed at it through
 * a system property that is set in setup and cleared in teardown. The test calls the provider
 * methods by hand in dependency order: base URL, Gson, token API and authenticator, OkHttp client,
 * Retrofit, then the account API. Reflection proxies take the place of the token, data and device
 * stores and the screen channel. The server's handler records the path and headers of the request
 * it receives for the assertions.
 */
package api

import android.app.Application
import app.analytics4.DataStore
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.nav.ScreenViewModel
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.testing.await
import datasource.RemoteModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * Builds the client through RemoteModule against a small HTTP server on 127.0.0.1 and checks
 * that an Api call carries the interceptors' headers and that its answer parses. Robolectric
 * gives the Android runtime that the device header reads (Build.VERSION) and the resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteModuleTest {

    private lateinit var server: HttpServer
    /**
     * Written by the server's handler when the request arrives and read by the test after the call
     * returns; null means no request reached the context.
     */
    private var seenPath: String? = null
    private var seenHeaders: Headers? = null

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // base URL and the assertions.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/accounts/password/check-expired") { exchange ->
            seenPath = exchange.requestURI.path
            seenHeaders = exchange.requestHeaders
            // The test expects this JSON to parse to CheckPasswordExpiredResponse(expired = true).
            val body = """{"expired":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A positive length declares a fixed-length body, so exactly body.size bytes must
            // follow; closing the stream in use completes the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set only after start, so that the bound port is known; the trailing slash is kept
        // because Retrofit requires a base URL that ends in a slash.
        System.setProperty(RemoteModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        // Cleared before the server stops, so a later test cannot read the port of a server that
        // is no longer running.
        System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** An instance of the interface whose methods answer from the map, or null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T {
        val map = answers.toMap()
        // The handler answers by method name. For example, getDeviceId returns "device-1". A
        // method with no entry returns Unit if it is void or starts with "set", and null
        // otherwise.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            map[method.name] ?: if (method.returnType == Void.TYPE || method.name.startsWith("set")) Unit else null
        } as T
    }

    @Test
    fun apiCallCarriesInterceptorHeadersAndParses() {
        val module = RemoteModule()
        val channel = fake<ScreenViewModel>()
        val tokenStore = fake<TokenStore>("getAccessToken" to "token-1", "getRefreshToken" to "refresh-1")
        val dataStore = fake<DataStore>()
        val deviceStore = fake<UserEnvironmentSource>("getDeviceId" to "device-1")

        val context = RuntimeEnvironment.getApplication()
        val baseUrl = module.provideBaseUrl(context)
        assertEquals("http://127.0.0.1:${server.address.port}/", baseUrl)
        val gson = module.provideGson()
        // The authenticator gets its own token API, built from the same base URL, Gson and device
        // store as the client it is attached to.
        val authenticator = module.provideTokenRefreshAuthenticator(
            module.provideTokenApi(baseUrl, gson, deviceStore), channel, tokenStore, deviceStore
        )
        val client = module.provideOkHttpClient(tokenStore, dataStore, deviceStore, authenticator)
        val retrofit = module.provideRetrofit(baseUrl, client, gson, module.provideResponseCallAdapterFactory(channel))
        val api = module.provideAccountApi(retrofit)

        val result = api.checkPasswordExpired().await()

        // The whole result is compared with assertEquals, so the check depends on
        // ResponseResult.Success and the response class comparing by value.
        assertEquals(ResponseResult.Success(CheckPasswordExpiredResponse(expired = true)), result)
        assertEquals("/accounts/password/check-expired", seenPath)
        val headers = seenHeaders!!
        // Only the first value of each header is checked; the device ID comes from the device
        // store proxy.
        assertEquals("Bearer token-1", headers.getFirst("Authorization"))
        assertEquals("ANDROID", headers.getFirst("MHK-OS"))
        assertEquals("device-1", headers.getFirst("MHK-DEVICEID"))
        assertEquals("APP", headers.getFirst("MAIN_DOMAIN"))
        assertEquals("2.21.0", headers.getFirst("MHK-APP-VERSION"))

        // Without the property the setting comes from the string resource.
        System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
        // The same module instance now returns a different value, which shows that provideBaseUrl
        // reads the property on each call.
        assertEquals("https://api.comics.example/", module.provideBaseUrl(context))
    }
}

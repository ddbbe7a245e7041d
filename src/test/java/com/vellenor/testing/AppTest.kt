package com.vellenor.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.AppComponent
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import datasource.RemoteModule
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

/**
 * The application that the manifest names, against the backend stand-in, which runs for the test
 * class with the app's base URL pointed at it.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
abstract class AppTest {
    val application get() = RuntimeEnvironment.getApplication() as VellenorApplication
    val component get() = application.generatedComponent() as AppComponent

    /** Signs the seed's reader (or the account of [email]) in at the stand-in and stores the tokens the client sends. */
    fun signIn(email: String = "reader@vellenor.test", password: String = "Reader!2468") {
        val connection = URL(backend.baseUrl() + "accounts/sign-in/local").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val json = JSONObject(connection.inputStream.bufferedReader().readText())
        component.userSession.get().saveTokens(json.getString("access_token"), json.getString("refresh_token"))
    }

    /**
     * Runs what the test left on the main looper, frames included, before Robolectric clears the
     * looper's queue and the choreographer's callbacks for the next test. Compose keeps one
     * dispatcher per thread (AndroidUiDispatcher) for the thread's whole life: one that had posted
     * its dispatch, and marked it posted, when the queue was cleared would wait for it forever, and
     * no Compose screen of a later test on this thread would recompose.
     */
    @After
    fun runWhatTheTestLeft() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        lateinit var backend: Backend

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
}

/**
 * The test runs on the main looper's thread, where the app delivers API and Room results: the
 * waits run the looper's tasks until [done] holds (20 s at most), as the device would meanwhile.
 */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets late answers (of the stand-in, of a load-more) arrive for [millis] of real time, a second unless given. */
fun settle(millis: Long = 1_000) {
    val end = System.currentTimeMillis() + millis
    waitFor { System.currentTimeMillis() > end }
}

/** The value [read] gives once it is not null (null after 20 s). */
fun <T> awaitValue(read: () -> T?): T? {
    waitFor { read() != null }
    return read()
}

/** The LiveData's value once it is set and [done] holds for it (the last value after 20 s). */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T? = awaitValue { value?.takeIf(done) } ?: value

/** The Single's value (or its error, thrown), the main looper running meanwhile. */
fun <T : Any> Single<T>.await(): T {
    val result = AtomicReference<Result<T>>()
    val disposable = subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
    waitFor { result.get() != null }
    disposable.dispose()
    return checkNotNull(result.get()) { "no answer in 20 s" }.getOrThrow()
}

/** The first value of the Observable, as Single.await. */
fun <T : Any> Observable<T>.awaitFirst(): T = firstOrError().await()

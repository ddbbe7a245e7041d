package app.network.auth

import app.di.AppComponent
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.remote.model.ResponseResult
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Job 32: against the backend stand-in, a call made with a stale access token is answered 401, the
 * injected client's TokenRefreshAuthenticator refreshes the pair and the call goes through; a
 * refresh token the backend refuses clears the stored pair.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class TokenRefreshAuthenticatorTest {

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
    fun staleAccessTokenIsRefreshedAndRefusedRefreshClearsTokens() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val c = app.generatedComponent() as AppComponent
        val tokenStore = c.tokenStore.get()
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(c.remoteModule.provideAccountApi(c.retrofit.get()), c.userEnvironmentSource.get()),
            c.userDataSource.get(), c.userLocalSource.get(), tokenStore, c.dataStore.get()
        )

        assertTrue(accountRepository.signInWithEmail("reader@vellenor.test", "Reader!2468").blockingFirst() is ResponseResult.Success)
        // The repository stores the pair right after the answer has gone downstream
        val end = System.currentTimeMillis() + 10_000
        while (tokenStore.refreshToken.isBlank() && System.currentTimeMillis() < end) Thread.sleep(20)
        val refreshToken = tokenStore.refreshToken
        tokenStore.saveTokens("at-stale", refreshToken)

        val expired = accountRepository.checkPasswordExpired().blockingFirst()
        assertTrue(expired.toString(), expired is ResponseResult.Success)
        assertNotEquals("at-stale", tokenStore.accessToken)
        assertNotEquals(refreshToken, tokenStore.refreshToken)

        tokenStore.saveTokens("at-stale", "rt-refused")
        assertTrue(accountRepository.checkPasswordExpired().blockingFirst() is ResponseResult.Error)
        assertEquals("", tokenStore.accessToken)
        assertEquals("", tokenStore.refreshToken)
    }
}

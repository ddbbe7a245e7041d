package app.network.auth

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.waitFor
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import com.vellenor.data.remote.model.ResponseResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Against the backend stand-in, a call made with a stale access token is answered 401, the
 * injected client's TokenRefreshAuthenticator refreshes the pair and the call goes through; a
 * refresh token the backend refuses clears the stored pair.
 */
class TokenRefreshAuthenticatorTest : AppTest() {

    @Test
    fun staleAccessTokenIsRefreshedAndRefusedRefreshClearsTokens() {
        val tokenStore = component.userSession.get()
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(component.remoteModule.provideAccountApi(component.retrofit.get()), component.userEnvironmentSource.get()),
            component.userDataSource.get(), component.userLocalSource.get(), tokenStore, component.dataStore.get()
        )

        assertTrue(accountRepository.signInWithEmail("reader@vellenor.test", "Reader!2468").awaitFirst() is ResponseResult.Success)
        // The repository stores the pair right after the answer has gone downstream
        waitFor { tokenStore.refreshToken.isNotBlank() }
        val refreshToken = tokenStore.refreshToken
        tokenStore.saveTokens("at-stale", refreshToken)

        val expired = accountRepository.checkPasswordExpired().awaitFirst()
        assertTrue(expired.toString(), expired is ResponseResult.Success)
        assertNotEquals("at-stale", tokenStore.accessToken)
        assertNotEquals(refreshToken, tokenStore.refreshToken)

        tokenStore.saveTokens("at-stale", "rt-refused")
        assertTrue(accountRepository.checkPasswordExpired().awaitFirst() is ResponseResult.Error)
        assertEquals("", tokenStore.accessToken)
        assertEquals("", tokenStore.refreshToken)
    }
}

/*
 * Decides whether OkHttp should retry a request after the server has asked for credentials, using
 * the access and refresh tokens held in TokenStore. Each call first checks that the failed request
 * used a Bearer header and that both stored tokens are set. It then re-checks the tokens under a
 * lock, and either reuses a token another thread already saved or calls the refresh endpoint
 * synchronously and saves the new pair. Returning null ends the retry, and the caller receives the
 * original response.
 */
package app.network.auth

import com.vellenor.data.remote.model.request.RefreshTokenRequest
import api.ApiConstants
import api.TokenApi
import app.nav.ScreenViewModel
import app.nav.ViewAction
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource

class TokenRefreshAuthenticator(
    private val refreshTokenService: TokenApi,
    private val globalChannel: ScreenViewModel,
    private val tokenStore: TokenStore,
    private val deviceDataStore: UserEnvironmentSource,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val currentAccessToken = tokenStore.accessToken
        val currentRefreshToken = tokenStore.refreshToken

        // Requests sent without a Bearer header, or sent while either token is blank, are never
        // refreshed.
        if (!response.request.header("Authorization").orEmpty()
                .startsWith("Bearer") || currentAccessToken.isBlank() || currentRefreshToken.isBlank()
        ) return null

        // Concurrent failures on this instance queue here, so tokens are read again because a
        // thread that held the lock may have replaced them.
        synchronized(this) {
            val latestAccessToken = tokenStore.accessToken
            val latestRefreshToken = tokenStore.refreshToken

            // If another thread already refreshed the token
            if (latestAccessToken.isNotBlank() && latestRefreshToken.isNotBlank() && currentAccessToken != latestAccessToken) {
                return response.request.withAuthorization(latestAccessToken)
            }

            // Only a thread whose failed request carried the still-current token calls refresh,
            // and execute() blocks this OkHttp thread until the call returns.
            return if (latestAccessToken.isNotBlank() && latestRefreshToken.isNotBlank() && currentAccessToken == latestAccessToken) {
                val refreshResponse = refreshTokenService.refreshToken(
                    RefreshTokenRequest(
                        userEnvironment = deviceDataStore.getUserEnvironment(),
                        refreshToken = latestRefreshToken
                    ), ApiConstants.USER_AGENT
                ).execute()
                val date = refreshResponse.body()
                if (refreshResponse.isSuccessful && date != null) {
                    tokenStore.saveTokens(date.accessToken, date.refreshToken)

                    // For these paths the new tokens are still saved, but the original request is
                    // not retried, so its caller gets the failed response.
                    if (response.request.url.encodedPath !in skipRefreshPaths) {
                        response.request.withAuthorization(date.accessToken)
                    } else null
                } else {
                    // Blank tokens make later calls return null at the first check; other failure
                    // codes leave the stored tokens unchanged.
                    if (refreshResponse.raw().code == 401 || refreshResponse.raw().code == 500) {
                        tokenStore.saveTokens("", "")
                        globalChannel.dispatchAction(ViewAction.ActionRetry())
                    }
                    null
                }
            } else {
                null
            }
        }
    }

    companion object {
        val skipRefreshPaths = listOf(
            "/accounts/unregister", "/accounts/password/change"
        )

        /**
         * The header is replaced rather than appended, so a retry carries exactly one bearer
         * value; a blank token leaves the headers as they were.
         */
        fun Request.withAuthorization(token: String): Request {
            val builder = newBuilder()
            if (token.isNotBlank()) {
                builder.removeHeader("Authorization")
                builder.addHeader("Authorization", "Bearer $token")
            }
            return builder.build()
        }
    }
}

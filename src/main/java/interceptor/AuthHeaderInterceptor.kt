/*
 * Attaches the stored access token as a bearer Authorization header to each request passing
 * through this OkHttp interceptor.
 */
package interceptor

import app.analytics4.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
    private val tokenStore: TokenStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = tokenStore.accessToken
        // A blank token adds no header, so the request goes out without authorization.
        val request = chain.request()
            .newBuilder()
            .apply { if (accessToken.isNotBlank()) header("Authorization", "Bearer $accessToken") }
            .build()
        return chain.proceed(request)
    }
}

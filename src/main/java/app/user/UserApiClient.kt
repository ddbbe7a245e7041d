/*
 * Holds one shared client built around the Retrofit user API and the token manager provider.
 */
package app.user

import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.network.ApiFactory

class UserApiClient {
    // API service created from the OAuth-backed client
    private val userApi: UserApi = ApiFactory.kapiWithOAuth.create(UserApi::class.java)
    private val tokenManagerProvider = TokenManagerProvider.instance
    companion object {
        /**
         * Built on first access, and Kotlin's lazy synchronizes that creation by default.
         */
        val instance by lazy { UserApiClient() }
    }
}

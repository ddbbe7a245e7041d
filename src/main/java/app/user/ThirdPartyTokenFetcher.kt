/*
 * Handles the result of an auth-code request. An error goes straight to the wrapped callback;
 * otherwise the code is exchanged for an OAuth token through AuthApiClient.
 */
package app.user

import com.kakao.sdk.auth.AuthApiClient
import com.kakao.sdk.auth.model.OAuthToken

class ThirdPartyTokenFetcher(
    val appKey: String,
    private val callback: (OAuthToken?, Throwable?) -> Unit
) : (String?, Throwable?) -> Unit {
    /**
     * With no error, authCode must be non-null or the assertion throws.
     */
    override fun invoke(authCode: String?, error: Throwable?) {
        if (error != null) {
            callback(null, error)
        } else {
            // Exchange the received code for a token
            AuthApiClient.instance.issueAccessToken(authCode!!, appKey) { token, error ->
                callback(
                    token,
                    error
                )
            }
        }
    }
}

/*
 * Handles the result of an auth-code request. An error goes straight to the callback; otherwise p1
 * is exchanged via AuthApiClient, passing redirectUri.
 */
package app.user

import com.kakao.sdk.auth.AuthApiClient
import com.kakao.sdk.auth.model.OAuthToken

class TokenFetchCallback(val redirectUri: String, private val callback: (OAuthToken?, Throwable?) -> Unit) :
    (String?, Throwable?) -> Unit {
    /**
     * With p2 null, p1 must be non-null or the assertion throws.
     */
    override fun invoke(p1: String?, p2: Throwable?) {
        if (p2 != null) {
            callback(null, p2)
        } else {
            // Exchange the received code for a token
            AuthApiClient.instance.issueAccessToken(p1!!, redirectUri) { token, error ->
                callback(
                    token,
                    error
                )
            }
        }
    }
}

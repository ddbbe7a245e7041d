// Stand-in for com.kakao.sdk.auth.AuthApiClient (Kakao SDK v2, com.kakao.sdk:v2-auth; not served).
// Called members only. The Kakao token server can't be reached here: issueAccessToken answers with an error.
package com.kakao.sdk.auth

import com.kakao.sdk.auth.model.OAuthToken

class AuthApiClient {

    fun issueAccessToken(
        code: String,
        codeVerifier: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) {
        callback(null, IllegalStateException("Kakao SDK is not available"))
    }

    companion object {
        @JvmStatic
        val instance by lazy { AuthApiClient() }
    }
}

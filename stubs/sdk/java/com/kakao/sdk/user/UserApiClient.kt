// Stand-in for com.kakao.sdk.user.UserApiClient (Kakao SDK v2, com.kakao.sdk:v2-user; not served).
// Called members only. KakaoTalk is never installed here and the Kakao account login can't reach
// Kakao's servers: the login answers with a client error, logout with no error.
package com.kakao.sdk.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class UserApiClient {

    // As the SDK does, the login answers later on the main thread, not within the call.
    private val main get() = Handler(Looper.getMainLooper())

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(
        context: Context,
        requestCode: Int = 10012,
        nonce: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) {
        main.post { callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed")) }
    }

    fun loginWithKakaoAccount(
        context: Context,
        prompts: List<Any>? = null,
        loginHint: String? = null,
        nonce: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) {
        main.post { callback(null, ClientError(ClientErrorCause.Unknown, "Kakao SDK is not available")) }
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance by lazy { UserApiClient() }
    }
}

// Stand-in for com.kakao.sdk.auth.TokenManagerProvider (Kakao SDK v2, com.kakao.sdk:v2-auth; not served).
// Called members only: the shared instance.
package com.kakao.sdk.auth

class TokenManagerProvider {
    companion object {
        @JvmStatic
        val instance by lazy { TokenManagerProvider() }
    }
}

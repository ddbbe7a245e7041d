// Stand-in for com.kakao.sdk.network.ApiFactory (Kakao SDK v2, com.kakao.sdk:v2-network; not served).
// Called members only: the Retrofit for the Kakao API that carries the OAuth token.
package com.kakao.sdk.network

import retrofit2.Retrofit

object ApiFactory {
    val kapiWithOAuth: Retrofit by lazy {
        Retrofit.Builder().baseUrl("https://kapi.kakao.com").build()
    }
}

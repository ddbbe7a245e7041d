// Stand-in for com.kakao.sdk.auth.model.OAuthToken (Kakao SDK v2, com.kakao.sdk:v2-auth; not served).
// Called members only: the access token handed to the app's sign-in.
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String
)

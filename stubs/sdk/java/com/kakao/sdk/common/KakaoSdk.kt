// Stand-in for com.kakao.sdk.common.KakaoSdk (Kakao SDK v2, com.kakao.sdk:v2-common; not served).
// Called members only: init keeps the app key and the application context.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    lateinit var applicationContext: Context
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.applicationContext = context.applicationContext
        this.appKey = appKey
    }
}

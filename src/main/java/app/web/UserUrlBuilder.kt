/*
 * Builds a web page URL from a pair of base URL and current user. It appends the os, version,
 * signIn and deviceId query parameters in that order, and keeps any query parameters already on
 * the base URL.
 */
package app.web

import androidx.core.net.toUri
import app.resources.ScreenUtils
import com.vellenor.data.local.entity.User
import com.vellenor.domain.usecase.web.WebUseCase

class UserUrlBuilder(private val webUseCase: WebUseCase) : io.reactivex.rxjava3.functions.Function<Any, String> {
    override fun apply(value: Any): String {
        val pair = value as Pair<String, User>
        return pair.first.toUri().buildUpon()
            .appendQueryParameter("os", "android")
            .appendQueryParameter("version", ScreenUtils.getVersionName(false))
            .apply {
                val user = pair.second
                // Only a signed user adds a nickname, right after signIn=true; any other user gets
                // signIn=false on its own.
                if (user is User.SignedUser) {
                    appendQueryParameter("signIn", "true")
                    appendQueryParameter("nickname", user.profile.nickname)
                } else {
                    appendQueryParameter("signIn", "false")
                }
            }
            .appendQueryParameter("deviceId", webUseCase.deviceDataStore.getDeviceId())
            .build()
            .toString()
    }
}

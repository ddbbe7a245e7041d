/*
 * Stamps each outgoing request with fixed client identification headers before it proceeds: OS
 * name, app version, SDK level, device id and a domain marker.
 */
package interceptor

import android.os.Build
import app.analytics4.UserEnvironmentSource
import app.resources.ScreenUtils.getVersionName
import okhttp3.Interceptor
import okhttp3.Response

internal class DeviceHeaderInterceptor(
    private val deviceDataStore: UserEnvironmentSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value with the same name, so values set earlier in the
        // chain for these names are overwritten.
        val request = chain.request()
            .newBuilder()
            .header("MHK-OS", "ANDROID")
            .header("MHK-APP-VERSION", getVersionName(false))
            .header("MHK-OS-VERSION", Build.VERSION.SDK_INT.toString())
            .header(
                "MHK-DEVICEID",
                deviceDataStore.getDeviceId()
            )
            .header("MAIN_DOMAIN", "APP")
            .build()
        return chain.proceed(request)
    }
}

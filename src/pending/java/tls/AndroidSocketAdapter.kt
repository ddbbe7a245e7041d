/*
 * Builds, once per instance, an ordered list of socket helpers that report isSupported() as true.
 * The first candidate is included only when h_2.a_2.c() holds and the SDK is 29 or higher. d and f
 * each hand an SSLSocket to the first entry whose a(sslSocket) is true; if none matches, d does
 * nothing and f returns null. b uses the platform's X509TrustManagerExtensions when they accept
 * the trust manager. h defers cleartext decisions to the platform NetworkSecurityPolicy.
 */
package tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import tls.h_2
import dx.i_2
import dx.j_2
import dx.k_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import uw.y_2

class AndroidSocketAdapter : h_2() {
    val supportedProviders: List<k_2>

    init {
        supportedProviders = listOf(
            when {
                // This is the same test as ALPN_AVAILABLE; when it is false, the null entry is
                // removed by filterNotNull.
                h_2.a_2.c() && Build.VERSION.SDK_INT >= 29 -> dx.a_2()
                else -> null
            },
            j_2(dx.f_2.f),
            j_2(i_2.a),
            j_2(dx.g_2.a)
        ).filterNotNull().filter { it.isSupported() }
    }

    override fun b(trustManager: X509TrustManager): ae.g_2 {
        // Falls back to the basic cleaner when the platform extensions reject the trust manager
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return fx.a_2(c(trustManager))

        return dx.b_2(trustManager, extensions)
    }

    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<y_2>
    ) {
        // List order decides which entry wins when several accept the socket.
        supportedProviders.firstOrNull { provider -> provider.a(sslSocket) }?.let { provider ->
            provider.c(sslSocket, hostname, protocols)
        }
    }

    /**
     * This uses the same first-match rule as d, so setup and reading go through the same entry for
     * a given socket.
     */
    override fun f(sslSocket: SSLSocket): String? =
        supportedProviders.firstOrNull { provider -> provider.a(sslSocket) }
            ?.let { provider -> provider.b(sslSocket) }

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean {
        // The answer is per host and comes from the app's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        val ALPN_AVAILABLE: Boolean = h_2.a_2.c() && Build.VERSION.SDK_INT >= 29
    }
}

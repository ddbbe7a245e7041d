/*
 * Implements X509TrustManager by handing server-certificate checks to the platform's default trust
 * manager; client checks do nothing, and the accepted-issuer list is empty.
 */
package app.network.auth

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificates : X509TrustManager {
    // Platform default trust manager used to validate server certificates
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun getAcceptedIssuers() = arrayOf<X509Certificate>()

    override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
    }

    override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
        // A rejected chain raises CertificateException here, which fails the TLS handshake.
        defaultTrustManager.checkServerTrusted(certs, authType)
    }
}

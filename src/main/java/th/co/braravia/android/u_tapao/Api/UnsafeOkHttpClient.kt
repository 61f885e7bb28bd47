/*
 * Builds an OkHttpClient whose TLS connections are checked by the platform's default trust
 * managers, wrapping them in an SSLContext and handing both the socket factory and the matching
 * trust manager to the OkHttp builder.
 */
package th.co.braravia.android.u_tapao.Api

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object UnsafeOkHttpClient {
    fun getUnsafeOkHttpClient(): OkHttpClient {
        try {
            // Use the platform's default trust managers so certificate chains are validated
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            // Create an ssl socket factory backed by those trust managers
            val sslContext =
                SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // OkHttp needs the X509TrustManager that backs the socket factory, so the first trust
            // manager from the same array is cast and passed with it.
            builder.sslSocketFactory(
                sslSocketFactory,
                trustManagers[0] as X509TrustManager
            )
            return builder.build()
        } catch (e: Exception) {
            // Any setup failure, including a failed cast, is rethrown unchecked, so callers need
            // no try block.
            throw RuntimeException(e)
        }
    }
}

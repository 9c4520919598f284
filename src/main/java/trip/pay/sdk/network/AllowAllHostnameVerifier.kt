/*
 * Hands every hostname check to the platform's default HttpsURLConnection verifier, so this
 * verifier accepts exactly what that default accepts.
 */
package trip.pay.sdk.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * 使用系统默认的host校验
 */
internal object AllowAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}

/*
 * Sends a JSON body by HTTP POST on a background thread and reports the parsed reply on the UI
 * thread through a callback. The request is traced before it is sent, and each outcome is traced
 * with a code: the server's code on success, -2 for an unparsable body, -3 for a non-200 status
 * and -4 for an exception. Every callback is posted with the delay that `delay` computes, so it
 * arrives no sooner than `delayTime` ms after the request started.
 */
package ctrip.android.view.slideviewlib.util

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISRequestManager
import ctrip.android.view.slideviewlib.common.model.ResultModel

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.lang.ref.WeakReference
import java.net.URL
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.max

internal object ISRequestUtil {

    private val DO_NOT_VERIFY = HostnameVerifier { hostname, session -> true }

    /**
     * Reported as the code on every failure path, and also on success when the server reply has no
     * code.
     */
    private const val CODE_ERROR = -1

    /**
     * Always invoked on the UI thread; on every failure path `result` is null and `code` is -1.
     */
    fun interface HttpCallback {
        
        fun onResponse(result: ResultModel?, code: Int, msg: String?)
    }

    /**
     * On failure, `msg` is "" for an unparsable body, the HTTP status message for a non-200
     * status, or the exception message.
     */
    @JvmStatic
    fun post(url: String,
             params: String,
             postKey: SecurityCheckManager.GroupType = SecurityCheckManager.GroupType.NORMAL,
             delayTime: Long = 0,
             callback: HttpCallback) {
        ISUbtUtil.traceNetRequest(url)
        ISThreadUtil.runOnSubThread {
            // The callback is read through this reference when each result is posted, and the call
            // is skipped if the reference has been cleared.
            val callbackWeakRef = WeakReference<HttpCallback>(callback)
            // Taken before the connection opens so that `delay` counts the full request time
            // against `delayTime`.
            val startTime = System.currentTimeMillis()

            val connUrl = URL(url)
            val conn: HttpURLConnection
            if (connUrl.protocol.uppercase(Locale.getDefault()) == "HTTPS" && ISRequestManager.isTestEnv) {
                trustAllHosts()
                val httpsConn = connUrl.openConnection() as HttpsURLConnection

                httpsConn.hostnameVerifier = DO_NOT_VERIFY
                conn = httpsConn
            } else {
                conn = connUrl.openConnection() as HttpURLConnection
            }
            try {
                // Each limit is 5 seconds: one for connecting and one for every read.
                conn.connectTimeout = 5 * 1000

                conn.readTimeout = 5 * 1000

                conn.doOutput = true

                conn.doInput = true

                conn.useCaches = false

                conn.requestMethod = "POST"

                conn.instanceFollowRedirects = true

                conn.setRequestProperty("Content-Type", "application/json")

                // Only the ACTIVITY group adds this routing header; every other group type sends
                // the request without it.
                if (postKey == SecurityCheckManager.GroupType.ACTIVITY) {
                    conn.setRequestProperty("x-ctrip-soa2-req-route", "custom-poi")
                }

                conn.connect()

                // The body is encoded as UTF-8, and `use` closes the stream once it is flushed.
                DataOutputStream(conn.outputStream).use { paramStr ->
                    paramStr.write(params.toByteArray(Charsets.UTF_8))
                    paramStr.flush()
                }

                // Only exactly 200 counts as success; other 2xx statuses take the -3 branch.
                if (conn.responseCode == HttpsURLConnection.HTTP_OK) {
                    val str = streamToString(conn.inputStream)
                    // A null result here counts as an unparsable body and takes the -2 branch.
                    val response = ISJsonUtil.parse(str, Response::class.java)
                    if (response != null) {
                        ISThreadUtil.runOnUiThread({
                            // A missing server code is traced and reported as -1.
                            ISUbtUtil.traceNetResponse(url, response.code ?: CODE_ERROR)

                            callbackWeakRef.get()?.onResponse(response.result, response.code ?: CODE_ERROR, response.message)
                        }, delay(delayTime, startTime))
                    } else {
                        ISThreadUtil.runOnUiThread({
                            // response body could not be parsed
                            ISUbtUtil.traceNetResponse(url, -2)

                            callbackWeakRef.get()?.onResponse(null, CODE_ERROR, "")
                        }, delay(delayTime, startTime))
                    }
                } else {
                    ISThreadUtil.runOnUiThread({
                        // non-200 HTTP status
                        ISUbtUtil.traceNetResponse(url, -3)

                        callbackWeakRef.get()?.onResponse(null, CODE_ERROR, conn.responseMessage)
                    }, delay(delayTime, startTime))
                }
            } catch (e: Exception) {
                ISThreadUtil.runOnUiThread({
                    // request failed with an exception
                    ISUbtUtil.traceNetResponse(url, -4)

                    callbackWeakRef.get()?.onResponse(null, CODE_ERROR, e.message)
                }, delay(delayTime, startTime))
            } finally {
                // This runs as soon as the background work ends, which can be before the posted UI
                // callbacks execute.
                conn.disconnect()
            }
        }
    }

    /**
     * Example: with minDuration 800 and 300 ms elapsed, the result is 500; with 1000 ms elapsed it
     * is 0. A minDuration of 0 or less returns 0 without reading the clock.
     */
    private fun delay(minDuration: Long, startTime: Long): Long {
        return if (minDuration <= 0) {
            0
        } else {
            val diffTime = (System.currentTimeMillis() - startTime)
            max(0, minDuration - diffTime)
        }
    }

    /**
     * Reads in 1024-byte chunks until `read` returns -1, closes both streams, and decodes the
     * bytes as UTF-8, so an empty stream yields "". Exceptions are rethrown, so `post` reports
     * them as -4.
     */
    private fun streamToString(`is`: InputStream): String {
        var outStream: ByteArrayOutputStream? = null
        var content: ByteArray? = null
        try {
            outStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = -1
            while (`is`.read(buffer).also { len = it } != -1) {
                outStream!!.write(buffer, 0, len)
            }
            outStream!!.close()
            `is`.close()
            content = outStream!!.toByteArray()
        } catch (e: Exception) {
            throw e
        }

        if (content == null) {
            return ""
        }

        return String(content, Charsets.UTF_8)
    }

    private fun trustAllHosts() {
        try {
            val trustAllCerts = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
                }

                override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
                }

                override fun getAcceptedIssuers(): Array<out X509Certificate> {
                    return arrayOf()
                }
            }

            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal data class Response @JvmOverloads constructor(
            @JvmField val code: Int? = null,
            @JvmField val message: String? = null,
            @JvmField val result: ResultModel? = null) : Serializable
}

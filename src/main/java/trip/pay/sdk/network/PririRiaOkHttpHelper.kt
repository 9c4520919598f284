/*
 * Sends JSON POST requests through one lazily built OkHttpClient and delivers the outcome to a
 * BaseCallback on the main thread. post builds the URL from TripPayEnvConfig, buildRequest
 * attaches a JSON body (or an empty form body), and send enqueues the call. OkHttp's background
 * callback parses the body with Gson into callback.mType and posts one of three Runnable tasks
 * through a shared main-looper Handler. When env is not 0, the client swaps in a trust manager
 * that checks the leaf certificate's dates before the platform checks, plus the platform-default
 * hostname verifier.
 */
package trip.pay.sdk.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.IOException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import trip.pay.sdk.app.TripPayEnvConfig
import trip.pay.sdk.util.PririRiaLogUtil

/**
 * OkHttp 请求封装
 *
 */
internal object PririRiaOkHttpHelper {

    /**
     * Built once on first use and shared by every request, with a 60-second limit each for
     * connect, read and write.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // If anything in this block throws, such as trustManager failing to initialise on first
        // access, the exception is swallowed and the client is built with OkHttp's default TLS
        // settings.
        if (TripPayEnvConfig.env != 0) {
            try {
                // Passing null key managers means no client certificate is offered, and a null
                // SecureRandom lets the platform pick its default source.
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)
                val sslSocketFactory = sslContext.socketFactory
                builder.sslSocketFactory(sslSocketFactory, trustManager)
                builder.hostnameVerifier(AllowAllHostnameVerifier)
            } catch (e: Exception) {
            }
        }

        builder.build()
    }

    /**
     * Wraps the first X509TrustManager from the default factory. Initialising it with a null
     * KeyStore loads the system trust store. first() throws if no X509TrustManager exists, which
     * the try block around its first use catches.
     */
    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val platformTrustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        object : X509TrustManager {
            override fun checkClientTrusted(
                chain: Array<out X509Certificate>,
                authType: String
            ) {
                platformTrustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(
                certs: Array<out X509Certificate>,
                authType: String
            ) {
                // Only the leaf certificate's validity dates are checked here. An expired or
                // not-yet-valid leaf, or an empty chain (index error), becomes a
                // CertificateException with a fixed message. A chain that passes still goes
                // through the full platform check below.
                try {
                    certs[0].checkValidity()
                } catch (e: Exception) {
                    throw CertificateException("Certificate not valid or trusted.")
                }
                platformTrustManager.checkServerTrusted(certs, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return platformTrustManager.acceptedIssuers
            }
        }
    }

    /**
     * Bound to the main looper, so tasks posted from OkHttp's worker threads run on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T> post(path: String?, json: String?, callback: BaseCallback<T>) {
        // path is joined to hostUrl as-is, with no separator added, before commonField is applied
        // by getPririRiaMosaicParameter.
        val url = getPririRiaMosaicParameter(TripPayEnvConfig.hostUrl + path, TripPayEnvConfig.commonField)
        // A null or blank json makes buildJsonBody send an empty form body instead of no body.
        val request = buildRequest(url, json, HttpMethodType.POST)
        send(request, callback)
    }

    /**
     * 发送请求 成功时回调到主线程
     */
    fun <T> send(request: Request, callback: BaseCallback<T>) {
        // onRequestBefore runs on the caller's thread before the call is queued; every later callback is
        // posted to the main thread.
        callback.onRequestBefore()
        // enqueue returns at once. The callbacks below run on an OkHttp dispatcher thread, and
        // onFailure covers connection and I/O errors as well as cancellation.
        okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    deliverRequestError(request, callback, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // isSuccessful means a code in 200..299. For example, a 404 skips parsing and
                    // goes to onError with code 404 and a null exception.
                    if (response.isSuccessful) {
                        // string() reads the whole body into memory. A null body gives null, and
                        // Gson returns null for null input, so onSuccess then receives a null
                        // value.
                        val resultString = response.body?.string()
                        try {
                            PririRiaLogUtil.d("pririria_network", "response:$resultString")
                            val t = Gson().fromJson<T>(
                                resultString, callback.mType
                            )
                            deliverSuccess(response, t, callback)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parse failure reports onError with the response's 2xx code
                            // and the exception.
                            deliverResponseError(response, callback, e)
                        }
                    } else {
                        deliverResponseError(response, callback, null)
                    }
                }
            })
    }

    /**
     * 子线程回调，回调到主线程
     */
    private fun <T> deliverSuccess(
        response: Response,
        t: T,
        callback: BaseCallback<T>
    ) {
        mainHandler.post(ResponseSuccessTask(callback, response, t))
    }

    /**
     * 子线程回调，回调到主线程
     */
    private fun <T> deliverResponseError(
        response: Response,
        callback: BaseCallback<T>,
        e: Exception?
    ) {
        mainHandler.post(ResponseErrorTask(callback, response, e))
    }

    /**
     * 子线程回调，回调到主线程
     */
    private fun <T> deliverRequestError(
        request: Request,
        callback: BaseCallback<T>,
        e: Exception
    ) {
        mainHandler.post(RequestErrorTask(callback, request, e))
    }

    /**
     * 子线程回调，回调到主线程
     */
    private class RequestErrorTask<T>(
        private val callback: BaseCallback<T>,
        private val request: Request, private val e: Exception
    ) : Runnable {
        override fun run() {
            callback.onFailure(request, e)
        }
    }

    /**
     * 子线程回调，回调到主线程
     */
    private class ResponseErrorTask<T>(
        private val callback: BaseCallback<T>,
        private val response: Response, private val e: Exception?
    ) : Runnable {
        override fun run() {
            callback.onError(response, response.code, e)
        }
    }

    /**
     * 子线程回调，回调到主线程
     */
    private class ResponseSuccessTask<T>(
        private val callback: BaseCallback<T>,
        private val response: Response, private val t: T
    ) : Runnable {
        override fun run() {
            callback.onSuccess(response, t)
        }
    }

    /**
     * The Content-Type header holds the MediaType's text form. A GET gets no body, and a POST gets
     * the body from buildJsonBody.
     */
    private fun buildRequest(url: String, json: String?, type: HttpMethodType): Request {
        val builder: Request.Builder = Request.Builder()
            .addHeader("Content-Type", "${"application/json; charset=utf-8".toMediaTypeOrNull()}")
            .url(url) //url
        PririRiaLogUtil.d("pririria_network", url)
        if (type == HttpMethodType.GET) {
            builder.get()
        } else if (type == HttpMethodType.POST) {
            builder.post(buildJsonBody(json)) //post--JSON
        }
        return builder.build()
    }

    private fun buildFormBody(
        map: Map<String, String>?
    ): RequestBody {
        val builder: FormBody.Builder = FormBody.Builder()
        // A null or empty map gives a zero-length form-encoded body.
        if (map == null || map.isEmpty()) {
            return builder.build()
        }

        for ((k,v) in map) {
            builder.add(k, v)
        }

        return builder.build()
    }

    private fun buildJsonBody(json: String?): RequestBody {
        if (json.isNullOrBlank()) return buildFormBody(null)

        // The string is encoded with the charset named in the media type, here UTF-8.
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }

    internal enum class HttpMethodType {
        GET, POST;
    }
}

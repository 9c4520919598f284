/*
 * Watches a WebView's navigation during a 3DS page and reports one of three events to
 * ThreeDSCallback.onPageEvent: 1 when a url containing an intercept string is reached, 3 when a
 * url starts with a blacklisted prefix, and 2 when the optional timer fires first. pageState is
 * shared by the timer thread and the WebView callbacks, so the timeout event and the page events
 * exclude each other. Query parameters seen on the result path are kept in resultParams and added
 * to a later intercepted url that has no query of its own. The error callbacks only trace and then
 * defer to the default handling.
 */
package trip.pay.sdk.threeds

import android.net.Uri
import android.net.http.SslError
import android.util.Pair
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tracking4.Logger2
import app.tracking4.UbtTracer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * timeOut is in milliseconds, and a value of 0 or less disables the timer. blackUrls are matched
 * as url prefixes. intercepts are matched as substrings anywhere in the url.
 */
class PririRiaThreeDSWebviewClient(timeOut: Long, blackUrls: ArrayList<String>?, vararg intercepts: String) : WebViewClient() {
    var listener: ThreeDSCallback? = null
    private val timeoutMillis = timeOut
    private val blackUrls = blackUrls
    private val intercepts = intercepts
    private val webViewTag = "pririria_webview"
    private val resultPath = "/webapp/paymentsdk/h5/threedsresultnative"
    /**
     * This map is filled only from a url on resultPath and is read when an intercept url is built.
     * It is cleared each time a new result-path url is seen.
     */
    private val resultParams = mutableMapOf<String, String>()
    // 0 pending, 1 page event reached, 2 timed out
    private val pageState = AtomicInteger(0)

    /**
     * This is false for a null or empty list, which turns off both the blacklist loop and the
     * non-http trace.
     */
    private val needCheckBlack: Boolean = !(blackUrls.isNullOrEmpty())
    /**
     * This stays null when timeOut is 0 or less.
     */
    var timer: Timer? = null
        private set

    init {
        UbtTracer.traceWithPairs("o_pay_pririria_load_url", null, "init==============", Pair("blackUrls", blackUrls), Pair("needCheckblack", needCheckBlack))
        if (timeOut > 0) {
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    timer?.cancel()
                    timer?.purge()
                    // The timeout is reported only if no page event has claimed the state first.
                    // Once the state is 2, the later event 1 and event 3 are suppressed.
                    if (!pageState.compareAndSet(0, 2)) return
                    // 2: page timed out
                    listener?.onPageEvent(null, this@PririRiaThreeDSWebviewClient, 2, null)
                }
            }
            timer = Timer()
            // The timer first runs after timeOut milliseconds. The task cancels the timer on that
            // first run, so the event fires at most once.
            timer?.schedule(task, timeOut, 1)
        }

    }

    override fun onLoadResource(view: WebView?, url: String?) {
        Logger2.log(webViewTag, url)
        super.onLoadResource(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger2.log(webViewTag, url)
        UbtTracer.traceDebug("o_pay_pririria_load_url", url)

        if (url == null) return super.shouldOverrideUrlLoading(view, url as String?)

        // 黑名单处理 1
        if (needCheckBlack && null != blackUrls) {
            // Entries are checked in order and empty entries are skipped. The first prefix that
            // matches the trimmed url stops the load.
            for (each in blackUrls) {
                if (each.isNotEmpty()) {
                    if (url.trim().startsWith(each)) {
                        UbtTracer.traceWithPairs("o_pay_web_load_url_interupt", null, url)
                        pageState.compareAndSet(0, 1)
                        timer?.cancel()
                        timer?.purge()
                        // 3: load interrupted by a blacklisted url
                        if (pageState.get() != 2) listener?.onPageEvent(view, this, 3, url)
                        return true
                    }
                }
            }
        }
        // A non-http url is only traced and still goes on to the intercept checks.
        if (needCheckBlack && !url.startsWith("http")) {
            UbtTracer.traceWithPairs("o_pay_web_load_url_not_http", null, url)
        }
        // 结果处理 2
        for (each in intercepts) {
            // Blank entries are skipped. The first intercept found in the url wins, even if the
            // url is also on resultPath.
            if (each.isNotBlank() && url.indexOf(each) > -1) {
                if (timeoutMillis > 0) {
                    UbtTracer.traceDebug("o_pay_pririria_loaddcinfo_success", "")
                }
                pageState.compareAndSet(0, 1)
                timer?.cancel()

                timer?.purge()
                var ret = url
                // The do-while(false) loop lets the break skip the fixing when the url already has
                // a query.
                do {
                    try {
                        val parsedUri = Uri.parse(url)
                        if (!parsedUri.query.isNullOrEmpty()) {
                            // 本身带参数，不需要修正
                            break
                        }
                        // Example: with resultParams {a=1, b=x y} and url ".../done", ret becomes
                        // ".../done?a=1&b=x%20y". If the map is empty, the url is passed on
                        // unchanged.
                        val sb = StringBuilder(url)
                        if (resultParams.isNotEmpty()) {
                            sb.append("?")
                            val retParams = resultParams.entries.joinToString("&") {
                                "${Uri.encode(it.key)}=${Uri.encode(it.value)}"
                            }
                            sb.append(retParams)
                            ret = sb.toString()
                        }
                        UbtTracer.traceDebug("o_pay_fix_url_ret", sb.toString())
                    } catch (e: Exception) {

                    }
                } while (false)

                // 1: intercepted result url
                if (pageState.get() != 2) listener?.onPageEvent(view, this, 1, ret)
                return true
            }
        }
        // Remember the result page's query parameters for the intercepted url
        if (url.contains(resultPath)) {
            resultParams.clear()
            try {
                val parsedUri = Uri.parse(url)
                // Each parameter name maps to its first value.
                val params = parsedUri.queryParameterNames.map { it to parsedUri.getQueryParameter(it) }.toMap()
                resultParams.putAll(params)
            } catch (e: Exception) {

            }
            // Returning false lets the WebView load the result page itself, after its parameters
            // have been stored.
            return false
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Both error overloads and the HTTP error handler only trace the current page url and a code,
     * then defer to the default WebViewClient behaviour.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        UbtTracer.traceWithPairs("o_pay_pririria_webview_receive_error", null, view?.url
                ?: "", Pair("extendKey", errorCode), Pair("errorInfo", description))
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        UbtTracer.traceWithPairs("o_pay_pririria_webview_receive_error_new", null, view?.url
                ?: "", Pair("extendKey", error?.errorCode))
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        try {
            UbtTracer.traceWithPairs("o_pay_pririria_webview_http_error", null, view?.url
                    ?: "", Pair("extendKey", errorResponse?.statusCode ?: ""))
        } catch (e: Exception) {
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * The default WebViewClient implementation cancels the load on an SSL error.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        UbtTracer.traceWithPairs("o_pay_pririria_webview_ssl_error", null, view?.url
                ?: "", Pair("extendKey", error?.toString()))
        super.onReceivedSslError(view, handler, error)
    }
}

package trip.pay.sdk.threeds

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Events of the 3-D Secure web page: type 1 a result url was reached (url holds its data),
 * 2 the step timed out, 3 a blacklisted url was opened.
 */
interface ThreeDSCallback {
    fun onPageEvent(webView: WebView?, webClient: WebViewClient?, resultType: Int?, url: String?)
}

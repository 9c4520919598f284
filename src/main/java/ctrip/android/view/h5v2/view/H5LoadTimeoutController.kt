/*
 * Runs three timers on a main-thread Handler for one H5 page load: a 5-second check that logs a
 * metric if no navigation action arrived, a load timeout that notifies registered callbacks, and a
 * delayed proxy-strategy reload for allowed hosts. start schedules them once, the cancel methods
 * drop single timers, and stop clears every pending task and refuses new callbacks. Recorded
 * request urls are kept under a lock and feed the trace info of the no-navigation metric.
 */
package ctrip.android.view.h5v2.view

import android.net.Uri
import android.os.Handler
import android.os.Looper
import ctrip.android.pkg.util.PackageLogUtil
import ctrip.foundation.util.LogUtil
import app.webcontainer.WebContainerSwitches
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Controller for H5 page load timeout feature
 */
class H5LoadTimeoutController(url: String, webviewRef: WeakReference<H5WebView>) {
    private val tag = "H5Timeout"
    private var timeoutSeconds = 15
    private val handler = Handler(Looper.getMainLooper())
    private var cancelled = false
    private var started: Boolean = false
    private var stopped: Boolean = false
    private var timedOut = false
    private val callbacks = mutableSetOf<LoadTimeoutCallback>()
    /**
     * Held weakly so pending timers do not keep the web view alive; the no-navigation and proxy
     * tasks skip their work once get() returns null, while the timeout passes null on to
     * callbacks.
     */
    private var webviewRef: WeakReference<H5WebView>? = null
    private var url: String
    // All recorded request urls; trace info reports the first 3 of them
    private val requestUrls: MutableList<String> = mutableListOf()
    private val lock = ReentrantLock()

    init {
        this.webviewRef = webviewRef
        this.url = url
        // Only a value in 16..59 survives; anything else, including the switch default, becomes
        // 15. For example loadTimeout=30 gives 30, loadTimeout=10 or 60 gives 15, and a missing or
        // non-numeric value falls back to the switch default before the same check.
        val parsedTimeout = parseLoadTimeout(url)
        timeoutSeconds = parsedTimeout ?: WebContainerSwitches.getDefaultTimeout()
        if (timeoutSeconds <= 15 || timeoutSeconds >= 60) {
            timeoutSeconds = 15
        }
    }

    fun getTraceInfo(): HashMap<String, String> {
        val traceInfo = HashMap<String, String>()
        lock.withLock {
            // With five recorded urls this gives the first three joined by commas and a count of
            // "5"; with none, an empty string and "0".
            traceInfo["requestUrlRecord"] = requestUrls.take(3).joinToString(",")
            traceInfo["requestUrlCount"] = requestUrls.size.toString()
        }
        return traceInfo
    }

    private fun parseLoadTimeout(url: String): Int? {
        return try {
            // A missing parameter, a non-integer value or a parse exception yields null, which
            // makes init use the switch default.
            Uri.parse(url).getQueryParameter("loadTimeout")?.toIntOrNull()
        } catch (e: Exception) {
            null
        }
    }
    fun interface LoadTimeoutCallback {
        fun onLoadTimeout(webView: H5WebView?)
    }

    /*
    Schedule task to check if no navigation action received after 5s
     */
    private val noNavigationRunnable = Runnable {
        this.webviewRef?.get()?.let {
            PackageLogUtil.logH5MetricsForURL(
                it.loadURL,
                "o_hy_not_receive_any_nav_action", 1, it.wrapTraceInfo(getTraceInfo())
            )
        }
    }

    private fun scheduleNoNavigationCheck() {
        if (WebContainerSwitches.isNavActionTimerListenerDisabled()) {
            return
        }
        handler.postDelayed(
            noNavigationRunnable,
            5000
        )
    }

    private val proxyFallbackRunnable = Runnable {
        this.webviewRef?.get()?.let {
            // The proxy strategy is enabled before reloading the same url, so the reload goes
            // through it.
            it.setEnableProxyStrategy(true)
            PackageLogUtil.logH5MetricsForURL(it.getLoadURL(), "o_hy_fallback_proxy_action", 1, null)
            it.loadUrl(it.getLoadURL())
        }
    }

    // Enable the proxy strategy and reload the page after a configured delay
    private fun scheduleProxyFallback() {
        webviewRef?.get()?.let {
            if (it.hasProxyStrategy() && WebContainerSwitches.isInFallbackProxyReqWhiteHostList(it.getLoadURL())) {
                // Wait for several seconds before starting proxy fallback
                handler.postDelayed(
                    proxyFallbackRunnable,
                    WebContainerSwitches.getFallbackProxyReqTimerTime() * 1000L
                )
            }
        }
    }

    private fun scheduleTimeout() {
        if (WebContainerSwitches.isLoadTimeoutActionDisabled()) {
            return
        }
        if (WebContainerSwitches.isInLoadTimeoutBlackList(url)) {
            return
        }
        handler.postDelayed(object : Runnable{
            override fun run() {
                LogUtil.d(tag, "triggerTimeout")
                // Set before notifying so that addCallback, called after this point, invokes late
                // callbacks at once instead of storing them.
                timedOut = true
                for (cb in callbacks) {
                    cb.onLoadTimeout(webviewRef?.get())
                }
            }
        }, (timeoutSeconds * 1000L))
    }

    /* Callbacks added after the timeout fired are invoked at once;
    none are accepted once the controller is stopped
     */
    fun addCallback(cb: LoadTimeoutCallback) {
        if (stopped) {
            return
        }
        if (timedOut) {
            cb.onLoadTimeout(webviewRef?.get())
            return
        }
        callbacks.add(cb)
    }

    fun recordRequestUrl(url: String) {
        lock.withLock {
            requestUrls.add(url)
        }
    }

    fun getTimeoutSeconds() = timeoutSeconds

    // Cancel the pending no-navigation check, only once
    fun cancelNoNavigationCheck() {
        if (!cancelled) {
            cancelled = true
            handler.removeCallbacks(noNavigationRunnable)
        }
    }

    fun cancelProxyFallback() {
        handler.removeCallbacks(proxyFallbackRunnable)
    }

    fun start() {
        if (!started) {
            LogUtil.d(tag, "timeout start")
            scheduleNoNavigationCheck()
            scheduleTimeout()
            scheduleProxyFallback()
        }
        // Repeated calls schedule nothing more, so the timers are never posted twice.
        started = true
    }

    fun stop() {
        if (!stopped) {
            LogUtil.d(tag, "timeout stop: started=$started")
            // The Handler belongs to this controller, so this removes every pending timer it
            // posted, including the timeout, and no callback fires afterwards.
            handler.removeCallbacksAndMessages(null)
            stopped = true
        }
    }
}

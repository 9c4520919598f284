/*
 * Customizes the web page fragment using settings from its arguments bundle. When the WebView is
 * set up it applies a custom user agent and a title listener. Each time loadWebview runs it
 * injects device info and the bridge script. Once the activity exists it applies immersive mode
 * and reacts to URL query parameters. The user agent is stored by addWebView and applied in
 * initWebView only if addWebView has already run. newInstance is what attaches the arguments;
 * without them, every argument lookup here yields null or false.
 */
package com.eltatro.base.component.web.core

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ServiceWorkerController
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.view.h5v2.H5Registry
import ctrip.android.view.h5v2.invoke.H5JsManager
import ctrip.android.view.h5v2.view.H5Fragment
import ctrip.android.view.loading.CtripLoadingLayout
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.LogUtil
import app.h5.hybrid.H5ClientConfig
import com.eltatro.base.util.hack.AndroidBug5497Workaround
import app.h5.ServiceWorkerInterceptor

class TPH5Fragment : H5Fragment() {

    /**
     * Null or empty leaves the WebView's user agent untouched.
     */
    private var mUserAgent: String? = null
    override fun addWebView() {
        AppMethodBeat.i(1884)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20802, arrayOf()).isSupported) {
            AppMethodBeat.o(1884)
            return
        }
        super.addWebView()
        mUserAgent = arguments?.getString(USER_AGENT)
        AppMethodBeat.o(1884)
    }

    override fun initWebView() {
        AppMethodBeat.i(1882)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20800, arrayOf()).isSupported) {
            AppMethodBeat.o(1882)
            return
        }
        super.initWebView()
        val urlTitle = arguments?.getString("url title")
        // The fixed "url title" argument lets the listener stop page titles from overriding it.
        setH5FragmentWebChromeClientListener(TitleChromeClientListener(urlTitle, this))
        if (!TextUtils.isEmpty(mUserAgent)) {
            mWebView.settings.userAgentString = mUserAgent
        }

        // The service worker client is process-wide, so each fragment's initWebView replaces it.
        // Any exception is printed and setup continues.
        try {
            ServiceWorkerController.getInstance()
                .setServiceWorkerClient(ServiceWorkerInterceptor())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(1882)
    }

    /**
     * Gives callers a public way to trigger loadWebview through both patch checks.
     */
    fun loadWebViewWrap() {
        AppMethodBeat.i(1887)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20805, arrayOf()).isSupported) {
            AppMethodBeat.o(1887)
            return
        }
        loadWebview()
        AppMethodBeat.o(1887)
    }

    override fun loadWebview() {
        AppMethodBeat.i(1886)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20804, arrayOf()).isSupported) {
            AppMethodBeat.o(1886)
            return
        }
        super.loadWebview()
        val bridgeJsCode = H5JsManager.getBridgeJsCode()
        try {
            // The cast throws if the registered delegate is not an H5ClientConfig. The catch then
            // skips injection, so the page runs without window.name or the bridge script.
            val delegate = H5Registry.getFragmentDelegate() as H5ClientConfig
            val deviceInfo = delegate.getDeviceEnvInfo(
                FoundationContextHolder.context
            )

            // deviceInfo is inserted as raw script text and must be a valid JS expression. For
            // example, {"os":"android"} yields window.name=JSON.stringify({"os":"android"}), then
            // CRLF, then the bridge code.
            val windowName = "window.name=JSON.stringify($deviceInfo)\r\n$bridgeJsCode"
            LogUtil.d("windowName-start js execute---:$windowName")
            // Runs asynchronously; the result only reaches WindowNameResultListener, which logs
            // it.
            mWebView.loadJsHolder.asyncExcuteJS(windowName, WindowNameResultListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(1886)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AppMethodBeat.i(1883)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 20801, arrayOf(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(1883)
            return
        }
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            val isImmersiveMode = args.getBoolean("isImmersiveMode", false)
            // The key is set by TPH5Container.initFragment. When it is on, the window is made
            // transparent and AndroidBug5497Workaround is attached to the activity.
            if (isImmersiveMode) {
                AndroidBug5497Workaround.assistActivity(activity)
                CtripStatusBarUtil.setTransparentForWindow(activity)
            }
            try {
                val loadURL = loadURL
                val uri = Uri.parse(loadURL)
                if (uri != null) {
                    // A missing or blank utmSource leaves the stored value as it was, so a value
                    // from an earlier page persists.
                    var sourceParam = uri.getQueryParameter("utmSource")
                    if (!sourceParam.isNullOrBlank()) {
                        CTKVStorage.getInstance().setString("sp_business_market", "utmSource", sourceParam)
                    }
                    val fastClose = uri.getQueryParameter("fastClose");
                    // Only "1", with case ignored, changes visibility; other values leave the icon
                    // as the superclass set it.
                    if ("1".equals(fastClose, true)) {
                        //显示左上角关闭按钮
                        mLeftCloseIconfont.visibility = View.VISIBLE;
                    }
                }
            } catch (e: Exception) {
                // Any exception from parsing or view access is printed. The steps after it in the
                // try block are then skipped.
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(1883)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppMethodBeat.i(1881)
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 20799, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (result.isSupported) {
            val view = result.result as View?
            AppMethodBeat.o(1881)
            return view
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Relies on super.onCreateView having inflated contentV with this loading layout.
        val contentLayout = contentV.findViewById<CtripLoadingLayout>(R.id.promotion_loading_content)
        contentLayout.setShowEmptyStateView(false)
        AppMethodBeat.o(1881)
        return view
    }

    fun setTitle(title: String?) {
        AppMethodBeat.i(1885)
        if (PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false, 20803, arrayOf(String::class.java)).isSupported) {
            AppMethodBeat.o(1885)
            return
        }
        // Does nothing if mCenterTitle is null.
        mCenterTitle?.text = title
        AppMethodBeat.o(1885)
    }

    companion object {
        const val USER_AGENT = "user_agent"

        /**
         * A patched call may return its own instance. Otherwise a new fragment is created with
         * args as its arguments.
         */
        fun newInstance(args: Bundle): TPH5Fragment {
            AppMethodBeat.i(1878)
            val result = PatchProxy.proxy(arrayOf(args), this, changeQuickRedirect, false, 20806, arrayOf(Bundle::class.java))
            if (result.isSupported) {
                val tpH5Fragment = result.result as TPH5Fragment
                AppMethodBeat.o(1878)
                return tpH5Fragment
            }
            val h5Fragment = TPH5Fragment()
            h5Fragment.arguments = args
            AppMethodBeat.o(1878)
            return h5Fragment
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Hosts a web page in an H5Fragment and configures it from the fragment's argument bundle: an
 * optional user agent, an optional fixed title and an immersive-mode flag. addWebView stores the
 * user agent in mUserAgent and initWebView applies it, so the custom agent only takes effect if
 * the base class calls addWebView before initWebView. initWebView also installs a chrome-client
 * listener that copies page titles into the center title view unless a fixed "url title" was
 * supplied. onActivityCreated reads the immersive flag and, when it is set, adjusts the host
 * activity's window.
 */
package com.eltatro.base.web.core

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import com.eltatro.base.util.hack.AndroidBug5497Workaround
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener
import ctrip.android.view.h5v2.view.H5Fragment

class TPH5Fragment : H5Fragment() {
    private var isImmersiveMode = false
    /**
     * Stays null when there are no arguments or the USER_AGENT key is absent, which keeps the
     * WebView's default agent.
     */
    private var mUserAgent: String? = null

    companion object {
        /**
         * TPH5RouterManager writes its intent extra under the same literal "user_agent".
         */
        const val USER_AGENT = "user_agent"
        fun newInstance(args: Bundle): TPH5Fragment {
            AppMethodBeat.i(72805)
            val h5Fragment: TPH5Fragment = TPH5Fragment()
            h5Fragment.setArguments(args)
            AppMethodBeat.o(72805)
            return h5Fragment
        }
    }

    override fun addWebView() {
        AppMethodBeat.i(72810)
        super.addWebView()
        val bundle = arguments
        mUserAgent = bundle?.getString(USER_AGENT)
        AppMethodBeat.o(72810)
    }

    override fun initWebView() {
        AppMethodBeat.i(72808)
        super.initWebView()
        val bundle = arguments
        // Captured once here and read inside the listener; a non-empty value stops page titles
        // from replacing the center title.
        val urlTitle = bundle?.getString("url title")
        setH5FragmentWebChromeClientListener(
            object : H5FragmentWebChromeClientListener() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    AppMethodBeat.i(72806)
                    super.onReceivedTitle(view, title)
                    // Show the page title only when no fixed title was passed and it isn't a URL
                    if (TextUtils.isEmpty(urlTitle) && !title.startsWith("http")) {
                        this@TPH5Fragment.setTitle(title)
                    }
                    AppMethodBeat.o(72806)
                }
            })
        // A null or empty agent leaves the WebView settings unchanged.
        if (!TextUtils.isEmpty(this.mUserAgent)) {
            mWebView.settings.userAgentString = this.mUserAgent
        }
        AppMethodBeat.o(72808)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AppMethodBeat.i(72809)
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Defaults to false, so the window changes below run only when a caller explicitly
            // passes true.
            isImmersiveMode = it.getBoolean("isImmersiveMode", false)
        }

        if (isImmersiveMode) {
            AndroidBug5497Workaround.assistActivity(activity)
            CtripStatusBarUtil.setTransparentForWindow(activity)
        }
        AppMethodBeat.o(72809)
    }

    fun setTitle(title: String?) {
        AppMethodBeat.i(72811)
        // Does nothing when mCenterTitle is null.
        mCenterTitle?.text = title
        AppMethodBeat.o(72811)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(72815)
        super.onDestroyView()
        AppMethodBeat.o(72815)
    }

}

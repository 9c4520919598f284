/*
 * Hosts a web page screen. It reads launch flags from the intent, copies them into the argument
 * bundle and adds a TPH5Fragment into R.id.h5FragmentView. In onResume it configures window insets
 * and the status bar from the same immersive flag. isImmersiveMode is written in initFragment and
 * read only by the insets adapter built in onResume, and it stays false until initFragment runs.
 * The screen is registered on the default EventBus from onCreate to onDestroy, and in that window
 * a login event with source "activitys" is passed to the page through the fragment's JS holder.
 * Most methods first ask PatchProxy whether a Robust patch replaces them, and return at once if
 * so.
 */
package com.eltatro.base.component.web.core

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.view.h5v2.view.H5Container
import ctrip.android.view.h5v2.view.H5Fragment
import com.eltatro.base.model.event.TPCommonLoginEvent
import ui.navigation.InsetsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TPH5Container : H5Container() {
    /**
     * Written only by initFragment from the intent extra. It is read by the adapter's bottom
     * padding and transparent status bar answers.
     */
    private var isImmersiveMode = false // 是否透明状态栏模式

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(1873)
        // isSupported is true when a Robust patch for this method is installed through
        // changeQuickRedirect. The patch has then already run, so the body is skipped, but
        // AppMethodBeat.o must still close the trace opened above.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 20785, arrayOf(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(1873)
            return
        }
        window?.decorView
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. Without that, the bus keeps a reference to the
        // destroyed activity and keeps delivering login events to it.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(1873)
    }

    override fun initFragment(bundle: Bundle) {
        AppMethodBeat.i(1875)
        if (PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false, 20787, arrayOf(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(1875)
            return
        }
        // Only the intent extra decides immersive mode, and a missing extra means false.
        isImmersiveMode = intent.getBooleanExtra("isImmersiveMode", false)
        // Unlike the immersive flag, this flag comes from the bundle passed in, and it is written
        // back under the same key below.
        val hideNavBarFlag = bundle.getBoolean("hide nav bar flag", false)
        val userAgenString: String? = intent.getStringExtra("user_agent")
        // A null or empty user agent is not copied, so the fragment leaves the WebView's default
        // agent in place.
        if (!TextUtils.isEmpty(userAgenString)) {
            bundle.putString("user_agent", userAgenString)
        }
        // Either flag hides the bar. For example, immersive true with the hide flag false still
        // stores true.
        bundle.putBoolean("hide_navbar_and_back_always", isImmersiveMode || hideNavBarFlag)
        bundle.putBoolean("isImmersiveMode", isImmersiveMode)
        bundle.putBoolean("hide nav bar flag", hideNavBarFlag)
        // The fragment reads these keys from its arguments: user_agent in addWebView and
        // isImmersiveMode in onActivityCreated.
        h5Fragment = TPH5Fragment.newInstance(bundle)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.h5FragmentView, h5Fragment, H5Fragment.TAG)
        // Unlike commit, this does not throw if state was already saved. In that case the added
        // fragment can be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss()
        AppMethodBeat.o(1875)
    }

    /**
     * 登录成功后回调H5
     *
     * @param eventMessage 登录信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5LoginSuccess(eventMessage: TPCommonLoginEvent) {
        AppMethodBeat.i(1876)
        if (PatchProxy.proxy(arrayOf(eventMessage), this, changeQuickRedirect, false, 20788, arrayOf(TPCommonLoginEvent::class.java)).isSupported) {
            AppMethodBeat.o(1876)
            return
        }
        // Events without a sign-in model, or with any other source, are dropped; the source match
        // ignores case.
        val model: TPLocalSignInModel? = eventMessage.localSignInModel
        if (model != null) {
            if ("activitys".equals(model.source, ignoreCase = true)) {
                // Calls the page callback named by callbackTagName with a null payload. This
                // relies on initFragment having set h5Fragment and on its WebView existing. Every
                // registered container gets the same event, so each one calls back into its own
                // page.
                h5Fragment.mWebView.loadJsHolder.callBackToH5(
                    model.callbackTagName,
                    null
                )
            }
        }
        AppMethodBeat.o(1876)
    }

    override fun onResume() {
        AppMethodBeat.i(1874)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20786, arrayOf()).isSupported) {
            AppMethodBeat.o(1874)
            return
        }
        super.onResume()
        // A new adapter is built and applied on every resume. Answers without their own logic fall
        // back to the InsetsAdapter defaults.
        InsetsManager.applyInsets(window, object : InsetsAdapter {
            override fun getViewsNeedBottomPadding(): IntArray {
                AppMethodBeat.i(1865)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20791, arrayOf())
                if (result.isSupported) {
                    val viewsNeedBottomPadding = result.result as IntArray
                    AppMethodBeat.o(1865)
                    return viewsNeedBottomPadding
                }
                // In immersive mode only h5_content_rl gets bottom padding; otherwise no view
                // does.
                val viewsNeedBottomPadding = if(isImmersiveMode){
                    intArrayOf(R.id.h5_content_rl)
                }else{
                    intArrayOf()
                }
                AppMethodBeat.o(1865)
                return viewsNeedBottomPadding

            }

            override fun getViewsNeedTopPadding(): IntArray {
                AppMethodBeat.i(1872)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20798, arrayOf())
                if (result.isSupported) {
                    val viewsNeedTopPadding = result.result as IntArray
                    AppMethodBeat.o(1872)
                    return viewsNeedTopPadding
                }
                val defaultsTopPadding: IntArray = super.getViewsNeedTopPadding()
                AppMethodBeat.o(1872)
                return defaultsTopPadding
            }

            override fun forcePadding(): Boolean {
                AppMethodBeat.i(1868)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20794, arrayOf())
                if (result.isSupported) {
                    val b = result.result as Boolean
                    AppMethodBeat.o(1868)
                    return b
                }
                val defaultsForcePadding: Boolean = super.forcePadding()
                AppMethodBeat.o(1868)
                return defaultsForcePadding
            }

            override fun enableTransparentStatusBar(): Boolean {
                AppMethodBeat.i(1864)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20790, arrayOf())
                if (result.isSupported) {
                    val b = result.result as Boolean
                    AppMethodBeat.o(1864)
                    return b
                }
                // Matches the setTransparentForWindow call the fragment makes in immersive mode.
                val z = isImmersiveMode
                AppMethodBeat.o(1864)
                return z
            }

            // The navigation bar is never made transparent, whatever the immersive flag.
            override fun enableTransparentNavigationBar(): Boolean {
                return false
            }

            override fun enableInsetsAdaptation(): Boolean {
                AppMethodBeat.i(1867)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20793, arrayOf())
                if (result.isSupported) {
                    val b = result.result as Boolean
                    AppMethodBeat.o(1867)
                    return b
                }
                val defaultsEnableInsetsAdaptation: Boolean = super.enableInsetsAdaptation()
                AppMethodBeat.o(1867)
                return defaultsEnableInsetsAdaptation
            }

            override fun statusBarColor(): Int {
                AppMethodBeat.i(1866)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20792, arrayOf())
                if (result.isSupported) {
                    val iArr = result.result as Int
                    AppMethodBeat.o(1866)
                    return iArr
                }
                // Opaque white in both modes, unless patched.
                val parseColor = Color.parseColor("#FFFFFFFF")
                AppMethodBeat.o(1866)
                return parseColor
            }

            override fun navigationBarColor(): Int {
                AppMethodBeat.i(1871)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20797, arrayOf())
                if (result.isSupported) {
                    val numb = result.result as Int
                    AppMethodBeat.o(1871)
                    return numb
                }
                val defaultsNavigationBarColor: Int = super.navigationBarColor()
                AppMethodBeat.o(1871)
                return defaultsNavigationBarColor
            }

            override fun isLightStatusBar(): Boolean {
                AppMethodBeat.i(1870)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20796, arrayOf())
                if (result.isSupported) {
                    val b = result.result as Boolean
                    AppMethodBeat.o(1870)
                    return b
                }
                val defaultsIsLightStatusBar: Boolean = super.isLightStatusBar()
                AppMethodBeat.o(1870)
                return defaultsIsLightStatusBar
            }

            override fun isLightNavigationBar(): Boolean {
                AppMethodBeat.i(1869)
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20795, arrayOf())
                if (result.isSupported) {
                    val b = result.result as Boolean
                    AppMethodBeat.o(1869)
                    return b
                }
                val defaultsIsLightNavigationBar: Boolean = super.isLightNavigationBar()
                AppMethodBeat.o(1869)
                return defaultsIsLightNavigationBar
            }

            override fun getInsetsTypes(): IntArray {
                return intArrayOf(3)
            }
        })
        AppMethodBeat.o(1874)
    }

    override fun onDestroy() {
        AppMethodBeat.i(1877)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20789, arrayOf()).isSupported) {
            AppMethodBeat.o(1877)
            return
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppMethodBeat.o(1877)
    }
    override fun uiWatchPageType(): String {
        return "H5"
    }
    companion object {
        /**
         * Null until Robust installs a patch for this class. Every guarded call passes it to
         * PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

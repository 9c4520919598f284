/*
 * Base fragment that turns lifecycle and visibility changes into page show and hide callbacks,
 * keeps a page view id for UBT page logging, and sends activity and permission requests through
 * launchers registered in onCreate. onResume and onHiddenChanged(false) both go through
 * onPageResume, which fetches a new id when a hide has asked for one, calls onFirstPageShow or
 * onPageShow, and then logs the page view. onPause and onHiddenChanged(true) call onPageHide and
 * ask for a new id. router and permission need onCreate to have run, and each stores a one-shot
 * callback that the matching launcher's result clears and then invokes.
 */
package com.eltatro.base.common.fragment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.UiThread
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.ubt.UbtUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import ui.navigation.PageIdProvider
import ui.navigation.PageNavigator

abstract class AbsFragment : Fragment(), PageIdProvider, PageNavigator {
    /**
     * Pending callback for router. A second router call before the first result arrives replaces
     * it, so that first result goes to the second caller's callback and the next result finds
     * null.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null
    /**
     * Assigned in onCreate; calling router before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageLauncher: ActivityResultLauncher<Intent>
    /**
     * Last id from createPageviewIdentify; 0 until refreshPageViewIdentify first fetches one.
     */
    private var pageViewIdentify = 0
    /**
     * Assigned in onCreate, so permission has the same ordering rule as router.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var permissionResultCallback: ActivityResultCallback<Map<String, Boolean>>? = null
    private val TAG: String
    /**
     * True until the first onPageResume; kept across recreation through the saved state and reset
     * in onDestroy.
     */
    private var isFirstPageShow: Boolean
    /**
     * Starts true so onCreate fetches an id. For example, onCreate fetches id A and clears the
     * flag, onResume reuses A, onPause sets the flag, and the next onResume fetches id B.
     */
    private var needIncreasePageIdentity: Boolean

    /**
     * Null by default, so logPageView sends nothing until a subclass returns a non-empty id.
     */
    override fun getPageId(): String? = null

    init {
        AppMethodBeat.i(409)
        // The runtime class's simple name, so each subclass gets its own name as the default page
        // name and tag.
        TAG = this.javaClass.simpleName
        isFirstPageShow = true
        needIncreasePageIdentity = true
        AppMethodBeat.o(409)
    }

    @UiThread
    open fun onFirstPageShow() {
    }

    @UiThread
    open fun onPageHide() {
    }

    @UiThread
    open fun onPageShow() {
    }

    private fun onPageResume() {
        AppMethodBeat.i(418)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19022, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(418)
            return
        }
        // The id is refreshed before the show callbacks, so they and logPageView see the same
        // current id.
        refreshPageViewIdentify()
        if (isFirstPageShow) {
            isFirstPageShow = false
            onFirstPageShow()
        } else {
            onPageShow()
        }
        logPageView()
        AppMethodBeat.o(418)
    }

    private fun refreshPageViewIdentify() {
        AppMethodBeat.i(420)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19024, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(420)
            return
        }
        if (needIncreasePageIdentity) {
            pageViewIdentify = UBTMobileAgent.getInstance().createPageviewIdentify()
            needIncreasePageIdentity = false
        }
        AppMethodBeat.o(420)
    }

    open fun getPageName(): String? {
        return this.TAG
    }

    fun getPageViewIdentify(): String {
        AppMethodBeat.i(421)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19025, arrayOf<Class<*>>())
        if (result.isSupported) {
            val identify = result.result as String
            AppMethodBeat.o(421)
            return identify
        }
        // The int id as a decimal string, for example 0 becomes "0"; also emits the trace exit
        // after the string is built.
        return pageViewIdentify.toString().also {
            AppMethodBeat.o(421)
        }
    }

    fun getTAG(): String {
        return this.TAG
    }

    fun logPageView() {
        AppMethodBeat.i(419)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19023, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(419)
            return
        }
        val currentPageId = getPageId()
        // A null or empty page id skips logging entirely.
        if (!currentPageId.isNullOrEmpty()) {
            UbtUtil.startPageWithName(currentPageId, getPageName(), pageViewIdentify.toString())
        }
        AppMethodBeat.o(419)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(410)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 19014, arrayOf<Class<*>>(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(410)
            return
        }
        super.onCreate(savedInstanceState)
        // Both launchers are registered on every onCreate, including after recreation, since
        // registration has to happen during creation for results to reach this instance.
        val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AppMethodBeat.i(407)
            // The callback is one-shot: it is cleared and then delivered once, so a later result
            // with no new router call is dropped and a router call made inside it keeps its own.
            val callback = activityResultCallback
            activityResultCallback = null
            callback?.onActivityResult(result)
            AppMethodBeat.o(407)
        }
        pageLauncher = registerForActivityResult
        val registerForActivityResult2 = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            AppMethodBeat.i(408)
            val callback = permissionResultCallback
            permissionResultCallback = null
            callback?.onActivityResult(result)
            AppMethodBeat.o(408)
        }
        permissionLauncher = registerForActivityResult2
        // Restores the flag after recreation so a page already shown gets onPageShow rather than a
        // second onFirstPageShow; a missing key counts as true.
        if (savedInstanceState != null) {
            isFirstPageShow = savedInstanceState.getBoolean("isFirstPageShow", true)
        }
        // needIncreasePageIdentity starts true, so an id is fetched here and the first onResume
        // reuses it.
        refreshPageViewIdentify()
        AppMethodBeat.o(410)
    }

    override fun onDestroy() {
        AppMethodBeat.i(417)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19021, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(417)
            return
        }
        super.onDestroy()
        // Any later show on this instance is again treated as the first show.
        isFirstPageShow = true
        activityResultCallback = null
        AppMethodBeat.o(417)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        AppMethodBeat.i(413)
        if (PatchProxy.proxy(arrayOf<Any?>((if (hidden) 1 else 0).toByte()), this, changeQuickRedirect, false, 19017, arrayOf<Class<*>>(Boolean::class.java)).isSupported) {
            AppMethodBeat.o(413)
            return
        }
        super.onHiddenChanged(hidden)
        // A hide asks for a new id on the next show; an unhide takes the same path as onResume.
        if (hidden) {
            onPageHide()
            needIncreasePageIdentity = true
        } else {
            onPageResume()
        }
        AppMethodBeat.o(413)
    }

    override fun onPause() {
        AppMethodBeat.i(416)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19020, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(416)
            return
        }
        super.onPause()
        // Runs on every pause, so a fragment already hidden through onHiddenChanged gets
        // onPageHide a second time.
        onPageHide()
        needIncreasePageIdentity = true
        AppMethodBeat.o(416)
    }

    override fun onResume() {
        AppMethodBeat.i(412)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19016, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(412)
            return
        }
        super.onResume()
        onPageResume()
        AppMethodBeat.o(412)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AppMethodBeat.i(411)
        if (PatchProxy.proxy(arrayOf<Any?>(outState), this, changeQuickRedirect, false, 19015, arrayOf<Class<*>>(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(411)
            return
        }
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreate.
        outState.putBoolean("isFirstPageShow", isFirstPageShow)
        AppMethodBeat.o(411)
    }

    /**
     * onStart and onStop add only the patch check and tracing around the superclass call.
     */
    override fun onStart() {
        AppMethodBeat.i(414)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19018, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(414)
            return
        }
        super.onStart()
        AppMethodBeat.o(414)
    }

    override fun onStop() {
        AppMethodBeat.i(415)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19019, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(415)
            return
        }
        super.onStop()
        AppMethodBeat.o(415)
    }

    open fun permission(permissions: Array<String>, callback: ActivityResultCallback<Map<String, Boolean>>?) {
        AppMethodBeat.i(423)
        if (PatchProxy.proxy(arrayOf<Any?>(permissions, callback), this, changeQuickRedirect, false, 19027, arrayOf<Class<*>>(Array<String>::class.java, ActivityResultCallback::class.java)).isSupported) {
            AppMethodBeat.o(423)
            return
        }
        // Stored before launch so the registered result lambda can find it; the lambda clears it
        // before calling it.
        permissionResultCallback = callback
        permissionLauncher.launch(permissions)
        AppMethodBeat.o(423)
    }

    override fun router(intent: Intent, options: ActivityOptionsCompat?, callback: ActivityResultCallback<ActivityResult>?) {
        AppMethodBeat.i(422)
        if (PatchProxy.proxy(arrayOf<Any?>(intent, options, callback), this, changeQuickRedirect, false, 19026, arrayOf<Class<*>>(Intent::class.java, ActivityOptionsCompat::class.java, ActivityResultCallback::class.java)).isSupported) {
            AppMethodBeat.o(422)
            return
        }
        // Passing a null callback drops the result of this launch and of any launch still pending.
        activityResultCallback = callback
        pageLauncher.launch(intent, options)
        AppMethodBeat.o(422)
    }

    companion object {
        // Hook through which the patch framework redirects this class's methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

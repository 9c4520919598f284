/*
 * Base activity that adapts the Activity Result API to callback-style router and permission calls
 * and turns lifecycle events into page hooks. Both launchers are registered in the initializer.
 * Each launch stores one pending callback in a single slot, which the launcher's result handler
 * reads, clears and invokes. onCreate applies insets and queues an idle handler. onResume calls
 * onFirstPageShow once, then onPageShow on later resumes, and logs a page view each time. onPause
 * calls onPageHide, and onDestroy drops the pending callbacks.
 */
package com.eltatro.base.common.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.UiThread
import androidx.core.app.ActivityOptionsCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.base.component.ubt.UbtUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ui.navigation.InsetsAdapter
import ui.navigation.PageIdProvider
import ui.navigation.PageNavigator

abstract class AbsActivityV1 : CtripBaseActivity(), PageIdProvider, PageNavigator {
    val TAG = this.javaClass.simpleName
    private var isFirstPageShow = true

    /**
     * Registered in init because registerForActivityResult must be called before the activity
     * reaches STARTED. Registering later, for example inside router, would throw.
     */
    private val pageLauncher: ActivityResultLauncher<Intent>
    private val permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * There is one slot per launcher. A second router call before the first result arrives
     * overwrites the earlier callback, so only the latest caller is notified.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null
    private var permissionResultCallback: ActivityResultCallback<Map<String, Boolean>>? = null

    init {
        AppMethodBeat.i(242)
        pageLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(), object : ActivityResultCallback<ActivityResult> {
            // This anonymous handler has its own changeQuickRedirect, separate from the
            // companion's field.
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            
            override fun onActivityResult(result: ActivityResult?) {
                AppMethodBeat.i(240)
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 18852, arrayOf<Class<*>>(ActivityResult::class.java)).isSupported) {
                    AppMethodBeat.o(240)
                } else {
                    // The slot is read and then cleared before the callback runs, so each callback
                    // receives at most one result and a router call made inside it keeps its own.
                    val callback = this@AbsActivityV1.activityResultCallback
                    this@AbsActivityV1.activityResultCallback = null
                    if (callback != null) callback.onActivityResult(result)

                    AppMethodBeat.o(240)
                }
            }
        })

        permissionLauncher =
            this.registerForActivityResult<Array<String>, Map<String, Boolean>>(
                ActivityResultContracts.RequestMultiplePermissions(),
                object : ActivityResultCallback<Map<String, Boolean>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun onActivityResult(permissions: Map<String, Boolean>?) {
                        AppMethodBeat.i(241)
                        if (PatchProxy.proxy(arrayOf<Any?>(permissions), this, changeQuickRedirect, false, 18854, arrayOf<Class<*>>(Map::class.java)).isSupported) {
                            AppMethodBeat.o(241)
                        } else {
                            // Uses the same read-then-clear order as the page result handler. The
                            // map may be null according to this signature and is passed through
                            // unchanged.
                            val callback = this@AbsActivityV1.permissionResultCallback
                            this@AbsActivityV1.permissionResultCallback = null
                            if (callback != null) callback.onActivityResult(permissions)

                            AppMethodBeat.o(241)
                        }
                    }
                })
        AppMethodBeat.o(242)
    }

    /**
     * Defaults to the runtime simple class name, so each subclass reports its own name unless it
     * overrides this.
     */
    open val pageName: String?
        get() = this.TAG

    open fun configureInsetsAdaptation() {
        AppMethodBeat.i(248)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18848, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(248)
        } else {
            // Insets are applied only when the activity also implements InsetsAdapter.
            if (this is InsetsAdapter) {
                InsetsManager.applyInsets(this.window, this)
            }
            AppMethodBeat.o(248)
        }
    }

    fun logPageView() {
        AppMethodBeat.i(247)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18847, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(247)
        } else {
            val pageId = this.getPageId()
            // Nothing is logged for a null or empty page ID, so a subclass returning null opts out
            // of page tracking.
            if (pageId != null) {
                if (pageId.length != 0) {
                    UbtUtil.startPageWithName(pageId, this.pageName, this.getPageViewIdentify())
                }
            }
            AppMethodBeat.o(247)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(243)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 18843, arrayOf<Class<*>>(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(243)
        } else {
            super.onCreate(savedInstanceState)
            this.configureInsetsAdaptation()
            // The handler runs when the main queue goes idle. If onPageIdle returns true, the
            // handler stays registered for later idle moments. The default false removes it after
            // one run.
            Looper.getMainLooper().queue.addIdleHandler(object : MessageQueue.IdleHandler {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun queueIdle(): Boolean {
                    AppMethodBeat.i(239)
                    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18851, arrayOf<Class<*>>())
                    if (result.isSupported) {
                        val booleanValue = result.result as Boolean
                        AppMethodBeat.o(239)
                        return booleanValue
                    }
                    val onPageIdle = this@AbsActivityV1.onPageIdle()
                    AppMethodBeat.o(239)
                    return onPageIdle
                }
            })
            AppMethodBeat.o(243)
        }
    }

    public override fun onResume() {
        AppMethodBeat.i(244)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18844, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(244)
        } else {
            super.onResume()
            // isFirstPageShow starts true and is cleared before onFirstPageShow runs. The first
            // resume gets onFirstPageShow and every later resume gets onPageShow. A page view is
            // logged on both paths, after the hook.
            if (this.isFirstPageShow) {
                this.isFirstPageShow = false
                this.onFirstPageShow()
                this.logPageView()
            } else {
                this.onPageShow()
                this.logPageView()
            }
            AppMethodBeat.o(244)
        }
    }

    @UiThread
    open fun onFirstPageShow() {
    }

    @UiThread
    open fun onPageShow() {
    }

    @UiThread
    open fun onPageIdle(): Boolean {
        return false
    }

    @UiThread
    open fun onPageHide() {
    }

    public override fun onPause() {
        AppMethodBeat.i(249)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18849, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(249)
        } else {
            super.onPause()
            // onPageHide runs after super.onPause, just as the show hooks in onResume run after
            // super.onResume.
            this.onPageHide()
            AppMethodBeat.o(249)
        }
    }

    public override fun onDestroy() {
        AppMethodBeat.i(250)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18850, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(250)
        } else {
            super.onDestroy()
            // Clearing the slots means a result delivered after this point finds them empty and
            // nothing is invoked.
            this.activityResultCallback = null
            this.permissionResultCallback = null
            AppMethodBeat.o(250)
        }
    }

    override fun router(
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: ActivityResultCallback<ActivityResult>?,
    ) {
        AppMethodBeat.i(245)
        if (PatchProxy.proxy(arrayOf<Any?>(intent, options, callback), this, changeQuickRedirect, false, 18845, arrayOf<Class<*>>(Intent::class.java, ActivityOptionsCompat::class.java, ActivityResultCallback::class.java)).isSupported) {
            AppMethodBeat.o(245)
        } else {
            // The callback is stored before launch so it is in place when the result handler reads
            // the slot. A null callback also discards any earlier pending one.
            this.activityResultCallback = callback
            this.pageLauncher.launch(intent, options)
            AppMethodBeat.o(245)
        }
    }

    open fun permission(permissions: Array<String>, callback: ActivityResultCallback<Map<String, Boolean>>?) {
        AppMethodBeat.i(246)
        if (PatchProxy.proxy(arrayOf<Any?>(permissions, callback), this, changeQuickRedirect, false, 18846, arrayOf<Class<*>>(Array<String>::class.java, ActivityResultCallback::class.java)).isSupported) {
            AppMethodBeat.o(246)
        } else {
            // Same ordering as router. The result map is keyed by permission name, with true
            // meaning granted.
            this.permissionResultCallback = callback
            this.permissionLauncher.launch(permissions)
            AppMethodBeat.o(246)
        }
    }

    /**
     * Subclasses supply the page ID that logPageView reports; AbsActivity declares it abstract
     * again.
     */
    abstract override fun getPageId(): String?

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

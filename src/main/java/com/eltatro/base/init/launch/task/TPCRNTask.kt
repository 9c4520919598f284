/*
 * Sets up the CRN layer and view exposure tracking when the app launches. run() does real work
 * only in the main process. There it initialises CRN, upgrades the hybrid package workspace using
 * this package's first-boot flag, and then calls initTestId. initTestId hooks test-ID assignment
 * on React Native views into ViewExposureWeapon and starts the exposure services. Each method and
 * callback first asks Robust's PatchProxy whether a patch takes the call, and pairs every
 * AppMethodBeat.i with an AppMethodBeat.o of the same ID on each exit path.
 */
package com.eltatro.base.init.launch.task

import android.app.Activity
import android.app.Application
import android.view.View
import com.facebook.react.uimanager.BaseViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.BaseLibsInit
import com.eltatro.base.init.launch.BaseTask
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.pkg.PackageCacheManager
import ctrip.android.service.exposure.ExposureItem
import ctrip.android.service.exposure.ViewExposureWeapon
import ctrip.foundation.collect.exposure.CtripExposureManager

class TPCRNTask : BaseTask(
    "TPCRNTask",
    70,
    setOf("CTFoundationTask", "NetworkTask", "TPBusTask")
) {

    companion object {
        /**
         * Holds the patch redirect that every PatchProxy.proxy call in this class consults,
         * including the calls inside the hooker lambda and the listener object.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(68029)
        AppMethodBeat.o(68029)
    }

    override fun run() {
        AppMethodBeat.i(68030)
        // When the patch reports the call as supported, the patch has handled it and the original
        // body is skipped; the o call before returning keeps the method trace balanced.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                7056,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE)
                .isSupported
        ) {
            AppMethodBeat.o(68030)
            return
        }
        // Tick.start and Tick.end bracket the timed work; if initCRN, the workspace upgrade or
        // initTestId throws, Tick.end is not reached.
        Tick.start("initTPCRNTask")
        val application = this.application
        // In any other process, only the empty Tick pair runs.
        if (isMainProcess) {
            BaseLibsInit.initCRN(application)
            PackageCacheManager.upgradeHybridWorkspaceForAppStart(AppBootUtil.isFirstBootForThisPackage)
            // init CRN testID
            initTestId(application)
        }
        Tick.end()
        AppMethodBeat.o(68030)
    }

    /**
     * initialize the CRN test ID
     */
    fun initTestId(app: Application) {
        AppMethodBeat.i(68031)
        if(PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 7057, arrayOf(
                Application::class.java),
                Void.TYPE).isSupported){
            AppMethodBeat.o(68031)
            return;
        }

        // The hooker receives a view and its test ID. Views without testdata are skipped. Tracking
        // needs an Activity: for a ThemedReactContext its baseContext must itself be an Activity,
        // otherwise the view's own context must be one. Any other context leaves the view
        // untracked.
        BaseViewManager.addTestIDHooker { view, testID, testdata, params ->
            AppMethodBeat.i(68025)
            if(PatchProxy.proxy(arrayOf(view, testID, testdata, params), this, changeQuickRedirect, false, 7058, arrayOf(
                    View::class.java, kotlin.String::class.java, BaseViewManager.TestData::class.java, Map::class.java), Void.TYPE).isSupported){
                AppMethodBeat.o(68025)
                return@addTestIDHooker
            }
            if (testdata == null) {
                AppMethodBeat.o(68025)
                return@addTestIDHooker
            }
            try {
                var activity: Activity? = null
                // check the context
                if (view.context is ThemedReactContext) activity = (view.context as ThemedReactContext).baseContext as? Activity
                else if (view.context is Activity) activity = view.context as Activity
                if (activity != null) {
                    // track exposure of the view
                    ViewExposureWeapon.getInstance().trackExposure(view, activity, testID, params)
                }
            } catch (e: Exception) {
                // Any exception from resolving the context or tracking the view is printed and
                // swallowed, so the hook never throws back into BaseViewManager.
                e.printStackTrace()
            }
            AppMethodBeat.o(68025)
        }
        // init exposure Manager
        CtripExposureManager.getInstance().init(app)
        //analysis exposure event
        ViewExposureWeapon.getInstance()
            .initialize(app, object : ViewExposureWeapon.ExposureListener {
                // Both listener callbacks do nothing beyond the patch check, so exposure events
                // are reported to this listener without being acted on here.
                override fun onItemExposed(exposureViewInfo: ExposureItem) {
                    AppMethodBeat.i(68027)
                    if(PatchProxy.proxy(arrayOf(exposureViewInfo), this, changeQuickRedirect, false, 7059, arrayOf(
                            ExposureItem::class.java), Void.TYPE).isSupported){
                        AppMethodBeat.o(68027)
                        return;
                    }
                    AppMethodBeat.o(68027)
                }

                override fun onItemUnexposed(exposureViewInfo: ExposureItem) {
                    AppMethodBeat.i(68028)
                    if (PatchProxy.proxy(arrayOf(exposureViewInfo), this, changeQuickRedirect, false, 7060, arrayOf(
                            ExposureItem::class.java), Void.TYPE).isSupported) {
                        AppMethodBeat.o(68028)
                        return
                    }
                    AppMethodBeat.o(68028)
                }
            })
        AppMethodBeat.o(68031)
    }
}

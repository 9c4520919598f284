/*
 * Launch task that initializes attribution modules and retries sending the ouid. Then, in the main
 * process, it triggers fetchHomepageInitConfig once the ClientID is valid, either at once or
 * through a keyed listener. Each step is timed by a Tick pair nested inside the task's outer pair.
 */
package com.eltatro.base.init.launch.task

import attribution.AttributionManager
import app.bridge.ListenerRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.attribution.helper.SaveOuidRequest
import com.eltatro.base.component.network.fetchHomepageInitConfig
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.util.LogUtil
import app.launch.LaunchTask

class AttributionInitTask :
    LaunchTask("TPAttributionTask", 30, setOf("CTFoundationTask", "NetworkTask", "TPUBTTask", "TPOtherSDKTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23500, arrayOfNulls<Class<*>>(0)).isSupported) return
        Tick.start(getTaskName())
        val application = application
        // Each sub-tick is opened and closed around a single call, so it nests inside the outer
        // Tick started above. The last Tick.end in doWork closes that outer one.
        Tick.start("TPAttributionTask>TPAttributionManager")
        AttributionManager.initModules(application)
        Tick.end()
        Tick.start("TPAttributionTask>SaveOuidRequest")
        SaveOuidRequest.retrySendOuid()
        Tick.end()
        reportInstallInfoIfNeeded()
        Tick.end()
    }

    private fun reportInstallInfoIfNeeded() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23501, arrayOfNulls<Class<*>>(0)).isSupported) return
        // 避免在所有进程中都执行一次
        if (!isMainProcess) return
        // Wait for a valid ClientID before reporting
        var isInited = ClientID.isClientIDValid()
        // If the ClientID is already valid, the fetch happens at once. Otherwise ClientIdCallback
        // is registered with this task as its key, and its onNotify performs the same fetch, so
        // both branches end in fetchHomepageInitConfig.
        if (isInited) fetchHomepageInitConfig() else ListenerRegistry.addKeyedListener(this, ClientIdCallback)
    }


    /**
     * As a singleton object, this hands ListenerRegistry the same instance on every registration.
     * It has its own changeQuickRedirect, separate from the task's companion field.
     */
    object ClientIdCallback : ListenerRegistry.Listener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onNotify() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23502, arrayOfNulls<Class<*>>(0)).isSupported) return
            LogUtil.d("TPAttributionTask", "reportInstallInfo => ClientID has got:" + ClientID.getClientID())
            fetchHomepageInitConfig()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

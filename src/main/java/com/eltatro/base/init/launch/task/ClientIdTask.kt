/*
 * Launch task that asks for a client ID once the tasks named CTFoundationTask and NetworkTask are
 * in place, and handles the answer in ClientIdCallback. On failure the callback records a tracking
 * event and a trace, and logs. On success it stores the ID, hands it to tracking, requests AB-test
 * models and mobile configs, and then notifies the registered listeners. Every method first asks
 * PatchProxy whether an installed patch takes the call, and returns at once if it does.
 */
package com.eltatro.base.init.launch.task

import app.bridge.ListenerRegistry
import app.launch.LaunchTask
import app.util2.UbtTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.abtest.CtripABTestingManager
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.service.clientinfo.ClientIDManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.LogUtil

class ClientIdTask : LaunchTask("ClientIDTask", 90, setOf("CTFoundationTask", "NetworkTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23478,
                emptyArray<Class<*>>()
            ).isSupported
        ) return
        // Tick.start and Tick.end surround only the sendCreateClientID call, so the timing covers
        // sending the request and none of the callback's work.
        Tick.start(name)
        ClientIDManager.sendCreateClientID(application, "YOUR_APP_ID", ClientIdCallback(), false, true)
        Tick.end()
    }

    /**
     * The client ID request reports back through this callback, which calls exactly one of
     * onFailed or onSuccess per answer.
     */
    private class ClientIdCallback : ClientIDManager.OnGetClientResult {
        override fun onFailed() {
            if (PatchProxy.proxy(
                    emptyArray<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    23479,
                    emptyArray<Class<*>>()
                ).isSupported
            ) return
            UbtTracker.trackEvent("CtripClientID", "onFailed")
            // The failure is recorded twice, once as a tracking event and once as a trace, so it
            // shows up in both channels.
            UbtUtil.trace("o_trainpal_clientID_zero", null)
            LogUtil.d("clientId failed")
        }

        override fun onSuccess(clientId: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(clientId),
                    this,
                    changeQuickRedirect,
                    false,
                    23480,
                    arrayOf(String::class.java)
                ).isSupported
            ) return
            UbtTracker.trackEvent("CtripClientID", "onSuccess")
            LogUtil.d("clientId success")
            // The ID is saved and set as the tracking client code before the AB-test and
            // mobile-config requests go out.
            ClientID.saveClientID(clientId)
            UbtUtil.setClientCode(clientId)
            CtripABTestingManager.getInstance().sendGetABTestModels()
            CtripMobileConfigManager.sendGetMobileConfigs(null)
            // Listeners are notified last, only after the ID has been saved and both follow-up
            // requests have been sent.
            ListenerRegistry.notifyListeners()
        }

        /**
         * The nested callback keeps its own changeQuickRedirect, separate from the task's, so a
         * patch can target the callback on its own.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Sends a device profile for 5086 from the background list, at priority 50 and after
 * CTFoundationTask and NetworkTask. It builds a parameter map and adds the SecurityUtil token
 * under bnCode when one is available. It passes an OnSendDeviceInfoResult callback whose success
 * and failure paths only write a debug log line. run() does nothing with the outcome beyond those
 * log lines.
 */
package com.eltatro.base.init.launch.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.launch.BaseTask
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.Tick
import ctrip.android.security.SecurityUtil
import ctrip.android.service.clientinfo.DeviceProfileManager
import ctrip.foundation.util.LogUtil

import java.util.HashMap

/**
 * 上传设备信息
 */
class CTProfileTask : BaseTask("CTProfileTask", 50, setOf("CTFoundationTask", "NetworkTask")) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(67976)
        AppMethodBeat.o(67976)
    }

    override fun run() {
        AppMethodBeat.i(67977)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7019, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67977)
            return
        }

        Tick.start("initCTProfileTask")
        application.let {
            try {
                // Starts empty, so with no token the profile is still uploaded with an empty map
                // rather than skipped.
                val profileParams: MutableMap<String, Any> = HashMap()
                // A null token leaves bnCode out instead of storing null.
                SecurityUtil.getInstance().bnGetToken()?.let { token ->
                    profileParams.put("bnCode", token)
                }

                // Each callback method runs its own PatchProxy check against the task's
                // changeQuickRedirect and closes its AppMethodBeat pair on both exits.
                DeviceProfileManager.uploadDeviceProfile(it, "5086", profileParams, object : DeviceProfileManager.OnSendDeviceInfoResult {
                    override fun onSuccess() {
                        AppMethodBeat.i(67975)
                        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7021, arrayOf<Class<*>>(), Void.TYPE)
                        if (redirect.isSupported) {
                            AppMethodBeat.o(67975)
                            return
                        }
                        LogUtil.d("device profile success")
                        AppMethodBeat.o(67975)
                    }

                    override fun onFailed() {
                        AppMethodBeat.i(67974)
                        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7020, arrayOf<Class<*>>(), Void.TYPE)
                        if (redirect.isSupported) {
                            AppMethodBeat.o(67974)
                            return
                        }
                        LogUtil.d("device profile failed")
                        AppMethodBeat.o(67974)
                    }

                })
            } catch (e: Exception) {
            }
        }
        // Reached even when the try block throws, since every Exception there is caught and
        // dropped.
        Tick.end()
        AppMethodBeat.o(67977)
    }
}

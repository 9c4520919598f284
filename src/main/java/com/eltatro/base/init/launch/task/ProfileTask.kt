/*
 * Launch task named CTProfileTask, with no dependencies, that uploads the device profile with
 * false as the second argument and times the call with Tick. It has no main-process check, so it
 * runs in every process that runs launch tasks.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.TPBaseLinInitializer
import ctrip.android.basebusiness.utils.Tick

class ProfileTask : LaunchTask("CTProfileTask", 50, emptySet()) {

    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23477,
                emptyArray<Class<*>>()
            ).isSupported
        ) return

        Tick.start(name)

        TPBaseLinInitializer.uploadDeviceProfile(application, false)

        Tick.end()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

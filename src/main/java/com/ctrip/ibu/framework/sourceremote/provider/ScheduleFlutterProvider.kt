/*
 * Gives BaseProvider a root taken from PackageUtil.getHybridModuleDirectoryPath for the module
 * "trip_assets_ibu_flutter_schedule", so buildPath looks for files in that module's directory.
 */
package com.ctrip.ibu.framework.sourceremote.provider

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pkg.util.PackageUtil

class ScheduleFlutterProvider : BaseProvider() {
    override fun getRootPath(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            15365,
            arrayOf<Class<*>>()
        )
        // A supported PatchProxy result replaces the root. Otherwise the directory is looked up
        // again on every call, with nothing cached.
        return if (result.isSupported) {
            result.result as String
        } else PackageUtil.getHybridModuleDirectoryPath("trip_assets_ibu_flutter_schedule")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Gives BaseProvider a root taken from PackageUtil.getHybridModuleDirectoryPath for the module
 * "IBUAndroidMyctripAssetsRemote", so buildPath looks for files in that module's directory.
 */
package com.ctrip.ibu.framework.sourceremote.provider

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pkg.util.PackageUtil

class MyctripProvider : BaseProvider() {
    override fun getRootPath(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            15364,
            arrayOf<Class<*>>()
        )
        // A supported PatchProxy result replaces the root. Otherwise the directory is looked up
        // again on every call, with nothing cached.
        return if (result.isSupported) {
            result.result as String
        } else PackageUtil.getHybridModuleDirectoryPath("IBUAndroidMyctripAssetsRemote")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

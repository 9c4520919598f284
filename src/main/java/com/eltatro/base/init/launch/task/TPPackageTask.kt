/*
 * Asks PackageManager for the newest packages in every process. Only in the main process does it
 * then register an InstallProvider with PackageConfig. That provider refuses bundle installs,
 * passes hotfix patches to HotfixEngineV2 and returns a constant apk path.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.init.launch.BaseTask
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.bundle.hotfix.HotfixEngineV2
import ctrip.android.pkg.InstallProvider
import ctrip.android.pkg.PackageConfig
import ctrip.android.pkg.PackageManager
import java.io.InputStream

class TPPackageTask : BaseTask("TPPackageTask", 80,setOf("CTFoundationTask","NetworkTask")){

    override fun run() {
        Tick.start("initTPPackageTask")
        val application=application
        // This runs before the process check, so it also runs in non-main processes.
        PackageManager.requestAndDownloadNewestPackagesIfNeed()
        if(isMainProcess){
            PackageConfig.init(object :InstallProvider(){
                override fun installBundle(bundlePackageName: String, fileName: String): Boolean {
                    // Bundle installation is declined for every bundle and file name.
                    return false
                }

                override fun installHotfix(hotFixModelName: String, pkgId: String, inputStream: InputStream): Int {
                    // The result of runPatch is returned unchanged to the caller.
                    return HotfixEngineV2.getInstance().runPatch(hotFixModelName, pkgId, inputStream)
                }

                override fun getBundleOriginalApkPath(bundleName: String): String {
                    // The same literal is returned whatever bundleName is passed.
                    return "TEST"
                }
            })
        }
        Tick.end()

    }
}

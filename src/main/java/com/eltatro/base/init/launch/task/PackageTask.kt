/*
 * Sets up package download and install handling at launch. Every process asks the package manager
 * to download newer packages if needed. Only the main process passes in the install provider,
 * which sends hotfix installs to HotFixManager.
 */
package com.eltatro.base.init.launch.task

import app.launch.LaunchTask

class PackageTask : LaunchTask("TPPackageTask", 80, setOf("CTFoundationTask", "NetworkTask", "TPABTestTask")) {

    class PackageInstallProvider : ctrip.android.pkg.InstallProvider() {
        /**
         * Returns the HotFixManager result for a patch applied from the stream under this package
         * id.
         */
        override fun installHotfix(hotFixModelName: String, pkgId: String, inputStream: java.io.InputStream): kotlin.Int {
            return ctrip.android.bundle.hotfix.HotFixManager.getInstance().runPatchWithPkgId(hotFixModelName, pkgId, inputStream)
        }

        override fun getBundleOriginalApkPath(bundleName: String): String {
            return "TEST"
        }

        override fun installBundle(bundlePackageName: String, fileName: String): kotlin.Boolean {
            return false
        }

        /**
         * Returns true to tell the package layer to skip its diff toast.
         */
        override fun ignoreDiffToast(): kotlin.Boolean {
            return true
        }
    }

    override fun doWork() {
        ctrip.android.basebusiness.utils.Tick.start(getTaskName())
        application
        // The download request runs before the main-process check, so it happens in every process.
        ctrip.android.pkg.PackageManager.requestAndDownloadNewestPackagesIfNeed()
        if (isMainProcess) {
            ctrip.android.pkg.PackageConfig.init(com.eltatro.base.init.launch.task.PackageTask.PackageInstallProvider())
        }
        ctrip.android.basebusiness.utils.Tick.end()
    }
}

package ctrip.android.devtools.url

import android.net.Uri
import com.alibaba.fastjson.JSON
import ctrip.android.pkg.Error
import ctrip.android.pkg.PackageDownloadListener
import ctrip.android.pkg.PackageDownloader
import ctrip.android.pkg.PackageModel
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.net.HttpURLConnection
import java.net.URL

/**
 * Handles package-preview links, <scheme>://wireless/newMCD?url=<preview data url>&_moduleName=
 * <product code>: the preview package's data is fetched from url in the background (its "data"
 * array, first entry, as the package service answers) and that package is downloaded for the
 * module, with a toast for the outcome.
 */
object PackagePreViewManager {
    private const val PREVIEW_HOST = "wireless"
    private const val PREVIEW_PATH = "/newMCD"

    /**
     * Returns false for any other text, which the caller then handles itself.
     */
    @JvmStatic
    fun previewPacakge(link: String?): Boolean {
        if (link.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(link)
        if (!PREVIEW_HOST.equals(uri.host, true) || PREVIEW_PATH != uri.path) {
            return false
        }
        val dataUrl = uri.getQueryParameter("url")
        if (dataUrl.isNullOrEmpty()) {
            return false
        }
        val moduleName = uri.getQueryParameter("_moduleName")
        ThreadUtils.runOnBackgroundThread { fetchAndDownload(dataUrl, moduleName) }
        return true
    }

    private fun fetchAndDownload(dataUrl: String, moduleName: String?) {
        val model = try {
            val conn = URL(dataUrl).openConnection() as HttpURLConnection
            val body = try {
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
            val data = JSON.parseArray(JSON.parseObject(body).getString("data"))
            JSON.toJavaObject(data.getJSONObject(0), PackageModel::class.java)
        } catch (e: Exception) {
            ThreadUtils.runOnUiThread(ShowToastRunnable("预览包获取失败:" + e.message))
            return
        }
        // Downloads are keyed by productName.
        model.productName = if (moduleName.isNullOrEmpty()) model.productCode else moduleName
        PackageDownloader.getInstance().addDownloadCallback(model.productName, object : PackageDownloadListener() {
            override fun onPackageDownloadCallback(packageModel: PackageModel?, error: Error?) {
                super.onPackageDownloadCallback(packageModel, error)
                ThreadUtils.runOnUiThread(
                    ShowToastRunnable(if (error == null) "预览包下载成功" else "预览包下载失败:$error")
                )
            }
        })
        PackageDownloader.getInstance().startDownloadHybridPackagesV2(arrayListOf(model))
    }
}

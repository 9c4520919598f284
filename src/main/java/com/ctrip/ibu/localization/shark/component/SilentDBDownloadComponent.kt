/*
 * Downloads a locale's packed database in the background over Wi-Fi, checks it against an MD5 text
 * that comes in the same archive, and then copies it into the app's database directory.
 * silentDownload is gated by shouldSilentDownload and runs a blocking download. After a verified
 * download, the current app version is stored in shared preferences under a per-locale key.
 * transferSilentDownloadedDB copies only when that stored version equals the current one and the
 * cached .db file exists. The copy runs while holding SessionManager's download DB lock.
 */
package com.ctrip.ibu.localization.shark.component

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.network.OKHttpSender
import com.ctrip.ibu.localization.network.SharkUrls
import com.ctrip.ibu.localization.shark.dbtrasfer.DBVersionConfig
import com.ctrip.ibu.localization.shark.util.VersionUtil
import com.ctrip.ibu.localization.site.dao.SessionManager
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.FileIOUtils
import com.ctrip.ibu.localization.util.FileUtils
import com.ctrip.ibu.localization.util.LogcatUtil
import com.ctrip.ibu.localization.util.MD5Util
import com.ctrip.ibu.localization.util.UnzipUtil
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

object SilentDBDownloadComponent {
    /**
     * 升版包的静默下载超时时间，(ms)
     */
    private const val TIMEOUT: Long = 60 * 1000L

    /**
     * The request uses execute and blocks, so this must run off the main thread, because Android
     * rejects network I/O there.
     */
    @JvmStatic
    fun silentDownload(ibuLocale: IBULocale)  {

        if (shouldSilentDownload(ibuLocale)) {
            silentDownloadImpl(ibuLocale)
        }
    }

    private fun silentDownloadImpl(ibuLocale: IBULocale) {
        Shark.configuration.log.trace("ibu_shark_background_download", null)
        // The same version string goes into the URL and, as a Float, becomes the marker of a
        // finished download, so toFloat must be able to parse it.
        val version = VersionUtil.versionCodeString(Shark.configuration.appVersion)
        val externalFilesDir: String = getDBCachePath()
        val cacheDatabaseFile = File(externalFilesDir)
        if (!cacheDatabaseFile.exists()) {
            cacheDatabaseFile.mkdir()
        }
        val appId = Shark.configuration.defaultAppid
        // URL shape: the host at index 0, then appId/ANDROID/version/serverLocale.7z, then a ts
        // query from computeCDNTs.
        val dbUrl = SharkUrls.getLanguagePackDownloadMapHostUrl(SharkUrls.languagePackDownloadBaseUrl, 0) + appId + "/ANDROID/" + version + "/" + ibuLocale.serverLocale + ".7z" + "?ts=" + SharkDBDownloadComponent.computeCDNTs()
        // newBuilder derives a separate client, so the 60-second limits apply only to this
        // download and the shared client keeps its own settings.
        val mClient = OKHttpSender.getOkHttpClient().newBuilder().callTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS).build()
        val builder = Request.Builder()

        val compressedFile = File(externalFilesDir + "/" + ibuLocale.serverLocale + ".7z")
        val request = builder.url(dbUrl).build()
        try {
            // use closes the response even when a later step throws; an unsuccessful response or a
            // failed unpack returns with no trace or log.
            mClient.newCall(request).execute().use { response ->
            if (response.isSuccessful && response.body != null) {
                val body = response.body!!
                FileIOUtils.writeFileFromISWithException(compressedFile, body.byteStream(), false, null)
                // The next steps read serverLocale.db and serverLocale.txt from this folder, so
                // the archive must contain both.
                val unpackRet = UnzipUtil.unpackZip(externalFilesDir, ibuLocale.serverLocale)
                if (unpackRet) {
                    compressedFile.delete()
                    val dbFile = File(externalFilesDir + "/" + ibuLocale.serverLocale + ".db")
                    val md5File = File(externalFilesDir + "/" + ibuLocale.serverLocale + ".txt")
                    val md5 = FileIOUtils.readFile2String(md5File, Charsets.UTF_8)
                    val dbFileActualMD5 = MD5Util.getMD5Checksum(dbFile.absolutePath)
                    // The MD5 file is removed before the comparison, so a mismatch leaves only the
                    // .db behind.
                    md5File.delete()
                    // This is an exact string match, so any extra character in the .txt, such as a
                    // trailing newline, fails the check.
                    if (md5 == dbFileActualMD5) {
                        //标记下载成功
                        setSilentDownloadedDBVersion(ibuLocale, version.toFloat())
                        // The version is stored first because shouldTransfer compares against it;
                        // a skipped transfer can still be done by a later call while the app
                        // version is unchanged.
                        transferSilentDownloadedDB(ibuLocale)
                    }
                    else {
                        throw Exception("MD5 check failed!")
                    }
                }
            }
            }
        } catch (e: Exception) {
            Shark.configuration.log.trace(
                "ibu_shark_background_download_result",
                mutableMapOf(
                    "result" to "failure"
                )
            )
            LogcatUtil.i("shark_log_db_download", "Background download failed, Locale: ${ibuLocale.locale}")
        }
    }

    private fun getDBCachePath(): String {
        // This folder is under cacheDir, which the system may clear; shouldTransfer then finds no
        // .db and skips.
        return Shark.context.cacheDir.absolutePath + "/shark_silent_downloaded_db"
    }

    /**
     * Both preference accessors synchronize on this object; the default 0.0f means no verified
     * download exists for the locale.
     */
    @Synchronized
    private fun getSilentDownloadedDBVersion(ibuLocale: IBULocale): Float {
        return Shark.context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE)
            .getFloat(
                "silent_downloaded_db_version_${ibuLocale.locale}",
                0.0f
            )
    }

    @Synchronized
    private fun setSilentDownloadedDBVersion(ibuLocale: IBULocale, version: Float) {
        Shark.context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE).edit().putFloat("silent_downloaded_db_version_${ibuLocale.locale}", version).apply()
    }

    /**
     * A missing service, active network or capabilities object counts as not on Wi-Fi.
     */
    private fun isWifi(): Boolean {
        val connectivityManager =
            Shark.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        val activeNetwork = connectivityManager.activeNetwork ?: return false

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }



    private fun shouldSilentDownload(ibuLocale: IBULocale): Boolean {
        // All three must hold; for example, on mobile data nothing is downloaded even when both
        // resource checks pass.
        return SharkDBDownloadComponent.isVersionIncrementDBResourceInstalled(ibuLocale) && !SharkDBDownloadComponent.isDownloadDBResourceInstalled(ibuLocale) && isWifi()
    }

    private fun shouldTransfer(ibuLocale: IBULocale): Boolean {
        val currentVersionCode = VersionUtil.versionCodeString(Shark.configuration.appVersion)
        val currentSilentDownloadedVersion = getSilentDownloadedDBVersion(ibuLocale)
        // Float equality: a stored 812.0f against a current "812" gives true, while the default
        // 0.0f or a value from an older app version gives false.
        return currentSilentDownloadedVersion == currentVersionCode.toFloat() && !SharkDBDownloadComponent.isDownloadDBResourceInstalled(ibuLocale) && File(getDBCachePath() + "/${ibuLocale.serverLocale}.db").exists()
    }

    @JvmStatic
    fun transferSilentDownloadedDB(ibuLocale: IBULocale) {
        if (shouldTransfer(ibuLocale)) {
            transferImpl(ibuLocale)
        }
    }

    private fun transferImpl(ibuLocale: IBULocale) {
        //迁移db
        val cacheDBFile = File(getDBCachePath(), "/${ibuLocale.serverLocale}.db")

        // The delete and the copy run while holding the same lock that other code takes through
        // SessionManager.getDownloadDbLock.
        synchronized(SessionManager.getDownloadDbLock()) {
            FileUtils.deleteDbExtraFile(Shark.context, "${ibuLocale.serverLocale}.db")
            try {
                val dstFile = Shark.context.getDatabasePath("${ibuLocale.serverLocale}.db")
                // overwrite true replaces any database already at the destination.
                cacheDBFile.copyTo(dstFile, true)
            } catch (e: Exception) {
                // Copy failed: drop the partial database and reset the recorded versions
                Shark.context.deleteDatabase("${ibuLocale.serverLocale}.db")
                DBVersionConfig.setCurrentDownloadDBVersion(Shark.context, ibuLocale.serverLocale, 0.0f)
                DBVersionConfig.setCurrentVersionIncrementDBVersion(Shark.context, ibuLocale.serverLocale, 0.0f)
                Shark.configuration.log.trace(
                    "ibu_shark_background_download_result",
                    mutableMapOf(
                        "result" to "failure"
                    )
                )
                // Returning here keeps the cached .db, so a later call may retry while the stored
                // version still matches.
                return
            }
        }
        //删除缓存db
        cacheDBFile.delete()
        val currentVersionCode = VersionUtil.versionCodeString(Shark.configuration.appVersion)
        // After the copy, the current version code is recorded as the download DB version for this
        // locale.
        DBVersionConfig.setCurrentDownloadDBVersion(Shark.context, ibuLocale.serverLocale, currentVersionCode.toFloat())
        Shark.configuration.log.trace(
            "ibu_shark_background_download_result",
            mutableMapOf(
                "result" to "success"
            )
        )
    }
}

/*
 * Makes sure a translation database exists for a locale and reports how it got there. downloadDB
 * moves the work to a computation thread and calls downloadDBInternal. That method answers at once
 * when translations are already usable, and fetches extra translations in the background for
 * preinstalled languages. Otherwise it starts a download and queues later callers for the same
 * locale in callbackMap. downloadLanguagePack streams an archive, unpacks it, checks its MD5 and
 * copies the database into place; it retries on network errors and unexpected status codes, and
 * falls back to the full SOA request on HTTP 400–599. The fields startTime, retryTimes and
 * downloadType live on the object, are shared by all these paths and feed traceDownloadResult.
 */
package com.ctrip.ibu.localization.shark.component

import android.database.DefaultDatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.SystemClock
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.dbcore.DBHelper
import com.ctrip.ibu.localization.network.NetworkCallBack
import com.ctrip.ibu.localization.network.OKHttpSender
import com.ctrip.ibu.localization.network.SharkHeadHelper
import com.ctrip.ibu.localization.network.SharkUrls
import com.ctrip.ibu.localization.network.kCheckMD5ErrorCode
import com.ctrip.ibu.localization.network.kExtract7zFileErrorCode
import com.ctrip.ibu.localization.network.kInsertDBErrorCode
import com.ctrip.ibu.localization.network.kStatusCode400To599ErrorCode
import com.ctrip.ibu.localization.network.kStatusCodeNot200ErrorCode
import com.ctrip.ibu.localization.network.kSuccessCode
import com.ctrip.ibu.localization.network.kUnknownCheckErrorCode
import com.ctrip.ibu.localization.network.kUnknownNetErrorCode
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.component.entity.DBTranslation
import com.ctrip.ibu.localization.shark.component.entity.DBTranslationContentResponse
import com.ctrip.ibu.localization.shark.component.entity.Translation
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguage
import com.ctrip.ibu.localization.shark.dao.shark.SharkDaoMaster
import com.ctrip.ibu.localization.shark.datasource.IncrementDbDataSource
import com.ctrip.ibu.localization.shark.dbtrasfer.DBVersionConfig
import com.ctrip.ibu.localization.shark.dbtrasfer.DbAssetHelper
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.shark.util.SharkCoreThread
import com.ctrip.ibu.localization.shark.util.VersionUtil
import com.ctrip.ibu.localization.site.dao.SessionManager
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.FileIOUtils
import com.ctrip.ibu.localization.util.FileUtils
import com.ctrip.ibu.localization.util.LocalizationFileUtil
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import com.ctrip.ibu.localization.util.LogcatUtil
import com.ctrip.ibu.localization.util.MD5Util
import com.ctrip.ibu.localization.util.UnzipUtil
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException
import org.greenrobot.greendao.identityscope.IdentityScopeType
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

object SharkDBDownloadComponent {
    private var downLoadVersionIncrementStartTime = 0L

    /**
     * Shared by every download in the object: downloadDB resets it to 0, downloadRetry raises it,
     * and downloadLanguagePack reads it to choose the Range header, the append flag and whether
     * traces report a first attempt or a retry.
     */
    private var retryTimes: Int = 0//失败时的重试次数
    /**
     * With 2 and a reset to 0 in downloadDB, one download makes at most three requests, the first
     * plus two retries, each retry against the host SharkUrls.getLanguagePackDownloadMapHostUrl
     * returns for the current count.
     */
    private const val MAX_RETRY_TIMES = 2//最多重试次数
    /**
     * Added to timeoutInMillis on each retry, and the client doubles the timeout: a 10000 ms first
     * attempt gets 20000 ms limits, its first retry 30000 ms and its second 40000 ms.
     */
    private const val RETRY_PLUS_TIME_IN_MILLIS = 5000//每次重试增加的超时时间

    /**
     * One field for the whole object, so each downloadDB call moves the reference point that
     * traceDownloadResult uses for every later cost it reports.
     */
    private var startTime = 0L//下载开始时间，用于计算总耗时
    /**
     * 自动刷新时间为3600s*24
     */
    private val kRefreshInterval = 3600 * 24

    /**
     * Keyed by locale.locale in its underscore form; the presence of a key marks a download in
     * flight for that locale, and the list holds the listeners of callers that arrived while it
     * ran.
     */
    private val callbackMap = ConcurrentHashMap<String, CopyOnWriteArrayList<OnDBDownloadInnerListener>>()

    /**
     * Read only by traceDownloadResult; downloadDBInternal sets it to PACKAGED_LANGUAGE or
     * GOOGLE_DOWNLOAD and downloadLanguagePack to CDN_DOWNLOAD when it builds a request, so a
     * report carries whichever path wrote it last.
     */
    private var downloadType = DownloadType.GOOGLE_DOWNLOAD//下载类型，用于打点分类
    private var dayCount = 1//默认为一天

    /**
     * Rounds the current epoch second down to a multiple of kRefreshInterval, so every URL built
     * within the same UTC day carries the same ts value. For 1,700,000,050 s, integer division by
     * 86400 gives 19675, and 19675 × 86400 gives 1,699,920,000.
     */
    @JvmStatic
    internal fun computeCDNTs(): Int {
        val ts = (Date().time / 1000 / kRefreshInterval).toInt() * kRefreshInterval
        return ts
    }

    /**
     * Builds the locale database from an SOA reply. It replaces the file with a fresh copy of the
     * bundled backup asset, then fills it with insertSOADBContent, and only after that records
     * appVersion as the downloaded version. Every failure leaves this method as an exception,
     * which downloadCompleteSOA turns into a write failure, so the version is never written for a
     * database whose insert failed.
     */
    @JvmStatic
    private fun completeSOADB(locale: IBULocale, appVersion: String,
                              translations: List<DBTranslation>) {
        // Turns en_US into en-US, the form used for database file names and for the stored version
        // key.
        val serverLocale = locale.locale.replace("_", "-")
        FileUtils.deleteDbExtraFile(Shark.getContext(), "$serverLocale.db")
        LocalizationFileUtil.copyDBToFileSystem(Shark.getContext(),
            Shark.getContext().assets.open(DbAssetHelper.getDbAssetsPath(
                "xx-XX.backup")),
            "$serverLocale.db")

        // write data to db
        if (!insertSOADBContent(translations, serverLocale)) {
            // Throwing instead of returning false lets the caller's single catch treat a failed
            // insert and an exception the same way.
            throw IOException("Insert translations into $serverLocale.db failed")
        }
        // toFloat throws for a version string that is not numeric, which the caller also reports
        // as a write failure.
        DBVersionConfig.setCurrentDownloadDBVersion(Shark.getContext(), serverLocale,
            appVersion.toFloat())

        // Kept after the version write so both calls run against the finished database, the same
        // order downloadLanguagePack uses.
        SessionManager.releaseDownloadDBSession()
        SharkCacheComponent.setupCache(locale)
    }

    /**
     * Full fallback used when the archive cannot be fetched. It asks the SOA service for the whole
     * locale through requestCompleteSOA, writes the reply with completeSOADB, and reports the
     * outcome first to the caller's listener and then to every listener queued in callbackMap. The
     * request cost is traced in whole seconds by Long division, so 2999 ms reports as 2.
     */
    @JvmStatic
    private fun downloadCompleteSOA(locale: IBULocale, listener: OnDBDownloadInnerListener?) {
        val serverLocale = locale.locale.replace("_", "-")
        val appVersion = VersionUtil.versionCodeString(Shark.getConfiguration().appVersion)
        val downLoadSOACost = SystemClock.elapsedRealtime()
        requestCompleteSOA(locale, object : NetworkCallBack {
            override fun onResult(isSuccess: Boolean, result: JSONObject) {
                Shark.getConfiguration().log.trace(
                    "ibu.shark.request.language.package.soa.cost",
                    mutableMapOf<String, Any>("requestCost" to (SystemClock.elapsedRealtime() - downLoadSOACost) / 1000))

                if (!isSuccess) {
                    LogcatUtil.e("shark_log_db_download", "SOA下载 $serverLocale 翻译DB失败, 网络错误.")
                    traceDownloadResult("failed",
                        SummaryType.NO_DOWNLOAD, locale,
                        ErrorInfo(kStatusCode400To599ErrorCode.toString(), "Network failed!",
                            Desc.IBUSharkSubLangPackageTypeTotalSOA.value))
                    listener?.onDBDownloadFailed(DBDownloadError.NETWORK_FAILED, "Network failed!")
                    handleCallbackMap(locale.locale, false, DBDownloadError.NETWORK_FAILED, "Network failed!")
                } else {
                    // written is false when fromJson yields null, when appTransList is null, or
                    // when completeSOADB throws; all three report the same write failure.
                    val response = LocalizationJsonUtil
                        .fromJson(result.toString(), DBTranslationContentResponse::class.java)
                    val written = response?.appTransList?.let {
                        try {
                            completeSOADB(locale, appVersion, it)
                            true
                        } catch (e: Exception) {
                            LogcatUtil.e("shark_log_db_download", "SOA write $serverLocale DB failed, Error: ${e.localizedMessage}")
                            false
                        }
                    } ?: false
                    if (!written) {
                        traceDownloadResult("failed",
                            SummaryType.NO_DOWNLOAD, locale,
                            ErrorInfo(kInsertDBErrorCode.toString(), "Write translations failed!",
                                Desc.IBUSharkSubLangPackageTypeTotalSOA.value))
                        listener?.onDBDownloadFailed(DBDownloadError.DEFAULT_ERROR, "Write translations failed!")
                        handleCallbackMap(locale.locale, false, DBDownloadError.DEFAULT_ERROR, "Write translations failed!")
                        // Returns so the success reporting below is skipped.
                        return
                    }
                    LogcatUtil.i("shark_log_db_download", "SOA准备 $serverLocale 翻译DB成功.")
                    traceDownloadResult("success",
                        SummaryType.NO_DOWNLOAD, locale,
                        ErrorInfo(kSuccessCode.toString(), "",
                            Desc.IBUSharkSubLangPackageTypeTotalSOA.value))
                    // false tells the caller the data was fetched now rather than already
                    // installed.
                    listener?.onDBDownloadSuccess(false)
                    handleCallbackMap(locale.locale, true, null, "")
                }
            }
        })
    }

    /**
     * 下载正常语言包
     */
    @JvmStatic
    fun downloadDB(ibuLocale: IBULocale, timeoutInMillis: Long,
                   from: String = "other", listener: OnDBDownloadListener?) {
        // Takes the start time on the caller's thread, then does all the work on an RxJava
        // computation thread, so downloadDB itself returns at once.
        startTime = SystemClock.elapsedRealtime()
        Schedulers.computation().scheduleDirect {
            // Reset here so each public download starts with the full retry budget;
            // downloadLanguagePack's retries only ever raise it.
            retryTimes = 0
            // The inner listener only forwards to the public one, so a null public listener drops
            // the outcome.
            downloadDBInternal(ibuLocale, timeoutInMillis, from, object : OnDBDownloadInnerListener {
                override fun onDBDownloadSuccess(isInstalled: Boolean) {
                    listener?.onDBDownloadSuccess(isInstalled)
                }

                override fun onDBDownloadFailed(error: DBDownloadError, msg: String?) {
                    listener?.onDBDownloadFailed(error, msg)
                }
            })
        }
    }

    /**
     * 已有翻译直接回调成功；打包语言回调成功后请求增量翻译；
     * 否则下载语言包，同一locale正在下载时把回调加入队列
     */
    @JvmStatic
    private fun downloadDBInternal(locale: IBULocale,
                                   timeoutInMillis: Long,
                                   from: String = "",
                                   listener: OnDBDownloadInnerListener?) {
        // Translations already usable, as decided by isBaseTranslationReady: the listener succeeds
        // with isInstalled true and nothing is fetched.
        if (isBaseTranslationReady(locale)) {
            Shark.getConfiguration().log.trace(
                "ibu.shark.download.start.already.installed",
                mutableMapOf<String, Any>("locale" to locale.locale))
            listener?.onDBDownloadSuccess(true)
            Shark.getConfiguration().log.trace("ibu_shark_language_package_summary",
                mutableMapOf<String, Any>("locale" to locale.locale,
                    "result" to SummaryType.NO_DOWNLOAD,
                    "appID" to Shark.getConfiguration().defaultAppid))
        } else {
            // Preinstalled languages also succeed at once, and requestLocaleDiff then fetches
            // extra translations in the background; that request never calls the listener.
            if (LocaleUtil.isLanguagePreInstalled(locale.locale)) {
                //打包语言直接返回
                listener?.onDBDownloadSuccess(true)
                Shark.getConfiguration().log.trace("ibu_shark_language_package_summary",
                    mutableMapOf<String, Any>("locale" to locale.locale,
                        "result" to SummaryType.SILENT_DOWNLOAD,
                        "appID" to Shark.getConfiguration().defaultAppid))
                // Set before requestLocaleDiff so its traceDownloadResult reports carry
                // PACKAGED_LANGUAGE, unless another download writes the shared field first.
                downloadType = DownloadType.PACKAGED_LANGUAGE
                requestLocaleDiff(locale)
            } else {//非安装包语言， 执行下载操作
                Shark.getConfiguration().log.trace("ibu_shark_language_package_summary",
                    mutableMapOf<String, Any>("locale" to locale.locale,
                        "result" to SummaryType.BLOCK_DOWNLOAD,
                        "appID" to Shark.getConfiguration().defaultAppid))
                // putIfAbsent is the in-flight check. For the first caller of a locale it inserts
                // an empty list and returns null; for every later caller while that download runs
                // it returns the existing list. The first caller's listener is never put in the
                // list: it travels inside LanguagePackDownloadListener, and handleCallbackMap
                // later notifies only the queued ones.
                val callbacks = callbackMap.putIfAbsent(locale.locale, CopyOnWriteArrayList())
                if (callbacks != null) {
                    // A null listener is not queued, but the call still returns without starting a
                    // second download.
                    listener?.let {
                        callbacks.add(it)
                        Shark.getConfiguration().log.debugTrace(
                            "trip_shark_callback_map",
                            mutableMapOf<String, Any>("from" to from,
                                "listener" to listener.toString()))
                    }
                    //当前有同一个locale的进行下载，其他加入到队列中
                    return
                }
                // The repeated putIfAbsent finds the list inserted above and changes nothing.
                val downLoadDB = {
                    callbackMap.putIfAbsent(locale.locale, CopyOnWriteArrayList())
                    GooglePlayDownloadComponent.downloadResource(locale, timeoutInMillis,
                        LanguagePackDownloadListener(listener, locale, timeoutInMillis, from))
                }
                // Tags the summary report with the Google Play path before the download starts.
                downloadType = DownloadType.GOOGLE_DOWNLOAD
                Shark.getConfiguration().log.trace(
                    "ibu.shark.download.start.not.installed",
                    mutableMapOf<String, Any>("locale" to locale.locale))
                downLoadDB()
            }
        }
    }

    /**
     * Fetches one archive for the locale from baseUrl and installs it. The steps run in order:
     * request, write the body to the cache file, unpack, compare the database's MD5 with the text
     * file shipped next to it, copy into the app database directory, record the version and
     * notify. Network exceptions, and non-2xx codes outside 400–599, retry through downloadRetry
     * with a new host and a longer timeout. Codes 400–599, and IOExceptions mentioning an
     * unexpected response code, switch to downloadCompleteSOA; every other outcome is reported to
     * the listener and to handleCallbackMap.
     */
    @JvmStatic
    internal fun downloadLanguagePack(locale: IBULocale,
                                     timeoutInMillis: Long,
                                     from: String,
                                     listener: OnDBDownloadInnerListener?,
                                     baseUrl: String) {
        val fileName = locale.locale
        // This local shadows the object's startTime, so the per-URL traces measure from this
        // attempt, while traceDownloadResult measures from downloadDB's start.
        val startTime = SystemClock.elapsedRealtime()
        val serverLocale = fileName.replace("_", "-")
        val appVersion = VersionUtil.versionCodeString(Shark.getConfiguration().appVersion)
        // mkdir creates only the last directory, which is enough because the app's cache directory
        // already exists; its result is not checked.
        val absolutePath = "${Shark.getContext().cacheDir.absolutePath}/shark_db"
        val dbDir = File(absolutePath)
        if (!dbDir.exists()) {
            dbDir.mkdir()
        }
        val appId = Shark.getConfiguration().defaultAppid
        val useZstd = Shark.getConfiguration().useZstd
        // useZstd decides both the suffix of the file requested and how UnzipUtil.unpackZip
        // unpacks it.
        val fileTypeUrl = if (useZstd) {
            UnzipUtil.CTZSuffix
        } else {
            UnzipUtil.sevenZSuffix
        }
        // For appId 100, version string V and locale en-US, the URL is baseUrl followed by
        // 100/ANDROID/V/en-US, the suffix and ?ts= with the day value from computeCDNTs, so the
        // query string changes once per day.
        val downloadUrl = "$baseUrl$appId/ANDROID/$appVersion/$serverLocale" +
                "$fileTypeUrl?ts=${computeCDNTs()}"
        LogcatUtil.i("shark_log_db_download", "Download $serverLocale$fileTypeUrl from $downloadUrl")

        // Returns true only when it started a retry; the caller must then return without
        // notifying, because the nested call reports the outcome. The nested call runs
        // synchronously on this thread, so the current attempt's response is closed only after all
        // retries have finished.
        val downloadRetry: () -> Boolean = {
            var success = false
            if (retryTimes < MAX_RETRY_TIMES) {
                // Raised before the nested call, so that call sees retryTimes > 0, sends a Range
                // header and reports itself as a retry.
                retryTimes += 1
                success = true
                val newBaseUrl =
                    SharkUrls.getLanguagePackDownloadMapHostUrl(baseUrl, retryTimes)
                downloadLanguagePack(locale, timeoutInMillis + RETRY_PLUS_TIME_IN_MILLIS,
                    from, listener, newBaseUrl)
            }
            success
        }

        val useDns = Shark.getConfiguration().dns

        // Both flags only feed the trace maps below: URLs under the two hard-coded prefixes report
        // useInterceptor false, and any other URL reports useDowngrade true once a retry is
        // running.
        var useInterceptor = true
        var useDowngrade = false
        if (downloadUrl.startsWith("https://download.langpack.example/sharkapplanpacksv2/") ||
            downloadUrl.startsWith("https://download2.langpack.example/sharkapplanpacksv2/")) {
            useInterceptor = false
        } else {
            if (retryTimes > 0) {
                useDowngrade = true
            }
        }

        // A copy built from the shared client, so these limits and the optional DNS stay local to
        // this download. Every limit, including the whole-call timeout, is twice timeoutInMillis:
        // a 5000 ms request allows 10000 ms.
        val okHttpClientBuilder = OKHttpSender.getOkHttpClient().newBuilder().callTimeout(
            2 * timeoutInMillis, TimeUnit.MILLISECONDS)
            .readTimeout(2 * timeoutInMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(2 * timeoutInMillis, TimeUnit.MILLISECONDS)
            .connectTimeout(2 * timeoutInMillis, TimeUnit.MILLISECONDS)
        if (useDns != null) {
            okHttpClientBuilder.dns(useDns)
        }

        // Each stage writes its start and end here; stages never reached keep -1, and generateCost
        // reports them as 0.
        val downloadCostRecord = DownloadCostRecord()
        val client = okHttpClientBuilder.build()
        // The archive path has no attempt number, so a retry finds the partial file of the earlier
        // attempt and asks only for the bytes after its length: bytes=524288- when 512 KiB were
        // written, or bytes=0- when the file does not exist.
        val zipPath = "$absolutePath/$serverLocale$fileTypeUrl"
        val file = File(zipPath)
        val request = Request.Builder().run {
            if (retryTimes > 0) {
                // 重试时断点续传
                this.header("Range", "bytes=${file.length()}-")
            }
            // Set while building each request, so summary reports from here on name CDN_DOWNLOAD
            // even when GOOGLE_DOWNLOAD was set earlier.
            downloadType = DownloadType.CDN_DOWNLOAD
            this.url(downloadUrl)
                .build()
        }
        // Declared outside the try so that finally can close the response on every path, including
        // the early returns after a retry.
        var openedResponse: Response? = null
        try {
            downloadCostRecord.networkStart = SystemClock.elapsedRealtime()
            // execute blocks this thread until the response headers arrive; connection and timeout
            // errors throw into the outer catch.
            val response = client.newCall(request).execute()
            openedResponse = response
            downloadCostRecord.networkEnd = SystemClock.elapsedRealtime()
            Shark.getConfiguration().log.trace("ibu.shark.download.language.package.requestCost",
                mutableMapOf<String, Any>("requestCost" to generateCost(startTime, SystemClock.elapsedRealtime())))
            // isSuccessful covers 200–299, which includes a 206 answer to a Range request.
            if (response.isSuccessful && response.body != null) {
                Shark.getConfiguration().log.trace(
                    "ibu.shark.download.network.success", null)
                // downloadError follows the stage in progress: it moves to UNPACK_FAILED,
                // READ_MD5_FAILED and GET_MD5_FAILED just before each step, so a throw is reported
                // with the stage that failed. Anything thrown after the MD5 is computed still
                // reports GET_MD5_FAILED.
                var downloadError = DBDownloadError.WRITE_TO_CACHE_FAILED
                try {
                    downloadCostRecord.writeFileStart = SystemClock.elapsedRealtime()
                    // The third argument is true only for a retry answered with 206, the case
                    // where the body continues the partial file; a first attempt, or a retry
                    // answered with 200, passes false.
                    FileIOUtils.writeFileFromISWithException(file, response.body!!.byteStream(),
                        retryTimes != 0 && response.code == 206, null)
                    downloadCostRecord.writeFileEnd = SystemClock.elapsedRealtime()
                    downloadError = DBDownloadError.UNPACK_FAILED

                    downloadCostRecord.unZipStart = SystemClock.elapsedRealtime()
                    // The next steps read serverLocale.db and serverLocale.txt from absolutePath,
                    // the files this unpack has to produce.
                    val writeToCacheSuccess =
                        UnzipUtil.unpackZip(absolutePath, serverLocale, useZstd)
                    if (writeToCacheSuccess) {
                        // The archive is deleted only after a successful unpack; when unpacking
                        // fails it stays on disk.
                        file.delete()
                        downloadCostRecord.unZipEnd = SystemClock.elapsedRealtime()
                        downloadCostRecord.md5Start = SystemClock.elapsedRealtime()
                        val dataFile = File("$absolutePath/$serverLocale.db")
                        val md5File = File("$absolutePath/$serverLocale.txt")
                        downloadError = DBDownloadError.READ_MD5_FAILED
                        // The expected checksum comes from the text file unpacked with the
                        // database and is compared as an exact string with the computed one; the
                        // text file is removed either way.
                        val md5 = FileIOUtils.readFile2String(md5File, Charsets.UTF_8)
                        downloadError = DBDownloadError.GET_MD5_FAILED
                        val currentMD5 = MD5Util.getMD5Checksum(dataFile.absolutePath)
                        md5File.delete()
                        if (md5 == currentMD5) {
                            downloadCostRecord.md5End = SystemClock.elapsedRealtime()
                            // copyTo with overwrite true replaces any existing database of the
                            // same name.
                            FileUtils.deleteDbExtraFile(Shark.getContext(), "$serverLocale.db")
                            val dbPath =
                                Shark.getContext().getDatabasePath("$serverLocale.db")
                            dataFile.copyTo(dbPath, true)
                            dataFile.delete()
                            // The version is written after the copy, so
                            // isDownloadDBResourceInstalled accepts the file only once it is
                            // complete.
                            DBVersionConfig.setCurrentDownloadDBVersion(
                                Shark.getContext(), serverLocale,
                                appVersion.toFloat())
                            SessionManager.releaseDownloadDBSession()
                            SharkCacheComponent.setupCache(locale)
                            LogcatUtil.i("shark_log_db_download",
                                "下载DB语言包成功，DB路径：${Shark.getContext().getDatabasePath("$serverLocale.db")}, DB版本：" +
                                        "${DBVersionConfig.getCurrentDownloadDBVersion(Shark.getContext(),
                                            serverLocale)}")

                            // Per-URL trace for this attempt; every cost in it is in seconds from
                            // generateCost, and unreached stages show 0.0.
                            Shark.getConfiguration().log.trace(
                                "ibu.shark.download.language.package.for.url",
                                mutableMapOf<String, Any>("result" to "success",
                                    "networkResult" to "success",
                                    "errorCode" to kSuccessCode,
                                    "locale" to locale.locale,
                                    "url" to downloadUrl,
                                    "retry" to retryTimes,
                                    "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                    "isSilent" to SummaryType.NO_DOWNLOAD,
                                    "appId" to Shark.getConfiguration().defaultAppid,
                                    "lastModified" to (response.header("last-modified") ?: ""),
                                    "dataSize" to (response.body?.contentLength() ?: 0L),
                                    "useDns" to (useDns != null),
                                    "useInterceptor" to useInterceptor,
                                    "useDowngrade" to useDowngrade,
                                    "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                    "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                    "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                    "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                    "md5String" to md5,
                                    "type" to from))
                            // desc tells a first-attempt success, at retryTimes 0, apart from one
                            // reached after a retry.
                            traceDownloadResult("success",
                                SummaryType.NO_DOWNLOAD, locale,
                                ErrorInfo(
                                    kSuccessCode.toString(),
                                    "",
                                    if (retryTimes <= 0) Desc.IBUSharkSubLangPackageTypeDownload.value else Desc.IBUSharkSubLangPackageTypeDownloadRetry.value
                                ))
                            // The direct listener is told first, then every caller queued for this
                            // locale; both get isInstalled false because the data was just
                            // fetched.
                            listener?.onDBDownloadSuccess(false)
                            handleCallbackMap(locale.locale, true, null, "")
                        } else {
                            downloadCostRecord.md5End = SystemClock.elapsedRealtime()
                            Shark.getConfiguration().log.trace(
                                "ibu.shark.download.language.package.for.url",
                                mutableMapOf<String, Any>("result" to "failed",
                                    "networkResult" to "success",
                                    "errorCode" to kCheckMD5ErrorCode,
                                    "error" to "expect: $md5, real: $currentMD5",
                                    "locale" to locale.locale,
                                    "url" to downloadUrl,
                                    "retry" to retryTimes,
                                    "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                    "isSilent" to SummaryType.NO_DOWNLOAD,
                                    "appId" to Shark.getConfiguration().defaultAppid,
                                    "lastModified" to (response.header("last-modified") ?: ""),
                                    "dataSize" to (response.body?.contentLength() ?: 0L),
                                    "useDns" to (useDns != null),
                                    "useInterceptor" to useInterceptor,
                                    "useDowngrade" to useDowngrade,
                                    "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                    "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                    "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                    "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                    "md5String" to md5,
                                    "type" to from))
                            traceDownloadResult("failed",
                                SummaryType.NO_DOWNLOAD, locale,
                                ErrorInfo(kCheckMD5ErrorCode.toString(),
                                    "expect: $md5, real: $currentMD5",
                                    if (retryTimes <= 0) Desc.IBUSharkSubLangPackageTypeDownload.value else Desc.IBUSharkSubLangPackageTypeDownloadRetry.value
                                ))
                            // A checksum mismatch is final: it neither retries nor falls back to
                            // SOA.
                            listener?.onDBDownloadFailed(DBDownloadError.COMPARE_MD5_FAILED, "MD5 check failed, expect: $md5, real: $currentMD5 ")
                            handleCallbackMap(locale.locale, false, DBDownloadError.COMPARE_MD5_FAILED, "MD5 check failed, expect: $md5, real: $currentMD5 ")
                            LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl failed: check md5 failed!")
                        }
                    } else {
                        // Unpack failure is also final, with no retry and no SOA fallback.
                        downloadCostRecord.unZipEnd = SystemClock.elapsedRealtime()
                        Shark.getConfiguration().log.trace(
                            "ibu.shark.download.language.package.for.url",
                            mutableMapOf<String, Any>("result" to "failed",
                                "networkResult" to "success",
                                "errorCode" to kExtract7zFileErrorCode,
                                "error" to "文件解压失败",
                                "locale" to locale.locale,
                                "url" to downloadUrl,
                                "retry" to retryTimes,
                                "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                "isSilent" to SummaryType.NO_DOWNLOAD,
                                "appId" to Shark.getConfiguration().defaultAppid,
                                "lastModified" to (response.header("last-modified") ?: ""),
                                "dataSize" to (response.body?.contentLength() ?: 0L),
                                "useDns" to (useDns != null),
                                "useInterceptor" to useInterceptor,
                                "useDowngrade" to useDowngrade,
                                "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                "type" to from))
                        traceDownloadResult("failed",
                            SummaryType.NO_DOWNLOAD, locale,
                            ErrorInfo(kExtract7zFileErrorCode.toString(), "文件解压失败",
                                if (retryTimes <= 0) Desc.IBUSharkSubLangPackageTypeDownload.value else Desc.IBUSharkSubLangPackageTypeDownloadRetry.value
                            ))
                        listener?.onDBDownloadFailed(DBDownloadError.UNPACK_FAILED, "Unpack failed!")
                        handleCallbackMap(locale.locale, false, DBDownloadError.UNPACK_FAILED, "Unpack failed!")
                    }
                } catch (e: Throwable) {
                    val errorCode: Int
                    // Connection-level failures while the body streams are the only ones in this
                    // block that retry.
                    if (e is InterruptedIOException || e is SocketException ||
                        e is StreamResetException || e is UnknownHostException) {
                        errorCode = kUnknownNetErrorCode
                        Shark.getConfiguration().log.trace(
                            "ibu.shark.download.language.package.for.url",
                            mutableMapOf<String, Any>("result" to "failed",
                                "networkResult" to "success",
                                "errorCode" to kUnknownNetErrorCode,
                                "error" to e.toString(),
                                "locale" to locale.locale,
                                "url" to downloadUrl,
                                "retry" to retryTimes,
                                "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                "isSilent" to SummaryType.NO_DOWNLOAD,
                                "appId" to Shark.getConfiguration().defaultAppid,
                                "lastModified" to (response.header("last-modified") ?: ""),
                                "dataSize" to (response.body?.contentLength() ?: 0L),
                                "useDns" to (useDns != null),
                                "useInterceptor" to useInterceptor,
                                "useDowngrade" to useDowngrade,
                                "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                "type" to from))
                        // When a retry starts, this attempt reports nothing, because the nested
                        // call will.
                        if (downloadRetry()) {
                            return
                        }
                    } else {
                        // Other throwables are reported at once with the stage recorded in
                        // downloadError.
                        errorCode = kUnknownCheckErrorCode
                        Shark.getConfiguration().log.trace(
                            "ibu.shark.download.language.package.for.url",
                            mutableMapOf<String, Any>("result" to "failed",
                                "networkResult" to "success",
                                "errorCode" to kUnknownCheckErrorCode,
                                "error" to e.toString(),
                                "locale" to locale.locale,
                                "url" to downloadUrl,
                                "retry" to retryTimes,
                                "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                "isSilent" to SummaryType.NO_DOWNLOAD,
                                "appId" to Shark.getConfiguration().defaultAppid,
                                "lastModified" to (response.header("last-modified") ?: ""),
                                "dataSize" to (response.body?.contentLength() ?: 0L),
                                "useDns" to (useDns != null),
                                "useInterceptor" to useInterceptor,
                                "useDowngrade" to useDowngrade,
                                "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                "type" to from))
                    }
                    traceDownloadResult("failed",
                        SummaryType.NO_DOWNLOAD, locale,
                        ErrorInfo(errorCode.toString(),
                            e.toString(),
                            if (retryTimes <= 0) Desc.IBUSharkSubLangPackageTypeDownload.value else Desc.IBUSharkSubLangPackageTypeDownloadRetry.value
                        ))
                    // The message is the throwable's own and may be null.
                    listener?.onDBDownloadFailed(downloadError, e.message)
                    handleCallbackMap(locale.locale, false, downloadError, e.message)
                    LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl failed: $downloadError and message: ${e.message}")
                }
            } else if (response.code in 400..599) {
                LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl network failed: ${response.code} ${response.message}, try SOA...")
                Shark.getConfiguration().log.trace("ibu.shark.download.language.package.for.url",
                    mutableMapOf<String, Any>("result" to "failed",
                        "networkResult" to "failed",
                        "errorCode" to response.code,
                        "error" to "code: ${response.code} message: ${response.message}",
                        "locale" to locale.locale,
                        "url" to downloadUrl,
                        "retry" to retryTimes,
                        "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                        "isSilent" to SummaryType.NO_DOWNLOAD,
                        "appId" to Shark.getConfiguration().defaultAppid,
                        "lastModified" to (response.header("last-modified") ?: ""),
                        "dataSize" to (response.body?.contentLength() ?: 0L),
                        "useDns" to (useDns != null),
                        "useInterceptor" to useInterceptor,
                        "useDowngrade" to useDowngrade,
                        "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                        "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                        "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                        "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                        "type" to from))
                downloadCompleteSOA(locale, listener)
            } else {
                // Any other non-2xx code, or a 2xx with a null body, counts as transient and is
                // retried.
                Shark.getConfiguration().log.trace("ibu.shark.download.language.package.for.url",
                    mutableMapOf<String, Any>("result" to "failed",
                        "networkResult" to "failed",
                        "errorCode" to response.code,
                        "error" to "code: ${response.code} message: ${response.message}",
                        "locale" to locale.locale,
                        "url" to downloadUrl,
                        "retry" to retryTimes,
                        "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                        "isSilent" to SummaryType.NO_DOWNLOAD,
                        "appId" to Shark.getConfiguration().defaultAppid,
                        "lastModified" to (response.header("last-modified") ?: ""),
                        "dataSize" to (response.body?.contentLength() ?: 0L),
                        "useDns" to (useDns != null),
                        "useInterceptor" to useInterceptor,
                        "useDowngrade" to useDowngrade,
                        "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                        "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                        "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                        "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                        "type" to from))
                if (downloadRetry()) {
                    return
                }
                // Reached only after the retry budget is spent, so desc is always the retry value.
                traceDownloadResult("failed",
                    SummaryType.NO_DOWNLOAD, locale,
                    ErrorInfo(
                        response.code.toString(),
                        "code: ${response.code} message: ${response.message}",
                        Desc.IBUSharkSubLangPackageTypeDownloadRetry.value
                    ))
                listener?.onDBDownloadFailed(DBDownloadError.NETWORK_FAILED, "ErrorCode: ${response.code}, Msg: ${response.message}")
                handleCallbackMap(locale.locale, false, DBDownloadError.NETWORK_FAILED, "ErrorCode: ${response.code}, Msg: ${response.message}")
                LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl network failed: ${response.message}")
            }
        } catch (e: Exception) {
            // Exceptions from execute and from the status branches above land here; no response is
            // available, so these traces carry no header or size fields.
            val errorCode: Int
            when (e) {
                is InterruptedIOException, is SocketException, is UnknownHostException,
                is StreamResetException -> {
                    errorCode = kUnknownNetErrorCode
                    Shark.getConfiguration().log.trace("ibu.shark.download.language.package.for.url",
                        mutableMapOf<String, Any>("result" to "failed",
                            "networkResult" to "failed",
                            "errorCode" to kUnknownNetErrorCode,
                            "error" to e.toString(),
                            "locale" to locale.locale,
                            "url" to downloadUrl,
                            "retry" to retryTimes,
                            "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                            "isSilent" to SummaryType.NO_DOWNLOAD,
                            "appId" to Shark.getConfiguration().defaultAppid,
                            "useDns" to (useDns != null),
                            "useInterceptor" to useInterceptor,
                            "useDowngrade" to useDowngrade,
                            "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                            "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                            "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                            "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                            "type" to from))
                    // Network exceptions retry against the next host while the budget lasts.
                    if (downloadRetry()) {
                        return
                    }
                }
                else -> {
                    // An IOException whose message contains this text is handled like a 400–599
                    // status: it goes to the SOA fallback and returns before the generic failure
                    // report.
                    if (e is IOException && e.message?.contains("Unexpected response code") == true) {
                        LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl network failed: $e, try SOA...")
                        errorCode = kStatusCodeNot200ErrorCode
                        Shark.getConfiguration().log.trace(
                            "ibu.shark.download.language.package.for.url",
                            mutableMapOf<String, Any>("result" to "failed",
                                "networkResult" to "failed",
                                "errorCode" to kStatusCodeNot200ErrorCode,
                                "error" to e.toString(),
                                "locale" to locale.locale,
                                "url" to downloadUrl,
                                "retry" to retryTimes,
                                "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                                "isSilent" to SummaryType.NO_DOWNLOAD,
                                "appId" to Shark.getConfiguration().defaultAppid,
                                "useDns" to (useDns != null),
                                "useInterceptor" to useInterceptor,
                                "useDowngrade" to useDowngrade,
                                "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                                "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                                "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                                "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                                "type" to from))
                        downloadCompleteSOA(locale, listener)
                        return
                    }
                    // Anything else fails at once with kUnknownCheckErrorCode.
                    errorCode = kUnknownCheckErrorCode
                    Shark.getConfiguration().log.trace("ibu.shark.download.language.package.for.url",
                        mutableMapOf<String, Any>("result" to "failed",
                            "networkResult" to "failed",
                            "errorCode" to kUnknownCheckErrorCode,
                            "error" to e.toString(),
                            "locale" to locale.locale,
                            "url" to downloadUrl,
                            "retry" to retryTimes,
                            "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                            "isSilent" to SummaryType.NO_DOWNLOAD,
                            "appId" to Shark.getConfiguration().defaultAppid,
                            "useDns" to (useDns != null),
                            "useInterceptor" to useInterceptor,
                            "useDowngrade" to useDowngrade,
                            "networkCost" to generateCost(downloadCostRecord.networkStart, downloadCostRecord.networkEnd).toString(),
                            "writeFileCost" to generateCost(downloadCostRecord.writeFileStart, downloadCostRecord.writeFileEnd).toString(),
                            "unZipCost" to generateCost(downloadCostRecord.unZipStart, downloadCostRecord.unZipEnd).toString(),
                            "md5Cost" to generateCost(downloadCostRecord.md5Start, downloadCostRecord.md5End).toString(),
                            "type" to from))
                }
            }
            traceDownloadResult("failed",
                SummaryType.NO_DOWNLOAD, locale,
                ErrorInfo(errorCode.toString(),
                    e.toString(),
                    if (retryTimes > 0) Desc.IBUSharkSubLangPackageTypeDownloadRetry.value else Desc.IBUSharkSubLangPackageTypeDownload.value
                ))
            // Every failure that reaches this point is reported as NETWORK_FAILED, whatever
            // errorCode the trace carries.
            listener?.onDBDownloadFailed(DBDownloadError.NETWORK_FAILED, e.message)
            handleCallbackMap(locale.locale, false, DBDownloadError.NETWORK_FAILED, e.message)
            LogcatUtil.e("shark_log_db_download", "Download $serverLocale$fileTypeUrl network failed: ${e.message}")
        } finally {
            // Runs after the early returns too, including after a nested retry has already
            // completed.
            openedResponse?.close()
        }
    }

    /**
     * 处理callbackMap
     */
    internal fun handleCallbackMap(locale: String, result: Boolean, error: DBDownloadError?, msg: String?) {
        // Notifies the callers queued by downloadDBInternal and clears the in-flight mark for the
        // locale. The key must be locale.locale in its underscore form, as stored there; a missing
        // entry means there is nothing to do. On success each queued listener gets isInstalled
        // false; on failure it gets the given error, or DEFAULT_ERROR when that is null, and msg,
        // or "" when that is null.
        val callbacks = callbackMap[locale] ?: return
        if (callbacks.isEmpty()) {
            // An empty list still has to be removed; otherwise the next downloadDBInternal call
            // for this locale would find it and only queue itself.
            callbackMap.remove(locale)
            return
        }
        val sb = StringBuilder()
        callbacks.forEach {
            if (result) {
                it.onDBDownloadSuccess(false)
            } else {
                it.onDBDownloadFailed(error ?: DBDownloadError.DEFAULT_ERROR, msg ?: "")
            }
            sb.append(it.toString())
        }
        Shark.getConfiguration().log.debugTrace(
            "trip_shark_callback_map",
            mutableMapOf<String, Any>("listener" to sb.toString()))
        // Removed after notifying, so a downloadDBInternal call that arrives during the loop still
        // sees the entry and queues instead of starting a second download; CopyOnWriteArrayList
        // iterates over a snapshot taken when forEach begins.
        callbackMap.remove(locale)
    }

    /**
     * Turns each DBTranslation's transList into MultiLanguage rows tagged with the entry's appId,
     * and writes them all with insert-or-replace in one greenDAO transaction, so a repeated key
     * overwrites the earlier row. It returns false for an empty list or for any exception, and
     * passes that exception to SharkCore.observer. Entries with a null or empty transList are
     * skipped; if every entry is skipped, the empty insert still returns true.
     */
    @JvmStatic
    private fun insertSOADBContent(translations: List<DBTranslation>, locale: String): Boolean {
        if (translations.isEmpty()) {
            return false
        }
        var isSuccess = true
        try {
            val listTmp: MutableList<MultiLanguage> = ArrayList()
            for (data in translations) {
                if (data.transList == null || data.transList!!.isEmpty()) {
                    continue
                }
                for (content in data.transList!!) {
                    val multiLanguage = MultiLanguage().apply {
                        // appId is a string here: toInt throws for a non-numeric value, which
                        // turns the whole insert into a failure, while a null appId stores null.
                        setSharkApplicationId(data.appId?.toInt())
                        setKey(content.key)
                        setLanguage(content.locale)
                        setValue(content.value)
                    }
                    listTmp.add(multiLanguage)
                }
            }
            // Opened without CREATE_IF_NECESSARY, so the file at this path must already exist;
            // completeSOADB copies the backup asset in first.
            val sqLiteOpenHelper= SQLiteDatabase.openDatabase(
                Shark.getContext().getDatabasePath(DBHelper.getDownloadDBName(locale)).toString(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS, DefaultDatabaseErrorHandler())
            // IdentityScopeType.None keeps greenDAO from caching entities in a session that is
            // closed right after the insert.
            val daoSession = SharkDaoMaster(sqLiteOpenHelper).newSession(IdentityScopeType.None)
            try {
                val multiLanguageDao = daoSession.multiLanguageDao
                multiLanguageDao.insertOrReplaceInTx(listTmp)
            } finally {
                // Closes the database even when the insert throws; the exception still reaches the
                // catch below.
                daoSession.database.close()
            }
        } catch (e: java.lang.Exception) {
            SharkCore.observer.sharkCoreDidAddIncrementDataFailed(e)
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * 判断baseDB是否下载
     * 更新策略：
     * 1、当前有语言包：res、downloadDB、incrementDB、localDiffDB中的任一种直接返回true
     * 2、当前没有任何语言包，直接返回false
     */
    @JvmStatic
    fun isBaseTranslationReady(ibuLocale: IBULocale): Boolean {
        // Bundled string resources win without any version check.
        if (isStringResourceInstalled(ibuLocale)) {//打包语言包
            LogcatUtil.d("shark_log_db_download", "当前有${ibuLocale.locale}下的res翻译数据")
            return true
        }
        // Each of the three database checks compares a stored version with the current app
        // version, and any one passing is enough.
        if (!isDownloadDBResourceInstalled(ibuLocale)
            && !isVersionIncrementDBResourceInstalled(ibuLocale)
            && !isLocaleDiffDBResourceInstalled(ibuLocale)) {
            LogcatUtil.d("shark_log_db_download", "当前没有${ibuLocale.locale}下翻译数据")
            return false
        }
        // These versions are read only for the log line, since the result is already decided.
        val serverLocale = ibuLocale.locale.replace("_", "-")
        val baseDBVersion = DBVersionConfig.getCurrentDownloadDBVersion(Shark.getContext(), serverLocale)
        val incrementDBVersion = DBVersionConfig.getCurrentVersionIncrementDBVersion(Shark.getContext(), serverLocale)
        LogcatUtil.d("shark_log_db_download", "当前有${ibuLocale.locale}下，baseDB版本为${baseDBVersion}，版本增量翻译版本为${incrementDBVersion}的翻译数据")
        return true
    }

    /**
     * True only when the database file exists and its recorded download version is at least the
     * app version. A stored 8.1 against an app version string that parses to 8.2 returns false, so
     * the file counts as not installed after an upgrade. toFloat throws for a version string that
     * is not numeric.
     */
    @JvmStatic
    fun isDownloadDBResourceInstalled(ibuLocale: IBULocale): Boolean {
        val serverLocale = ibuLocale.locale.replace("_", "-")
        val appVersion = VersionUtil.versionCodeString(Shark.getConfiguration().appVersion)
        if (Shark.getContext().getDatabasePath("$serverLocale.db").exists()) {
            val dbVersion = DBVersionConfig
                .getCurrentDownloadDBVersion(Shark.getContext(), serverLocale)
            if (dbVersion >= appVersion.toFloat()) {
                return true
            }
        }
        return false
    }

    /**
     * 判断baseDB是否下载，非跟版本关联
     */
    @JvmStatic
    fun isDownloadDBResourceInstalledIngoreVersion(ibuLocale: IBULocale): Boolean {
        // Only checks that the file exists, so a database recorded for an older app version also
        // counts.
        val serverLocale = ibuLocale.locale.replace("_", "-")
        if (Shark.getContext().getDatabasePath("$serverLocale.db").exists()) {
            return true
        }
        return false
    }

    /**
     * Looks only at the stored locale-diff version, not at any file; updateLocaleDiffTranslation
     * writes that value after a successful insert.
     */
    @JvmStatic
    fun isLocaleDiffDBResourceInstalled(ibuLocale: IBULocale): Boolean {
        val serverLocale = ibuLocale.locale.replace("_", "-")
        val appVersion = VersionUtil.versionCodeString(Shark.getConfiguration().appVersion)
        val dbVersion = DBVersionConfig
            .getCurrentLocaleDiffDBVersion(Shark.getContext(), serverLocale)
        if (dbVersion >= appVersion.toFloat()) {
            return true
        }
        return false
    }

    /**
     * Case-insensitive match between the requested locale and the locale LocaleUtil reports for
     * the installed resources.
     */
    @JvmStatic
    fun isStringResourceInstalled(ibuLocale: IBULocale): Boolean {
        return ibuLocale.locale.equals(LocaleUtil.currentLocaleOfInstalledResource(ibuLocale.locale),
            true)
    }

    /**
     * Same rule as isLocaleDiffDBResourceInstalled, applied to the version-increment database's
     * stored version.
     */
    @JvmStatic
    fun isVersionIncrementDBResourceInstalled(ibuLocale: IBULocale): Boolean {
        val serverLocale = ibuLocale.locale.replace("_", "-")
        val appVersion = VersionUtil.versionCodeString(Shark.getConfiguration().appVersion)
        val dbVersion = DBVersionConfig
            .getCurrentVersionIncrementDBVersion(Shark.getContext(), serverLocale)
        if (dbVersion >= appVersion.toFloat()) {
            return true
        }
        return false
    }

    /**
     * Posts appID, bizLocale and the JSON head through the configured networkProxy, with the
     * caller's callback. If building or posting throws here, the callback gets onResult(false,
     * empty JSON) at once, so downloadCompleteSOA reports a network failure either way.
     */
    @JvmStatic
    private fun requestCompleteSOA(locale: IBULocale, listener: NetworkCallBack) {
        // send network request
        val head = SharkHeadHelper.getJsonHead()
        val requestBody: MutableMap<String, Any> = HashMap()
        requestBody["appID"] = Shark.getConfiguration().defaultAppid
        requestBody["bizLocale"] = locale.locale
        requestBody["head"] = head
        val url = SharkUrls.DBTranslationUrl
        val safeUrl = Uri.parse(url)
        try {
            LogcatUtil.i("shark_log_db_download", "Shark开始SOA下载: $url")
            val requestHeaders = HashMap<String, String>()
            requestHeaders["serviceCode"] = "16250"
            requestHeaders["businessKey"] = "queryLanguagePackByLocale"
            Shark.getConfiguration().networkProxy.postRequest(JSONObject(requestBody), safeUrl,
                listener, requestHeaders)
        } catch (e: Exception) {
            LogcatUtil.e("shark_log_db_download", "SOA下载 ${locale.locale} 翻译失败, Error: ${e.localizedMessage}")
            listener.onResult(false, JSONObject())
        }
    }

    /**
     * Background fetch of incremental translations for a preinstalled language; it is scheduled on
     * a computation thread, so downloadDBInternal returns at once. It never calls a download
     * listener: its results go only to traces and, on success, to updateLocaleDiffTranslation.
     * start is taken before scheduling, so the reported cost includes the wait for a thread.
     */
    private fun requestLocaleDiff(locale: IBULocale) {
        val start = SystemClock.elapsedRealtime()
        Schedulers.computation().scheduleDirect {
            try {
                val requestBody: MutableMap<String, Any?> = HashMap()
                requestBody["appID"] = Shark.getConfiguration().defaultAppid
                requestBody["actionVersion"] = "1"
                requestBody["locale"] = locale.locale
                requestBody["head"] = SharkHeadHelper.getJsonHead()
                requestBody["needDefault"] = true
                val url = SharkUrls.incrementTranslationUrl
                val safeUrl = Uri.parse(url)
                val requestHeaders = HashMap<String, String>()
                requestHeaders["serviceCode"] = "16250"
                requestHeaders["businessKey"] = "incrQueryTrans"
                Shark.getConfiguration().networkProxy.postRequest(JSONObject(requestBody), safeUrl,
                    object : NetworkCallBack {
                        override fun onResult(isSuccess: Boolean, result: JSONObject) {
                            if (!isSuccess) {
                                traceDownloadResult("failed",
                                    SummaryType.SILENT_DOWNLOAD, locale,
                                    ErrorInfo(
                                        kStatusCode400To599ErrorCode.toString(),
                                        "Network failed!",
                                        Desc.IBUSharkSubLangPackageTypeSOA.value))
                                return
                            }
                            // A missing translations array becomes "[]" and so an empty list, as
                            // does a null result from fromJson; updateLocaleDiffTranslation still
                            // runs then, with a count of 0.0.
                            val translations = LocalizationJsonUtil.fromJson(
                                result.optJSONArray("translations")?.toString() ?: "[]",
                                Array<Translation>::class.java)?.toList() ?: emptyList()
                            updateLocaleDiffTranslation(translations, locale, start,
                                translations.size.toDouble())
                        }
                    }, requestHeaders)
            } catch (e: Exception) {
                // Exceptions from building and posting the request are reported as
                // kUnknownCheckErrorCode in both traces.
                Shark.getConfiguration().log.trace(
                    "ibu_shark_request_not_full_keys_for_soa",
                    mutableMapOf<String, Any>("result" to "failed",
                        "networkResult" to "failed",
                        "errorCode" to kUnknownCheckErrorCode,
                        "error" to e.toString(),
                        "locale" to locale.locale,
                        "cost" to generateCost(start, SystemClock.elapsedRealtime()),
                        "count" to 0,
                        "appId" to Shark.getConfiguration().defaultAppid))
                traceDownloadResult("failed",
                    SummaryType.SILENT_DOWNLOAD, locale,
                    ErrorInfo(
                        kUnknownCheckErrorCode.toString(),
                        e.toString(),
                        Desc.IBUSharkSubLangPackageTypeSOA.value))
            }
        }
    }

    /**
     * 设置dayCount
     */
    @JvmStatic
    fun setDayCount(count: Int) {
        dayCount = count
    }

    /**
     * 下载结果打点
     */
    internal fun traceDownloadResult(result: String, isSilent: Int, locale: IBULocale, errorInfo: ErrorInfo?) {
        // Summary report shared by every path: the cost runs from the object's startTime, and the
        // type is whatever downloadType holds at this moment. A null errorInfo sends empty strings
        // for error, errorCode and desc.
        Shark.getConfiguration().log.trace(
            "ibu.shark.download.language.package.result",
            mutableMapOf<String, Any>("result" to result,
                "cost" to generateCost(startTime, SystemClock.elapsedRealtime()),
                "isSilent" to isSilent,
                "type" to downloadType,
                "locale" to locale.locale,
                "appId" to Shark.getConfiguration().defaultAppid,
                "error" to (errorInfo?.errorMsg ?: ""),
                "errorCode" to (errorInfo?.errorCode ?: ""),
                "desc" to (errorInfo?.desc ?: "")))
    }

    /**
     * Applies the locale-diff translations on SharkCoreThread.singleThread, so successive updates
     * run one at a time. The cache is filled before the database, so a failed database insert
     * still leaves the new values in memory. A false result from
     * IncrementDbDataSource.addMultiLanguageSync is turned into an exception, so both failure
     * traces come from one catch.
     */
    internal fun updateLocaleDiffTranslation(
        items: List<Translation>,
        locale: IBULocale,
        requestLocaleDiffStartTime: Long,
        count: Double
    ) {
        SharkCoreThread.singleThread.execute {
            try {
                SharkCacheComponent.addIncrementToCacheSync(items, locale.locale)
                if (IncrementDbDataSource.addMultiLanguageSync(items)) {
                    // This stored value is what isLocaleDiffDBResourceInstalled later reads for
                    // the locale; it is written only after the insert succeeds.
                    DBVersionConfig.setCurrentLocaleDiffDBVersion(
                        Shark.getContext(), locale.locale.replace("_", "-"),
                        VersionUtil.versionCode(Shark.getConfiguration().appVersion)
                            .toFloat())
                    Shark.getConfiguration().log.trace(
                        "ibu_shark_request_not_full_keys_for_soa",
                        mutableMapOf<String, Any>("result" to "success",
                            "networkResult" to "success",
                            "errorCode" to kSuccessCode,
                            "locale" to locale.locale,
                            "cost" to generateCost(requestLocaleDiffStartTime, SystemClock.elapsedRealtime()),
                            "count" to count,
                            "appId" to Shark.getConfiguration().defaultAppid))
                    traceDownloadResult("success",
                        SummaryType.SILENT_DOWNLOAD, locale,
                        ErrorInfo(
                            kSuccessCode.toString(),
                            "",
                            Desc.IBUSharkSubLangPackageTypeSOA.value))
                } else {
                    throw Exception("更新数据库失败")
                }
            } catch (e: Exception) {
                Shark.getConfiguration().log.trace(
                    "ibu_shark_request_not_full_keys_for_soa",
                    mutableMapOf<String, Any>("result" to "failed",
                        "networkResult" to "success",
                        "errorCode" to kInsertDBErrorCode,
                        "error" to e.toString(),
                        "locale" to locale.locale,
                        "cost" to generateCost(requestLocaleDiffStartTime, SystemClock.elapsedRealtime()),
                        "count" to count,
                        "appId" to Shark.getConfiguration().defaultAppid))
                traceDownloadResult("failed",
                    SummaryType.SILENT_DOWNLOAD, locale,
                    ErrorInfo(
                        kInsertDBErrorCode.toString(),
                        e.toString(),
                        Desc.IBUSharkSubLangPackageTypeSOA.value))
            }
        }
    }

    /**
     * Converts a millisecond span to seconds and clamps anything not positive to 0.0: 1000 to 3500
     * gives 2.5, and a stage whose end is still -1 gives 0.0 instead of a negative cost.
     */
    private fun generateCost(start: Long, end: Long): Double {
        val time = end - start
        return if (time > 0) time.toDouble() / 1000 else 0.0
    }

    /**
     * Values for the type field of traceDownloadResult.
     */
    object DownloadType {
        const val CDN_DOWNLOAD = "CDNDownload"//CDN下载类型
        const val GOOGLE_DOWNLOAD = "GoogleDownload"//GOOGLE下载类型
        const val UPGRADE = "Upgrade"
        const val PACKAGED_LANGUAGE = "PreInstallLang"
    }

    /**
     * One per attempt in downloadLanguagePack; fields left at -1 mark stages that were not
     * reached.
     */
    data class DownloadCostRecord(
        var networkStart: Long = -1L,//标记网络开始请求时间
        var networkEnd: Long = -1L,//标记网络请求结束时间
        var writeFileStart: Long = -1L,//标记写文件开始时间
        var writeFileEnd: Long = -1L,//标记写文件结束时间
        var unZipStart: Long = -1L,//标记文件解压开始时间
        var unZipEnd: Long = -1L,//标记文件解压结束时间
        var md5Start: Long = -1L,//标记md5校验开始时间
        var md5End: Long = -1L//标记md5校验结束时间
    )

    /**
     * Detail for traceDownloadResult; desc takes a Desc.value and keeps -1 when none is given.
     */
    data class ErrorInfo(var errorCode: String = "", var errorMsg: String = "", var desc: Int = -1)

    /**
     * Used both for the isSilent field of traceDownloadResult and for the result field of the
     * language-package summary trace.
     */
    object SummaryType {
        /**
         * 本地有翻译，不需要下载
         */
        const val NO_DOWNLOAD = 0
        /**
         * 当前无翻译， 并且安装包有语言资源，后台执行下载。
         */
        const val SILENT_DOWNLOAD = 1
        /**
         * 当前无翻译，并且安装包没有语言包，,先同步下载语言包，下载完成后，再执行其他操作。
         */
        const val BLOCK_DOWNLOAD = 2
    }

    /**
     * Source tag for ErrorInfo.desc: downloadLanguagePack uses Download at retryTimes 0 and
     * DownloadRetry after a retry, downloadCompleteSOA uses TotalSOA, and the locale-diff paths
     * use SOA.
     */
    enum class Desc(val value: Int) {
        IBUSharkSubLangPackageTypeSOA(0),
        IBUSharkSubLangPackageTypeDownload(1),
        IBUSharkSubLangPackageTypeDownloadRetry(2),
        IBUSharkSubLangPackageTypeTotalSOA(3),
        IBUSharkSubLangPackageTypeGoogle(4)
    }

    /**
     * WRITE_TO_CACHE_FAILED through GET_MD5_FAILED are the values downloadLanguagePack steps
     * through as it goes. COMPARE_MD5_FAILED is a checksum mismatch, NETWORK_FAILED is any request
     * failure, and DEFAULT_ERROR covers SOA write failures and a null error passed to
     * handleCallbackMap.
     */
    enum class DBDownloadError {
        NETWORK_FAILED,//网络下载失败
        WRITE_TO_CACHE_FAILED,//写cache失败
        UNPACK_FAILED,//解压失败
        READ_MD5_FAILED,// 读取MD5失败
        GET_MD5_FAILED,// 计算DB文件MD5失败
        COMPARE_MD5_FAILED,// 比较MD5失败
        DO_NET_USE_GOOGLE,
        DEFAULT_ERROR // 其他
    }

    /**
     * Called by downloadDBInternal, downloadLanguagePack, downloadCompleteSOA and
     * handleCallbackMap; isInstalled is true when translations were already usable, and false
     * after a download or an SOA write.
     */
    interface OnDBDownloadInnerListener {
        fun onDBDownloadSuccess(isInstalled: Boolean)//成功
        fun onDBDownloadFailed(error: DBDownloadError, msg: String?)//失败
    }

    /**
     * Receives the same outcomes as OnDBDownloadInnerListener, forwarded unchanged by the wrapper
     * downloadDB creates.
     */
    interface OnDBDownloadListener {
        fun onDBDownloadSuccess(isInstalled: Boolean)//成功
        fun onDBDownloadFailed(error: DBDownloadError, msg: String?)//失败
    }
}

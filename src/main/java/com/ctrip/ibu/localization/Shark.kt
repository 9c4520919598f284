/*
 * Shark is a static facade over the translation store: preInit saves the Application and
 * SharkConfiguration and initializes site info, and doInit then copies the bundled databases,
 * optionally starts the background lazy task and registers activity callbacks. preInit must run
 * before doInit or any string lookup, because context and cfg are lateinit and reading them
 * earlier throws UninitializedPropertyAccessException. Single-key lookups build an attribute map
 * (app id, format arguments, optional user source) and pass it to SharkCore. Batch lookups also
 * time the call and report it through the configured log. The init body and the lazy task are both
 * serialized on one lock.
 */
package com.ctrip.ibu.localization

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.ctrip.ibu.localization.cfg.SharkConfiguration
import com.ctrip.ibu.localization.cfg.SharkUserSource
import com.ctrip.ibu.localization.dbcore.DBHelper
import com.ctrip.ibu.localization.shark.SharkAttributesKey
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.component.SilentDBDownloadComponent
import com.ctrip.ibu.localization.shark.component.UpdateComponent
import com.ctrip.ibu.localization.shark.dbtrasfer.DBVersionConfig
import com.ctrip.ibu.localization.shark.dbtrasfer.I18nDBTransfer
import com.ctrip.ibu.localization.shark.usage.UsageSender
import com.ctrip.ibu.localization.shark.util.SharkDataSourceMonitor
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.SiteInfoManager
import com.ctrip.ibu.localization.site.SiteInfoUpdateResult
import com.ctrip.ibu.localization.site.model.SiteInfo
import com.ctrip.ibu.localization.util.LogcatUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

object Shark {
    /**
     * Set to true only as the last step of doInit, so an exception earlier in doInit leaves it
     * false.
     */
    private var isInit = false
    /**
     * Result of site info setup in preInit; lazyTask later marks it INIT and traces it.
     */
    private var updateResult: SiteInfoUpdateResult? = null
    /**
     * Guards doInit and lazyTask. A lazy task started from inside doInit on another thread waits
     * here until doInit releases the lock. A same-thread executorProxy re-enters, because
     * synchronized is reentrant.
     */
    private val lock = Object()
    const val SP_NAME_MAIN = "ctrip.store.main"

    internal lateinit var context: Application

    private lateinit var cfg: SharkConfiguration

    /**
     * Entry of Shark Init Method
     */
    @JvmStatic
    fun init(ctx: Application, cfg: SharkConfiguration) {
        // preInit must come first, since doInit reads context and cfg.
        preInit(ctx, cfg, null)
        doInit()
    }

    @JvmStatic
    fun init(ctx: Application, cfg: SharkConfiguration, siteInfo: SiteInfo) {
        preInit(ctx, cfg, siteInfo)
        doInit()

        IBULocaleManager.getInstance().currentLocale
    }

    /**
     * Runs the init with the already set context and configuration
     */
    @JvmStatic
    fun init() = doInit()

    @JvmStatic
    fun updateIncrement(): List<String>? {
        // Wraps the trimmed current locale into a single-element list.
        val listOf = listOf(IBULocaleManager.getInstance().currentLocale.locale.trim())
        return updateIncrement(listOf)
    }

    @JvmStatic
    fun updateIncrement(localeList: List<String>): List<String>? {
        // Passes a mutable copy to the download component. The caller's list is returned unchanged
        // whatever the download does.
        val newLocaleList = mutableListOf<String>().apply { addAll(localeList) }
        UpdateComponent.downloadLocaleListTranslations(getConfiguration().defaultAppid, newLocaleList)
        return localeList
    }

    @JvmStatic
    fun updateSiteInfo(siteInfo: SiteInfo): SiteInfoUpdateResult {
        LogcatUtil.d("shark_log_init", "Shark update site info")
        val updateSiteInfo = SiteInfoManager.getInstance().updateSiteInfo(siteInfo)
        // Overwrites the type the manager set, so the trace records which entry point was used
        // (MODEL here, JSON in the string overload).
        updateSiteInfo.siteInfoType = SiteInfoUpdateResult.SiteInfoType.MODEL
        traceSiteInfoUpdateResult(updateSiteInfo)
        return updateSiteInfo
    }

    @JvmStatic
    fun updateSiteInfo(siteInfoJson: String): SiteInfoUpdateResult {
        LogcatUtil.d("shark_log_init", "Shark update site info json")
        val updateSiteInfo = SiteInfoManager.getInstance().updateSiteInfo(siteInfoJson)
        updateSiteInfo.siteInfoType = SiteInfoUpdateResult.SiteInfoType.JSON
        traceSiteInfoUpdateResult(updateSiteInfo)
        return updateSiteInfo
    }

    @JvmStatic
    @JvmName("getContext")
    fun getContext(): Context = context

    @JvmStatic
    fun getConfiguration(): SharkConfiguration = cfg

    /**
     * Returns the same cfg as getConfiguration(). The JvmName keeps its getter from clashing with
     * that function's JVM signature.
     */
    val configuration: SharkConfiguration
        @JvmName("configurationProperty") get() = cfg

    @JvmStatic
    fun isSharkInit() = isInit

    @JvmStatic
    fun enableDoubleLengthPseudolanguage(enable: Boolean) {
        // Mutates the configuration instance given to preInit, so every later reader of cfg sees
        // the change.
        cfg.enableDoubleLengthPseudolanguage = enable
    }

    /**
     * @param key string key
     * @param args format arguments
     */
    @JvmStatic
    fun getString(key: String?, vararg args: Any): String = getStringWithAppid(cfg.defaultAppid, key, *args)

    /**
     * A null appid throws before SharkCore is reached. For example, getString("k") with
     * defaultAppid "A" passes {AppID: "A", Arguments: empty array}.
     */
    @JvmStatic
    fun getStringWithAppid(appid: String?, key: String?, vararg args: Any): String {
        return appid?.let {
            SharkCore.getString(key, mutableMapOf<String, Any>().also {
                it[SharkAttributesKey.AppID] = appid
                it[SharkAttributesKey.Arguments] = args
            })
        } ?: throw RuntimeException("Shark not initialize or default appid do not set")
    }

    /**
     * @param resID R.string.xxx
     * @param args format arguments
     */
    @JvmStatic
    fun getString(resID: Int, vararg args: Any): String = getString(context.resources?.getString(resID), *args)

    /**
     * The resource text for resId becomes the lookup key, not the translated result.
     */
    @JvmStatic
    fun getStringWithAppid(appid: String?, resId: Int, vararg args: Any): String = getStringWithAppid(appid, context.resources?.getString(resId), *args)

    @JvmStatic
    fun getString(key: String?, userSource: SharkUserSource, vararg args: Any): String = getStringWithAppid(getConfiguration().defaultAppid, key, userSource, *args)

    @JvmStatic
    fun getString(resID: Int, userSource: SharkUserSource, vararg args: Any): String = getString(context.resources?.getString(resID), userSource, *args)

    @JvmStatic
    fun getStringWithAppid(appid: String?, key: String?, userSource: SharkUserSource, vararg args: Any): String {
        return appid?.let {
            SharkCore.getString(key, mutableMapOf<String, Any>().also {
                it[SharkAttributesKey.AppID] = appid
                it[SharkAttributesKey.Arguments] = args
                // Stores the enum's name string, not the enum value.
                it[SharkAttributesKey.UserSource] = userSource.name
            })
        } ?: throw RuntimeException("Shark not initialize or default appid do not set")
    }

    @JvmStatic
    fun getStringWithAppid(appid: String?, resId: Int, userSource: SharkUserSource, vararg args: Any): String = getStringWithAppid(appid, context.resources?.getString(resId), userSource, *args)

    /**
     * Passes the caller's attributes straight through, with no app id check and no defaults added.
     */
    @JvmStatic
    fun getString(key: String, attributes: Map<String, Any>): String {
        return SharkCore.getString(key, attributes)
    }

    @JvmStatic
    fun getStrings(keyList: List<Any>, attributes: Map<String, Any>): Map<String, String> {
        // Batch mode is checked before the empty check; getBatchStrings handles empty input
        // itself.
        if (getConfiguration().enableBatchSearch) return getBatchStrings(keyList, attributes)
        val t = System.currentTimeMillis()
        // Returning here keeps a zero size out of the average and the trace.
        if (keyList.isEmpty()) return HashMap()
        val results = ConcurrentHashMap<String, String>()
        // Size counts every entry, including non-strings, empties and repeats, so the average cost
        // uses that count. duplicateCount is passed as -1 here.
        val size = keyList.size
        // Starts monitoring for this thread; the activity pause callback flushes it.
        SharkDataSourceMonitor.initWithThreadName(Thread.currentThread().name)

        keyList.forEach {
            // Skips non-String and empty entries; a repeated key is looked up again and
            // overwrites. For example, ["a","a",3,""] gives size 4 but one result.
            if (it is String && !TextUtils.isEmpty(it))
                results[it] = SharkCore.getString(it, attributes)
        }

        val cost = System.currentTimeMillis() - t
        traceBatchGetStrings(cost, size, cost / size.toFloat(), -1, attributes)
        return results
    }

    @JvmStatic
    fun getBatchStrings(keyList: Collection<Any>, attributes: Map<String, Any>): Map<String, String> {
        val t = System.currentTimeMillis()
        val originSize = keyList.size
        // The HashSet removes repeats. For ["a","a","",5], originSize is 4 and inputList is {"a"},
        // so duplicateCount is 3, which counts dropped non-strings and empties too.
        val inputList = HashSet<Any>()

        keyList.forEach {
            if (it is String && it.isNotEmpty())
                inputList.add(it)
        }
        val duplicateCount = originSize - inputList.size

        // Returning here prevents a zero count in the average below.
        if (inputList.isEmpty())
            return emptyMap()

        val count = inputList.size
        SharkDataSourceMonitor.initWithThreadName(Thread.currentThread().name)

        val result = SharkCore.getStrings(inputList, attributes)

        val cost = System.currentTimeMillis() - t
        traceBatchGetStrings(cost, count, cost / count.toFloat(), duplicateCount, attributes)
        return result
    }

    private fun doInit() {
        LogcatUtil.d("shark_log_init", "Shark start init")
        synchronized(lock) {
            // One latest version is used for both the increment and the full database transfers;
            // only the increment result is logged.
            val latestVersion = DBVersionConfig.getIncrementDbVersionConfig().latestVersion
            LogcatUtil.d("shark_log_init", "Shark start transfer increment db")
            val transfer = I18nDBTransfer.transfer(context, DBHelper.getIncrementDBName(), latestVersion)
            I18nDBTransfer.transfer(context, DBHelper.getFullDBName(), latestVersion)
            LogcatUtil.d("shark_log_init", "Shark transfer increment db ${if (transfer) "success" else "failed"}")

            val list = context.assets.list(DBHelper.getDBFolder())
            if (list?.contains(DBHelper.getBaseDBCTZName()) == true) {

            }

            // With lazy init enabled, nothing here starts the lazy task, so the caller must call
            // startLazyTask.
            if (!getConfiguration().enableLazyInit) {
                LogcatUtil.d("shark_log_init", "Shark start lazy task")
                startLazyTask()
            }
            // Each doInit call registers another set of callbacks, so calling init twice
            // duplicates flush and dispatch.
            context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {
                    // Pushes the data collected since initWithThreadName whenever any activity
                    // pauses.
                    SharkDataSourceMonitor.flush()
                }

                override fun onActivityStopped(activity: Activity) {
                    // Failures are caught so that a usage dispatch error cannot break the activity
                    // stop.
                    try {
                        UsageSender.getInstance().triggerDispatch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

            })

            isInit = true
        }
    }

    /**
     * Pre-Init ctx & cfg before we use any api
     */
    @JvmStatic
    fun preInit(context: Application, cfg: SharkConfiguration, siteInfo: SiteInfo?) {
        // A null logcat flag means off. It is set first so the log lines that follow obey it.
        LogcatUtil.sEnable = cfg.logcat ?: false
        LogcatUtil.d("shark_log_init", "Shark start init")
        this.context = context
        this.cfg = cfg
        // Fills in the package name only when the configuration left it null.
        if (cfg.manifestPackageName == null)
            cfg.manifestPackageName = this.context.packageName
        LogcatUtil.d("shark_log_init", "Shark start init site info")
        // With no SiteInfo given, the manager initializes from its own source.
        updateResult = if (siteInfo == null) SiteInfoManager.getInstance().initSiteInfo() else SiteInfoManager.getInstance().initSiteInfo(siteInfo)
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun startLazyTask() {
        // A configured executorProxy takes priority. The return skips the RxJava path, which
        // otherwise runs the task on the io scheduler.
        if (getConfiguration().executorProxy != null) {
            getConfiguration().executorProxy?.execute {
                synchronized(lock) {
                    lazyTask()
                }
            }
            return
        }
        Observable.create<Any> { emitter ->
            synchronized(lock) {
                lazyTask()
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).subscribe({
            LogcatUtil.d("Shark", "start shark lazy init task")
        }, { e: Throwable ->
            e.printStackTrace()
        })
    }

    /**
     * Downloads increments for the current locale, dispatches usage, applies any silently
     * downloaded database before starting a new silent download, and finally traces the saved init
     * result.
     */
    private fun lazyTask() {
        LogcatUtil.d("shark_log_init", "shark build cache")
        LogcatUtil.d("shark_log_init", "shark update increment db")
        updateIncrement()
        UsageSender.getInstance().triggerDispatch()

        SilentDBDownloadComponent.transferSilentDownloadedDB(IBULocaleManager.getInstance().currentLocale)

        SilentDBDownloadComponent.silentDownload(IBULocaleManager.getInstance().currentLocale)

        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val siteInfoUpdateResult = updateResult
        if (siteInfoUpdateResult != null) {
            siteInfoUpdateResult.siteInfoType = SiteInfoUpdateResult.SiteInfoType.INIT
            traceSiteInfoUpdateResult(siteInfoUpdateResult)
        }
    }

    private fun traceBatchGetStrings(cost: Long,
                                     count: Int,
                                     avgCost: Float,
                                     duplicateCount: Int,
                                     attributes: Map<String, Any>) {
        // Single-key or empty batches are not traced.
        if (count > 1) {
            cfg.log.debugTrace("ibu.l10n.shark.batch.cost", mutableMapOf<String, Any?>().also { map ->
                map["cost"] = cost
                map["count"] = count
                map["avgCost"] = avgCost
                map["duplicateCount"] = duplicateCount
                // String templates turn a missing attribute into the text "null".
                map["source"] = "${attributes[SharkAttributesKey.TraceSource]}"
                map["appId"] = "${attributes[SharkAttributesKey.AppID]}"
                map["locale"] = "${attributes[SharkAttributesKey.Locale]}"
            })
        }
    }

    /**
     * Reports the fields as set; siteInfoType must already be assigned by the caller.
     */
    private fun traceSiteInfoUpdateResult(siteInfoUpdateResult: SiteInfoUpdateResult) {
        val result = mutableMapOf<String, Any?>()
        result["currencyUpdateResult"] = siteInfoUpdateResult.currencyUpdateResult
        result["localeUpdateResult"] = siteInfoUpdateResult.localeUpdateResult
        result["isSuccess"] = siteInfoUpdateResult.isSuccess
        result["siteInfoType"] = siteInfoUpdateResult.siteInfoType.name
        result["updateCheckType"] = siteInfoUpdateResult.updateCheckType.name
        cfg.log.debugTrace("key.site.update.result", result)
    }
}

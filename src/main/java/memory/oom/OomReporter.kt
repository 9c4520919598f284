/*
 * Sets up a heap and file-descriptor monitor from remote configuration, then turns each analysis
 * report it produces into metric events and, when alerts are on, an on-device leak screen. init
 * reads the config into the private thresholds and flag, and must run before initJavaLeak, which
 * returns at once unless that read enabled monitoring. initJavaLeak then builds the monitor config
 * from those thresholds and starts its loop. Report files come back through the report uploader
 * callback and go to handleReportJson, which emits one record per gcPaths entry, each combining
 * the shared runningInfo with that entry's leak details.
 */
package memory.oom

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader

import ctrip.android.basebusiness.env.Package
import ctrip.android.memory.oom.CtripMemoryleakActivity
import ctrip.android.memory.oom.KoomReportModel
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.MD5
import ctrip.foundation.util.PerformanceUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.File
import java.util.UUID

import kotlin.collections.mutableMapOf

object OomReporter {

    /**
     * Written only by init, from readConfigEnabled; initJavaLeak checks it, so calling
     * initJavaLeak before init does nothing.
     */
    private var monitorEnabled: Boolean = false
    private var overTimes: Int = 3 //heap超阈值次数上限
    private var fdThreshold: Int = 1500 //fd打点阈值
    /**
     * Stays 0 unless the config carries heapRatio; initJavaLeak passes it on only when positive,
     * and every metric reports it as heapThresholdRatio.
     */
    private var heapThreshold: Float = 0.0f //Java heap内存占用阈值
    /**
     * When non-null, it receives each report instead of local parsing, because the elvis in the
     * uploader callback only falls through on null.
     */
    var reportUploader: OOMReportUploader? = null
        private set
    /**
     * Generated once when the object is initialised and sent with every o_oom_report metric, so
     * all records from one process share it.
     */
    private val triggerId = UUID.randomUUID()?.toString()
    @JvmField
    var reportEnabled: Boolean = true
    /**
     * Holds the MonitorManager call that init posts to the UI thread after it has configured the
     * manager.
     */
    private object MonitorTask : Runnable {
        override fun run() {
            MonitorManager.g();
        }
    }
    @JvmStatic
    fun processReportFile(reporter: OomReporter, file: File){
        reporter.handleReportJson(file)
    }
    /**
     * True when the oomAlert flag in the ConfigSetting preferences is set, or for a dev package.
     * It is read again for each report item, so a changed preference applies to later items.
     */
    private fun isAlertEnabled():Boolean{
       val alertEnabled = FoundationContextHolder.getApplication()?.getSharedPreferences("ConfigSetting",
               Context.MODE_PRIVATE)?.getBoolean("oomAlert", false)!! || Package.isDEVPackage()
       LogUtil.d("OOMMonitor", "open memory leak alert activity:" + alertEnabled)
       return alertEnabled
    }

    /**
     * Automation packages return true without reading config, so the thresholds keep their
     * defaults (fd 1500, 3 over-times, heap 0). Otherwise a missing config or missing enable key
     * yields false.
     */
    private fun readConfigEnabled(): Boolean {
        var monitorEnabledFlag = false
        if (Package.isAutomationPackage()) {
            return true
        } else {
            val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("OomMonitorStrategy")
            configModel?.configJSON()?.let { configJson ->
                if (configJson.has("heapRatio")) {
                    // Only overridden when the key exists; the 0.8 default applies just when the
                    // value is present but cannot be read as a number.
                    heapThreshold = configJson.optDouble("heapRatio", 0.8).toFloat()
                }
                if (configJson.has("fdThreshold")) {
                    fdThreshold = configJson.optInt("fdThreshold", 1500)
                }
                // Unlike heap and fd, this is reassigned on every config read, falling back to 3
                // when heapOverTimes is absent.
                overTimes = configJson.optInt("heapOverTimes", 3)
                monitorEnabledFlag = configJson.optBoolean("enable")
            }
        }
        return monitorEnabledFlag
    }
    /**
     * Reads the whole file and parses it as one JSON object. It returns without reporting when the
     * file is null or missing, the parse gives null, runningInfo is missing, or gcPaths is missing
     * or empty.
     */
    private fun handleReportJson(file: File?) {
        LogUtil.e("OOMMonitor", "handleReportJsonFile start>" + file)

        if (file == null || !file.exists()) {
            LogUtil.e("OOMMonitor", "report file not exist!!")
            return
        } else {
            val content = file.readText()
            val reportJson = JSON.parseObject(content) ?: return

            val runningInfo = reportJson.getJSONObject("runningInfo")
            val gcPaths = reportJson.getJSONArray("gcPaths")
            if (runningInfo == null || gcPaths == null || gcPaths.isEmpty()) {
                return
            }
            // Each gcPaths entry becomes its own KoomReportModel carrying copies of the
            // runningInfo fields, so each record stands alone; an entry that is not a JSON object
            // still yields a record with only those shared fields.
            for (path in gcPaths) {
                val reportModel = KoomReportModel()
                val jsonPath = path as? JSONObject
                reportModel.analysisReason = runningInfo.getString("analysisReason")
                reportModel.buildModel = runningInfo.getString("buildModel")
                reportModel.manufacture = runningInfo.getString("manufacture")
                reportModel.dumpReason = runningInfo.getString("dumpReason")
                reportModel.jvmMax = runningInfo.getFloatValue("jvmMax")
                reportModel.jvmUsed = runningInfo.getFloatValue("jvmUsed")
                reportModel.nowTime = runningInfo.getString("nowTime")
                reportModel.fdCount = runningInfo.getString("fdCount")
                reportModel.threadCount = runningInfo.getString("threadCount")
                reportModel.fileName = file.name
                if (jsonPath != null) {
                    reportModel.leakReason = jsonPath.getString("leakReason")
                    reportModel.instanceCount = jsonPath.getIntValue("instanceCount")
                    reportModel.gcRoot = jsonPath.getString("gcRoot")
                    val pathElements = jsonPath.getJSONArray("path")
                    if (pathElements != null && !pathElements.isEmpty()) {
                        // The reference of the last path node becomes leakReference.
                        val lastNode = pathElements[pathElements.size - 1]
                        if (lastNode is JSONObject) {
                            reportModel.leakReference = lastNode.getString("reference")
                        }
                        // References are joined with commas and the trailing comma dropped: nodes
                        // with references A and B build "A,B," and end as "A,B". A null reference
                        // is appended as "null", and pathMD5 is the hash of the joined string.
                        val sb = StringBuilder()
                        for (node in pathElements) {
                            (node as? JSONObject)?.let {
                                val reference = it.getString("reference")
                                sb.append(reference)
                                sb.append(",")
                                return@let
                            }
                        }
                        sb.deleteCharAt(sb.length - 1)
                        reportModel.path = sb.toString()
                        reportModel.pathMD5 = MD5.hex(reportModel.path)
                    }
                }
            LogUtil.e("OOMMonitor", "report item parsed done");
            LogUtil.e("OOMMonitor", "leakReason>>>" + reportModel.leakReason);
                var displayReason: String? = null
                var bigObjectSize: String? = null
                // Array and bitmap reasons are shortened for display and their size part moved to
                // bigObjectSize; any other reason, including null, is shown unchanged.
                when {
                reportModel.leakReason?.startsWith("Primitive Array Size Over Threshold") == true -> {
                    displayReason = "Big Array"
                    bigObjectSize = stripReasonPrefix(reportModel.leakReason)
                }
                reportModel.leakReason?.startsWith("Bitmap Size Over Threshold,") == true -> {
                    displayReason = "Big Bitmap"
                    bigObjectSize = stripReasonPrefix(reportModel.leakReason)
                }
                else -> displayReason = reportModel.leakReason
            }
                // A missing fdCount counts as 0, so an fdList present in runningInfo is still
                // attached.
                val fdCountValue = reportModel.fdCount?.toInt() ?: 0

                // The cut-off is the literal 1500, independent of the configured fdThreshold.
                if (fdCountValue < 1500 && runningInfo.containsKey("fdList")) {
                    reportModel.fdDetail = runningInfo.getJSONArray("fdList").toJSONString()
                }

                // One metric per gcPaths entry. heapCurrentRatio is a percentage (jvmUsed 400,
                // jvmMax 512 gives 78.125), while heapThresholdRatio is the raw configured
                // fraction, such as 0.8.
                UBTLogUtil.logMetric("o_oom_report", 1, mutableMapOf(
                        "triggerId" to triggerId,
                        "analysisReason" to reportModel.analysisReason,
                        "appVersion" to reportModel.appVersion,
                        "buildModel" to reportModel.buildModel,
                        "buildModel" to reportModel.buildModel,
                        "manufacture" to reportModel.manufacture,
                        "dumpReason" to reportModel.dumpReason,
                        "thransactionID" to PerformanceUtil.thransactionID,
                        "jvmMax" to reportModel.jvmMax,
                        "jvmUsed" to reportModel.jvmUsed,
                        "heapCurrentRatio" to 100.0f * reportModel.jvmUsed!! / reportModel.jvmMax!!,
                        "heapThresholdRatio" to heapThreshold,
                        "nowTime" to reportModel.nowTime,
                        "leakReason" to displayReason,
                        "instanceCount" to reportModel.instanceCount,
                        "gcRoot" to reportModel.gcRoot,
                        "leakReference" to reportModel.leakReference,
                        "path" to reportModel.path,
                        "pathMD5" to reportModel.pathMD5,
                        "jsonFileSize" to file.length(),
                        "bigObjectSize" to bigObjectSize,
                        "fdCount" to reportModel.fdCount,
                        "fdDetail" to reportModel.fdDetail,
                        "threadCount" to reportModel.threadCount,
                        "dumpFileName" to reportModel.fileName))
                // Opens the leak screen once per gcPaths entry, passing a subset of the metric
                // fields as JSON under leakInfo and the joined reference chain under path.
                if (isAlertEnabled()) {
                    val leakInfoMap = mutableMapOf(
                            "dumpFileName" to reportModel.fileName,
                            "nowTime" to reportModel.nowTime,
                            "leakReason" to displayReason,
                            "leakReference" to reportModel.leakReference,
                            "analysisReason" to reportModel.analysisReason,
                            "dumpReason" to reportModel.dumpReason,
                            "jvmMax" to reportModel.jvmMax,
                            "jvmUsed" to reportModel.jvmUsed,
                            "heapCurrentRatio" to 100.0f * reportModel.jvmUsed!! / reportModel.jvmMax!!,
                            "heapThresholdRatio" to heapThreshold,
                            "instanceCount" to reportModel.instanceCount,
                            "gcRoot" to reportModel.gcRoot,
                            "jsonFileSize" to file.length(),
                            "bigObjectSize" to bigObjectSize,
                            "fdCount" to reportModel.fdCount,
                            "threadCount" to reportModel.threadCount,
                            "fdDetail" to reportModel.fdDetail)

                    // The current activity is preferred; when only a plain context is available,
                    // the intent gets FLAG_ACTIVITY_NEW_TASK, as Android requires for starting an
                    // activity from outside an activity.
                    val cxt = FoundationContextHolder.getCurrentActivity() ?: FoundationContextHolder.getContext()
                    val intent = Intent(cxt, CtripMemoryleakActivity::class.java)
                    val leakInfoJson = JSON.toJSONString(leakInfoMap)
                    intent.putExtra("leakInfo", leakInfoJson)
                    LogUtil.d("OOMMonitor", "go CtripMemoryleakActivity leakInfo:" + leakInfoJson);

                    intent.putExtra("path", reportModel.path)
                    if (cxt !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If neither an activity nor a context is available, no screen is opened and
                    // the loop moves on.
                    cxt?.startActivity(intent)
                }
            LogUtil.e("OOMMonitor", "item reported done");
            }
            return
        }
    }

    /**
     * Config is read first, so monitorEnabled and the thresholds are set before initJavaLeak runs.
     * The manager gets the application and a lambda that returns getAppVersion, and MonitorTask is
     * then posted to the UI thread.
     */
    @JvmStatic
    fun init(app: Application) {
        monitorEnabled = readConfigEnabled();
        LogUtil.e("OOMMonitor", "init koom config!!>" + monitorEnabled);
        MonitorManager.e(CommonConfig.Builder().c(app).d {
            getAppVersion()
        }.b());
        ThreadUtils.runOnUiThread(MonitorTask);
    }

    @JvmStatic
    fun initJavaLeak() {
        if (!monitorEnabled) return;
        LogUtil.e("OOMMonitor", "initJavaLeak!! fdThreshold>" + fdThreshold + " overTimes>" + overTimes + " heapRatio>" + heapThreshold);

        // Hprof dump analysis is always on. The heap threshold is applied only when the config
        // gave a positive value, while the fd threshold and over-times count are always set.
        val config = OOMMonitorConfig.Builder()
                .setEnableHprofDumpAnalysis(true)
                .apply {
                    if (heapThreshold > 0.0f) {
                        setHeapThreshold(heapThreshold)
                    }
                    setFdThreshold(fdThreshold)
                    setMaxOverThresholdCount(overTimes)
                    setHprofUploader(object : OOMHprofUploader {
                        override fun upload(file: File, type: OOMHprofUploader.HprofType) {
                            LogUtil.e("OOMMonitor", "todo, upload hprof ${file.name} if necessary");
                            LogUtil.e("OOMMonitor", "todo, size>${file.length()}");
                        }
                    })
                    // Logs the raw report, then hands it to reportUploader or to local parsing.
                    // Any exception from either is caught and logged, so parsing or the alert
                    // screen cannot throw back into the monitor's callback.
                    setReportUploader(object : OOMReportUploader {
                        override fun upload(file: File, content: String) {
                            LogUtil.i("OOMMonitor", content);
                            LogUtil.e("OOMMonitor", "todo, upload report ${file.name} if necessary");
                            LogUtil.e("OOMMonitor", "todo, size>${file.length()}");

                            try {
                                reportUploader?.upload(file, content)
                                        ?: processReportFile(OomReporter, file)
                            } catch (e: java.lang.Exception) {
                                LogUtil.e("OOMMonitor", "upload report error", e);
                            }
                        }
                    })
                }
                .build()
        MonitorManager.a(config);
        // Runs only after the built config has been passed to the manager on the line above.
        OOMMonitor.startLoop(true, false, 5000);

    }


    /**
     * Called through the lambda given to the manager's config builder in init.
     */
    private fun getAppVersion():String{
        return AppInfoConfig.getAppVersionName()
    }

    /**
     * Returns the text after the first ", ", so "a, b, c" gives "b, c". Null input or a missing
     * separator gives "", which becomes bigObjectSize.
     */
    private fun stripReasonPrefix(description: String?): String{
        description?.let {
            val commaIndex = it.indexOf(", ")
            if (commaIndex > -1) {
                return it.substring(commaIndex + 2)
            }
        }
        return ""
    }
}

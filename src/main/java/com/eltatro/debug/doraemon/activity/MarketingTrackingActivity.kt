/*
 * Records Firebase and Adjust logcat output during a test session into two files, then uploads
 * both for server-side analysis and shows the replies. Starting runs an ADB check on a worker
 * thread, then shows a permission or result dialog, and only then calls startTrackingInternal.
 * That method creates the files, runs setup shell commands and launches LogMonitor on a scheduled
 * executor; LogMonitor queues its own next run 100 ms after each run. Session state lives in
 * companion fields, so a session keeps running after the screen is destroyed, and a new instance
 * picks it up in initData. Results from worker threads reach the screen only through small
 * Runnable classes posted to mainHandler.
 */
package com.eltatro.debug.doraemon.activity

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ctrip.ubt.mobile.UBTBusinessManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.BaseActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import app.debug.dialog.DebugConfirmDialog
import app.util2.DeviceInfoUtil2
import app.util2.RequestHeaderHelper
import app.util2.SharedPrefs
import app.util2.WindowStyleUtil
import shell.AdbShell
import shell.FileContentReader
import shell.ShellSession
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

/**
 * 营销埋点测试工具Activity
 */
class MarketingTrackingActivity : BaseActivity() {

    companion object {
        private const val MTAG = "MarketingTrackingActivity"
        /**
         * SharedPrefs key holding the outcome of the last explicit ADB connect attempt.
         * AdbResultTask writes true or false and AdbErrorTask writes false. checkAdbPermission
         * reads it to choose between connecting and only checking the current connection.
         */
        private const val PERMISSION_GRANT_ADB = "grantAdb"

        /**
         * Each method first passes its arguments to PatchProxy.proxy together with this field.
         * When the returned result reports isSupported, the method returns at once, using that
         * result as its return value where it has one. AppMethodBeat.i and AppMethodBeat.o bracket
         * each method with the same number, so any new return path needs its own matching o call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Session flag checked together with the instance flag by start, stop and
         * updateButtonStates. LogMonitor.run also reads it to decide whether to queue its next
         * run; stopTracking clears it first, which ends that chain.
         */
        @Volatile
        private var globalIsTracking = false
        /**
         * Files LogMonitor appends to. They are set only after both files are created in
         * createLogFiles and are cleared in stopTracking, so between sessions any write is dropped
         * with a warning.
         */
        @Volatile
        private var globalFirebaseLogFile: File? = null
        @Volatile
        private var globalAdjustLogFile: File? = null
        /**
         * Monitor and executor of the running session, kept here so a later instance can stop them
         * after the instance that started them is gone.
         */
        @Volatile
        private var globalLogReader: LogMonitor? = null
        /**
         * Wall-clock start of the session in milliseconds; filterRecentLines keeps only lines
         * stamped at or after it. It is 0 before the first session and is not reset on stop, so
         * each start overwrites it.
         */
        @Volatile
        private var globalStartTime: Long = 0
        /**
         * LogMonitor queues its next run through this field rather than through its own reference.
         * Once stopTracking sets it to null, the ?. call in run queues nothing.
         */
        @Volatile
        private var globalLogExecutor: ScheduledExecutorService? = null
        private val globalMainHandler = Handler(Looper.getMainLooper())
        private val iUBTExtraKeyDataListener: UBTBusinessManager.IUBTExtraKeyDataListener =
            object : UBTBusinessManager.IUBTExtraKeyDataListener {
                override fun onResult(pageId: String?, map: MutableMap<String, String>?) {
                    AppMethodBeat.i(11486)
                    if (PatchProxy.proxy(arrayOf<Any?>(pageId, map), this, changeQuickRedirect, false, 31487, arrayOf<Class<*>>(
                            String::class.java,
                            Map::class.java
                        )).isSupported) {
                        AppMethodBeat.o(11486)
                        return
                    }
                    AppMethodBeat.o(11486)
                }
            }
    }


    /**
     * Handler on the main looper through which worker threads hand results back. Posts run in
     * order, so a status text posted first is shown before a later result replaces it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val logTag = "MarketingTrackingActivity"
    /**
     * Key used by saveEmployeeId and loadEmployeeId. Uploads read the value shown on screen, not
     * the stored one.
     */
    private val EMPLOYEE_ID_KEY = "employee_id"

    // UI组件
    private var btnStartTracking: Button? = null
    /**
     * View references stay null until initView runs. Every use goes through ?., so calls made
     * earlier do nothing rather than throw.
     */
    private var btnStopTracking: Button? = null
    private var tvLogDisplay: TextView? = null
    private var scrollView: ScrollView? = null
    private var tvEmployeeIdLabel: TextView? = null
    private var tvEmployeeIdValue: TextView? = null

    // 日志相关 - 实例变量用于当前会话
    private var isTracking = false
    /**
     * Per-instance copies of the session state. initData fills them from the companion fields when
     * a session is already running. The analysis step falls back to the file fields when the
     * companion ones have already been cleared.
     */
    private var firebaseLogFile: File? = null
    private var adjustLogFile: File? = null
    private var logExecutor: ScheduledExecutorService? = null


    private var logReader: LogMonitor? = null

    /**
     * The activity is its own click listener, registered in initListener. Ids other than the three
     * listed fall through and do nothing.
     */
    override fun onClick(v: View) {
        AppMethodBeat.i(11518)
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 31444, arrayOf<Class<*>>(
                View::class.java
            )).isSupported) {
            AppMethodBeat.o(11518)
            return
        }
        val id = v.id
        if (id == R.id.btn_start_tracking) {
            startTracking()
        } else if (id == R.id.btn_stop_tracking) {
            stopTracking()
        } else if (id == R.id.tv_employee_id_label) {
            showEmployeeIdDialog()
        }
        AppMethodBeat.o(11518)
    }

    override fun init() {
        AppMethodBeat.i(11514)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31440, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11514)
            return
        }
        // Setting the layout here is what lets findViewById in initView return the views, so this
        // must run before initView.
        setContentView(R.layout.activity_marketing_tracking)
        title = "营销埋点测试"
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))
        AppMethodBeat.o(11514)
    }

    override fun initListener() {
        AppMethodBeat.i(11516)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31442,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11516)
            return
        }
        // These rely on initView having assigned the views; if it has not, the ?. calls skip
        // registration without any error.
        btnStartTracking?.setOnClickListener(this)
        btnStopTracking?.setOnClickListener(this)
        tvEmployeeIdLabel?.setOnClickListener(this)

        // 添加UBT监听器
        if (!LogUtil.iUBTExtraKeyDataListenerLists.contains(iUBTExtraKeyDataListener)) {
            LogUtil.addUBTPageViewListener(
                iUBTExtraKeyDataListener,
            )
        }
        AppMethodBeat.o(11516)
    }

    override fun initView() {
        AppMethodBeat.i(11515)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31441,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11515)
            return
        }
        // Ids come from the layout set in init. An id the layout lacks yields null, and every
        // later ?. use of that field is skipped.
        btnStartTracking = findViewById(R.id.btn_start_tracking)
        btnStopTracking = findViewById(R.id.btn_stop_tracking)
        tvLogDisplay = findViewById(R.id.tv_log_display)
        scrollView = findViewById(R.id.scroll_view)
        tvEmployeeIdLabel = findViewById(R.id.tv_employee_id_label)
        tvEmployeeIdValue = findViewById(R.id.tv_employee_id_value)

        // 设置日志显示区域可滚动
        tvLogDisplay?.movementMethod = ScrollingMovementMethod()
        AppMethodBeat.o(11515)
    }

    override fun initData() {
        AppMethodBeat.i(11517)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31443,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11517)
            return
        }

        // 恢复测试状态
        if (globalIsTracking) {
            // A session started by an earlier instance is still running on the companion executor.
            // Copying the companion fields lets this instance stop that session and find its
            // files. startLogReading only restores the status text; it starts no new monitor.
            isTracking = true
            this.firebaseLogFile = globalFirebaseLogFile
            this.adjustLogFile = globalAdjustLogFile
            logExecutor = globalLogExecutor
            logReader = globalLogReader
            startLogReading()

            Log.d(MTAG, "恢复测试状态，Firebase日志文件: " + firebaseLogFile?.absolutePath)
            Log.d(MTAG, "恢复测试状态，Adjust日志文件: " + adjustLogFile?.absolutePath)
        }

        // 加载保存的工号
        loadEmployeeId()

        // 初始化按钮状态
        updateButtonStates()
        AppMethodBeat.o(11517)
    }

    /**
     * 显示工号输入对话框
     */
    private fun showEmployeeIdDialog() {
        AppMethodBeat.i(11519)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31445, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11519)
            return
        }
        val editText = EditText(this)
        editText.hint = "请输入工号"

        // 设置当前值
        var currentEmployeeId = ""
        // The editor is prefilled with the shown id. The placeholder text compared here counts as
        // no id, so in that case the field starts empty.
        val currentText = tvEmployeeIdValue?.text?.toString()
        if (currentText != null && "未设置" != currentText) {
            currentEmployeeId = currentText
        }
        editText.setText(currentEmployeeId)

        // Only the positive button has a listener: EmployeeIdDialogListener trims the input, then
        // saves and shows it. The negative button just closes the dialog and leaves the id as it
        // was.
        AlertDialog.Builder(this)
            .setTitle("设置工号")
            .setMessage("请输入要接收报告的员工工号")
            .setView(editText)
            .setPositiveButton("确定", EmployeeIdDialogListener(editText, this))
            .setNegativeButton("取消", null)
            .show()
        AppMethodBeat.o(11519)
    }

    /**
     * 保存工号到SharedPreferences
     */
    private fun saveEmployeeId(employeeId: String) {
        // Stores the id under EMPLOYEE_ID_KEY; loadEmployeeId reads it back the next time the
        // screen is set up.
        AppMethodBeat.i(11520)
        if (PatchProxy.proxy(
                arrayOf<Any>(employeeId),
                this,
                changeQuickRedirect,
                false,
                31446,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11520)
            return
        }
        SharedPrefs.putString(this, EMPLOYEE_ID_KEY, employeeId)
        AppMethodBeat.o(11520)
    }

    /**
     * 从SharedPreferences加载工号
     */
    private fun loadEmployeeId() {
        AppMethodBeat.i(11521)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31447, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11521)
            return
        }
        // An empty default means nothing was saved; the value view then keeps whatever text the
        // layout gives it.
        val employeeId = SharedPrefs.getStringOrDefault(this, EMPLOYEE_ID_KEY, "")
        if (employeeId.isNotEmpty()) {
            updateEmployeeIdDisplay(employeeId)
        }
        AppMethodBeat.o(11521)
    }

    /**
     * 更新工号显示
     */
    private fun updateEmployeeIdDisplay(employeeId: String) {
        // Only the view changes here; saving is a separate call. getCurrentEmployeeId later reads
        // this text back for the uploads.
        AppMethodBeat.i(11522)
        if (PatchProxy.proxy(
                arrayOf<Any>(employeeId),
                this,
                changeQuickRedirect,
                false,
                31448,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11522)
            return
        }
        tvEmployeeIdValue?.text = employeeId
        AppMethodBeat.o(11522)
    }

    /**
     * 获取当前工号
     */
    private fun getCurrentEmployeeId(): String {
        AppMethodBeat.i(11523)
        val patchResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31449, arrayOf())
        if (patchResult.isSupported) {
            val result = patchResult.result as String
            AppMethodBeat.o(11523)
            return result
        }
        // Reads the id from the value view, not from SharedPrefs, and maps the placeholder text to
        // an empty string. For example, when the placeholder is shown the result is "", and each
        // upload then leaves out its user_ids part. The analysis worker thread calls this.
        val employeeIdText = tvEmployeeIdValue?.text?.toString() ?: ""
        val returnStr = if ("未设置" != employeeIdText) {
            employeeIdText
        } else ""
        AppMethodBeat.o(11523)
        return returnStr
    }

    /**
     * 开始测试
     */
    private fun startTracking() {
        AppMethodBeat.i(11524)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31450, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11524)
            return
        }
        // This check only prevents a second ADB check. The session itself starts later in
        // startTrackingInternal, which repeats the guard because a dialog can reach it after a
        // delay.
        if (isTracking || globalIsTracking) {
            AppMethodBeat.o(11524)
            return
        }

        // 检查ADB权限
        checkAdbPermission()
        AppMethodBeat.o(11524)
    }

    /**
     * 检查ADB权限
     */
    private fun checkAdbPermission() {
        AppMethodBeat.i(11525)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31451, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11525)
            return
        }
        // The check runs on a new single-thread executor, off the main thread. It posts its answer
        // to PermissionCheckTask, which acts on the main thread.
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11503)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31502, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11503)
                return@Runnable
            }
            val hasPermission: Boolean
            // If an earlier connect succeeded, it connects again and treats any exception as no
            // permission. Otherwise it only asks whether a connection already exists.
            if (SharedPrefs.getBooleanOrDefault(this@MarketingTrackingActivity, PERMISSION_GRANT_ADB, false)) {
                hasPermission = try {
                    AdbShell.connect()
                } catch (e: Exception) {
                    false
                }
            } else {
                hasPermission = AdbShell.isConnected()
            }
            mainHandler.post(PermissionCheckTask(hasPermission, this@MarketingTrackingActivity))
            AppMethodBeat.o(11503)
        })
        AppMethodBeat.o(11525)
    }

    /**
     * 显示ADB权限弹窗
     */
    private fun showAdbPermissionDialog() {
        AppMethodBeat.i(11526)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31452, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11526)
            return
        }
        // The dialog offers the shown command for the user to run. The value handed back to
        // onConfirm is not used; confirming always leads to attemptAdbConnection.
        val message = getString(R.string.adb_permission_message)
        val dialog = DebugConfirmDialog.Builder(this)
            .setContent(message)
            .setValue("adb tcpip 5555")
            .setListener(object : DebugConfirmDialog.InputConfirmListener {
                override fun onConfirm(value: String) {
                    AppMethodBeat.i(11507)
                    if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 31507, arrayOf<Class<*>>(
                            String::class.java
                        )).isSupported) {
                        AppMethodBeat.o(11507)
                        return
                    }
                    attemptAdbConnection()
                    AppMethodBeat.o(11507)
                }
            })
            .build()
        dialog.show()
        AppMethodBeat.o(11526)
    }

    /**
     * 尝试ADB连接
     */
    private fun attemptAdbConnection() {
        AppMethodBeat.i(11527)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31453, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11527)
            return
        }
        // A connect result goes to AdbResultTask and an exception goes to AdbErrorTask. Both show
        // a result dialog on the main thread and store the outcome under PERMISSION_GRANT_ADB.
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11501)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31499, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11501)
                return@Runnable
            }
            try {
                val connected = AdbShell.connect()
                mainHandler.post(AdbResultTask(connected, this@MarketingTrackingActivity))
            } catch (e: Exception) {
                mainHandler.post(AdbErrorTask(this@MarketingTrackingActivity, e))
            }
            AppMethodBeat.o(11501)
        })
        AppMethodBeat.o(11527)
    }

    /**
     * 显示ADB连接结果弹窗
     */
    private fun showAdbResultDialog(title: String, message: String, isSuccess: Boolean) {
        AppMethodBeat.i(11528)
        if (PatchProxy.proxy(
                arrayOf<Any>(title, message, (if (isSuccess) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                31454,
                arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            AppMethodBeat.o(11528)
            return
        }
        // AdbPermissionListener decides what confirming does: after success it starts the session,
        // after failure it tries to connect again. The user can therefore keep retrying from the
        // result dialog.
        val dialog = DebugConfirmDialog.Builder(this)
            .setContent(title)
            .setValue(message)
            .setListener(AdbPermissionListener(isSuccess, this))
            .build()
        dialog.show()
        AppMethodBeat.o(11528)
    }

    /**
     * 实际开始测试
     */
    private fun startTrackingInternal() {
        AppMethodBeat.i(11529)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31455,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11529)
            return
        }
        // Repeated here because this method is reached from dialogs and posted tasks. For example,
        // two success dialogs confirmed one after the other would otherwise start two sessions.
        if (isTracking || globalIsTracking) {
            AppMethodBeat.o(11529)
            return
        }
        // Flags and the start time are set before anything else, so LogMonitor's filter and its
        // re-queue check see a live session from its first run. Lines logged before this moment
        // are dropped later by their timestamps.
        isTracking = true
        globalIsTracking = true
        globalStartTime = System.currentTimeMillis()
        // Files are created on this thread before any monitor exists, so the first write finds
        // them. executeAdbCommands and startLogMonitoring each run on their own new thread with no
        // order between them, so the buffer clear may run after reading has started; the
        // start-time filter is what drops older lines.
        updateButtonStates()

        // 创建日志文件
        createLogFiles()

        // 执行ADB命令
        executeAdbCommands()

        // 启动实时日志监控
        startLogMonitoring()

        // 启动日志读取
        startLogReading()
        AppMethodBeat.o(11529)
    }

    /**
     * 停止测试
     */
    private fun stopTracking() {
        AppMethodBeat.i(11530)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31456,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11530)
            return
        }
        // Either flag counts, so a session restored from an earlier instance can be stopped here.
        if (!isTracking && !globalIsTracking) {
            AppMethodBeat.o(11530)
            return
        }
        // Clearing the flags before stopping the monitor means a run already in progress will not
        // queue another one.
        isTracking = false
        globalIsTracking = false
        updateButtonStates()

        // 停止日志监控
        stopLogMonitoring()

        // 分析日志文件
        analyzeLogFiles()

        // 清理资源
        cleanup()
        // The companion fields are cleared right away on the main thread while the upload still
        // runs on its worker, which is why analyzeLogFiles falls back to the instance file fields.
        // Clearing them also makes LogMonitor drop any late lines.
        globalFirebaseLogFile = null
        globalAdjustLogFile = null
        globalLogExecutor = null
        globalLogReader = null
        AppMethodBeat.o(11530)
    }

    /**
     * 创建日志文件
     */
    private fun createLogFiles() {
        AppMethodBeat.i(11531)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31457,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11531)
            return
        }
        try {
            // Both files share one timestamp down to the second, as in
            // firebase_tracking_<timestamp>.log and adjust_tracking_<timestamp>.log. A file that
            // already exists with that name is reused and appended to.
            val timestamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date())
            val logDir = File(externalCacheDir, "marketing_logs")

            // If the directory is missing and cannot be made, the method returns before any file
            // exists, leaving the companion file fields as they were.
            if (!logDir.exists() && !logDir.mkdirs()) {
                showToast("无法创建日志目录")
                AppMethodBeat.o(11531)
                return
            }

            // 创建Firebase日志文件
            firebaseLogFile = File(logDir, "firebase_tracking_$timestamp.log")
            if (!firebaseLogFile!!.exists()) {
                if (!firebaseLogFile!!.createNewFile()) {
                    showToast("无法创建Firebase日志文件")
                    AppMethodBeat.o(11531)
                    return
                }
            }

            // 创建Adjust日志文件
            adjustLogFile = File(logDir, "adjust_tracking_$timestamp.log")
            if (!adjustLogFile!!.exists()) {
                if (!adjustLogFile!!.createNewFile()) {
                    showToast("无法创建Adjust日志文件")
                    AppMethodBeat.o(11531)
                    return
                }
            }

            // 同步到全局变量
            globalFirebaseLogFile = firebaseLogFile
            globalAdjustLogFile = adjustLogFile
        } catch (e: IOException) {
            showToast("创建日志文件失败: " + e.message)
        } catch (e: Exception) {
            showToast("创建日志文件失败: " + e.message)
        }
        AppMethodBeat.o(11531)
    }

    /**
     * 执行ADB命令
     */
    private fun executeAdbCommands() {
        AppMethodBeat.i(11532)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31458,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11532)
            return
        }
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11506)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31505, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11506)
                return@Runnable
            }
            // Setting the log.tag.FA and log.tag.FA-SVC properties to VERBOSE opens those tags at
            // every level, and logcat -c clears the buffer. Each call passes 3000 as its timeout
            // argument. The first exception skips the remaining commands and shows a toast through
            // AdbCommandErrorTask.
            try {
                // 执行adb命令
                var command = "setprop log.tag.FA VERBOSE"
                AdbShell.execute(command, 3000)
                command = "setprop log.tag.FA-SVC VERBOSE"
                AdbShell.execute(command, 3000)
                command = "logcat -c" // 先清空日志缓冲区
                AdbShell.execute(command, 3000)
            } catch (e: Exception) {
                mainHandler.post(AdbCommandErrorTask(this@MarketingTrackingActivity, e))
            }
            AppMethodBeat.o(11506)
        })
        AppMethodBeat.o(11532)
    }

    /**
     * 启动日志监控
     */
    private fun startLogMonitoring() {
        AppMethodBeat.i(11533)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31459,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11533)
            return
        }
        // The monitor and its executor are created on a throwaway thread. The first run is queued
        // 100 ms out, and each run then queues the next one itself, so nothing here loops.
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11510)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31510, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11510)
                return@Runnable
            }
            logReader = LogMonitor(this@MarketingTrackingActivity)

            logExecutor = Executors.newSingleThreadScheduledExecutor()


            // 启动日志读取任务
            logExecutor?.schedule(logReader, 100, TimeUnit.MILLISECONDS)

            // 保存到全局变量
            globalLogReader = logReader
            globalLogExecutor = logExecutor
            AppMethodBeat.o(11510)
        })
        AppMethodBeat.o(11533)
    }

    /**
     * 停止日志监控
     */
    private fun stopLogMonitoring() {
        AppMethodBeat.i(11534)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31460,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11534)
            return
        }
        // Runs on a new thread. stopLogcat sets running to false so a run in progress does not
        // queue again, and shutdownNow drops any run already queued. After initData restored a
        // session, these instance fields hold the same objects as the companion fields.
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11512)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31512, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11512)
                return@Runnable
            }
            logReader?.stopLogcat()
            logExecutor?.shutdownNow()
            logExecutor = null
            logReader = null
            AppMethodBeat.o(11512)
        })
        AppMethodBeat.o(11534)
    }

    /**
     * 启动日志读取
     */
    private fun startLogReading() {
        AppMethodBeat.i(11535)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31461,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11535)
            return
        }
        // Only shows a status text; LogMonitor does the actual reading. initData also calls this
        // when it restores a session.
        mainHandler.post(Runnable {
            AppMethodBeat.i(11511)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31511, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11511)
                return@Runnable
            }
            updateLogDisplay("埋点测试进行中...\n正在收集Firebase和Adjust日志")
            AppMethodBeat.o(11511)
        })
        AppMethodBeat.o(11535)
    }

    /**
     * 分析日志文件
     */
    private fun analyzeLogFiles() {
        AppMethodBeat.i(11536)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31462,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11536)
            return
        }

        // 显示分析中
        mainHandler.post(Runnable {
            AppMethodBeat.i(11495)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31495, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11495)
                return@Runnable
            }
            updateLogDisplay("正在上传日志文件到服务端进行分析...")
            AppMethodBeat.o(11495)
        })

        // 在后台线程上传日志文件
        Executors.newSingleThreadExecutor().execute(Runnable {
            AppMethodBeat.i(11498)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31496, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11498)
                return@Runnable
            }
            try {
                val result = StringBuilder()
                result.append("=== 日志分析结果 ===\n\n")

                // 获取设备信息
                val deviceInfo = getDeviceInfo()

                // 获取当前工号
                val currentEmployeeId = getCurrentEmployeeId()
                val userIds: List<String> = if (currentEmployeeId.isNotEmpty()) listOf(currentEmployeeId)
                 else emptyList()

                // 上传Firebase日志
                val firebaseLogFileToUse = if (globalFirebaseLogFile != null) globalFirebaseLogFile else firebaseLogFile
                // A missing file becomes a line in the report rather than an error. The upload
                // helpers also return their failures as text, so the catch below covers only other
                // exceptions.
                if (firebaseLogFileToUse != null && firebaseLogFileToUse.exists()) {
                    val firebaseResult = uploadFirebaseLog(firebaseLogFileToUse, userIds, deviceInfo)
                    result.append("=== Firebase日志分析 ===\n").append(firebaseResult).append("\n\n")
                } else {
                    result.append("=== Firebase日志分析 ===\n").append("未找到Firebase日志文件\n\n")
                }

                // 上传Adjust日志
                val adjustLogFileToUse = if (globalAdjustLogFile != null) globalAdjustLogFile else adjustLogFile
                if (adjustLogFileToUse != null && adjustLogFileToUse.exists()) {
                    val adjustResult = uploadAdjustLog(adjustLogFileToUse, userIds, deviceInfo)
                    result.append("=== Adjust日志分析 ===\n").append(adjustResult).append("\n\n")
                } else {
                    result.append("=== Adjust日志分析 ===\n").append("未找到Adjust日志文件\n\n")
                }

                mainHandler.post(AnalysisSuccessTask(this@MarketingTrackingActivity, result.toString()))
            } catch (e: Exception) {
                mainHandler.post(AnalysisFailureTask(this@MarketingTrackingActivity, e))
            }
            AppMethodBeat.o(11498)
        })
        AppMethodBeat.o(11536)
    }

    /**
     * 上传Firebase日志
     */
    private fun uploadFirebaseLog(firebaseLogFile: File, userIds: List<String>, deviceInfo: JSONObject): String {
        // A null or empty file skips the request. Read and upload errors come back as text, so the
        // caller always gets a string prefixed with the outcome.
        AppMethodBeat.i(11539)
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(firebaseLogFile, userIds, deviceInfo),
            this,
            changeQuickRedirect,
            false,
            31465,
            arrayOf<Class<*>>(
                File::class.java,
                List::class.java,
                JSONObject::class.java
            )
        )
        if (patchResult.isSupported) {
            val result = patchResult.result as String
            AppMethodBeat.o(11539)
            return result
        }
        try {
            // 读取Firebase日志内容
            val firebaseLogContent =
                FileContentReader.read(firebaseLogFile)
            if (firebaseLogContent != null && firebaseLogContent.length > 0) {
                val result = uploadLogToServer(
                    firebaseLogContent,
                    "firebase",
                    userIds,
                    deviceInfo,
                    null
                )
                AppMethodBeat.o(11539)
                return "Firebase日志上传完成: " + result
            } else {
                AppMethodBeat.o(11539)
                return "Firebase日志文件为空"
            }
        } catch (e: Exception) {
            AppMethodBeat.o(11539)
            return "Firebase日志上传失败: " + e.message
        }
    }

    /**
     * 上传Adjust日志
     */
    private fun uploadAdjustLog(
        adjustLogFile: File,
        userIds: List<String>,
        deviceInfo: JSONObject
    ): String {
        // Same flow as the Firebase upload, except that the event-token configuration is fetched
        // only when there is content, and it is sent as an extra part.
        AppMethodBeat.i(11540)
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(adjustLogFile, userIds, deviceInfo),
            this,
            changeQuickRedirect,
            false,
            31466,
            arrayOf<Class<*>>(
                File::class.java,
                List::class.java,
                JSONObject::class.java
            )
        )
        if (patchResult.isSupported) {
            val result = patchResult.result as String
            AppMethodBeat.o(11540)
            return result
        }
        try {
            // 读取Adjust日志内容
            val adjustLogContent =
                FileContentReader.read(adjustLogFile)
            if (adjustLogContent != null && adjustLogContent.length > 0) {
                // 获取当前Adjust事件token配置
                val adjustEventTokens = getAdjustEventTokens()

                val result = uploadLogToServer(
                    adjustLogContent,
                    "adjust",
                    userIds,
                    deviceInfo,
                    adjustEventTokens
                )
                AppMethodBeat.o(11540)
                return "Adjust日志上传完成: " + result
            } else {
                AppMethodBeat.o(11540)
                return "Adjust日志文件为空"
            }
        } catch (e: Exception) {
            AppMethodBeat.o(11540)
            return "Adjust日志上传失败: " + e.message
        }
    }

    /**
     * 上传日志文件到服务端
     */
    private fun uploadLogToServer(
        logContent: String,
        logType: String,
        userIds: List<String>,
        deviceInfo: JSONObject,
        adjustEventTokens: JSONArray?
    ): String {
        AppMethodBeat.i(11541)
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(
                logContent,
                logType,
                userIds,
                deviceInfo,
                adjustEventTokens
            ),
            this,
            changeQuickRedirect,
            false,
            31467,
            arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                List::class.java,
                JSONObject::class.java,
                JSONArray::class.java
            )
        )
        if (patchResult.isSupported) {
            val result = patchResult.result as String
            AppMethodBeat.o(11541)
            return result
        }
        var connection: HttpURLConnection? = null
        try {
            // Any logType other than "firebase" goes to the adjust endpoint. The body is built by
            // hand with parts in this order: file (named "<logType>_log.txt"), user_ids when
            // present, deviceInfo, and adjust_event_tokens only for adjust when tokens are given.
            val endpoint = if ("firebase" == logType) "/api/v1/logs/android/firebase" else "/api/v1/logs/android/adjust"
            val url = URL("http://log-analysis.example" + endpoint)
            connection = url.openConnection() as HttpURLConnection
            connection.setRequestMethod("POST")
            // The boundary declared in this header must match the literal written into the body
            // below. Changing one without the other leaves the server unable to split the parts.
            connection.setRequestProperty(
                "Content-Type",
                "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW"
            )
            connection.setDoOutput(true)
            connection.setDoInput(true)

            val outputStream = connection.getOutputStream()
            // No charset is given, so the writer encodes every part with the platform default
            // charset.
            val writer = OutputStreamWriter(outputStream)

            // 写入文件数据
            val boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW"
            // Each part is "--" plus the boundary and CRLF, then its headers, a blank line, the
            // content and a closing CRLF.
            writer.write("--" + boundary + "\r\n")
            writer.write("Content-Disposition: form-data; name=\"file\"; filename=\"" + logType + "_log.txt\"\r\n")
            writer.write("Content-Type: text/plain\r\n\r\n")
            writer.write(logContent)
            writer.write("\r\n")

            // 写入用户工号（如果有）
            if (!userIds.isEmpty()) {
                writer.write("--" + boundary + "\r\n")
                writer.write("Content-Disposition: form-data; name=\"user_ids\"\r\n\r\n")
                // An id "123", for example, is sent as the JSON text ["123"].
                writer.write(JSONArray(userIds).toString())
                writer.write("\r\n")
            }

            // 写入设备信息
            writer.write("--" + boundary + "\r\n")
            writer.write("Content-Disposition: form-data; name=\"deviceInfo\"\r\n\r\n")
            writer.write(deviceInfo.toString())
            writer.write("\r\n")

            // Adjust事件token配置（如果有）
            if ("adjust" == logType && adjustEventTokens != null) {
                writer.write("--" + boundary + "\r\n")
                writer.write("Content-Disposition: form-data; name=\"adjust_event_tokens\"\r\n\r\n")
                writer.write(adjustEventTokens.toString())
                writer.write("\r\n")
            }

            // The closing delimiter adds "--" after the boundary. Closing the writer also closes
            // the connection's output stream before the response code is read.
            writer.write("--" + boundary + "--\r\n")
            writer.flush()
            writer.close()

            val responseCode = connection.getResponseCode()
            // Only 200 counts as success; any other code is reported as text. On 200 the body
            // lines are joined without line breaks, so the lines "{", "\"ok\":true" and "}" become
            // {"ok":true}.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.getInputStream()
                val reader = BufferedReader(InputStreamReader(inputStream))
                val response = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    response.append(line)
                }
                reader.close()
                inputStream.close()

                AppMethodBeat.o(11541)
                return "服务端响应: " + response.toString()
            } else {
                AppMethodBeat.o(11541)
                return "HTTP错误: " + responseCode
            }
        } catch (e: Exception) {
            AppMethodBeat.o(11541)
            return "上传失败: " + e.message
        } finally {
            // Runs on every return path, including the catch.
            connection?.disconnect()
        }
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceInfo(): JSONObject {
        AppMethodBeat.i(11537)
        val patchResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            31463,
            arrayOf<Class<*>>()
        )
        if (patchResult.isSupported) {
            val result = patchResult.result as JSONObject
            AppMethodBeat.o(11537)
            return result
        }
        // If any getter throws, a fallback object with empty strings is returned instead. That
        // fallback has no deviceID key, so the request then carries four keys instead of five.
        try {
            val deviceInfo = JSONObject()
            deviceInfo.put("clientId", ClientID.getClientID())
            deviceInfo.put("deviceID", RequestHeaderHelper.getDeviceId(this))
            deviceInfo.put("deviceModel", DeviceUtil.getDeviceModel())
            deviceInfo.put("deviceOS", "Android")
            deviceInfo.put("appVersion", DeviceInfoUtil2.getVersionString())

            AppMethodBeat.o(11537)
            return deviceInfo
        } catch (e: Exception) {
            val defaultDeviceInfo = JSONObject()
            defaultDeviceInfo.put("clientId", "")
            defaultDeviceInfo.put("deviceModel", "")
            defaultDeviceInfo.put("deviceOS", "Android")
            defaultDeviceInfo.put("appVersion", "")
            AppMethodBeat.o(11537)
            return defaultDeviceInfo
        }
    }

    /**
     * 获取Adjust事件token配置
     */
    private fun getAdjustEventTokens(): JSONArray {
        AppMethodBeat.i(11538)
        val patchResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            31464,
            arrayOf<Class<*>>()
        )
        if (patchResult.isSupported) {
            val result = patchResult.result as JSONArray
            AppMethodBeat.o(11538)
            return result
        }
        try {
            // A missing model or config gives an empty array. getJSONArray throws when
            // "eventToken" is missing or not an array, and the catch turns that into an empty
            // array too. The result is never null, so adjust uploads always include the tokens
            // part, possibly as [].
            val model = CtripMobileConfigManager.getMobileConfigModelByCategory("AdjustEventToken")
            val configJson = model?.configJSON()
            val returnJson =
                (if ((configJson != null)) configJson.getJSONArray("eventToken") else null)
                    ?: JSONArray()
            AppMethodBeat.o(11538)
            return returnJson
        } catch (e: Exception) {
            val tJSONArray = JSONArray()
            AppMethodBeat.o(11538)
            return tJSONArray
        }
    }

    /**
     * 更新按钮状态
     */
    private fun updateButtonStates() {
        AppMethodBeat.i(11543)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31469,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11543)
            return
        }
        // Exactly one of the two buttons is enabled: start while idle, stop while a session runs
        // here or in an earlier instance.
        val isTrackingNow = isTracking || globalIsTracking
        btnStartTracking?.setEnabled(!isTrackingNow)
        btnStopTracking?.setEnabled(isTrackingNow)
        AppMethodBeat.o(11543)
    }

    /**
     * 更新日志显示
     */
    private fun updateLogDisplay(content: String) {
        AppMethodBeat.i(11542)
        if (PatchProxy.proxy(
                arrayOf<Any>(content),
                this,
                changeQuickRedirect,
                false,
                31468,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11542)
            return
        }
        // Replaces the whole text rather than appending. Every caller reaches this through
        // mainHandler, so it runs on the main thread.
        tvLogDisplay?.text = content
        AppMethodBeat.o(11542)
    }

    /**
     * 清理资源
     */
    private fun cleanup() {
        // AdbShell.cleanup runs on its own thread through the shared LogcatClearTask object.
        // Nothing waits for it, so it can overlap the upload that stopTracking started just
        // before.
        AppMethodBeat.i(11544)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31470,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11544)
            return
        }

        // 清理ADB命令
        Executors.newSingleThreadExecutor().execute(LogcatClearTask)
        AppMethodBeat.o(11544)
    }

    /**
     * 按行分类并写入日志文件
     */
    private fun writeLogToFile(logContent: String) {
        AppMethodBeat.i(11546)
        if (PatchProxy.proxy(
                arrayOf<Any>(logContent),
                this,
                changeQuickRedirect,
                false,
                31472,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11546)
            return
        }
        val lines = logContent.split("\n")
        for (line in lines) {
            if (line.isBlank()) continue

            if (line.contains("FA-SVC") || line.contains("FA ")) {
                writeToFile(globalFirebaseLogFile ?: firebaseLogFile, line)
            } else if (line.contains("Adjust")) {
                writeToFile(globalAdjustLogFile ?: adjustLogFile, line)
            } else {
                writeToFile(globalFirebaseLogFile ?: firebaseLogFile, line)
            }
        }
        AppMethodBeat.o(11546)
    }

    /**
     * 追加一行内容到文件
     */
    private fun writeToFile(file: File?, line: String) {
        AppMethodBeat.i(11547)
        if (PatchProxy.proxy(
                arrayOf<Any?>(file, line),
                this,
                changeQuickRedirect,
                false,
                31473,
                arrayOf<Class<*>>(
                    File::class.java,
                    String::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(11547)
            return
        }
        if (file != null && file.exists()) {
            try {
                val fos = FileOutputStream(file, true)
                fos.write(line.toByteArray(Charsets.UTF_8))
                fos.write("\n".toByteArray(Charsets.UTF_8))
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                // 写入失败时，若文件已不存在则重新创建
                try {
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                } catch (e2: Exception) {
                    Log.e(logTag, "重新创建日志文件失败: " + file.absolutePath, e2)
                }
            } catch (e: Exception) {
                Log.e(logTag, "写入日志文件未知错误: " + file.absolutePath, e)
            }
        } else {
            Log.w(logTag, "日志文件不存在或为null，无法写入日志: " + file?.absolutePath)
        }
        AppMethodBeat.o(11547)
    }

    override fun onDestroy() {
        AppMethodBeat.i(11545)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31471, arrayOf())
                .isSupported
        ) {
            AppMethodBeat.o(11545)
            return
        }
        // Only the instance references are cleared. The companion session state, monitor and
        // executor keep running, so a session survives leaving this screen, and initData of the
        // next instance picks it up.
        super.onDestroy()

        // 清理资源
        firebaseLogFile = null
        adjustLogFile = null
        logExecutor = null
        logReader = null
        AppMethodBeat.o(11545)
    }


    // ===== 内部类 =====

    private class PermissionCheckTask(
        private val hasPermission: Boolean,
        private val activity: MarketingTrackingActivity,
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Runs on the main thread after the worker's check. Without permission it shows the ADB
         * dialog; otherwise the session starts at once.
         */
        override fun run() {
            AppMethodBeat.i(11502)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31503, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11502)
                return
            }
            if (!hasPermission) {
                // 权限检查失败，显示弹窗
                activity.showAdbPermissionDialog()
            } else {
                // 权限检查通过，开始测试
                activity.startTrackingInternal()
            }
            AppMethodBeat.o(11502)
        }
    }

    /**
     * Holds no state, so one object is reused for every cleanup.
     */
    private object LogcatClearTask : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            AppMethodBeat.i(11504)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31504, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11504)
                return
            }
            // 清理ADB命令
            AdbShell.cleanup()
            AppMethodBeat.o(11504)
        }
    }

    private class AdbCommandErrorTask(	private val activity: MarketingTrackingActivity,
                                          private val e: Exception,
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Shows the message of the first failed setup command; the session flags stay set and
         * monitoring carries on.
         */
        override fun run() {
            AppMethodBeat.i(11505)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31506, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11505)
                return
            }
            activity.showToast("执行ADB命令失败: " + e.message)
            AppMethodBeat.o(11505)
        }
    }

    /**
     * 实时读取logcat输出，并按类型写入日志文件
     */
    class LogMonitor(private var activity: MarketingTrackingActivity?) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Shell opened on the first run. It is null before that, after stopLogcat, or when opening
         * failed.
         */
        private var shellProcess: ShellSession? = null
        /**
         * Set true on the first run before logcat starts and set false by stopLogcat. While it is
         * true, run never reopens the shell.
         */
        private var running = false

        /**
         * 过滤出本次会话时间之后的日志行
         */
        private fun filterRecentLines(logContent: String): String? {
            AppMethodBeat.i(11491)
            val patchResult = PatchProxy.proxy(
                arrayOf<Any>(logContent),
                this,
                changeQuickRedirect,
                false,
                31491,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchResult.isSupported) {
                val result = patchResult.result as String?
                AppMethodBeat.o(11491)
                return result
            }
            // With no start time set, every line passes. Otherwise a line whose timestamp cannot
            // be parsed is dropped, since parseLogTimestamp returns 0 for it. For example, with
            // the session started at 10:00:00.000, a line stamped 09:59:59.900 is dropped and one
            // at 10:00:00.000 is kept. Returns null when nothing is kept.
            if (globalStartTime <= 0) {
                AppMethodBeat.o(11491)
                return logContent
            } // 如果没有设置开始时间，返回所有内容
            val lines = logContent.split("\n")
            val recentLines = ArrayList<String>()

            for (line in lines) {
                if (line.isBlank()) continue

                // 尝试解析时间戳
                val logTime = parseLogTimestamp(line)
                if (logTime > 0 && logTime >= globalStartTime) {
                    recentLines.add(line)
                }
            }
            val returnStr = if (recentLines.isNotEmpty()) recentLines.joinToString("\n") else null

            AppMethodBeat.o(11491)
            return returnStr
        }

        /**
         * 解析日志行中的时间戳
         */
        private fun parseLogTimestamp(logLine: String): Long {
            AppMethodBeat.i(11492)
            val patchResult = PatchProxy.proxy(
                arrayOf<Any>(logLine),
                this,
                changeQuickRedirect,
                false,
                31492,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchResult.isSupported) {
                val result = patchResult.result as Long
                AppMethodBeat.o(11492)
                return result
            }
            try {
                // 匹配 time 格式: "MM-dd HH:mm:ss.SSS"
                val timeRegex = Regex("""(\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3})""")
                val matchResult = timeRegex.find(logLine)

                if (matchResult != null) {
                    val timeStr = matchResult.groupValues[1]
                    // 当前年份（logcat 的time格式不包含年份）
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                    // 转换为 "yyyy-MM-dd HH:mm:ss.SSS" 格式
                    val fullTimeStr = "$currentYear-$timeStr"
                    // The logcat stamp has no year, so the current year is prefixed, turning
                    // "MM-dd HH:mm:ss.SSS" into "yyyy-MM-dd HH:mm:ss.SSS". The string is parsed in
                    // the default time zone, giving epoch milliseconds comparable with
                    // globalStartTime. No match or a parse error returns 0.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

                    val date = sdf.parse(fullTimeStr)
                    val returnTime = date?.getTime() ?: 0L

                    AppMethodBeat.o(11492)
                    return returnTime
                }
            } catch (e: Exception) {
                // 忽略解析错误
            }
            AppMethodBeat.o(11492)
            return 0
        }

        private fun startLogcat() {
            AppMethodBeat.i(11489)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31489, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11489)
                return
            }
            try {
                // 一、打开adb shell命令行
                shellProcess = AdbShell.openShell()

                // 二、写入logcat命令
                if (shellProcess != null) {
                    shellProcess!!.write("logcat -v time -s FA FA-SVC Adjust")
                } else {
                    Log.e(MTAG, "无法打开命令行")
                }
            } catch (e: Exception) {
                // 忽略启动异常
            }
            AppMethodBeat.o(11489)
        }

        fun stopLogcat() {
            AppMethodBeat.i(11490)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31490, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11490)
                return
            }
            // Cleared before closing, so a run on the executor thread stops re-queuing even if
            // close throws.
            running = false
            try {
                if (shellProcess != null) {
                    shellProcess!!.close()
                }
            } catch (e: Exception) {
                // 忽略关闭异常
            }
            shellProcess = null
            AppMethodBeat.o(11490)
        }

        override fun run() {
            AppMethodBeat.i(11488)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31488, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11488)
                return
            }
            // Only the first run starts logcat. After that, each run reads whatever the shell has
            // produced, filters it by start time and appends it to the files.
            if (!running) {
                running = true
                startLogcat()
            }
            if (running) {
                // 判断命令行是否为空，是否已关闭
                if (shellProcess != null && !shellProcess!!.isClosed) {
                    try {
                        // 1. 读取日志
                        val logContent = shellProcess?.readOutput()
                        if (logContent != null && logContent.isNotEmpty()) {
                            // 2. 过滤最近的日志行
                            val recentLines = filterRecentLines(logContent)
                            if (recentLines != null && recentLines.isNotEmpty()) {
                                // 3. 按行分类并写入文件
                                writeLines(recentLines)
                            }
                        }
                    } catch (e: Exception) {
                        // 忽略读取异常
                    }
                }
            }


            // Uses the companion executor, which stopTracking sets to null. The chain therefore
            // ends once the session flag is cleared, running is false or the executor is gone.
            if (globalIsTracking && running) {
                globalLogExecutor?.schedule(this, 100, TimeUnit.MILLISECONDS)
            }
            AppMethodBeat.o(11488)
        }

        /**
         * 按行分类并写入文件
         */
        private fun writeLines(logContent: String) {
            AppMethodBeat.i(11493)
            if (PatchProxy.proxy(
                    arrayOf<Any>(logContent),
                    this,
                    changeQuickRedirect,
                    false,
                    31493,
                    arrayOf<Class<*>>(String::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(11493)
                return
            }
            // Lines are routed by substring, and the Firebase test comes first. A line containing
            // both "FA " and "Adjust" goes to the Firebase file, and lines matching neither also
            // go there. Only the companion files are used, with no instance fallback.
            val lines = logContent.split("\n")
            for (line in lines) {
                if (line.isBlank()) continue

                // 判断是Firebase还是Adjust日志
                if (line.contains("FA-SVC") || line.contains("FA ")) {
                    // Firebase日志
                    writeToFile(globalFirebaseLogFile, line)
                } else if (line.contains("Adjust")) {
                    // Adjust日志
                    writeToFile(globalAdjustLogFile, line)
                } else {
                    // 其他日志也写入Firebase文件
                    writeToFile(globalFirebaseLogFile, line)
                }
            }
            AppMethodBeat.o(11493)
        }

        /**
         * 写入内容到文件
         */
        private fun writeToFile(file: File?, line: String) {
            AppMethodBeat.i(11494)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(file, line),
                    this,
                    changeQuickRedirect,
                    false,
                    31494,
                    arrayOf<Class<*>>(
                        File::class.java,
                        String::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(11494)
                return
            }
            // 检查文件是否存在
            if (file != null && file.exists()) {
                try {
                    val fos = FileOutputStream(file, true)
                    try {
                        fos.write(line.toByteArray(Charsets.UTF_8))
                        fos.write("\n".toByteArray(Charsets.UTF_8))
                        fos.flush()
                    } finally {
                        fos.close()
                    }
                } catch (e: IOException) {
                    Log.e(MTAG, "写入日志文件失败: " + file.absolutePath, e)
                } catch (e: Exception) {
                    Log.e(MTAG, "写入日志文件未知错误", e)
                }
            } else {
                Log.w(
                    MTAG,
                    "日志文件不存在或为null，无法写入日志: " + (if (file != null) file.absolutePath else "null")
                )
            }
            AppMethodBeat.o(11494)
        }
    }

    private class AdbResultTask(
        private val success: Boolean,
        private val activity: MarketingTrackingActivity
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            AppMethodBeat.i(11499)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31500, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11499)
                return
            }
            // Shows the outcome and records it. A stored true makes the next checkAdbPermission
            // connect directly instead of only checking.
            if (success) {
                // ADB连接成功，显示成功
                activity.showAdbResultDialog(
                    activity.getString(R.string.adb_connection_success),
                    "ADB连接成功，可以开始埋点测试了",
                    true
                )
                SharedPrefs.putBoolean(
                    activity,
                    PERMISSION_GRANT_ADB,
                    true
                )
            } else {
                // ADB连接失败，显示错误信息
                activity.showAdbResultDialog(
                    "连接失败",
                    activity.getString(R.string.adb_connection_failed),
                    false
                )
                SharedPrefs.putBoolean(
                    activity,
                    PERMISSION_GRANT_ADB,
                    false
                )
            }
            AppMethodBeat.o(11499)
        }
    }

    private class AdbErrorTask(
        private val activity: MarketingTrackingActivity,
        private val e: Exception
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            AppMethodBeat.i(11500)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31501, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11500)
                return
            }
            // Same as a failed connect, except that the message includes the exception text; the
            // stored flag becomes false.
            activity.showAdbResultDialog(
                "连接异常",
                activity.getString(R.string.adb_connection_error) + ": " + e.message,
                false
            )
            SharedPrefs.putBoolean(
                activity,
                PERMISSION_GRANT_ADB,
                false
            )
            AppMethodBeat.o(11500)
        }
    }

    private class AdbPermissionListener(
        private val success: Boolean,
        private val activity: MarketingTrackingActivity
    ) : DebugConfirmDialog.InputConfirmListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onConfirm(value: String) {
            AppMethodBeat.i(11508)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 31508, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(11508)
                return
            }
            // startTrackingInternal repeats its own guard, so confirming after a session has
            // already started does nothing. Confirming a failure starts another connect attempt.
            if (success) {
                // 权限成功，开始测试
                activity.startTrackingInternal()
            } else {
                // 权限失败，再次尝试
                activity.attemptAdbConnection()
            }
            AppMethodBeat.o(11508)
        }
    }

    private class EmployeeIdDialogListener(
        private val editText: EditText,
        private val activity: MarketingTrackingActivity
    ) : DialogInterface.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppMethodBeat.i(11509)
            if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 31509, arrayOf<Class<*>>(
                    DialogInterface::class.java,
                    Int::class.javaPrimitiveType!!
                )).isSupported) {
                AppMethodBeat.o(11509)
                return
            }
            // Input is trimmed, so "  123 " is saved as "123". Blank input only shows a toast and
            // leaves the stored and shown id unchanged; the dialog closes after the button either
            // way.
            val employeeId = editText.getText().toString().trim()
            if (employeeId.isNotEmpty()) {
                activity.saveEmployeeId(employeeId)
                activity.updateEmployeeIdDisplay(employeeId)
            } else {
                activity.showToast("工号不能为空")
            }
            AppMethodBeat.o(11509)
        }
    }

    private class AnalysisSuccessTask(
        private val activity: MarketingTrackingActivity,
        private val result: String
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            AppMethodBeat.i(11496)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31497, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11496)
                return
            }
            // Replaces the status text with the whole report, including per-file failures written
            // as text.
            activity.updateLogDisplay(result)
            AppMethodBeat.o(11496)
        }
    }

    private class AnalysisFailureTask(
        private val activity: MarketingTrackingActivity,
			private val e: Exception
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            AppMethodBeat.i(11497)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31498, arrayOf())
                    .isSupported
            ) {
                AppMethodBeat.o(11497)
                return
            }
            // Reached only for exceptions outside the per-file uploads, whose own failures are
            // already part of the report text.
            activity.updateLogDisplay("上传日志文件失败: " + e.message)
            AppMethodBeat.o(11497)
        }
    }
}

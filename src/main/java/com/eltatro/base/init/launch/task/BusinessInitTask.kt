/*
 * Performs business startup. Its LaunchTask constructor names CTFoundationTask, NetworkTask and
 * ClientIDTask. On the calling thread, doWork does these steps in order: it loads a serif
 * typeface, sets pay flags, stores the channel code, installs the permission-dialog config, and
 * configures PayConfig with its HTTP requester. Only in the main process does it post screenshot
 * registration, set the launch flag and schedule the geofence PI report loop. Work handed to
 * ThreadUtils is not covered by Tick timing.
 */
package com.eltatro.base.init.launch.task

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.eltatro.base.component.geofencing.GeofenceManager
import com.eltatro.base.util.TypefaceUtil
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.permission.PermissionConfig
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.launch.LaunchTask
import app.shared.PermissionManager
import channel.util.ChannelUtil
import app.util2.StringUtils
import app.util2.AppConfig
import app.locale.HelpUrls
import app.context.PayConfig
import app.pay.impl2.PayUtilsImpl
import app.pay.impl.PayHttpRequester
import app.pay.list.PaymentListService
import handler.HandlerRegistry
import screenshot.ScreenShotCapture
import screenshot.ScreenShotEventReceiver
import flags.LaunchFlags
import pririria.PririRiaUtil
import pririria.PririRiaUtilHolder
import dravelin.NetworkRequestSender

/**
 * 业务初始化任务
 * 包含业务相关的组件初始化
 *
 */
class BusinessInitTask : LaunchTask(
    "TPBusinessTask",
    45,
    setOf("CTFoundationTask", "NetworkTask", "ClientIDTask")
) {
    override fun doWork() {
        Tick.start(taskName)
        val app = application

        // 初始化字体
        TypefaceUtil.loadTypefaceFromAsset(app, "SERIF", "fonts/Roboto_Regular.ttf")

        // 初始化Pay相关功能
        initPayFlags()

        // 初始化渠道码
        initChannelCode(app)

        // 配置权限
        registerPermissionConfig()

        // 初始化支付
        initAnalytics(app)

        // 以下任务只在主进程执行
        if (isMainProcess) {
            // Screenshot registration is posted rather than run inline, so it may complete after
            // LaunchFlags is set and after doWork returns.
            ThreadUtils.post {
                // 注册截屏处理器
                HandlerRegistry.getInstance().register(ScreenShotCapture())
                ScreenShotEventReceiver.register2()
            }
            // 设置启动标志
            LaunchFlags.setFlag(true)

            // 启动地理围栏PI上报
            GeofenceManager.schedulePiReportLoop(app)
        }

        Tick.end()
    }
    /**
     * All three flags are set in every process, because this runs before the main-process check.
     */
    private fun initPayFlags() {
        AppConfig.setXProductFloatView(false)
        AppConfig.setSplitTipFloatView(false)
        AppConfig.setFirstRefreshOrderList(true)
    }

    /**
     * 初始化渠道码
     */
    private fun initChannelCode(app: android.app.Application) {
        // When the channel info is null, the method returns early. When the channel is empty,
        // HelpUrls.appChannel keeps its previous value. Only a non-empty channel overwrites it.
        val info = ChannelUtil.getChannelInfo(app) ?: return
        val tmpChannel = info.channel
        if (!StringUtils.isEmpty(tmpChannel)) {
            HelpUrls.appChannel = tmpChannel
        }
    }

    /**
     * 配置权限
     */
    private fun registerPermissionConfig() {
        PermissionManager.getInstance().configPermission(
            null,
            object : PermissionConfig.PermissionConfigInterface {
                override fun showPermissionDialog(
                    desc: String,
                    activity: Activity,
                    positiveListener: DialogInterface.OnClickListener?,
                    negativeListener: DialogInterface.OnClickListener?
                ) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(desc)
                    // The positive listener is bound to the 取消 button and the negative one to 设置.
                    // Each is passed through unchanged, so a null listener gives a button that
                    // only dismisses the dialog.
                    builder.setPositiveButton("取消", positiveListener)
                    builder.setNegativeButton("设置", negativeListener)
                    builder.create().show()
                }
            }
        )
    }

    /**
     * 初始化Pay
     */
    private fun initAnalytics(app: android.app.Application) {
        PayConfig.initialize(app, "5086")
        PayConfig.payUtils = PayUtilsImpl()
        PayConfig.setTestEnv("fat18", Env.isTestEnv())
        // 初始化TripPayUtil
        PririRiaUtilHolder.setPririRiaUtil(object : PririRiaUtil {
            override fun getResult(): NetworkRequestSender {
                return PayHttpRequester()
            }
        })

        // 初始化第三方安装状态
        initThirdInstallStatus()
    }

    /**
     * 初始化第三方安装状态
     */
    private fun initThirdInstallStatus() {
        PayTraceUtil.logDevMessage("o_pay_initThirdInstallStatus")
        // Only the trace log runs on the calling thread. PaymentListService is created and queried
        // in the background, so install status may not be ready when doWork finishes.
        ThreadUtils.runOnBackgroundThread {
            PaymentListService().initThirdInstallStatus()
        }
    }
}

/*
 * Applies business setup at launch in a fixed order: it sets a SERIF default font from a bundled
 * Roboto file, resets three local flags, applies channel info, registers the permission dialog and
 * then configures payment. The channel step also reaches AppsFlyer by passing the channel name to
 * setOutOfStore.
 */
package com.eltatro.base.init.launch.task

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.appsflyer.AppsFlyerLib
import com.eltatro.base.constant.common.PalConfig
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.init.pay.PayConfigInit
import com.eltatro.base.util.MaterialFontUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import channel.util.ChannelUtil
import ctrip.android.basebusiness.BaseBusinessConfig
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.permission.PermissionConfig
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.pay.base.init.CtripPayInit

class TPBusinessTask
    : BaseTask("TPBusinessTask", 45, setOf("CTFoundationTask", "NetworkTask")) {

    override fun run() {
        Tick.start("TPBusinessTask")
        val application = application
        MaterialFontUtils.setDefaultFont(application, "SERIF", "fonts/Roboto_Regular.ttf")
        resetFloatViewFlagConfig()
        initChannelInfo(application)
        initBaseBusiness()
        initCtripPay(application)
        Tick.end()
    }

    // These flags are reset on every launch: both float views start hidden and the order list is
    // marked for its first refresh.
    private fun resetFloatViewFlagConfig() {
        LocalStoreUtils.setIsShowXProductFloatView(false)
        LocalStoreUtils.setIsShowSplitTipFloatView(false)
        LocalStoreUtils.setIsFirstRefreshOrderList(true)
    }

    private fun initChannelInfo(app: Application) {
        // Returns at once when there is no channel info. An empty or null channel leaves
        // PalConfig.CHANNEL_NAME and AppsFlyer unchanged.
        val info = ChannelUtil.getChannelInfo(app) ?: return
        val channel = info.channel
        if (!CommonUtils.isEmptyOrNull(channel)) {
            PalConfig.CHANNEL_NAME = channel
            AppsFlyerLib.getInstance().setOutOfStore(channel)
        }
    }

    private fun initBaseBusiness() {
        // Passes null as the first config argument and supplies a builder that shows the given
        // label in a two-button dialog wired to the caller's listeners.
        BaseBusinessConfig.instance().config(null, object : PermissionConfig.PermissionConfigInterface {
            override
            fun showPermissionDialog(label: String?, activity: Activity, clickListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(label)
                builder.setPositiveButton("取消", clickListener)
                builder.setNegativeButton("设置", cancelListener)
                builder.create().show()
            }
        })
    }

    private fun initCtripPay(app: Application) {
        val baseInitCoulson = CtripPayInit
        // Initializes payment with 5086, installs PayConfigInit as the pay utility and sets the
        // fat18 test sub-environment, passing whether Env reports a test environment.
        baseInitCoulson.init(app, "5086")
        baseInitCoulson.setPayUtilImpl(PayConfigInit())
        baseInitCoulson.setTestSubEnv("fat18", Env.isTestEnv())
    }

}

/*
 * Runs a notification settings screen: a prompt row that sends the user to system settings while
 * the app's notifications are off, and discount and tips push switches while they are on. init
 * reads the system notification state, initView shows the matching rows and fills both switches
 * from local storage, and initData fetches the FCM token and then the server's saved push config,
 * which overwrites the switches and local storage. A user toggle stores the new value locally,
 * uploads the push config through TPPushConfigHelper and records a trace event.
 * mApplyingServerConfig is raised around each programmatic switch change so those changes don't
 * upload or trace. onResume catches notifications being turned on outside the app.
 */
package com.eltatro.common.business.setting.activity

import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.eltatro.base.BaseActivity
import com.eltatro.base.model.common.TPPushMessageConfigRequestDataModel
import com.eltatro.base.model.common.TPPushMessageConfigRequestModel
import com.eltatro.base.model.common.TPPushMessageConfigResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.TPJumpUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.common.R
import com.eltatro.common.databinding.ActivityNotificationSettingBinding
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper

@Route(path = "/common/TPNotificationSettingActivity")
class TPNotificationSettingActivity : BaseActivity() {

    /**
     * Cached system notification state; only init and the off-to-on case in
     * checkNotificationsEnabledChange update it, so nothing here sets it back to false.
     */
    private var mNotificationsEnabled: Boolean = false
    /**
     * While true, the discount and tips listeners ignore checked-state changes, because the code,
     * not the user, is setting them.
     */
    private var mApplyingServerConfig: Boolean = false
    lateinit var mViewBinding: ActivityNotificationSettingBinding

    override fun init() {
        PageID = PageInfo.TP_UK_SETTING_CONFIG_PAGE
        // Read before initView runs, because refreshView uses this value to choose which rows to
        // show.
        mNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mViewBinding = ActivityNotificationSettingBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        title = TPI18nUtil.getString(R.string.key_setting_notification_settings)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_bg))
    }

    override fun initView() {
        refreshView()
    }

    override fun initData() {
        requestPushConfig()
    }

    override fun initListener() {
        //开关监听
        mViewBinding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) onNotificationSwitchCheck()
        }
        // Guarded so that only user taps upload the config and write a trace.
        mViewBinding.switchDiscounts.setOnCheckedChangeListener { _, isChecked ->
            if (!mApplyingServerConfig) onDiscountsSwitchCheck(isChecked)
        }
        mViewBinding.switchTips.setOnCheckedChangeListener { _, isChecked ->
            if (!mApplyingServerConfig) onTipsSwitchCheck(isChecked)
        }
    }

    private fun checkNotificationsEnabledChange() {
        val enabled: Boolean =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Only the off-to-on change acts: after the user enables notifications in system settings
        // and comes back, cached false and current true turn both categories on, upload them and
        // show the switch rows; turning notifications off outside the app leaves the screen
        // unchanged.
        if (enabled && mNotificationsEnabled != enabled) {
            mNotificationsEnabled = true
            LocalStoreUtils.setDiscountPushConfig(true)
            LocalStoreUtils.setTipsPushConfig(true)
            TPPushConfigHelper.uploadFCMPushConfig(this,PushType.UPLOAD)
            refreshView()
        }
    }

    override fun onResume() {
        super.onResume()
        // On first start init has just cached the current state, so this check finds no change.
        checkNotificationsEnabledChange()
    }

    private fun requestPushConfig() {
        val requestBean = TPPushMessageConfigRequestModel()
        val dataBean = TPPushMessageConfigRequestDataModel()
        val activity: TPNotificationSettingActivity = this
        // The config request needs the FCM token; if the token task fails, no request is sent and
        // the switches keep their local values.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    if (task.isSuccessful) {
                        dataBean.fcmToken = task.result
                        requestBean.Data = dataBean
                        TrainService.getInstance().requestGetPushMessageConfig(
                            activity,
                            requestBean,
                            object : CallBack<TPPushMessageConfigResponseModel>() {
                                override fun onSuccess(
                                    json: String,
                                    responseBean: TPPushMessageConfigResponseModel
                                ) {
                                    // The response can arrive after the screen is gone, so the
                                    // views are not touched then.
                                    if (CommonUtils.isActivityKilled(activity)) {
                                        return
                                    }
                                    mApplyingServerConfig = true
                                    // When Data is null neither switch nor local storage changes,
                                    // and the flag is still cleared below.
                                    responseBean.Data?.let {
                                        val isOpen = it.promotionsSwitch
                                        // Assigning isChecked runs the listener set in
                                        // initListener whenever the checked state actually
                                        // changes; the listener ignores it while the server
                                        // config is being applied.
                                        mViewBinding.switchDiscounts.isChecked = isOpen
                                        LocalStoreUtils.setDiscountPushConfig(isOpen)
                                    }
                                    responseBean.Data?.let {
                                        val isOpen = it.tipsSwitch
                                        mViewBinding.switchTips.isChecked = isOpen
                                        LocalStoreUtils.setTipsPushConfig(isOpen)
                                    }
                                    // Cleared only after both switches are set, so later user taps
                                    // are handled again.
                                    mApplyingServerConfig = false
                                }

                                // A failed request leaves the locally stored values on screen.
                                override fun onFail(code: Int, msg: String) {

                                }
                            })
                    }
                }
            })
    }

    /**
     * The prompt row and the two switch rows are never visible at the same time.
     */
    private fun setViewVisible() {
        if (mNotificationsEnabled) {
            mViewBinding.llNotifications.visibility = View.GONE
            mViewBinding.llDiscounts.visibility = View.VISIBLE
            mViewBinding.llTips.visibility = View.VISIBLE
        } else {
            mViewBinding.llNotifications.visibility = View.VISIBLE
            mViewBinding.llDiscounts.visibility = View.GONE
            mViewBinding.llTips.visibility = View.GONE
        }
    }

    private fun initSwitch() {
        // Same guard as for server config, so loading stored values doesn't re-upload them.
        mApplyingServerConfig = true
        mViewBinding.switchDiscounts.isChecked = LocalStoreUtils.getDiscountPushConfig()
        mViewBinding.switchTips.isChecked = LocalStoreUtils.getTipsPushConfig()
        mApplyingServerConfig = false
    }

    private fun refreshView() {
        setViewVisible()
        initSwitch()
    }

    private fun onNotificationSwitchCheck(){
        // Unchecked at once so the switch acts like a button; this fires the listener again with
        // false, which it ignores. The real state is picked up in onResume after the user returns.
        mViewBinding.switchNotifications.isChecked = false
        TPJumpUtil.gotoSystemSettings(this)
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_ACCOUNT,
            "notification_push","{\"operate\" : \"1\"}")
    }

    private fun onDiscountsSwitchCheck(isCheck: Boolean){
        // The new value is stored locally before the upload is called; the trace payload sends
        // operate "1" for on and "0" for off.
        LocalStoreUtils.setDiscountPushConfig(isCheck)
        TPPushConfigHelper.uploadFCMPushConfig(this,PushType.UPLOAD)
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_ACCOUNT,
            "notification_detail","{\"type\" : \"promotionsSwitch\", \"operate\" : \"${if (isCheck) "1" else "0"}\"}")
    }

    private fun onTipsSwitchCheck(isCheck: Boolean){
        // Same order and payload as the discounts switch, with type tipsSwitch.
        LocalStoreUtils.setTipsPushConfig(isCheck)
        TPPushConfigHelper.uploadFCMPushConfig(this,PushType.UPLOAD)
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_ACCOUNT,
            "notification_detail","{\"type\" : \"tipsSwitch\", \"operate\" : \"${if (isCheck) "1" else "0"}\"}")
    }

    override fun onClick(v: View?) {
    }
}

/*
 * Runs three startup jobs at 0, 100 and 200 ms after start: a server version check that may show a
 * blocking update dialog, a security check on the current activity, and an app-upgrade check whose
 * result is saved as JSON. Control on the version path runs checkVersion, then showUpdateDialog,
 * then UpdateDialogClickListener, then openMarket. The dialog and security steps each act only if
 * the current activity is neither finishing nor destroyed.
 */
package app.task2

import android.content.Intent
import android.net.Uri
import android.os.Build

import com.alibaba.fastjson.JSONObject
import com.eltatro.base.application.PalApplication
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.business.TrainPalInitVersionResponseDataModel
import com.eltatro.base.util.AppUpgradeUtils
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.common.business.home.helper.SecurityCheckHelper
import com.eltatro.common.service.requestInitVersion
import com.eltatro.train.R

import ctrip.android.service.appupgrade.AppUpgradeCallBackV2
import ctrip.android.service.appupgrade.AppUpgradeManagerV2
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil

import app.localization.StringResources
import app.storage.StorageHelper
import app.toast.ToastUtil2
import app.util2.AppConfig
import app.util2.DeviceInfoUtil2
import app.util2.StringUtil2
import app.util2.UbtTracker

class HighPriorityTaskManager : DelayedTaskManager() {

    /**
     * API 31–32 give 100 ms, and API 33 and up give 50 ms. Below 31, each level adds 50 ms: API 29
     * gives 100 + (31 - 29) * 50 = 200 ms.
     */
    fun getDelayMillis(): Long {
        val apiLevel = Build.VERSION.SDK_INT
        return when {
            apiLevel < Build.VERSION_CODES.TIRAMISU -> when {
                apiLevel >= Build.VERSION_CODES.S -> 100L
                else -> 100L + (31 - apiLevel) * 50L
            }
            else -> 50L
        }
    }

    private fun checkAppUpgrade() {
        AppUpgradeUtils.checkAppUpgrade(false, AppUpgradeCallback)
    }

    /**
     * Stores canUpdate true only when updated is true and the result has a channelPackage. A null
     * flag, a null result or a missing package all store false under kStorageAppUpgradeInfoKey.
     */
    object AppUpgradeCallback : AppUpgradeCallBackV2 {
        override fun doAppUpgradeCallBack(updated: Boolean?, result: AppUpgradeManagerV2.AppUpgradeResponse?) {
            val jsonData = JSONObject()
            if (updated == true && result?.channelPackage != null)
                jsonData["canUpdate"] = true
            else
                jsonData["canUpdate"] = false
            StorageHelper.putDefault("kStorageAppUpgradeInfoKey", jsonData.toJSONString())
        }
    }

    private fun checkVersion() {
        requestInitVersion(object : ResultCallback<TrainPalInitVersionResponseDataModel>() {
            override fun onSuccess(model: TrainPalInitVersionResponseDataModel) {
                // An empty version skips the whole path, including saving latestVersion.
                if (!StringUtil2.isEmptyString(model.version)) {
                    val responseVersionCode = model.version.toInt()

                    // Saved before the comparison, so it is kept even when no update is shown.
                    AppConfig.setLatestVersion(model.latestVersion)

                    val currentVersionCode = DeviceInfoUtil2.getConfigVersionCode(PalApplication.getInstance())

                    // Only a strictly higher server code shows the dialog. For example, local 120
                    // against server 121 shows it, while equal codes do not.
                    if (currentVersionCode < responseVersionCode) {
                        UbtTracker.trackEvent("MainActivity", "UpdateAppVersion")
                        showUpdateDialog(model)
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                LogUtil.d("HighPriorityTaskManager", "Version check failed: $errorMessage")
            }
        })
    }

    private fun isActivityAlive(): Boolean {
        val currentActivity = FoundationContextHolder.getCurrentActivity()
        return currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed
    }

    /**
     * The check is skipped if no live activity exists when this runs at 100 ms.
     */
    private fun showGuideIfActive() {
        if (isActivityAlive()) {
            SecurityCheckHelper.startSecurityCheck(FoundationContextHolder.getCurrentActivity())
        }
    }
    /**
     * Carries the response and the manager so the button can log the url, or "data error" when it
     * is null, and then call openMarket.
     */
    class UpdateDialogClickListener(
        private val model: TrainPalInitVersionResponseDataModel,
        private val manager: HighPriorityTaskManager
    ) : TPDialogButtonListener {
        override fun onClick() {
            val newVerUrl = model.url
            UbtUtil.traceClick(
                "TPMainActivity_click",
                "Version Dialog click : ${newVerUrl ?: "data error"}"
            )
            manager.openMarket(model)
        }
    }

    /**
     * model.url serves as the store package id. NEW_TASK is needed because the application context
     * starts the activity. If no app handles market links, the exception shows an error toast.
     */
    private fun openMarket(model: TrainPalInitVersionResponseDataModel) {
        val uri: Uri = Uri.parse("market://details?id=${model.url}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PalApplication.getInstance().startActivity(goToMarket)
        } catch (e: Exception) {
            ToastUtil2.showToast(StringResources.getString(R.string.key_train_mark_error))
        }
    }

    /**
     * The dialog cannot be cancelled and stays open after the button is pressed.
     */
    private fun showUpdateDialog(model: TrainPalInitVersionResponseDataModel) {
        if (!isActivityAlive()) return

        val dialogConfig = TPDialogConfig().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setMessage(StringResources.getString(R.string.key_train_download_new_version))
            setDismissAfterClick(false)
            setTextPositive(StringResources.getString(R.string.key_train_got_it_full_caps))
            setTextPositiveListener(UpdateDialogClickListener(model, this@HighPriorityTaskManager))
        }

        DialogHelper.showDialog(FoundationContextHolder.getCurrentActivity(), dialogConfig)
    }

    /**
     * These tasks go into the pending list while start() runs. The version check then runs
     * synchronously, and the other two are posted.
     */
    override fun scheduleTasks() {
        schedule({ checkVersion() }, 0L)
        schedule({ showGuideIfActive() }, 100L)
        schedule({ checkAppUpgrade() }, 200L)
    }

    companion object
}

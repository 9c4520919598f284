/*
 * Dispatches bus calls by their bizName string to common-module actions. Synchronous calls in
 * doDataJob return a new CRN plugin or a PendingIntent for the main activity, or run login-success
 * and logout handling. doAsyncDataJob starts channel login or standard login and reports the
 * outcome through the listener. Callers pass arguments positionally in the vararg param array, and
 * each branch casts them to fixed types in a fixed order. Unknown names return null from the
 * synchronous path and are ignored by the asynchronous path.
 */
package com.eltatro.common.helper

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.login.flow.LoginController
import app.login.flow.LoginHelper
import com.google.gson.Gson
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.common.business.account.helper.ChannelLoginHelper
import com.eltatro.common.crn.CRNJumpPlugin
import com.eltatro.common.crn.CRNTPDialogPlugin
import com.eltatro.common.crn.CRNTPImagePickerPlugin
import com.eltatro.common.main.TPMainActivity
import ctrip.android.bus.BusObject
import ctrip.foundation.util.threadUtils.ThreadUtils

class TPCommonBusObject(host: String) : BaseBusObject(host) {

    /**
     * Each branch reads param by index, so too few arguments or a wrong type throws. Where a
     * branch needs a context, it shadows this method's context argument with param[0].
     */
    override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any? {
        return when (bizName) {
            // 获取CRN跳转插件
            "common/getCRNJumpPlugin" -> {
                this.doGetCRNJumpPlugin()
            }

            // 获取主Activity的PendingIntent
            "common/getMainActivityPendingIntent" -> {
                // The cast needs a non-null String in param[1], so a null deeplink cannot reach
                // doGetMainActivityPendingIntent from here.
                val context = param[0] as Context
                val deeplinkUrl = param[1] as String
                this.doGetMainActivityPendingIntent(context, deeplinkUrl)
            }

            // 获取TP弹窗插件
            "common/getCRNTPDialogPlugin" -> {
                this.doGetCRNTPDialogPlugin()
            }

            // 登录成功更新用户信息
            "common/callLoginSuccessUpdateUser" -> {
                val context = param[0] as Context
                val responseDataModel = param[1] as TrainLoginResponseDataModel
                this.doCallLoginSuccessUpdateUser(context, responseDataModel)
            }

            "common/openMainActivityGuide" -> {
                val context = param[0] as Context
                this.doOpenMainActivityGuide(context)
            }

            // 获取TP图片选择器插件
            "common/getCRNTPImagePickerPlugin" -> {
                this.doGetCRNTPImagePickerPlugin()
            }

            // 登出
            "common/callLoginOut" -> {
                val context = param[0] as Context
                this.doCallLoginOut(context)
            }
            else -> null
        }
    }

    /**
     * Results go out as a code string plus a payload string: "0" for success and "-1" for failure.
     * Any other bizName, including null, matches no branch, and the listener is never called.
     */
    override fun doAsyncDataJob(context: Context?, bizName: String?, resultListener: BusObject.AsyncCallResultListener?, vararg param: Any) {
        when {
            // 渠道登录
            bizName == "common/callChannelLogin" -> {
                val activity = param[0] as Activity
                val channel = param[1] as String
                // 调用渠道登录，并在回调中处理结果
                ChannelLoginHelper.getInstance().login(activity, channel) { result, trainPalChannelLoginResponseDataModel ->
                    if (result == ChannelLoginHelper.Result.Success) {
                        // On success, Gson serializes the channel login response model to JSON as
                        // the payload.
                        resultListener?.asyncCallResult("0", Gson().toJson(trainPalChannelLoginResponseDataModel))
                    } else {
                        resultListener?.asyncCallResult("-1", "")
                    }
                }
            }
            // Expects five positional arguments: activity, next action, start page name, trigger
            // point as Int and return flag as Boolean. The listener receives only the success
            // code, with an empty payload.
            bizName == "common/callLogin" -> {
                val activity = param[0] as Activity
                val nextAction = param[1] as String
                val startPageName = param[2] as String
                val triggerPoint = param[3] as Int
                val isReturnFlt = param[4] as Boolean
                // 调用登录，并在回调中处理结果
                LoginController.login(activity, nextAction, startPageName, triggerPoint, isReturnFlt) { isLoginSuccess ->
                    resultListener?.asyncCallResult(if (isLoginSuccess) "0" else "-1", "")
                }
            }
        }
    }

    // 获取CRN跳转插件
    private fun doGetCRNJumpPlugin(): Any {
        return CRNJumpPlugin()
    }

    // 获取CRNTP弹窗插件
    private fun doGetCRNTPDialogPlugin(): Any {
        return CRNTPDialogPlugin()
    }

    // 获取CRNTP图片选择器插件
    private fun doGetCRNTPImagePickerPlugin(): Any {
        return CRNTPImagePickerPlugin()
    }

    // 获取主Activity的PendingIntent
    private fun doGetMainActivityPendingIntent(context: Context, deeplinkUrl: String?): PendingIntent {
        // The extras carry the deeplink and a fixed source value of "notification".
        val bundle = Bundle()
        bundle.putString("deeplinkUrl", deeplinkUrl)
        bundle.putString("source", "notification")

        val intent = Intent(context, TPMainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing TPMainActivity in the
        // task instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(bundle)

        // From API level S, a PendingIntent needs a mutability flag, so FLAG_IMMUTABLE is added
        // there. Below S, only FLAG_UPDATE_CURRENT is passed. A null deeplink would hash to 0.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The request code follows the deeplink, so each deeplink keeps its own PendingIntent and
            // FLAG_UPDATE_CURRENT only refreshes the one made for the same deeplink.
            PendingIntent.getActivity(context, deeplinkUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, deeplinkUrl.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    // 用户登录成功更新用户信息
    private fun doCallLoginSuccessUpdateUser(context: Context, responseDataModel: TrainLoginResponseDataModel?) {
        // The only caller casts param[1] to a non-null model, so the value is never null here,
        // even though the parameter type allows null.
        LoginHelper.onLoginSuccess(context, responseDataModel)
    }

    /**
     * The common/openMainActivityGuide branch still routes here, so that bus call does nothing and
     * returns Unit.
     */
    @Deprecated("no use")
    private fun doOpenMainActivityGuide(activity: Context) {

    }

    private fun doCallLoginOut(context: Context) {
        // Logout is handed to ThreadUtils.runOnUiThread as a LogoutRunnable. The context must be
        // an Activity, because LogoutRunnable casts it before starting the security check.
        ThreadUtils.runOnUiThread(LogoutRunnable(context))
    }
}

/*
 * Watches activity lifecycle events to log a test account in automatically. When an activity is
 * created while none is alive, it reads the auto-test account from the test config. Unless
 * auto-login is disabled for that account, it schedules a login request on a background thread
 * after a 2000 ms delay. A counter goes up on each create and down on each destroy, and it decides
 * when the count is zero. The login callback shows a toast with the result and, when the response
 * model is not null, updates the stored user with its data.
 */
package com.eltatro.common.autotest

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.ctrip.smarttest.AutoTestConfig
import com.eltatro.base.model.others.TrainLoginRequestDataModel
import com.eltatro.base.model.others.TrainLoginRequestModel
import com.eltatro.base.model.others.TrainLoginResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.common.business.account.helper.TPLoginHelper

import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 *   @desc : 全局监听activity创建时，在App内帮助测试自动登录
 */
class AutoTestActivityLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that have been created but not yet destroyed. Zero means no activity is
     * alive.
     */
    @Volatile
    private var activityCount = 0

    private fun doLogin(email: String, password: String) {
        val requestModel = TrainLoginRequestModel()
        val data = TrainLoginRequestDataModel().apply {
            this.email = email
            this.password = password
            this.loginSource = 1
        }
        requestModel.data = data

        TrainService.getInstance().requestLogin(
            FoundationContextHolder.getContext(),
            "uk/api/v2/account/Login",
            requestModel,
            object : CallBack<TrainLoginResponseModel>() {
                override fun onFail(code: Int, message: String) {
                    ToastUtil.show("login fail: $code $message")
                }

                // A null response model shows no toast and leaves the stored user unchanged.
                override fun onSuccess(json: String?, trainLoginResponseModel: TrainLoginResponseModel?) {
                    trainLoginResponseModel?.run {
                        ToastUtil.show(TPI18nUtil.getString(R.string.pltrain_loginsuccess))
                        TPLoginHelper.onLoginSuccessUpdateUser(
                            FoundationContextHolder.getContext(), this.data
                        )
                    }
                }
            }
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Example: after three creates and three destroys the count is back to 0, so the next
        // create schedules the login again.
        if (activityCount == 0) {

            AutoTestConfig.getManager().precondition?.also {
                // Without an account, or with auto-login disabled, nothing is scheduled, but the
                // counter below still goes up.
                if (it.autoTestAccount != null) {
                    val email = it.autoTestAccount.name
                    val password = it.autoTestAccount.password
                    if (!it.autoTestAccount.isDisableAutoLogin) {
                        ThreadUtils.runOnBackgroundThread(
                            { doLogin(email!!, password!!) },
                            2000
                        )
                    }
                }
            }

        }
        activityCount = activityCount + 1
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount = activityCount - 1
    }
}

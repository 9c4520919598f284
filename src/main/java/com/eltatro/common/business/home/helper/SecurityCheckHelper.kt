/*
 * Runs a slider security check when there is no current account id, then sends a check-user
 * request whose response logs the user in or out. startSecurityCheck picks the path. Cancel,
 * failure and success all end in requestCheckUser, but only success passes a FrontRiskInfoModel
 * built from the returned token, rid and version. When an account id exists, the request is sent
 * at once with no risk info. On a response, requestCheckUser updates login state, uploads push
 * config, saves the login data and refreshes tracking globals, in that order.
 */
package com.eltatro.common.business.home.helper

import app.locale.UserProfileStore
import android.app.Activity
import android.text.TextUtils
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.checkUser
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.others.FrontRiskInfoModel
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper
import ctrip.android.view.slideviewlib.SecurityCheckManager
import app.login.flow.LoginHelper
import app.session.LoginHelper as LoginSessionHelper

object SecurityCheckHelper {
    fun startSecurityCheck(activity: Activity) {
        // A null or empty account id starts the slider; any other value skips it.
        if (TextUtils.isEmpty(UserProfileStore.getCurrentAccountId())) {
            UbtUtil.logDevTrace("D_Security_Check_LOG", "check start")
            com.eltatro.base.util.SecurityCheckHelper.startSecurityCheck(
                activity,
                "trainpal_temporary_uid_m_pic",
                object : SecurityCheckManager.SecurityCheckCallback {
                    override fun onSecurityCheckCancel() {
                        // Cancelling still sends the user check, only without risk info.
                        requestCheckUser(activity, null)
                        UbtUtil.logDevTrace("D_Security_Check_LOG", "check onSecurityCheckCancel")
                    }

                    override fun onSecurityCheckFail(status: Int) {
                        requestCheckUser(activity, null)
                        UbtUtil.logDevTrace(
                            "D_Security_Check_LOG",
                            "check onSecurityCheckFail:$status"
                        )
                    }

                    override fun onSecurityCheckSuccess(token: String, rid: String, versionCode: String) {
                        val frontRiskInfoModel = FrontRiskInfoModel()
                        frontRiskInfoModel.businessSite = "trainpal_login_m_pic"
                        frontRiskInfoModel.rid = rid
                        frontRiskInfoModel.token = token
                        frontRiskInfoModel.sliderVersion = versionCode
                        requestCheckUser(activity, frontRiskInfoModel)
                        UbtUtil.logDevTrace("D_Security_Check_LOG", "check onSecurityCheckSuccess")
                    }
                }
            )
        } else {
            requestCheckUser(activity, null)
        }
    }

    fun requestCheckUser(activity: Activity, model: FrontRiskInfoModel?) {
        // The log shows true when no risk info is attached.
        UbtUtil.logDevTrace("D_Security_Check_LOG", "start requestCheckUser:" + (model == null))
        checkUser(model, object : ResultCallback<TrainLoginResponseDataModel>() {
            override fun onSuccess(responseModel: TrainLoginResponseDataModel) {
                handleLoginResponse(responseModel)
            }

            // A failed request changes neither login state nor saved data.
            override fun onFailure(message: String) {
            }

            private fun handleLoginResponse(responseModel: TrainLoginResponseDataModel) {
                // Only a result of 1 counts as a login; any other value logs the user out, and the
                // three steps after this branch run in both cases.
                if (responseModel.result == 1) {
                    LoginHelper.onLoginSuccess(activity, responseModel)
                } else {
                    LoginHelper.logoutUser(activity, responseModel)
                }
                TPPushConfigHelper.uploadFCMPushConfig(activity, PushType.UPLOAD)
                LoginSessionHelper.saveLoginData(responseModel)
                UbtUtil.refreshGlobalVars(activity)
            }
        })
    }
}

/*
 * Runs email and password sign-in behind a security check. login starts the check; when it passes,
 * SecurityCheckCallbackImpl wraps its three results in a token and calls performLogin.
 * performLogin sends the request through emailLogin with a LoginNetworkCallback, which runs
 * handleLoginSuccess and then reports true, or reports false on network failure. When the security
 * check fails or is cancelled, only a log call is made and the caller's callback is not invoked.
 * The business-site string "trainpal_login_m_pic" is the same for starting the check, tagging the
 * token and logging each result.
 */
package app.login.flow

import android.app.Activity
import app.util2.UbtTracker
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.others.TPSecurityToken
import com.eltatro.base.model.others.TrainLoginRequestDataModel
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.base.util.SecurityCheckHelper
import com.eltatro.common.service.emailLogin
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper
import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.foundation.FoundationContextHolder

object LoginController {

    fun login(
        activity: Activity,
        email: String,
        password: String,
        loginSource: Int,
        isFromRegister: Boolean,
        callback: (Boolean) -> Unit
    ) {
        SecurityCheckHelper.startSecurityCheck(
            activity,
            "trainpal_login_m_pic",
            SecurityCheckCallbackImpl(activity, email, password, loginSource, isFromRegister, callback)
        )
    }

    private fun performLogin(
        activity: Activity,
        email: String,
        password: String,
        loginSource: Int,
        token: TPSecurityToken,
        isFromRegister: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The outgoing request carries the credentials, the login source and the security token
        // attached through setsData.
        val requestModel = TrainLoginRequestDataModel().apply {
            this.email = email
            this.password = password
            this.loginSource = loginSource
            setsData(token)
        }

        // The local model keeps email, source and the register flag, but not the password, for
        // routing after a successful response.
        val localSignInModel = TPLocalSignInModel().apply {
            this.email = email
            this.loginSource = loginSource
            this.isFromRegister = isFromRegister
        }

        emailLogin(requestModel, LoginNetworkCallback(activity, localSignInModel, callback))
    }

    private fun handleLoginSuccess(
        activity: Activity,
        model: TrainLoginResponseDataModel,
        localModel: TPLocalSignInModel
    ) {
        // Push config upload, session handling, login tracking and then routing run in this order
        // on every successful login.
        TPPushConfigHelper.uploadFCMPushConfig(activity, PushType.SIGN_IN)
        LoginHelper.onLoginSuccess(activity, model)
        UbtUtil.trackLogin(activity)
        
        // Logins reached from registration go through handleLoginWithFlag with false; all others
        // go through handleLogin.
        if (localModel.isFromRegister) {
            LoginHelper.handleLoginWithFlag(activity, localModel, false)
        } else {
            LoginHelper.handleLogin(activity, localModel)
        }
    }

    private class SecurityCheckCallbackImpl(
        private val activity: Activity,
        private val email: String,
        private val password: String,
        private val loginSource: Int,
        private val isFromRegister: Boolean,
        private val callback: (Boolean) -> Unit
    ) : SecurityCheckManager.SecurityCheckCallback {

        override fun onSecurityCheckSuccess(tn: String, rd: String, jv: String) {
            LoginController.performLogin(
                activity,
                email,
                password,
                loginSource,
                TPSecurityToken().apply {
                    this.tn = tn
                    this.rd = rd
                    this.jv = jv
                    this.businessSite = "trainpal_login_m_pic"
                },
                isFromRegister,
                callback
            )
            // performLogin only dispatches the request, so this success log runs right after
            // dispatch, before the network result is known.
            SecurityCheckHelper.logAccountSuccess("trainpal_login_m_pic")
        }

        override fun onSecurityCheckFail(errorCode: Int) {
            SecurityCheckHelper.logAccountFail("trainpal_login_m_pic")
        }

        override fun onSecurityCheckCancel() {
            SecurityCheckHelper.logAccountCancel("trainpal_login_m_pic")
        }
    }

    private class LoginNetworkCallback(
        private val activity: Activity,
        private val localModel: TPLocalSignInModel,
        private val callback: (Boolean) -> Unit
    ) : ResultCallback<Any>() {

        override fun onSuccess(result: Any?) {
            // The untyped network result is cast directly to the login response model before
            // success handling.
            onLoginSuccess(result as TrainLoginResponseDataModel)
        }

        override fun onFailure(errorMessage: String?) {
            callback(false)
        }

        fun onLoginSuccess(data: TrainLoginResponseDataModel) {
            // The tracker is initialised with "Login" and "Normal" before the shared success
            // handling runs.
            UbtTracker.initTracker(FoundationContextHolder.context, "Login", "Normal")
            LoginController.handleLoginSuccess(activity, data, localModel)
            // The caller hears true only after handleLoginSuccess has returned.
            callback(true)
        }
    }
}

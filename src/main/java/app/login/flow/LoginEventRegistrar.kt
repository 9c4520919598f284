package app.login.flow

import android.app.Activity
import app.router.TrainNavigator
import com.google.gson.Gson
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.others.TrainLoginResponseFromRN
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.foundation.util.threadUtils.ThreadUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

object LoginEventRegistrar {
    
    /**
     * Only events posted under this exact name are handled; the callback drops every other name.
     */
    private const val LOGIN_SUCCESS_EVENT_CODE = "tp_event_login_success_with_params"
    
    /**
     * Register login success event listener
     * 注册登录成功事件监听器
     */
    fun registerLoginListener(context: Activity) {
        // The registered callback keeps a weak reference to the given activity and uses it for the
        // push upload and the redirect while that activity is still alive.
        CtripEventCenter.getInstance().register(
            this,
            LOGIN_SUCCESS_EVENT_CODE,
            LoginSuccessCallback(context)
        )
    }
    
    /**
     * Login success callback implementation
     * 登录成功回调实现
     */
    private class LoginSuccessCallback(
        activity: Activity
    ) : CtripEventCenter.OnInvokeResponseCallback {
        
        private val activityRef = WeakReference(activity)
        
        override fun invokeResponseCallback(eventName: String?, wrapperData: JSONObject?) {
            val activity = activityRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // An event with a different name or with no payload is ignored.
            if (eventName != LOGIN_SUCCESS_EVENT_CODE || wrapperData == null) {
                return
            }
            
            // The payload is turned back into a JSON string so Gson can map it onto the response
            // model. A null parse result ends handling.
            val rnResponse = Gson().fromJson(
                wrapperData.toString(),
                TrainLoginResponseFromRN::class.java
            ) ?: return
            
            // A response without auth stops here, so no push upload, redirect or tracking happens.
            if (rnResponse.auth == null) {
                return
            }
            
            // Upload push config
            // 上传push配置
            TPPushConfigHelper.uploadFCMPushConfig(activity, PushType.SIGN_IN)
            
            // Reuse the stored sign-in model only when it comes from the same source
            val signInModel = if (TrainNavigator.signInModel != null && 
                !rnResponse.source.isNullOrEmpty() && 
                rnResponse.source == TrainNavigator.signInModel?.source) {
                // A null or empty source always gives a fresh model. The trailing elvis covers
                // signInModel reading null on this second access.
                TrainNavigator.signInModel
            } else {
                TPLocalSignInModel()
            } ?: TPLocalSignInModel()
            
            // Run on UI thread
            // 在UI线程运行
            ThreadUtils.runOnUiThread(LoginRedirectTask(activity, rnResponse, signInModel))
        }
        
        /**
         * Task to handle login success on the UI thread
         * 在UI线程处理登录成功的任务
         */
        private class LoginRedirectTask(
            private val activity: Activity,
            private val rnResponse: TrainLoginResponseFromRN,
            private val signInModel: TPLocalSignInModel
        ) : Runnable {
            
            override fun run() {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // Login state is applied before the source-based redirect and the tracking call.
                LoginHelper.onLoginSuccess(activity, rnResponse)
                LoginHelper.handleLoginSource(activity, signInModel, true, false)
                UbtUtil.trackLogin(activity)
            }
        }
    }
}

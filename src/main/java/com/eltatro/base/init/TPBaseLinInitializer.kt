/*
 * Handles app startup and the beta-sign setup. initialize observes a private LiveData of the
 * beta-sign state, starts the ML Kit and Huawei push startup components, and asks for the remote
 * logo config. initMobileConfig waits for the "CommunicationConfig" category. Its callback
 * installs SecurityCallbackImpl as the sign provider, turns signing off or runs initBaseSign, and
 * posts the result to the LiveData. The observer then passes each state it gets to
 * uploadDeviceProfile, which sends the user id and, when signing is on, a security token.
 */
package com.eltatro.base.init

import android.app.Application
import android.content.Context
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.startup.AppInitializer
import applogo.AppLogoManager
import com.eltatro.base.ext.livedate.postValueIfChanged
import com.eltatro.base.init.launch.initializer.HuaweiPushInitializer
import com.eltatro.base.init.launch.initializer.MlkitInitializer
import ctrip.android.security.SecurityUtil
import ctrip.android.service.clientinfo.DeviceProfileManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import app.util2.UserPrefs
import sign.base.BaseSignManager
import trace.ubt.UbtTraceReporter

object TPBaseLinInitializer {

    /**
     * Set only after every startup step has run, so later calls to initialize return at once.
     */
    private var initialized = false

    /**
     * Written only by MobileConfigCallback through postValueIfChanged. Read only through
     * betaSignStateView.
     */
    private var betaSignState = MutableLiveData<Boolean>()

    private val betaSignStateView: LiveData<Boolean> = betaSignState

    private fun onBetaSignChanged(application: Application?, state: Boolean?) {
        uploadDeviceProfile(application!!, state!!)
    }

    @UiThread
    fun initialize() {
        // Without this guard, each extra call would register one more forever-observer, and each
        // state change would upload the device profile that many times.
        if (initialized) return

        val context = FoundationContextHolder.getApplication()

        // Re-upload the device profile whenever the beta sign state is resolved
        betaSignStateView.observeForever { onBetaSignChanged(context, it) }

        // AppInitializer records which components it has already started in this process.
        AppInitializer.getInstance(context).initializeComponent(MlkitInitializer::class.java)

        AppInitializer.getInstance(context).initializeComponent(HuaweiPushInitializer::class.java)

        AppLogoManager.loadConfigFromRemote()

        initialized = true
    }

    /**
     * The shared callback instance runs once the manager reports the category as ready.
     */
    fun initMobileConfig(app: Application) {
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(
            "CommunicationConfig",
            MobileConfigCallback.instance
        )
    }

    fun uploadDeviceProfile(app: Application, isEnableBetaNewSign: Boolean) {
        val params = HashMap<String, Any>().apply {
            // A missing Trip uid is sent as an empty string, so the "uid" key is always present.
            this["uid"] = UserPrefs.getInstance().getTripUid() ?: ""
            if (isEnableBetaNewSign) {
                try {
                    val token = SecurityUtil.getInstance().bnGetToken()
                    // "bnCode" is added only when the token is non-null.
                    token?.let { this["bnCode"] = token }
                } catch (e: Exception) {
                    UbtTraceReporter.traceEvent(
                        "o_common_upload_device",
                        mutableMapOf(
                            "type" to "error",
                            "message" to (e.message ?: "unknown error")
                        )
                    )
                }
            }
        }
        DeviceProfileManager.uploadDeviceProfile(
            app, "5086", params, DeviceInfoResultCallback()
        )
    }

    private class DeviceInfoResultCallback : DeviceProfileManager.OnSendDeviceInfoResult {

        /**
         * Failures are only traced; nothing retries the upload.
         */
        override fun onFailed() {
            UbtTraceReporter.traceEvent(
                "o_common_upload_device",
                mutableMapOf(
                    "type" to "failed",
                    "message" to "device profile failed"
                )
            )
        }

        override fun onSuccess() {
            LogUtil.d("device profile success")
        }
    }

    private class MobileConfigCallback : CtripMobileConfigManager.AsyncCtripMobileConfigCallBack {

        companion object {
            val instance: MobileConfigCallback by lazy { MobileConfigCallback() }
        }

        /**
         * A null model runs initBaseSign and posts its result. A model with null JSON posts
         * nothing. A missing "enableBetaNew_v1" flag counts as true and also runs initBaseSign.
         * Only an explicit false disables signing and posts false.
         */
        override fun getCtripMobileConfigModel(model: CtripMobileConfigManager.CtripMobileConfigModel?) {
            // The provider is set before any branch runs, so it is in place whatever the config
            // holds.
            BaseSignManager.setProvider(SecurityCallbackImpl())
            if (model != null) {
                val json = model.configJSON()
                if (json != null) {
                    val enableBetaNewV1 = json.optBoolean("enableBetaNew_v1", true)
                    if (!enableBetaNewV1) {
                        BaseSignManager.setDisabled(true)
                        betaSignState.postValueIfChanged(false)
                    }
                    if (enableBetaNewV1) {
                        val initResult = BaseSignManager.initBaseSign()
                        betaSignState.postValueIfChanged(initResult)
                    }
                }
            } else {
                val initResult = BaseSignManager.initBaseSign()
                betaSignState.postValueIfChanged(initResult)
            }
        }
    }

    internal class SecurityCallbackImpl : BaseSignManager.SignProvider {

        override fun init(context: Context): Boolean {
            // Any Throwable from initContext is turned into a false return rather than thrown to
            // the caller.
            return try {
                SecurityUtil.getInstance().initContext(context, "5086".toInt())
                true
            } catch (t: Throwable) {
                false
            }
        }

        override fun sign(content: ByteArray, type: String): String {
            // The type argument is not passed on; the fixed "getdata" label is always used.
            return SecurityUtil.getInstance().bnSimpleSign(content, "getdata")
        }

        override fun getToken(): String {
            return SecurityUtil.getInstance().bnGetToken2()
        }

        override fun getBnLabelStatus(): Int {
            return SecurityUtil.getInstance().appBootTime
        }

        override fun getBnLabel(): String {
            return ""
        }
    }
}

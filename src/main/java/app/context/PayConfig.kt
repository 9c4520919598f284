/*
 * Holds process-wide payment settings in one singleton: the Application reference, an app id
 * string, a test-environment flag and fixed version strings. initialize stores the application and
 * the app id, turning a null id into an empty string, and then fills default Shark values. Every
 * app-id check compares that stored string with a fixed id, so all of them return false until
 * initialize has run.
 */
package app.context

import android.app.Application
import ctrip.android.pay.base.shark.SharkDefaultConfig
import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayStorage
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.paybase.utils.interfaces.IPayUtils

object PayConfig {

    private var application: Application? = null


    private var testEnv: Boolean = false
    @Volatile
    private var initialized: Boolean = false

    var payUtils: IPayUtils? = null
    private var version: String = "850.000"
    private var fullVersion: String = "850.000.1"

    private var appVersion: String = "1.0.4"

    private var appId: String = ""


    /**
     * Returns null before initialize runs, or if it was given null, and logs a dev trace in that
     * case.
     */
    fun getApplication(): Application? {

        if (application == null) {
            PayTraceUtil.logDevMessage("o_pay_getApplication_null")
        }
        return application
    }




    fun initialize(application: Application?, appId: String?) {
        initialized = true
        this.application = application
        PayConfig.appId = appId ?: ""
        SharkDefaultConfig.populateDefaultValues()


    }

    val isAppId5302: Boolean
        get() = "5302" == appId
    fun isAppId99999999(): Boolean = "99999999" == appId
    fun isAppId5125(): Boolean = "5125" == appId

    val isTestEnv: Boolean
        get() = testEnv
    fun isAppId5086(): Boolean = "5086" == appId
    val isAppId37: Boolean
        get() = "37" == appId
    /**
     * True only when the app id is "37", "5086" or "5302".
     */
    fun isSpecialApp(): Boolean = isAppId37 || isAppId5086() || isAppId5302

    /**
     * Passing false clears only the flag; it neither disables LogUtil2 nor removes a
     * sub-environment stored earlier.
     */
    fun setTestEnv(subEnv: String?, isTestEnv: Boolean) {

        this.testEnv = isTestEnv
        if (isTestEnv) {
            LogUtil2.setEnabled(true)
            subEnv?.let {
                PayStorage.putString("SystemParams", "server_sub_env", it)
            }
        }
    }

}

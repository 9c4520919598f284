/*
 * Delays SDK start-up until the user accepts the privacy policy. initPolicy stores the
 * application, then takes one of two paths: it calls onPolicyAgreed at once, or it registers a
 * preference listener that calls it later. The listener calls it when the policy-dialog flag turns
 * false. Subclasses supply onPolicyAgreed and may also hold an attribution callback.
 */
package analytics.sdk

import android.app.Application
import android.content.SharedPreferences
import app.util2.AppConfig
import app.util2.SharedPrefs
import ctrip.foundation.util.LogUtil

abstract class AnalyticsSdkBase {
    fun getApplication(): Application? {
        return application
    }

    /**
     * Stays null until initPolicy runs, so getApplication returns null before that call.
     */
    private var application: Application? = null

    abstract fun onPolicyAgreed()
    private var attributionManager: AttributionCallback? = null

    fun getAttributionManager(): AttributionCallback? {
        return attributionManager
    }

    open fun setAttributionManager(attributionManager: AttributionCallback?) {
        this.attributionManager = attributionManager
    }

    /**
     * Kept as a field so the same listener instance is registered. It reacts only to the
     * policy-dialog key, and a missing value reads as true, so onPolicyAgreed is not called then.
     */
    private val policyListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (prefs != null && "config_need_show_policy_dialog" == key) {
                val needShowDialog = prefs.getBoolean(
                    "config_need_show_policy_dialog", true
                )
                LogUtil.d(TAG, "user policy dialog status: $needShowDialog")
                if (!needShowDialog) { // user has agreed the privacy agreement
                    onPolicyAgreed()
                }
            }
        }

    open fun initPolicy(application: Application) {
        this.application = application
        if (!AppConfig.isNeedShowPolicyDialog()) {
            LogUtil.d(TAG, "policy dialog is not needed to show.")
            onPolicyAgreed()
        } else {
            LogUtil.d(TAG, "policy dialog is needed to show.")
            // register policy state callback
            SharedPrefs.getPrefs(application).registerOnSharedPreferenceChangeListener(policyListener)
        }
    }

    companion object {
        private const val TAG = "AnalyticSdkBase"
    }
}

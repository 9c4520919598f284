/*
 * Initializes AutoTestConfig with a business listener that reacts to precondition data from the
 * test framework, then registers AutoTestActivityLifecycle when test mode is on. isTestMode is
 * read only after AutoTestConfig.init returns. The listener supplies an empty local-info string
 * and ignores reply info; precondition extras drive three independent settings: agreement, A/B
 * configuration and locale.
 */
package com.eltatro.common.autotest

import android.app.Application

import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.IBULocaleHelper
import com.ctrip.smarttest.AutoTestConfig
import com.ctrip.smarttest.data.models.Precondition
import com.ctrip.smarttest.inter.BusinessConfigListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.util.util.LocalStoreUtils

import org.json.JSONArray

import java.util.Locale

object ZTAutotestController {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun init(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 11885, arrayOf<Class<*>?>(Application::class.java), Void.TYPE).isSupported) {
            return
        }
        AutoTestConfig.init(app, object : BusinessConfigListener {
            override fun onAppLocalInfo(): String {
                return ""
            }

            override fun onReplyLoadAppLocalInfo(info: String?) {}
            override fun onPreconditionInfo(precondition: Precondition?) {
                if (PatchProxy.proxy(arrayOf<Any?>(precondition), this, changeQuickRedirect, false, 11886, arrayOf<Class<*>>(Precondition::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (precondition != null) {
                    val extras = precondition.extras

                    // Only a Boolean false skips this: for extras without the key, null != false
                    // is true, so the version code is still recorded.
                    if (extras["agreeAgreement"] != false) {
                        LocalStoreUtils.setFeatureVersionCode(TPEnvConfig.getAppVersionCode())
                    }
                    if (extras["abTest"] != null) {
                        // The value must be a JSONArray; another type makes the cast throw
                        // ClassCastException. Its JSON text is passed under the key "abTest".
                        val abTestConfig = extras["abTest"]
                        ABTestHandler.handle("abTest", (abTestConfig as JSONArray).toString())
                    }
                    // Only the key's presence matters. The locale is rebuilt from the device
                    // default, e.g. language "en" and country "US".
                    if (extras["multilingualTest"] != null) {
                        val currentLocal = Locale.getDefault()
                        val language = currentLocal.language
                        val country = currentLocal.country
                        val locale = IBULocaleHelper.generateIBULocacleSafely(language, country)
                        IBULocaleManager.getInstance().currentLocale = locale
                    }
                }
            }
        })
        if (AutoTestConfig.getManager().isTestMode) {
            app.registerActivityLifecycleCallbacks(AutoTestActivityLifecycle())
        }
    }
}

/*
 * Starts the language detection SDK with its stored config or a default one, and turns off
 * reporting for one environment combination. It also supplies a resolver that gives the SDK each
 * activity's page ID.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil
import com.ctrip.ibu.framework.languagedetect.aidetect.PageIdInterceptor
import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager
import com.ctrip.ibu.framework.languagedetect.provider.Config
import com.eltatro.base.BaseActivity
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.util.TPDebugUtils
import app.common.ServerEnvConfig
import ui.navigation.PageIdProvider

/**
 * Language detection SDK initialization wrapper.
 */
object LanguageDetectInitializer {

    fun init(app: Application) {
        var config = DetectConfigUtil.getConfig()
        // A fresh Config with its defaults stands in when none is stored.
        if (config == null) {
            config = Config()
        }

        // Disable reporting for the PRD environment when these flags all hold.
        if (ServerEnvConfig.isRelease() && ServerEnvConfig.getEnv() == TPEnv.PRD && TPDebugUtils.isDebugMode()) {
            config.shouldReport = false
        }
        LanguageDetectManager.getInstance().init(app, config, true, PageIdResolver())
    }

    /**
     * Resolves the page ID used by the language detection SDK.
     */
    private class PageIdResolver : PageIdInterceptor {
        override fun intercept(pageId: String?): Boolean {
            // True only for this exact string; a null page ID compares unequal and gives false.
            return "0000000000" == pageId
        }

        override fun getPageId(activity: Activity): String? {
            // BaseActivity is checked first, so an activity that is both uses its PageID field;
            // other activities yield null.
            return when (activity) {
                is BaseActivity -> activity.PageID
                is PageIdProvider -> activity.getPageId()
                else -> null
            }
        }

        /**
         * No extra options map is supplied for any activity.
         */
        override fun getUBTOptionsMap(activity: Activity?): Map<String?, String?>? {
            return null
        }
    }
}

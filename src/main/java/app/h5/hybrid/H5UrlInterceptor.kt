/*
 * Decides, for each URL that a hybrid page tries to load, whether to take the load away from the
 * WebView. URLs on H5JumpSchemaUtils' whitelist are sent to the system with an ACTION_VIEW intent
 * through ViewIntentLauncher. Other URLs are checked against the remote TripHybridRouterConfig
 * entry: a configured scheme prefix, or a source/target regex pair matched against the current
 * page, sends the URL to UrlRouter2. Everything else loads normally. Every method, including
 * ViewIntentLauncher.run, first offers its arguments to PatchProxy.proxy and returns the proxy's
 * result when it reports isSupported.
 */
package app.h5.hybrid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.router.UrlRouter2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener
import ctrip.android.view.h5v2.util.H5JumpSchemaUtils
import ctrip.foundation.FoundationContextHolder
import org.json.JSONObject

/**
 * 拦截H5页面中的部分跳转，交给系统或路由处理
 */
class H5UrlInterceptor : H5WebViewClientListener() {
    private fun matchesRegex(regex: String, url: String?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(regex, url),
            this,
            changeQuickRedirect,
            false,
            20817,
            arrayOf(
                String::class.java,
                String::class.java
            )
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else url != null && Regex(regex).matches(url)
    }

    private fun matchesTwoWayRule(sourceUrl: String?, url: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(sourceUrl, url),
            this,
            changeQuickRedirect,
            false,
            20816,
            arrayOf(
                String::class.java,
                String::class.java
            )
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The config is fetched on every call, and a missing category or JSON means no
        // interception.
        val configModel =
            CtripMobileConfigManager.getMobileConfigModelByCategory("TripHybridRouterConfig") ?: return false
        val jsonObjContent = configModel.configJSON()
        // 命中配置的scheme前缀时直接拦截
        val schemes = jsonObjContent?.optJSONArray("scheme") ?: return false
        for (i in 0 until schemes.length()) {
            val scheme = schemes.get(i).toString()
            if (url.trim().startsWith(scheme)) {
                return true
            }
        }
        val twoWaySources = jsonObjContent?.optJSONArray("twoWayCheck") ?: return false
        for (i in 0 until twoWaySources.length()) {
            // Entries that are not JSON objects are skipped. optString returns "" for an absent
            // source, and the regex "" matches only an empty current URL. Once a source matches,
            // an empty or absent target intercepts any URL; otherwise the target regex must match
            // the new URL.
            val rule = twoWaySources.get(i) as? JSONObject
            val sourcePath = rule?.optString("source")
            if (sourcePath != null && matchesRegex(sourcePath, sourceUrl)) {
                //target为空，即判断有source就拦截
                val targetPath = rule.optString("target").takeIf { it.isNotEmpty() } ?: return true
                if (matchesRegex(targetPath, url)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returning true stops the WebView from loading the URL itself. A null view or a null or blank
     * URL returns false, so the load proceeds as usual.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(view, url),
            this,
            changeQuickRedirect,
            false,
            20815,
            arrayOf(
                WebView::class.java,
                String::class.java
            )
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (view == null || url == null || url.isBlank()) {
            return false
        }
        // Whitelisted URLs go to the system first and are never checked against the router config.
        if (H5JumpSchemaUtils.checkInWhiteList(url)) {
            val uri = Uri.parse(url)
            val activity = FoundationContextHolder.getCurrentActivity()
            val runnable =
                ViewIntentLauncher(uri, activity)
            runnable.run()
            return true
        }
        // view.url, the page currently shown, is the source side of the two-way rules. A matched
        // URL is opened through UrlRouter2 with the WebView's context.
        return if (matchesTwoWayRule(view.url, url)) {
            UrlRouter2.newBuilder(view.context).setPage(url).launch()
            true
        } else {
            false
        }
    }

    /**
     * run is called directly, not posted, so the intent starts before shouldOverrideUrlLoading
     * returns true. It fires an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK. Any failure, such
     * as no app handling the URI, is only printed, and the WebView still skips the load.
     */
    class ViewIntentLauncher(private val uri: Uri, private val activity: Activity) : Runnable {

        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    changeQuickRedirect,
                    false,
                    20818,
                    arrayOf<Class<*>>()
                ).isSupported
            ) {
                return
            }
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * ViewIntentLauncher has its own hook field, separate from the outer class's, for its
         * proxied run call.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

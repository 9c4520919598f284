/*
 * Supplies the hybrid web container's host-side settings by overriding H5DefaultDelegate. It
 * builds the bridge plugin list for each H5WebView, syncs cookies, opens the system picker for web
 * file inputs, and supplies the user agent, device environment JSON, request headers, SSL error
 * handling and the URL-loading listener, which is a new H5UrlInterceptor each time. Every method
 * that does more than return a constant or nothing first passes its arguments to PatchProxy.proxy
 * together with the shared companion field changeQuickRedirect. If the returned object reports
 * isSupported, the method returns that result instead of running its own body.
 */
package app.h5.hybrid

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.common.ServerEnvConfig
import app.db.garvoria.UserDatabase
import app.locale.HelpUrls
import app.mock.MockSettings
import app.web.SslUtil
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.web.core.plugin.H5BusinessPlugin
import com.eltatro.base.component.web.core.plugin.H5CompatPlugin
import com.eltatro.base.component.web.core.plugin.H5CtripApplicationPlugin
import com.eltatro.base.component.web.core.plugin.H5HyAppPlugin
import com.eltatro.base.component.web.core.plugin.H5HyLogPlugin
import com.eltatro.base.component.web.core.plugin.H5HyNavigatorPlugin
import com.eltatro.base.component.web.core.plugin.H5HyWebViewPlugin
import com.eltatro.base.component.web.core.plugin.H5ImagePlugin
import com.eltatro.base.component.web.core.plugin.H5NavBarPlugin
import com.eltatro.base.component.web.core.plugin.H5ScreenPlugin
import com.eltatro.base.component.web.core.plugin.H5TPBusinessPlugin
import com.eltatro.base.component.web.core.plugin.H5UserPlugin
import com.eltatro.base.component.web.core.plugin.H5UtilPlugin
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.helper.pay.H5PayPlugin
import com.eltatro.lib.webdialog.H5MarketPlugin
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.view.h5v2.H5DefaultDelegate
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener
import ctrip.android.view.h5v2.plugin.H5DownloaderPlugin
import ctrip.android.view.h5v2.plugin.H5EncryptPlugin
import ctrip.android.view.h5v2.plugin.H5EventPlugin
import ctrip.android.view.h5v2.plugin.H5FilePlugin
import ctrip.android.view.h5v2.plugin.H5LogPlugin
import ctrip.android.view.h5v2.plugin.H5NetworkPlugin
import ctrip.android.view.h5v2.plugin.H5PagePlugin
import ctrip.android.view.h5v2.plugin.H5PermissionPlugin
import ctrip.android.view.h5v2.plugin.H5Plugin
import ctrip.android.view.h5v2.plugin.H5StoragePlugin
import ctrip.android.view.h5v2.plugin.H5UBTPlugin
import ctrip.android.view.h5v2.view.H5WebView
import ctrip.business.plugin.h5.H5AlbumPluginV2
import ctrip.business.plugin.h5.H5VideoPluginV2
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.UBTLogPrivateUtil
import flight.plugin.FlightPluginProvider
import network.headers.CommonParamsBuilder
import network.headers.UserHeaderProvider
import org.json.JSONObject
import java.util.HashMap

/**
 * H5容器的客户端配置实现。
 */
class H5ClientConfig : H5DefaultDelegate() {
    override fun isHandledByFragment(): Boolean {
        return false
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    /**
     * Never blocks a UBT log; the data map is not read.
     */
    override fun blockUBTLogByProductName(data: Map<String, *>?): Boolean {
        return false
    }

    /**
     * Builds a new list on each call: 27 built-in plugins in the order written, followed by
     * whatever FlightPluginProvider.getH5Plugins returns. obj and webView are used only as
     * arguments to the proxy.
     */
    override fun createPlugins(obj: Any, webView: H5WebView): MutableList<H5Plugin> {
        val result = PatchProxy.proxy(
                arrayOf(obj, webView),
                this,
                changeQuickRedirect,
                false,
                20821,
                arrayOf(
                    Object::class.java,
                    H5WebView::class.java
                )
        )
        // A proxy result replaces the whole list, including the flight plugins, so nothing below
        // runs.
        if (result.isSupported) {
            return result.result as MutableList<H5Plugin>
        }
        val mutableListOf: MutableList<H5Plugin> = mutableListOf<H5Plugin>()
        mutableListOf.apply {
            addAll(
                listOf<H5Plugin>(
                    H5LogPlugin(),
                    H5FilePlugin(),
                    H5DownloaderPlugin(),
                    H5PagePlugin(),
                    H5AlbumPluginV2(),
                    H5StoragePlugin(),
                    H5EventPlugin(),
                    H5UBTPlugin(),
                    H5EncryptPlugin(),
                    H5PermissionPlugin(),
                    H5NetworkPlugin(),
                    H5VideoPluginV2(),
                    H5ScreenPlugin(),
                    H5HyLogPlugin(),
                    H5HyWebViewPlugin(),
                    H5HyNavigatorPlugin(),
                    H5HyAppPlugin(),
                    H5UserPlugin(),
                    H5NavBarPlugin(),
                    H5ImagePlugin(),
                    H5UtilPlugin(),
                    H5CompatPlugin(),
                    H5TPBusinessPlugin(),
                    H5MarketPlugin(),
                    H5PayPlugin(),
                    H5CtripApplicationPlugin(),
                    H5BusinessPlugin()
                )
            )
        }
        // Flight plugins go after the built-in ones, so the list always begins with the same 27
        // entries.
        mutableListOf.addAll(FlightPluginProvider.getH5Plugins())
        return mutableListOf
    }

    /**
     * Cookie syncing is handed to UserDatabase.syncUserCookie whenever the proxy does not take the
     * call.
     */
    override fun checkToSetCookie() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20820,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        UserDatabase.syncUserCookie()
    }

    override fun openFileUpload(currentActivity: Activity, uploadMessageAboveL: ValueCallback<Array<Uri>>?) {
        if (PatchProxy.proxy(
                arrayOf(currentActivity, uploadMessageAboveL),
                this,
                changeQuickRedirect,
                false,
                20823,
                arrayOf(
                    Activity::class.java,
                    ValueCallback::class.java
                )
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Only the first accept type is examined, as a substring match. For ["video/mp4", "image/png"]
     * it returns true; for ["image/png", "video/mp4"] it returns false. A null params object, a
     * null array or an empty array also gives false.
     */
    @TargetApi(21)
    private fun isVideoFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        val result = PatchProxy.proxy(
                arrayOf(fileChooserParams),
                this,
                changeQuickRedirect,
                false,
                20830,
                arrayOf(WebChromeClient.FileChooserParams::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (fileChooserParams != null) {
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes != null && acceptTypes.size != 0) {
                val type = acceptTypes[0]
                if (type.contains("video")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true even when the activity is null or finishing and no picker is shown. It returns
     * false only if preparing or launching the picker throws.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onShowFileChooser(
            activity: Activity?,
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val result = PatchProxy.proxy(
                arrayOf(activity, webView, filePathCallback, fileChooserParams),
                this,
                changeQuickRedirect,
                false,
                20829,
                arrayOf(
                    Activity::class.java,
                    WebView::class.java,
                    ValueCallback::class.java,
                    WebChromeClient.FileChooserParams::class.java
                )
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (activity == null) {
            return true
        }
        if (activity.isFinishing) {
            return true
        }
        try {
            if (webView != null) {
                // Reflection writes filePathCallback into the client's uploadMessageAboveL field,
                // so that field holds this request's callback. getDeclaredField looks only at the
                // client's own class, not its superclasses. If the field is missing, runCatching
                // swallows the exception and the picker still opens.
                val webChromeClient = webView.webChromeClient
                if (webChromeClient != null) {
                    runCatching {
                        webChromeClient.javaClass.getDeclaredField("uploadMessageAboveL")
                            .apply { isAccessible = true }.set(webChromeClient, filePathCallback)
                    } //替换WebChromeClient中的uploadMessageAboveL为filePathCallback
                }
            }
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // When the first accept type mentions video, the chooser offers images and videos.
            // Multi-select is allowed only when the page asked for MODE_OPEN_MULTIPLE. Every other
            // request gets a single image picker, because EXTRA_ALLOW_MULTIPLE is not set in that
            // branch.
            if (isVideoFileChooser(fileChooserParams)) {
                intent.setType("*/*")
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*", "video/*")
                )
                intent.putExtra(
                    Intent.EXTRA_ALLOW_MULTIPLE,
                    fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                )
                // Both branches use request code 10000, so the activity receives this picker's
                // result under that code.
                activity.startActivityForResult(
                    Intent.createChooser(intent, "选择打开方式"),
                    10000
                )
            } else {
                intent.setType("image/*")
                activity.startActivityForResult(
                    Intent.createChooser(intent, "选择图片打开方式"),
                    10000
                )
            }
        } catch (ex: java.lang.Exception) {
            // Any exception makes the method return false. One example is
            // ActivityNotFoundException, raised when no app handles ACTION_GET_CONTENT.
            return false
        }
        return true
    }

    override fun isCompatMode(): Boolean {
        return false
    }

    override fun getContainerClass(): Class<out Any?>? {
        return null
    }

    override fun correctCurrentActivity(baseActivity: CtripBaseActivity?) {
    }

    override fun getUserAgent(): String {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20831,
                arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Unless the proxy supplies one, the user agent comes entirely from AppInfoConfig.
        return AppInfoConfig.getAppUserAgent()
    }

    override fun getDeviceEnvInfo(context: Context?): JSONObject? {
        val result = PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                20822,
                arrayOf(Context::class.java)
        )
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        // Starts from the base class's JSON and returns null if that is null. It also returns null
        // when context is null, even if the base JSON exists.
        val obj = super.getDeviceEnvInfo(context) ?: return null
        if (context != null) {
            // CommonParamsBuilder builds from the base JSON with false, and flags are then added
            // as the strings "1" or "0". Under the BAOLEI environment, both canary request flags
            // are "1" and x-ctx-canaryidc carries baoleiRegion; otherwise the flags are "0" and
            // the region is "".
            return CommonParamsBuilder(obj).build(false).apply {
                putOpt("z-proxy", if (MockSettings.isMockDataEnabled) "1" else "0")
                // putOpt ignores null values, so channel is left out when HelpUrls.appChannel is
                // null.
                putOpt("channel", HelpUrls.appChannel)
                val isBaolei = ServerEnvConfig.getEnv() === TPEnv.BAOLEI
                putOpt("x-ctrip-canary-req", if (isBaolei) "1" else "0")
                putOpt(
                    "x-ctx-canaryidc",
                    if (isBaolei) ServerEnvConfig.instance.baoleiRegion else ""
                )
                putOpt("x-ctx-canaryreq", if (isBaolei) "1" else "0")

                putOpt(
                    "z-wandering",
                    if (MockSettings.isWanderingModel) "1" else "0"
                )

                // Joins the UBT vid and the current page's sid with a hyphen. For example, vid
                // "abc" and sid "42" give "abc-42".
                putOpt(
                    "sessionid",
                    UBTMobileAgent.getInstance().vid + "-" + UBTLogPrivateUtil.getCurrentPageInfo()["sid"] as String?
                )
            }
        }
        return null
    }

    override fun openPage(context: Context?, key: String?, value: String?) {

    }

    override fun getCurrentActivity(): Activity {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20825,
                arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as Activity
        }
        // Without a proxy result, the activity comes from FoundationContextHolder rather than from
        // any WebView.
        return FoundationContextHolder.getCurrentActivity()
    }

    override fun getAppScheme(): String {
        return ""
    }

    override fun handleSslError(
            handler: SslErrorHandler?, needProceed: Boolean
    ): Boolean {
        // needProceed goes to the proxy as a byte, 1 for true and 0 for false, while the declared
        // type stays Boolean.TYPE. Without a proxy result, the decision rests entirely on
        // SslUtil.handleSslError.
        val result = PatchProxy.proxy(
                arrayOf<Any?>(handler, (if (needProceed) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                20819,
                arrayOf(
                    SslErrorHandler::class.java,
                    java.lang.Boolean.TYPE
                )
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return SslUtil.handleSslError(handler, needProceed)
    }

    override fun getWebViewClientListener(): H5WebViewClientListener {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20828,
                arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as H5WebViewClientListener
        }
        // A new interceptor is returned on each call, and H5UrlInterceptor declares no fields of
        // its own.
        return H5UrlInterceptor()
    }

    override fun getRequestHeaders(url: String?): MutableMap<String, String> {
        val result = PatchProxy.proxy(
                arrayOf(url),
                this,
                changeQuickRedirect,
                false,
                20827,
                arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as MutableMap<String, String>
        }
        // 仅携程域名附带用户header
        val headsMap: MutableMap<String, String>
        // User headers are built only for URLs that StringUtil.isCtripURL accepts. Any other URL
        // gets a fresh, empty HashMap.
        if (!StringUtil.isCtripURL(url)) {
            headsMap = HashMap()
        } else {
            headsMap = UserHeaderProvider.buildUserHeaders()
        }
        // Accept is written last, so it replaces any Accept value that UserHeaderProvider put into
        // the map.
        headsMap["Accept"] = "*/*"
        return headsMap
    }

    override fun getWebChromeClientListener(): H5FragmentWebChromeClientListener? {
        return null
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun shareH5Page(
            activity: FragmentActivity?,
            shareTitle: String?,
            shareMessage: String?,
            shareWebpageUrl: String?,
            shareImageUrl: String?
    ) {
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

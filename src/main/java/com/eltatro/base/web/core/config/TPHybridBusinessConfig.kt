/*
 * Supplies the app-specific answers the hybrid H5 container asks for: current activity and login
 * state, user agent, page init parameters, the plugin list, the URL-interception listener, file
 * choosing and SSL error handling. Login-dependent answers query `Login` on every call instead of
 * caching. `getHybridInitParams` starts from the parent's JSON, passes it through
 * `ZTExtensionConfig`, then adds proxy, session and test-mode fields. `onShowFileChooser` writes
 * the page's callback into the chrome client and launches a system picker with request code 10000.
 * Many other hooks are no-ops or return fixed values.
 */
package com.eltatro.base.web.core.config

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.ctrip.smarttest.AutoTestConfig
import com.ctrip.smarttest.data.enums.TestMode
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.kwai.koom.base.setFiledValue
import com.eltatro.base.constant.common.Login
import com.eltatro.base.db.greendao.helper.TPUserHelper
import com.eltatro.base.helper.pay.H5PayPlugin
import com.eltatro.base.mock.isMockProxy
import com.eltatro.base.network.core.ZTExtensionConfig
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.web.core.plugin.H5CompatPlugin
import com.eltatro.base.web.core.plugin.H5HyAppPlugin
import com.eltatro.base.web.core.plugin.H5HyLogPlugin
import com.eltatro.base.web.core.plugin.H5HyNavigatorPlugin
import com.eltatro.base.web.core.plugin.H5HyWebViewPlugin
import com.eltatro.base.web.core.plugin.H5ImagePlugin
import com.eltatro.base.web.core.plugin.H5MarketPlugin
import com.eltatro.base.web.core.plugin.H5NavBarPlugin
import com.eltatro.base.web.core.plugin.H5ScreenPlugin
import com.eltatro.base.web.core.plugin.H5UserPlugin
import com.eltatro.base.web.core.plugin.H5UtilPlugin
import com.eltatro.base.web.core.utils.SSLUtil

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.view.h5.plugin.H5BusinessJob
import ctrip.android.view.h5v2.HybridConfigV2
import ctrip.android.view.h5v2.HybridDefaultBusinessConfigV2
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
import ctrip.foundation.util.UBTLogPrivateUtil

import org.json.JSONObject

/**
 * 基本业务参数配置接口
 */
class TPHybridBusinessConfig : HybridDefaultBusinessConfigV2() {

    override fun getCurrentActivity(): Activity {
        return FoundationContextHolder.getCurrentActivity()
    }

    override fun getUserId(): String? {
        // Without a login session no user id is looked up and null is returned; `currentActivity`
        // resolves through `getCurrentActivity` above.
        return if (Login.isLogin()) Login.getUserId(currentActivity) else null
    }

    override fun isMemberLogin(): Boolean {
        return Login.isLogin()
    }

    override fun getAdditionalHttpHeaders(url: String?): Map<String, String> {
        return mutableMapOf()
    }
    /**
     * Rebuilt on each call as `<platform UA>_TrainPal_CtripWireless_<versionName>`, so a changed
     * version name shows up without caching.
     */
    override fun getUserAgent(): String = "${AppInfoConfig.getAppUserAgent()}_TrainPal_CtripWireless_${AppUtil.getVersionName()}"
    /**
     * Left empty, so the parent's image chooser does not run and `uploadMessageAboveL` is never
     * invoked from here.
     */
    override fun openImageChooser(currentActivity: Activity, uploadMessageAboveL: ValueCallback<Array<Uri>>?) {}

    /**
     * 监听服务器自定义Scheme跳转请求（可以需要打开Activity地址，客户允许跳转）
     */
    override fun getH5WebviewClientListener(): H5WebViewClientListener = TPH5WebViewClientListener()

    /**
     * 返回H5相关页面，是否隐藏导航栏。
     */
    override fun defaultHideNavBar(): Boolean = false

    /**
     * Null means no fragment-level chrome client listener is supplied.
     */
    override fun getH5FragmentChromeClientListener(): H5FragmentWebChromeClientListener? = null

    /**
     * Hybrid H5 初始化参数，在父类参数基础上追加扩展字段。
     */
    override fun getHybridInitParams(context: Context?): JSONObject? {
        // A null parent result or a null context both yield null; the context is only checked and
        // is not passed into the extension config.
        val hybridInitParams = super.getHybridInitParams(context) ?: return null
        if (context != null) {
            // `output(false)` may itself return null, which skips `apply` and returns null;
            // otherwise the fields below are added to the object it returns.
            return ZTExtensionConfig(hybridInitParams).output(false)?.apply {
                // Mock 代理时加上代理标识
                putOpt("z-proxy", if (isMockProxy) "1" else "0")
                // `sid` comes from the current UBT page info and may be null. With vid 12 and sid
                // 5 the value is "12-5"; with no sid it becomes "12-null".
                val sid: String? = UBTLogPrivateUtil.getCurrentPageInfo()["sid"] as String?
                val sessionid = "${UBTMobileAgent.getInstance().vid}-$sid" //页面切换了就会重新拼接值
                putOpt("sessionid", sessionid)//供前端Clog记录session

                // In test mode `z-proxy` is overwritten to 1 whatever `isMockProxy` says, and
                // `caseid` falls back to an empty string when the precondition has no `mockkey`
                // extra.
                if (AutoTestConfig.getManager().isTestMode) {
                    putOpt("z-proxy", "1") //标记通过代理发送http请求
                    val testcase = AutoTestConfig.getManager().precondition?.extras?.get("mockkey") ?: ""
                    putOpt("caseid", testcase)
                    //回放模式下加上标记
                    if (AutoTestConfig.getManager().testMode == TestMode.REPLAY_MODE) {
                        putOpt("replay_mode", "1")
                    }
                }
            }
        } else
            return null
    }

    /**
     * 获取messagebox消息状态
     */
    override fun getMessageBoxMsgStatus(context: Context?, messageTimeLimit: Boolean, messageBoxStatusCallback: HybridConfigV2.MessageBoxStatusCallback?) {}
    /**
     * 请重置messagebox的msg
     */
    override fun clearMessageBoxMsg() {}
    /**
     * Hybrid未找到该H5plugin时,会调用此方法，将Activity类和需要执行任务内容传递出来，将具体执行逻辑交予Client包
     */
    override fun getBusinessJob(businessType: Int): H5BusinessJob? = null
    override fun correctCurrentActivity(baseActivity: CtripBaseActivity?) {}
    /**
     * UserAgent 中的应用名标识
     */
    override fun useragentAppName(): String = "_TrainPal_"
    override fun putUserData(context: Context?, key: String?, value: String?) {}

    /**
     * 返回测试用View的类
     */
    override fun getH5TestClazz(): Class<*>? = null

    /**
     * 返回Hybrid 扩展的插件。
     */
    override fun getH5Plugins(obj: Any, webView: H5WebView): MutableList<H5Plugin> {
        // A new list with new plugin instances is built on every call; `obj` and `webView` are not
        // read.
        val plugins = mutableListOf<H5Plugin>()
        plugins.addAll(listOf(
            H5LogPlugin(), H5FilePlugin(), H5DownloaderPlugin(), H5PagePlugin(), H5AlbumPluginV2(),
            H5StoragePlugin(), H5EventPlugin(), H5UBTPlugin(), H5EncryptPlugin(),
            H5PermissionPlugin(), H5NetworkPlugin(), H5VideoPluginV2(),
            H5ScreenPlugin(),H5HyLogPlugin(), H5HyWebViewPlugin(), H5HyNavigatorPlugin(),
            H5HyAppPlugin(), H5UserPlugin(), H5NavBarPlugin(), H5ImagePlugin(),
            H5UtilPlugin(), H5CompatPlugin(), H5MarketPlugin(),H5PayPlugin()
        ))
        return plugins
    }
    /**
     * 是否选择视频文件
     */
    @TargetApi(21)
    private fun isVideo(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // Only the first accept type is inspected. For example, ["video/mp4", "image/png"] counts
        // as video, while ["image/png", "video/mp4"] does not. A null or empty array means image.
        if (fileChooserParams == null) {
            return false
        }
        val types = fileChooserParams.getAcceptTypes()
        if (types == null || types.size == 0) {
            return false
        }
        val type = types[0]
        return type.contains("video")
    }
    /**
     * 文件选择处理
     */
    @RequiresApi(26)
    override fun onShowFileChooser(
        activity: Activity?, webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // A null or finishing activity returns true without ever invoking `filePathCallback`.
        if (activity == null || activity.isFinishing) {
            return true
        }
        // Any exception, from writing the field or from starting the chooser, makes the method
        // return false instead of true.
        try {
            var client = webView?.webChromeClient
            // The callback is written into the chrome client's field named `uploadMessageAboveL`.
            // If the WebView or its client is null this step is skipped, but the picker still
            // opens.
            client?.setFiledValue("uploadMessageAboveL", filePathCallback)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The video branch accepts any type narrowed by `EXTRA_MIME_TYPES` to images and
            // videos, and allows multiple picks only in `MODE_OPEN_MULTIPLE`. The image branch
            // sets no multiple-selection extra. Both branches use request code 10000.
            if (isVideo(fileChooserParams)) {
                intent.setType("*/*")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
                activity.startActivityForResult(Intent.createChooser(intent, "选择打开方式"), 10000)
            } else {
                intent.setType("image/*")
                activity.startActivityForResult(Intent.createChooser(intent, "选择图片打开方式"), 10000)
            }
        } catch (e: Exception) {
            //异常时，不做处理
            return false
        }
        return true
    }
    /**
     * webview 加载https时，遇到ssl证书问题的时候的处理
     */
    override fun handleWebViewSSLError(handler: SslErrorHandler?, needProceed: Boolean): Boolean = SSLUtil.handleWebViewSSLError(handler, needProceed)
    /**
     * 分享功能
     */
    override fun commonShare(activity: Activity?, shareTitle: String?, shareMessage: String?, shareWebpageUrl: String?, shareImageUrl: String?) {}
    /**
     * 下载文件功能
     */
    override fun downloadFile(url: String?, saveDir: String?, fileName: String?) {}
    /**
     * 控制客户端是否缩放
     */
    override fun getEnableWebviewZoom(): Boolean = false
    /**
     * 设置cookie方法
     */
    override fun checkToSetCookie() { TPUserHelper.checkToSetCookie() }
    /**
     * Fixed answers: an empty external source id, home never reported as created, and no
     * third-party loading tips.
     */
    override fun getExtSourceId(): String  = ""
    override fun isHomeCreated(): Boolean = false
    override fun isNeedThirdPartyLoadingTips(): Boolean = false
    /**
     * block产品封装H5的productName 使得脱敏规则不生效
     */
    override fun blockUBTLogByProductName(data: MutableMap<String, *>?): Boolean {
        // Returning false means no UBT log data is blocked by product name.
        return false
    }
}

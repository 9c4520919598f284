/*
 * Routes URL requests from the hybrid container. `openUrl` and `goToH5Container` delegate to
 * `CtripH5Manager`, and `webviewUrlHandler` never claims a URL. `jumpByUrl` hands native-page or
 * scheme-page URLs to `TPRouter` from the current activity, returning true only when it started a
 * route.
 */
package com.eltatro.base.web.core.config

import android.content.Context
import android.net.Uri

import com.eltatro.base.route.TPRouter
import com.eltatro.base.web.CtripH5Manager

import ctrip.android.view.h5v2.HybridConfigV2
import ctrip.foundation.FoundationContextHolder

/**
 * H5参数替换具体实现
 * H5页面内部进行跳转
 */
class TPHybridUrlConfig : HybridConfigV2.HybridUrlConfig {
    override fun openUrl(activity: Context?, urlPath: String?, title: String?) {
        CtripH5Manager.openUrl(activity, urlPath, title)
    }

    override fun goToH5Container(activity: Context?, url: String?, title: String?) {
        CtripH5Manager.goToH5Container(activity, url, title)
    }

    /**
     * block SDK 页面跳转 规则 参数，防止字符串替换异常。
     * 函数内返回true时，将不继续执行接下来的解析操作。
     */
    override fun webviewUrlHandler(url: String?): Boolean {
        return false
    }

    /**
     * 处理H5自定义请求地址，里面含有Native 页面路由标示等。
     */
    override fun jumpByUrl(url: String?): Boolean {
        val activity = FoundationContextHolder.getCurrentActivity()
        // Native pages are matched on the URL string and schemes on the parsed Uri; both branches
        // start the same route. A null URL, an unmatched URL or any exception returns false.
        if (url != null) {
            try {
                val uri = Uri.parse(url)
                if (TPRouter.isNativePage(url)) {
                    TPRouter.with(activity).target(url).start()
                    return true
                } else if (TPRouter.isSchemePage(uri)) {
                    TPRouter.with(activity).target(url).start()
                    return true
                }
            } catch (ignored: Exception) {
            }
        }
        return false
    }
}

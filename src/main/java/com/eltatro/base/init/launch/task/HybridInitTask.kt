/*
 * Launch task that, in the main process, schedules a no-op on the IO thread and registers the H5
 * layout, client and URL handlers. Then, in every process, it sets the ENABLE_COOKIE web cookie
 * from the stored non.essential.cookies setting.
 */
package com.eltatro.base.init.launch.task

import com.alibaba.fastjson.JSON
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.web.core.WebCookieManager
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.view.h5v2.H5Registry
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.h5.hybrid.H5ClientConfig
import app.h5.hybrid.WebLayoutConfig
import app.h5.hybrid.WebUrlHandler
import app.launch.LaunchTask
import app.storage.StorageHelper

class HybridInitTask : LaunchTask("HybridTask", 40, setOf("CTFoundationTask", "NetworkTask", "TPSharkTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23483, arrayOfNulls<Class<*>>(0)).isSupported) return
        Tick.start(getTaskName())
        if (isMainProcess) {
            ThreadUtils.runOnIOThread(EmptyRunnable)
            H5Registry.register(WebLayoutConfig(), H5ClientConfig(), WebUrlHandler())
        }
        configCookies()
        Tick.end()
    }

    private fun configCookies() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23484, arrayOfNulls<Class<*>>(0)).isSupported) return
        try {
            val cookieConfigString = StorageHelper.getDefault("non.essential.cookies")
            // A missing stored value parses as "{}". Malformed JSON throws and lands in the catch
            // below, so no cookie is set in that case.
            val cookieConfig = JSON.parseObject(cookieConfigString ?: "{}")
            if (cookieConfig != null) {
                // 接收非必要Cookie or 不接收
                val value = if (cookieConfig.getBoolean("nonNessentialCookies") ?: false) "1" else "0"
                WebCookieManager.setCookie("ENABLE_COOKIE", value, ".railbooking.example", true)
                // Outside the production environment, the same value is also written for the
                // second domain.
                if (!Env.isProductEnv()) {
                    WebCookieManager.setCookie("ENABLE_COOKIE", value, ".intranet.example", true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    object EmptyRunnable : Runnable {

        override fun run() {

        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

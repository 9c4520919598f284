/*
 * Sets up the app's JSON HTTP client and its display manager. initNetwork passes ZTNetwork an
 * anonymous config object whose members supply the base URL, the request headers, an extra body
 * entry and empty SOA settings. initDisplayManager gives DisplayManager a logger that reports
 * ready only while the user is logged in. It then queues the default page registration on an IO
 * thread and sets the debug flag from the build config.
 */
package com.eltatro.base.init

import base.AbstractLogger
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.DefaultPageMeta
import com.app.lib.network.ZTNetwork
import com.app.lib.network.config.NetworkBusinessConfig
import com.eltatro.base.application.PalApplication
import com.eltatro.base.constant.TPConstant
import com.eltatro.base.constant.common.Login
import com.eltatro.base.helper.TPBuildConfig
import com.eltatro.base.network.core.ZTExtensionConfig
import com.eltatro.base.network.core.ZTHttpUrlConfig
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.util.threadUtils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

object BusinessInit {

    /**
     * 初始化 ZTNetwork
     * 作用于json版本http的初始化
     */
    fun initNetwork() {

        PalApplication.getInstance()

        //设置请求的config
        ZTNetwork.init(object : NetworkBusinessConfig {
            // The getter is evaluated on each read, so ZTNetwork gets whatever ZTHttpUrlConfig
            // returns at that moment.
            override val baseUrl: String
                get() = ZTHttpUrlConfig.getBaseUrl()

            override fun httpHeader(): Map<String, String> {
                val header = mutableMapOf(
                        "X-Requested-With" to "XMLHttpRequest",
                        "User-Agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.80 Safari/537.36",
                        "Content-Type" to "application/json;charset=utf-8"
                )
                // The canary header is added only when a service region is set, so the map never
                // holds a null value.
                if (TPConstant.SERVICE_REGION != null) {
                    header["x-ctx-CanaryIdc"] = TPConstant.SERVICE_REGION!!
                }
                return header
            }

            @Throws(JSONException::class)
            override fun extraBody(): Map<String, Any>? {
                // The body's extraInfo comes from an empty JSONObject passed through
                // ZTExtensionConfig.output(true), and a JSONException from that call propagates,
                // as declared.
                return mapOf("extraInfo" to ZTExtensionConfig(JSONObject()).output(true))
            }

            // No SOA extensions are attached.
            override fun soaExtension(): List<CTHTTPRequest.SOAExtension> {
                return ArrayList()
            }

            // No codes are marked for encryption.
            override fun soaEncryptCodes(): List<String> {
                return listOf()
            }
        })
    }


    /**
     * 初始化 DisplayManager
     */
    fun initDisplayManager() {
        val app = PalApplication.getInstance()
        DisplayManager.init(app, object : AbstractLogger() {
            /** 当开发者需要处理登录事宜的时候，可以主动，或被动性检查当前登录的情况 */
            override fun isReady(): Boolean {
                return Login.isLogin()
            }
        })

        //如果使用DisplayPage，请根据项目需要给出对应的默认页
        ThreadUtils.runOnIOThread(Runnable {
            // This runs on an IO thread, so it may finish after initDisplayManager returns and
            // after setDebug.
            DisplayManager.registerDefaultPage(object : DefaultPageMeta() {
                override fun available(): Boolean {
                    return true
                }
            })
        })
        DisplayManager.setDebug(TPBuildConfig.isAppDebug)
    }
}

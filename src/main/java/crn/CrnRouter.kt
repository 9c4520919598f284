/*
 * Launches CRN pages. openCrn first passes the path through resolveUrl. For paths that do not
 * start with "http", resolveUrl asks LoginPayBridge whether the product uses a debug remote IP,
 * and if so rewrites the path to load the bundle from that host. openCrn then reads an optional
 * instanceKey and calls the "reactnative/START_CRN_CONTAINER" bus action.
 */
package crn

import android.content.Context
import app.bridge.LoginPayBridge
import ctrip.android.bus.Bus
import ctrip.android.reactnative.CRNURL
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * CRN 页面路由器
 * 负责解析CRN URL、处理DEBUG环境下的IP重定向、发起CRN容器启动
 */
object CrnRouter {

    // DEBUG 环境下的 IP 地址信息
    class DebugHost(private val productName: String, val ipAddress: String)

    /**
     * 解析 CRN URL 获取 isDebugCrnLocalIp2=true && CRNUrlIp2 非空，是则返回 DebugHost
     */
    private fun resolveHost(crnPath: String): DebugHost? {
        /**
         * Both debug lookups are keyed by the product name that CRNURL parses from the path.
         */
        val productName: String = CRNURL(crnPath).productName
        if (LoginPayBridge.isDebugCrnLocalIp2(productName)) {
            val ipAddress = LoginPayBridge.getDebugCrnRemoteIp2(productName)
            // A blank IP means no redirect, and the path is left unchanged.
            if (ipAddress.isNotBlank()) {
                return DebugHost(productName, ipAddress)
            }
        }
        return null
    }

    private fun rewriteBundleUrl(crnPath: String, ipAddress: String): String {
        // 仅处理以 / 开头的路径
        if (!crnPath.startsWith("/")) {
            return crnPath
        }
        // A path without a query string is not rewritten, because only the query is carried over.
        val queryStart = crnPath.indexOf("?")
        if (queryStart == -1) {
            return crnPath
        }
        val base = if (ipAddress.startsWith("http")) ipAddress else "http://$ipAddress"
        val query = crnPath.substring(queryStart)
        return "$base/index.android.bundle$query"
    }

    @JvmOverloads
    @JvmStatic
    fun openCrn(context: Context, crnPath: String, initParams: Any): Boolean {
        var crnPath = crnPath
        crnPath = resolveUrl(crnPath)

        var instanceKey: String? = null
        // A parse failure leaves instanceKey null, and the container is still started.
        try {
            // 尝试解析 instanceKey，不影响主逻辑
            val queryParams = CRNURL(crnPath).urlQuery
            instanceKey = queryParams["instanceKey"]
        } catch (ignored: Exception) {
            // 忽略解析异常
        }

        val result: Any? = Bus.callData(
            context,
            "reactnative/START_CRN_CONTAINER",
            crnPath,
            initParams,
            instanceKey
        )

        // A null or non-Boolean bus result counts as failure.
        return result is Boolean && result
    }

    fun resolveUrl(crnPath: String): String {
        var crnPath = crnPath
        // Absolute http(s) URLs skip the debug lookup entirely.
        if (!crnPath.startsWith("http")) {
            val debugHost: DebugHost? = resolveHost(crnPath)
            if (debugHost != null) {
                crnPath = rewriteBundleUrl(crnPath, debugHost.ipAddress)
            }
        }
        return crnPath
    }
}

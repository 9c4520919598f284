/*
 * Opens CRN pages through the Bus, first rewriting the path in non-release builds so that it
 * points at a debug bundle host when one is configured for the product. openCRNPage runs
 * handelCRNPath, reads instanceKey from the resulting URL's query, then passes the path, params
 * and key to "reactnative/START_CRN_CONTAINER".
 */
package com.eltatro.base.route.base

import android.content.Context

import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.TPBusObjectHelper

import ctrip.android.bus.Bus
import ctrip.android.reactnative.CRNURL

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object CRNUtil {

    private fun handelCRNPath(crnPath: String): String {
        var localPath = crnPath
        // Release builds and paths starting with "http" are returned exactly as given.
        if (!TPEnvConfig.isAppRelease && !crnPath.startsWith("http")) {
            getLocalCRNEntry(crnPath)?.let {
                localPath = handleRnPathToLocal(crnPath, it.ipAddress)
            }
        }
        return localPath
    }

    private fun handleRnPathToLocal(crnPath: String, host: String): String {
        if (crnPath.startsWith("/")) {
            val queryIndex = crnPath.indexOf("?")
            if (queryIndex == -1) {
                return crnPath
            }
            var realHost = host
            if (!host.startsWith("http")) {
                realHost = "http://$realHost"
            }
            val querys = crnPath.substring(queryIndex)
            val bundle = "/index.android.bundle"
            return realHost + bundle + querys
        }
        return crnPath
    }

    private fun getLocalCRNEntry(crnPath: String): LocalCRNEntry? {
        val crnURL = CRNURL(crnPath)
        val productName = crnURL.productName
        // An entry exists only when the product is flagged for local debugging and its remote IP
        // is not blank; otherwise null leaves the path as it was.
        if (TPBusObjectHelper.isDebugCRNLocalIP2(productName)) {
            val remoteIP = TPBusObjectHelper.getDebugCRNRemoteIP2(productName)
            if (remoteIP.isNotBlank()) {
                return LocalCRNEntry(productName, remoteIP)
            }
        }
        return null
    }

    /**
     * 跳转CRN (在代码里调用)
     */
    @JvmStatic
    @JvmOverloads
    fun openCRNPage(context: Context, crnPath: String, initParams: Any = ""): Boolean {
        val realPath = handelCRNPath(crnPath)
        var instanceKey: String? = null
        // If parsing fails, the exception is swallowed and instanceKey stays null.
        try {
            instanceKey = CRNURL(realPath).urlQuery?.get("instanceKey")
        } catch (_: Exception) {
        }
        val result = Bus.callData(context, "reactnative/START_CRN_CONTAINER", realPath, initParams, instanceKey)
        // A false result or a non-Boolean result counts as failure.
        if (result is Boolean && result) {
            return true
        }
        return false
    }


    class LocalCRNEntry(val productName: String, val ipAddress: String)
}

/*
 * Launch task that sets up the network stack in a fixed order. It reads one remote flag and
 * applies it to URL transformation in both the URL config and UBT, runs NetworkBootstrap and
 * IbuNetworkInit, installs a header provider, and registers a request spec. The spec,
 * NetworkRequestConfig, computes its URL, headers and SOA extensions in property getters, so each
 * read reflects ServerEnvConfig and AppInfoConfig at that moment. Nested classes carry their own
 * changeQuickRedirect fields, and their PatchProxy guards read those instead of the task's.
 */
package com.eltatro.base.init.launch.task

import com.ctrip.ibu.framework.common.communiaction.helper.IBUCommonBaseInfoProvider
import com.ctrip.ibu.framework.common.communiaction.helper.IbuNetworkInit
import com.ctrip.ubt.mobile.UBTInitiator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.init.NetworkBootstrap
import com.eltatro.lib.tonet.NetworkConfigHolder
import app.common.ServerEnvConfig
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.UrlTransformConfig
import ctrip.foundation.config.AppInfoConfig
import network.headers.CommonParamsBuilder
import app.launch.LaunchTask
import network.RequestOptions
import network.RequestSpec

class NetworkInitTask : LaunchTask("NetworkTask", 98, setOf("CTFoundationTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23487, arrayOfNulls<Class<*>>(0)).isSupported) return
        Tick.start(getTaskName())

        application
        applyOverseaUrlTransform()
        NetworkBootstrap.init2()
        IbuNetworkInit.init()
        // The provider is set after IbuNetworkInit.init() has run. It supplies a fixed header
        // group and the inner version from ServerEnvConfig.
        IbuNetworkInit.setIbuCommonBaseInfoProvider(CommonBaseInfoProvider())
        registerNetworkConfig()
        Tick.end()
    }

    private fun applyOverseaUrlTransform() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23488, arrayOfNulls<Class<*>>(0)).isSupported) return
        // The flag is read once, so UrlTransformConfig and UBTInitiator receive the same value.
        val enable = isOverseaUrlEnabled()
        UrlTransformConfig.getInstance().setOverseaUrlTransform(enable)
        UBTInitiator.getInstance().setOverseaUrlTranform(enable)
    }

    private fun isOverseaUrlEnabled(): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23489, arrayOfNulls<Class<*>>(0))
        // When PatchProxy handles the call, its result is cast to Boolean and replaces the lookup
        // below.
        if (patchProxy.isSupported) return patchProxy.result as Boolean

        return try {
            val model = CtripMobileConfigManager.getMobileConfigModelByCategory("overseaUrlTranform")
            val configJSON = model?.configJSON()
            // The flag defaults to true: a missing model, a null configJSON, JSON without
            // "enable", or any exception all give true. {"enable":false} gives false.
            if (configJSON != null) {
                configJSON.optBoolean("enable", true)
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private fun registerNetworkConfig() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23490, arrayOfNulls<Class<*>>(0)).isSupported) return
        NetworkConfigHolder.updateNetworkConfig(NetworkRequestConfig())
    }

    class CommonBaseInfoProvider : IBUCommonBaseInfoProvider() {
        override fun getHeaderGroup(): String {
            return "Trainpal"
        }

        override fun getHeaderVersion(): String {
            val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23498, arrayOfNulls<Class<*>>(0))
            if (patchProxy.isSupported) return patchProxy.result as String
            return ServerEnvConfig.getInnerVersion()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Every property is a getter without a backing field, so each read builds a new value. Reading
     * headers twice yields two separate maps.
     */
    class NetworkRequestConfig : RequestSpec {
        override val url: String
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23491, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) return patchProxy.result as String
                return ServerEnvConfig.getBaseUrl()
            }

        /**
         * Returns the UncaughtExceptionLogger singleton on every read.
         */
        override val exceptionHandler: Thread.UncaughtExceptionHandler
            get() = UncaughtExceptionLogger

        override val headers: Map<String, String>
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23492, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) return patchProxy.result as Map<String, String>
                val headers = mutableMapOf(
                    "X-Requested-With" to "XMLHttpRequest",
                    "User-Agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.80 Safari/537.36",
                    "Content-Type" to "application/json;charset=utf-8"
                )
                // For example, region "R1" adds x-ctx-CanaryIdc: R1, while null or "" adds
                // nothing. A blank region such as " " passes this check, whereas the udl check
                // below also drops blank values.
                val canaryIdc = ServerEnvConfig.getBaoleiRegion()
                if (!canaryIdc.isNullOrEmpty()) {
                    headers["x-ctx-CanaryIdc"] = canaryIdc.toString()
                }
                val udl = AppInfoConfig.getUDL()
                if (!udl.isNullOrBlank()) {
                    headers["udl"] = udl
                }
                return headers
            }

        override val extras: Map<String, Any>
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23493, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) {
                    return patchProxy.result as Map<String, Any>
                }
                // Without a PatchProxy result, extras is always an empty map.
                return emptyMap()
            }

        override val soaExtensions: List<CTHTTPRequest.SOAExtension>
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23494, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) return patchProxy.result as List<CTHTTPRequest.SOAExtension>
                // Null entries from buildSoaExtensions are removed, so the list holds only
                // non-null extensions.
                return CommonParamsBuilder.buildSoaExtensions().filterNotNull()
            }

        override val options: RequestOptions
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23496, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) return patchProxy.result as RequestOptions
                // A new RequestOptions is created on each read, with exactly these five fields
                // assigned.
                return RequestOptions().apply {
                    retryCount = 200
                    token = "status"
                    codeKey = "retCode"
                    messageKey = "retMessage"
                    host = "data"
                }
            }

        override val tags: List<String>
            get() {
                val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23495, arrayOfNulls<Class<*>>(0))
                if (patchProxy.isSupported) return patchProxy.result as List<String>
                return emptyList()
            }

        /**
         * Ignores the thread and logs only e.message under the o_common_debug_log trace key. The
         * message may be null, and the stack trace is not logged.
         */
        object UncaughtExceptionLogger : Thread.UncaughtExceptionHandler {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun uncaughtException(t: Thread, e: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any?>(t, e), this, changeQuickRedirect, false, 23497, arrayOf<Class<*>>(Thread::class.java, Throwable::class.java)).isSupported) return
                UbtUtil.logDevTrace("o_common_debug_log", e.message)
            }
        }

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

/*
 * Serves as the shared callback for three attribution SDK helpers: initModules sets each one up
 * and registers this object, after which received deep links are traced and saved with their
 * source, and attribution data is forwarded for reporting.
 */
package attribution

import android.app.Application
import analytics.sdk.AnalyticsSdkBase
import analytics.sdk.AttributionCallback
import app.attribution.AdjustInitHelper
import app.attribution.AttributionSourceModuleC
import app.attribution.FacebookInitHelper
import app.trace.UbtTraceHelper
import com.eltatro.base.attribution.applink.DeferDeeplinkHandle
import com.eltatro.base.attribution.data.AttributionSource
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.attribution.helper.UnionModelStore
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil

object AttributionManager : AttributionCallback {

    /**
     * Modules are initialized in this array order.
     */
    private val modules = arrayOf<AnalyticsSdkBase>(
        AttributionSourceModuleC(),
        FacebookInitHelper(),
        AdjustInitHelper()
    )

    override fun reportSource(deeplink: String, source: AttributionSource) {
        LogUtil.d("TPAttributionManager", "onDeeplinkReceived: $deeplink")
        // An empty deep link is ignored, so nothing is traced or saved for it.
        if (deeplink.isNotEmpty()) {
            UbtTraceHelper.trackObject(
                "TPA_mkt_app_adjust_ddl_success",
                mapOf("link" to deeplink)
            )
            DeferDeeplinkHandle.saveDeeplink(deeplink, source)
        }
    }

    override fun reportAttribution(source: AttributionSource, attributionData: MutableMap<String, Any>?) {
        LogUtil.d("TPAttributionManager", "onAttributionReceived: $attributionData")
        AttributionReport.reportInitialAttribution(source, attributionData)
    }

    fun initModules(context: Application?) {
        if (context == null) return
        // Only the main process reads the union model and starts the SDKs; other processes return
        // here with nothing initialized.
        if (!AppInfoUtil.isMainProcess(context)) return
        UnionModelStore.readUnionModel()
        for (module in modules) {
            // Each module runs its own initialization before this object is set as its callback.
            module.initPolicy(context)
            module.setAttributionManager(this)
        }
    }
}

/*
 * Shows the disconnect-game float layer only when three checks pass, in this order: NqeManger's
 * last network quality reading, the "kHomePageWeakNetworkTipView" flag in the SwitchConfig
 * category, and HomeDisconnectGameView's stored view time not falling on today. doDisplay returns
 * false at the first check that fails. Otherwise it shows the view under this layer's identifier,
 * logs an exposure event and posts a DismissLayerTask to the main looper that may clear the
 * container 15 seconds later.
 */
package com.eltatro.common.business.home.floatLayer.layer

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.trace.UbtTraceHelper
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.view.HomeDisconnectGameView
import com.eltatro.common.databinding.HomeFloatLayerDisconnectGameBinding
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.nqe.NqeManger
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import trace.ubt.PageIds

class DefaultFloatLayer : FloatingLayer(
    200,
    "DisconnectGameLayer"
) {
    override suspend fun InnerTonetScope.doDisplay(
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean {
        // 仅在网络质量为 1 或 2 时显示
        when (NqeManger.getInstance().lastQuality) {
            1 -> {
            }
            2 -> {
            }
            else -> {
                // 其他情况不显示小游戏
                return false
            }
        }
        val swtichModel = CtripMobileConfigManager.getMobileConfigModelByCategory("SwitchConfig")
        // A missing config model, JSON or key all fall back to false, so the layer stays hidden
        // unless the switch is on.
        val swtichValue = swtichModel?.configJSON()?.optBoolean("kHomePageWeakNetworkTipView",false) ?: false
        if (!swtichValue) return false
        // A null view time passes this check; only a stored time on today blocks the layer.
        if (HomeDisconnectGameView.getViewTime()?.let { TPTimeFormatter.of(it).isToday() } == true) return false

        // With attachToRoot false, rootView only supplies layout params, so the view is not yet
        // attached when it goes to showView.
        val layer: View =
                HomeFloatLayerDisconnectGameBinding.inflate(
                LayoutInflater.from(fragment.activity),
                container.rootView,
                false
            ).run {
                root
            }
        container.showView(layer, identifier)
        UbtTraceHelper.trackObject(
            "TTAALLBookDtl_research_exposure",
            mapOf("PageId" to PageIds.DISCONNECT_GAME)
        )
        // 15 秒后自动关闭
        Handler(Looper.getMainLooper()).postDelayed(DismissLayerTask(container).also { it.layer = layer }, 15 * 1000L)
        return true
    }

    class DismissLayerTask(private val container: FloatLayerContainer) : Runnable {
        var layer: View? = null

        override fun run() {
            // The layer check is true when layer is null or still has a parent. A layer whose
            // parent is gone has already been removed, so clear() is skipped and does not affect
            // whatever the container shows now.
            if (container.isShowing() && layer?.let { it.parent != null } != false) {
                container.clear()
            }
        }
    }

    companion object
}

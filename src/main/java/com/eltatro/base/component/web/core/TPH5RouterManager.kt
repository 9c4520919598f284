/*
 * Picks one of four ways to show a URL from WebParams.loadType: an in-app container activity, the
 * system browser, a dialog fragment, or the IM scheme dispatcher. The APP branch either packs
 * config fields into Intent extras for TPH5Container or hands the URL to H5Launcher, depending on
 * showLoading. The DIALOG branch builds the dialog first, then needs a FragmentActivity that is
 * not finishing, and shows the dialog from a scope launched by InnerTonetScope. No state is kept
 * between calls.
 */
package com.eltatro.base.component.web.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.web.core.config.WebLoadType
import com.eltatro.base.view.market.TPMarketWebViewDialog
import com.eltatro.lib.display.model.DisplayExt
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.foundation.FoundationContextHolder
import app.h5.H5Launcher
import app.h5.hybrid.WebParams
import router.ImSchemeDispatcher
import app.util2.DeviceInfoUtil2

/**
 * 统一处理 H5 加载方式（全屏/弹窗/浏览器/IM）
 */
object TPH5RouterManager {

    fun openH5Container(context: Context, config: WebParams) {
        when (config.loadType) {
            WebLoadType.APP -> {
                // With showLoading true the extras below are not built and H5Launcher opens the
                // URL with its animation argument set to true.
                if(!config.showLoading) {
                    val intent = Intent(context, TPH5Container::class.java).apply {
                        putExtra("load url", config.url)
                        putExtra("show_loading", true)
                        putExtra("url title", config.title)
                        putExtra("hide nav bar flag", config.needLogin)
                        putExtra("isImmersiveMode", config.allowBack)
                        // A null or whitespace-only subText leaves the user_agent extra unset.
                        if (!config.subText.isNullOrBlank())
                            putExtra("user_agent", config.subText)
                    }

                    // A positive retryCount is handed to startActivityForResultSafely as its third
                    // argument; otherwise NEW_TASK is added so that a non-Activity context can
                    // start the activity.
                    if (config.retryCount > 0) {
                        intent.flags = intent.flags
                        DeviceInfoUtil2.startActivityForResultSafely(context, intent, config.retryCount)
                    } else {
                        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                        DeviceInfoUtil2.startActivitySafely(context, intent)
                    }
                } else {
                    H5Launcher.tryOpenUrlAnimated(context, config.url, config.title, true)
                }
            }
            WebLoadType.BROWSER -> {
                // NEW_TASK lets an application or service context start the browser activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            WebLoadType.DIALOG -> {
                val dialog = TPMarketWebViewDialog.newInstance(config.url, 999, DisplayExt(config.customTitle), config.hideNavBar)
                dialog.dimAmount = config.zoomRatio
                // When hideNavBar is true the animation is "none" whatever zoomType says.
                dialog.animType = if (config.hideNavBar) "none" else config.zoomType
                // 优先使用传入的 Context，如果非 Activity 则尝试从当前页面栈获取
                val fragmentManager = (context as? FragmentActivity)?.takeIf { !it.isFinishing }?.supportFragmentManager 
                    ?: (FoundationContextHolder.getCurrentActivity() as? FragmentActivity)?.takeIf { !it.isFinishing }?.supportFragmentManager
                // If neither the passed context nor the current activity is a FragmentActivity
                // that is not finishing, the dialog is built but never shown and nothing is
                // reported.
                if (fragmentManager != null) {
                    InnerTonetScope.launch(createScope()) {
                        // 忽略执行中的异常
                        onError { }
                        // This is checked again inside the launched block, because the manager can
                        // be destroyed after the launch is scheduled; a null title falls back to a
                        // fixed tag.
                        if (!fragmentManager.isDestroyed) {
                            dialog.display(fragmentManager, config.title ?: "ZTMarketWebViewDialog")
                        }

                    }
                }
            }
            WebLoadType.IM -> {
                ImSchemeDispatcher.dispatchUri(context, Uri.parse(config.url), emptyMap(), -1, null)
            }
        }
    }
}

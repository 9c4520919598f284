/*
 * Wraps a web dialog as a displayable item that shows a page only after it preloads, by default.
 * display() decides whether to show, and onStart, onResume and onPause hide or re-show the window
 * according to the parent fragment's resumed state. onCreate registers with EventBus so H5 login
 * events can call back into the page; dismissal unregisters it and reports closing through the ext
 * callback. hasShow spans onStart to dismissal and backs isShowing.
 */
package com.eltatro.base.view.market

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.eltatro.base.model.event.TPCommonLoginEvent

import com.eltatro.lib.display.core.Displayable
import com.eltatro.lib.display.model.DisplayExt
import com.eltatro.lib.webdialog.TTWebViewDialog

import ctrip.foundation.FoundationContextHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TPMarketWebViewDialog : TTWebViewDialog(), Displayable {
    private var ext: DisplayExt? = null
    private var hasShow : Boolean = false
    override var priority:Int = 0
    // 是否先预加载再显示，默认为true
    private var preload: Boolean = true

    /**
     * 交由 MarketWebViewDialogHooks 处理
     */
    fun onDetachedFromWindow() {
        MarketWebViewDialogHooks.hookOnDetachedFromWindow(this)
    }
    // DialogFragment declares no onDetachedFromWindow, so there is no super body to run.
    fun originalOnDetachedFromWindow() {
    }

    /**
     * 交由 MarketWebViewDialogHooks 处理
     */
    override fun onDismiss(dialog : DialogInterface) {
        MarketWebViewDialogHooks.hookOnDismiss(this, dialog)
    }
    /**
     * Dismissal path run via the hooks: clears hasShow, calls onClosed with showInPage and key
     * (each falling back to an empty string), and unregisters from EventBus before the base
     * dismiss.
     */
    fun originalOnDismiss(dialog : DialogInterface) {
        hasShow = false
        ext?.let {
            it.onClosed?.let { block ->
                block(ext?.showInPage ?: "", ext?.key ?: "")
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDismiss(dialog)
    }


    /**
     * With preload, a null url is preloaded as an empty string, and a failed preload returns false
     * without showing. Elvis binds tighter than &&, so a parent that exists but is not resumed
     * also returns false unshown; no parent counts as resumed.
     */
    override suspend fun display(manager: FragmentManager, tag: String?): Boolean {
        return if (preload) {
            if (preload(FoundationContextHolder.context, url ?: "")) {
                // 父 fragment 必须在 resume 状态才显示
                this.parentFragment?.isResumed ?: true && kotlin.run {
                    show(manager, tag)
                    true
                }
            } else {
                false
            }
        } else {
            show(manager, tag)
            true
        }
    }

    /**
     * A missing ext yields a new empty DisplayExt on each call; it is not stored.
     */
    override fun ext(): DisplayExt {
        return ext ?: DisplayExt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5LoginSuccess(eventMessage: TPCommonLoginEvent) {
        val model = eventMessage.localSignInModel
        // Only sign-ins whose source equals "activitys", ignoring case, call back to the page,
        // passing the callback tag and null.
        if (model != null && "activitys".equals(model.getSource(), ignoreCase = true) ) {
            h5Fragment.mWebView.loadJsHolder.callBackToH5(model.callbackTagName, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    /**
     * 父 fragment 未处于 resume 状态时先隐藏 dialog
     */
    override fun onStart() {
        hasShow = true
        super.onStart()
        // With no parent, null == false is false, so the dialog stays visible.
        if (this.parentFragment?.isResumed == false) {
            dialog?.hide()
        }
    }
    override fun onResume() {
        super.onResume()
        // Re-shows only when a parent exists and is resumed.
        if(this.parentFragment?.isResumed == true){
            dialog?.show()
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.hide()

    }

    override val isShowing: Boolean get() = hasShow
    companion object {
        @JvmStatic
        fun newInstance(
            url: String,
            priority: Int,
            ext: DisplayExt? = null,
            preload: Boolean = true
        ): TPMarketWebViewDialog {
            // Only url also goes into the arguments bundle; priority, ext and preload are set on
            // the instance alone.
            val args = Bundle()
            args.putString("url", url)
            val fragment = TPMarketWebViewDialog()
            fragment.arguments = args
            fragment.url = url
            fragment.priority = priority
            fragment.ext = ext
            fragment.preload = preload
            return fragment
        }
    }
}

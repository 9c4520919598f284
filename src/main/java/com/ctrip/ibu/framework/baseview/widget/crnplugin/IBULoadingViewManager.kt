/*
 * Registers a React Native view named IBULoadingView that displays an IBULoadingWithTextView.
 * createViewInstance builds each view already animating and centered, with black progress and
 * message text. React then applies the clearBgColor and loadingText props through the @ReactProp
 * setters. When clearBgColor is false, the background depends on IBUThemeManager's current mode
 * string, which is read each time the prop is set. The factory and both setters first consult
 * PatchProxy.proxy and stop when it reports isSupported.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingWithTextView
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class IBULoadingViewManager : SimpleViewManager<IBULoadingWithTextView>() {
    override fun getName(): String {
        return "IBULoadingView"
    }

    @ReactProp(name = "clearBgColor")
    fun clearBgColor(view: IBULoadingWithTextView, clearBgColor: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    clearBgColor
                ), this, changeQuickRedirect, false, 8057, arrayOf<Class<*>>(
                    IBULoadingWithTextView::class.java, Boolean::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            return
        }
        // True gives a transparent background and ignores the theme; false picks a color from the
        // theme mode string.
        if (clearBgColor) {
            view.setBackgroundResource(R.color.transparent)
        } else {
            val theme = IBUThemeManager.getInstance().mode
            // Mode strings are compared exactly; any value other than the dark and none strings,
            // null included, takes the light branch and its resource color.
            if ("IBUThemeModeDark" == theme) {
                // 深色模式
                view.setBackgroundColor(Color.parseColor("#252B31"))
            } else if ("IBUThemeModeNone" == theme) {
                // 未获取模式
                view.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                // 浅色模式
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_content_white))
            }
        }
    }

    @ReactProp(name = "loadingText")
    fun loadingText(view: IBULoadingWithTextView, loadingText: String?) {
        if (PatchProxy.proxy(
                arrayOf(view, loadingText), this, changeQuickRedirect, false, 8058, arrayOf<Class<*>>(
                    IBULoadingWithTextView::class.java, String::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The text is passed straight through, including null when JS removes the prop.
        view.setMessage(loadingText)
    }

    public override fun createViewInstance(themedReactContext: ThemedReactContext): IBULoadingWithTextView {
        val patchResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(themedReactContext),
            this,
            changeQuickRedirect,
            false,
            8056,
            arrayOf<Class<*>?>(ThemedReactContext::class.java)
        )
        // Unlike the setters, the factory must return a view, so a diverted call returns the
        // proxy's result cast to IBULoadingWithTextView.
        if (patchResult.isSupported) {
            return patchResult.result as IBULoadingWithTextView
        }
        val ibuLoadingWithTextView = IBULoadingWithTextView(themedReactContext)
        // initLoadingView runs before startLoading, so the animation starts when the view is
        // created, not when a prop arrives.
        ibuLoadingWithTextView.initLoadingView()
        ibuLoadingWithTextView.startLoading()
        ibuLoadingWithTextView.gravity = Gravity.CENTER
        (ibuLoadingWithTextView.findViewById<View>(R.id.tv_progress) as TextView)
            .setTextColor(ContextCompat.getColor(ibuLoadingWithTextView.context, R.color.color_black))
        (ibuLoadingWithTextView.findViewById<View>(R.id.tv_message) as TextView).setTextColor(
            ContextCompat.getColor(
                ibuLoadingWithTextView.context,
                R.color.color_black
            )
        )
        return ibuLoadingWithTextView
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

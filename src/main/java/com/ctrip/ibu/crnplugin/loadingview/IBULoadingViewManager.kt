/*
 * Registers a native loading indicator for React Native under the name "IBULoadingView". Each new
 * instance is created already animating and centred, with black progress and message text. The
 * loadingText prop then sets the message, and the clearBgColor prop chooses the background, which
 * follows the current theme mode unless it is cleared.
 */
package com.ctrip.ibu.crnplugin.loadingview

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingWithTextView
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.eltatro.train.R

class IBULoadingViewManager : SimpleViewManager<IBULoadingWithTextView>() {

  override fun getName(): String {
    return "IBULoadingView"
  }

  override fun createViewInstance(reactContext: ThemedReactContext): IBULoadingWithTextView {
    val loadingView = IBULoadingWithTextView(reactContext)
    loadingView.initLoadingView()
    loadingView.startLoading()
    loadingView.gravity = Gravity.CENTER
    // The text views are looked up by id after initLoadingView, so they are recoloured only after
    // the view has been set up.
    loadingView.findViewById<TextView>(R.id.tv_progress).setTextColor(ContextCompat.getColor(loadingView.context, R.color.color_black))
    loadingView.findViewById<TextView>(R.id.tv_message).setTextColor(ContextCompat.getColor(loadingView.context, R.color.color_black))
    return loadingView
  }

  @ReactProp(name = "loadingText")
  fun loadingText(view: IBULoadingWithTextView, loadingText: String?) {
    // A null prop clears the message to an empty string.
    view.setMessage(loadingText ?: "")
  }

  @ReactProp(name = "clearBgColor")
  fun clearBgColor(view: IBULoadingWithTextView, clearBgColor: Boolean) {
    // When true, the background is transparent whatever the theme. Otherwise dark mode and the
    // no-theme mode each get a fixed colour, and any other mode uses the color_content_white
    // resource.
    if (clearBgColor) {
      view.setBackgroundResource(R.color.transparent)
    } else {
      val mode: String? = IBUThemeManager.getInstance().getMode()
      if ("IBUThemeModeDark" == mode) {
        view.setBackgroundColor(Color.parseColor("#252B31"))
      } else if ("IBUThemeModeNone" == mode) {
        view.setBackgroundColor(Color.parseColor("#FFFFFF"))
      } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_content_white))
      }
    }
  }
}

/*
 * React Native plugin registered as "IBUMenu" whose "show" method deserializes the JS parameters
 * into a menu item, then on the main thread builds a popup from its data and shows it at a fixed
 * offset below the status bar. Tapping an entry invokes the JS callback with the success map and
 * the tapped menu id, so JS hears back only when a menu item is chosen.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.baseview.widget.menu.IBUMenuPopupWindow
import com.ctrip.ibu.framework.util.DimenUtil
import com.ctrip.ibu.framework.util.getStatusBarHeight
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONObject

class IBUCRNMenuPlugin : CRNPlugin {
    override fun getPluginName(): String = "IBUMenu"

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            // The ReadableMap's text is re-serialized through JSONObject so JsonUtil gets JSON
            // text; if deserialization yields null the call returns without ever invoking the
            // callback.
            val paramJSON = JSONObject(param.toString()).toString()
            val item = JsonUtil.fromJson(paramJSON, IBUMenuPopupWindow.Item::class.java) ?: return

            Execs.main().execute {
                val menu = IBUMenuPopupWindow.IBUMenuPopupWindowBuilder.build(activity)?.setData(item.data)?.setOnMenuItemClickListener(object :
                    IBUMenuPopupWindow.OnMenuItemClickListener {
                    override fun onMenuItemClick(menuId: Int) {
                        // The clicked entry's id is passed to JS after the success map.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), menuId)
                    }
                })
                // The popup sits 16dp from the side and 42dp below the status bar; at density 2
                // with a 48px status bar this gives x=32px and y=48+84=132px.
                menu?.showByOffset(DimenUtil.dp2px(activity, 16f),
                    getStatusBarHeight(activity) + DimenUtil.dp2px(activity, 42f))
            }
        } catch (ignore: Throwable) {
        }
    }
}

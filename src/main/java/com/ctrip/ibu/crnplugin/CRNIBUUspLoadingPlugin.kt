/*
 * Lets React Native show and dismiss a USP loading dialog by page id, keeping the last shown
 * dialog in a field so that a later dismiss call can close it. Show must run first for dismiss to
 * have anything to act on.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import android.text.TextUtils
import com.ctrip.ibu.framework.baseview.widget.usp.IBUUspLoadingDialog
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class CRNIBUUspLoadingPlugin : CRNPlugin {

    private var currentLoadingDialog: IBUUspLoadingDialog? = null

    override fun getPluginName(): String {
        return "CRNIBUUspLoadingPlugin"
    }

    @CRNPluginMethod("showUspLoadingPage")
    fun showUspLoadingPage(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // Nothing happens when pageId is missing or empty, or when no dialog is created for it.
        if (!TextUtils.isEmpty(param?.getString("pageId"))) {
            val dialog = IBUUspLoadingDialog.showUspDialogWithPageId(activity, param?.getString("pageId"))
            if (dialog != null) {
                dialog.show()
                currentLoadingDialog = dialog
            }
        }
    }

    @CRNPluginMethod("dismissUspLoadingPage")
    fun dismissUspLoadingPage(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // The reference is cleared only if the dialog is still showing; otherwise it is kept.
        if (currentLoadingDialog?.isShowing == true) {
            currentLoadingDialog?.onDismiss()
            currentLoadingDialog = null
        }
    }

}

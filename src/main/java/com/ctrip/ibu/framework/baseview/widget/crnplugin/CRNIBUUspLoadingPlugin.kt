/*
 * React Native plugin that lets script code open and close a loading dialog tied to a page id. One
 * instance field links the two bridge methods: showUspLoadingPage stores the dialog it showed, and
 * dismissUspLoadingPage closes that dialog only while it is still showing and then forgets it.
 * Neither method ever invokes the callback it receives.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import android.text.TextUtils
import com.ctrip.ibu.framework.baseview.widget.usp.IBUUspLoadingDialog
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class CRNIBUUspLoadingPlugin : CRNPlugin {

    /**
     * Only the most recently shown dialog is tracked; a second show overwrites this reference.
     */
    private var currentLoadingDialog: IBUUspLoadingDialog? = null

    override fun getPluginName(): String = "CRNIBUUspLoadingPlugin"

    @CRNPluginMethod("showUspLoadingPage")
    fun showUspLoadingPage(activity: Activity, function: String, options: ReadableMap?, callback: Callback?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(activity, function, options, callback), this, changeQuickRedirect, false, 7925, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java))  // ktlint-disable
        if (patchRedirect.isSupported) {
            return
        }
        // Null options, or a missing or empty pageId, leaves the method doing nothing.
        if (!TextUtils.isEmpty(options?.getString("pageId"))) {
            // showUspDialogWithPageId may return null; then nothing is shown and the stored dialog
            // stays as it was.
            IBUUspLoadingDialog.showUspDialogWithPageId(activity, options?.getString("pageId"))?.also {
                it.show()
                currentLoadingDialog = it
            }
        }
    }

    @CRNPluginMethod("dismissUspLoadingPage")
    fun dismissUspLoadingPage(activity: Activity, function: String, options: ReadableMap?, callback: Callback?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(activity, function, options, callback), this, changeQuickRedirect, false, 7926, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java))  // ktlint-disable
        if (patchRedirect.isSupported) {
            return
        }
        // A null or already hidden dialog is left untouched, and the field is not cleared in that
        // case.
        if (currentLoadingDialog?.isShowing == true) {
            currentLoadingDialog!!.onDismiss()
            currentLoadingDialog = null
        }
    }

    /**
     * Redirect used by this class's PatchProxy checks.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

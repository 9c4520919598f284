/*
 * Lets React Native pages switch the app's locale or currency through a CRN plugin called
 * "IBUUpdateTool". Each bridge method first offers the call to the static redirect and returns if
 * it is handled. Otherwise it reads string fields from the param map, requires a FragmentActivity
 * and the locale or currency value, and hands the work to UpdateTool. The JS callback then gets
 * one of three answers: a failed map tagged "errorParam" with errorCode "1" for bad input, a
 * success map when UpdateTool reports success, or a failed map tagged "changeFailed" carrying
 * UpdateTool's own code.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.locale.UpdateTool
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUUpdateToolPlugin : CRNPlugin{

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * JS code addresses both bridge methods below through this plugin name.
     */
    override fun getPluginName(): String {
        return "IBUUpdateTool"
    }

    /**
     * The annotation string is the name JS calls; function is passed unchanged into every result
     * map built below.
     */
    @CRNPluginMethod("updateLocale")
    fun updateLocale(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        // When the proxy reports isSupported, the redirect has taken the call and this body
        // returns at once, so no callback is sent from here.
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                IBUUpdateToolPlugin.changeQuickRedirect,
                false,
                394,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        // A host Activity that is not a FragmentActivity becomes null here and is rejected below,
        // since UpdateTool.changeLocale takes a FragmentActivity.
        val fragmentActivity = if (activity is FragmentActivity) activity else null
        // A null param map makes locale, message and source all null; only locale is required, and
        // message and source are passed on even when null.
        val locale = param?.getString("locale")
        val message = param?.getString("message")
        val source = param?.getString("source")
        // Example: a call with only a "message" entry, made from a FragmentActivity, has no
        // locale, so it fails here with "errorParam" and errorCode "1" and UpdateTool is never
        // reached.
        if (locale == null || fragmentActivity == null) {
            CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildFailedMap(function, "errorParam"),
                WritableNativeMap().apply {
                    putString("errorCode", "1")
                }
            )
        } else {
            // UpdateTool reports back through one of the two lambdas: the first on success, the
            // second with an error code and a throwable on failure.
            UpdateTool.changeLocale(
                fragmentActivity,
                locale,
                message,
                source,
                {
                    // Each callback lambda makes its own redirect check; when that check handles
                    // it, the JS callback is not answered from this lambda.
                    if (PatchProxy.proxy(
                            arrayOf(callback, function),
                            null,
                            IBUUpdateToolPlugin.changeQuickRedirect,
                            true,
                            396,
                            arrayOf(Callback::class.java, String::class.java)
                        ).isSupported
                    ) {
                        return@changeLocale
                    }
                    // The success answer carries no extra data, so JS only learns that the change
                    // went through.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), null)
                },
                { code, e ->
                    if (PatchProxy.proxy(
                            arrayOf(callback, function, code, e),
                            null,
                            IBUUpdateToolPlugin.changeQuickRedirect,
                            true,
                            397,
                            arrayOf(Callback::class.java, String::class.java, String::class.java, Throwable::class.java)
                        ).isSupported
                    ) {
                        return@changeLocale
                    }
                    // The throwable e is not forwarded; JS receives only UpdateTool's code under
                    // errorCode, next to the "changeFailed" tag.
                    CRNPluginManager.gotoCallback(
                        callback,
                        CRNPluginManager.buildFailedMap(function, "changeFailed"),
                        WritableNativeMap().apply {
                            putString("errorCode", code)
                        }
                    )
                }
            )
        }
    }

    /**
     * Follows updateLocale step for step, but reads the "currency" key and calls
     * UpdateTool.changeCurrency, whose failure lambda receives only a code.
     */
    @CRNPluginMethod("updateCurrency")
    fun updateCurrency(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                IBUUpdateToolPlugin.changeQuickRedirect,
                false,
                395,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        val fragmentActivity = if (activity is FragmentActivity) activity else null
        val currency = param?.getString("currency")
        val message = param?.getString("message")
        val source = param?.getString("source")
        // Same input rule as updateLocale: a missing currency or a host that is not a
        // FragmentActivity ends the call with errorCode "1".
        if (currency == null || fragmentActivity == null) {
            CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildFailedMap(function, "errorParam"),
                WritableNativeMap().apply {
                    putString("errorCode", "1")
                }
            )
        } else {
            UpdateTool.changeCurrency(
                fragmentActivity,
                currency,
                message,
                source,
                {
                    if (PatchProxy.proxy(
                            arrayOf(callback, function),
                            null,
                            IBUUpdateToolPlugin.changeQuickRedirect,
                            true,
                            398,
                            arrayOf(Callback::class.java, String::class.java)
                        ).isSupported
                    ) {
                        return@changeCurrency
                    }
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), null)
                },
                { code ->
                    if (PatchProxy.proxy(
                            arrayOf(callback, function, code),
                            null,
                            IBUUpdateToolPlugin.changeQuickRedirect,
                            true,
                            399,
                            arrayOf(Callback::class.java, String::class.java, String::class.java)
                        ).isSupported
                    ) {
                        return@changeCurrency
                    }
                    CRNPluginManager.gotoCallback(
                        callback,
                        CRNPluginManager.buildFailedMap(function, "changeFailed"),
                        WritableNativeMap().apply {
                            // The code from UpdateTool is passed through as is, so JS sees the
                            // same value UpdateTool produced.
                            putString("errorCode", code)
                        }
                    )
                }
            )
        }
    }

}

/*
 * Exposes three React Native bridge methods: two hand a pass URL to a wallet app, and one renders
 * a message as a barcode image returned as base64. The Google path opens the url with an
 * ACTION_VIEW intent, while the Samsung path passes it to SamsungWalletUtil. Each method first
 * calls PatchProxy.proxy and returns at once when it reports the call as supported. Otherwise it
 * replies through CRNPluginManager.gotoCallback with a success map keyed by the function name. The
 * wallet methods report result true once the hand-off is attempted; nothing here learns whether a
 * pass was added.
 */
package com.eltatro.base.crn

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import com.ctrip.ibu.utility.samsungwallet.SamsungWalletUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.zxing.WriterException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.QrCodeEncoder
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

class TTTrainWalletPlugin : CRNPlugin {

    override fun getPluginName(): String {
        return "TTTrainWallet"
    }

    @CRNPluginMethod("addToGoogleWallet")
    fun addToGoogleWallet(activity: Activity, function: String, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21406,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        val url = param.getString("url")
        // A null or empty url returns without calling back, so the JS side gets no reply at all.
        if (TextUtils.isEmpty(url)) return
        // A finishing activity skips the intent, but the reply below still reports result true.
        if (!activity.isFinishing) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }
        val respObj = WritableNativeMap()
        respObj.putBoolean("result", true)
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), respObj)
    }

    @CRNPluginMethod("addToSamsungWallet")
    @Throws(JSONException::class)
    fun addToSamsungWallet(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21407,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        // The url is read from a JSONObject built from the map's string form. JSONObject.get
        // throws JSONException when "url" is absent, and that exception propagates as declared,
        // with no reply sent.
        val obj = JSONObject(param.toString())
        val url = obj["url"].toString()
        SamsungWalletUtil.addToSamsungWallet(url, activity)
        val respObj = WritableNativeMap()
        respObj.putBoolean("result", true)
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), respObj)
    }

    @CRNPluginMethod("getImageBase64")
    @Throws(WriterException::class, IOException::class)
    fun getImageBase64(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21408,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        // The defaults give an Aztec image of 156 by 156 pixels in black on white; color and
        // bgColor are read as plain ints.
        val type = param.getString("type") ?: "Aztec"
        val message = param.getString("message")
        val width = if (param.hasKey("width")) param.getInt("width") else 156
        val height = if (param.hasKey("height")) param.getInt("height") else 156
        val color = if (param.hasKey("color")) param.getInt("color") else Color.BLACK
        val bgColor = if (param.hasKey("bgColor")) param.getInt("bgColor") else Color.WHITE
        // With encoded true, the message is URL-decoded as UTF-8 before encoding, so "A%20B"
        // becomes "A B".
        val encoded = if (param.hasKey("encoded")) param.getBoolean("encoded") else false

        val respObj = WritableNativeMap()
        var base64Image: String? = null
        // A null message skips encoding, so imageBase64 is null while result is still true.
        // Encoder exceptions are declared rather than caught, so in that case no reply is sent.
        if (message != null) {
            base64Image = QrCodeEncoder.encodeToBase64Image(
                type,
                if (encoded) URLDecoder.decode(message, StandardCharsets.UTF_8.name()) else message,
                width, height, color, bgColor
            )
        }
        respObj.putString("imageBase64", base64Image)
        respObj.putBoolean("result", true)
        CRNPluginManager.gotoCallback(
            callback, CRNPluginManager.buildSuccessMap(function),
            respObj
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Collects browser-side device data using a throwaway WebView. getOriginUserAgent caches the
 * system default user agent in key-value storage. getDeviceInfo creates one WebView and queues two
 * jobs on it. getScreenInfo reads the screen metrics, or replays stored ones, through a six-value
 * callback. getIPReportCompressStr loads a compressor into the page and runs it over bodyData.
 * Results arrive asynchronously through the callbacks, and the WebView is destroyed only after the
 * compression result comes back.
 */
package com.ctrip.ibu.framework.common.util

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.CTLog
import ctrip.foundation.storage.CTKVStorage
import org.json.JSONException
import org.json.JSONObject

object WebUtils {

    /**
     * Reads WebSettings.getDefaultUserAgent only when the stored value is null or empty, then
     * saves it so later calls skip that lookup.
     */
    fun getOriginUserAgent(context: Context): String {
        var s = CTKVStorage.getInstance().getString("ibu_base_info", "userAgent", "")
        if (s.isNullOrEmpty()) {
            try {
                s = WebSettings.getDefaultUserAgent(context)
                CTKVStorage.getInstance().setString("ibu_base_info", "userAgent", s)
            } catch (e: Exception) {
                // keep the cached value if the default user agent cannot be read
            }
        }
        return s!!
    }

    fun getDeviceInfo(context: Context, bodyData: String, callback: (success: Boolean, colorDepth: Int, devicePixelRatio: Double, hardwareConcurrency: Int, screenHeight: Int, screenWidth: Int) -> Unit, compressDataCallBack: (String) -> Unit) {
        try {
            // In a debug Flutter build the method returns without invoking either callback.
            if (ContextHolder.flutterBuildType == "debug") {
                return
            }
            // The application context keeps the WebView from holding an Activity. getScreenInfo
            // runs first, so its script is queued ahead of the compressor scripts, which end by
            // destroying the WebView.
            val webView = WebView(context.applicationContext)
            webView.settings.javaScriptEnabled = true
            getScreenInfo(webView, callback)
            getIPReportCompressStr(webView, bodyData, compressDataCallBack)
        } catch (e: Exception) {
            // Only synchronous failures, such as the WebView failing to construct, reach here;
            // both callbacks then get the failure values.
            callback.invoke(false, 0, 0.0, 0, 0, 0)
            compressDataCallBack.invoke("")
        }
    }

    private fun getScreenInfo(webView: WebView, callback: (success: Boolean, colorDepth: Int, devicePixelRatio: Double, hardwareConcurrency: Int, screenHeight: Int, screenWidth: Int) -> Unit) {
        // A nonzero stored screenWidth marks the whole set as cached, since the script callback
        // writes all five values together; zero means nothing has been stored yet.
        val width = CTKVStorage.getInstance().getInt("WebUtils", "screenWidth", 0)
        if (width != 0) {
            val colorDepth = CTKVStorage.getInstance().getInt("WebUtils", "colorDepth", 0)
            // devicePixelRatio is stored as a float, so a cached ratio comes back with float
            // precision rather than the double read from the page.
            val devicePixelRatio = CTKVStorage.getInstance().getFloat("WebUtils", "devicePixelRatio", 0f)
            val hardwareConcurrency = CTKVStorage.getInstance().getInt("WebUtils", "hardwareConcurrency", 0)
            val screenHeight = CTKVStorage.getInstance().getInt("WebUtils", "screenHeight", 0)
            val screenWidth = CTKVStorage.getInstance().getInt("WebUtils", "screenWidth", 0)
            callback.invoke(true, colorDepth, devicePixelRatio.toDouble(), hardwareConcurrency, screenHeight, screenWidth)
            return
        }
        webView.evaluateJavascript(
                "(function(){return {" +
                        "'devicePixelRatio':window.devicePixelRatio," +
                        "'screenWidth':window.screen.width," +
                        "'screenHeight':window.screen.height," +
                        "'colorDepth': screen.colorDepth," +
                        "'hardwareConcurrency': navigator.hardwareConcurrency};})()"
        ) {
            try {
            // The callback value is the JSON encoding of the object the script returns. A missing
            // or non-numeric key makes getInt or getDouble throw JSONException, which reports
            // failure before anything is stored.
            val jsonObject = JSONObject(it)
            val colorDepth = jsonObject.getInt("colorDepth")
            val devicePixelRatio = jsonObject.getDouble("devicePixelRatio")
            val hardwareConcurrency = jsonObject.getInt("hardwareConcurrency")
            val screenHeight = jsonObject.getInt("screenHeight")
            val screenWidth = jsonObject.getInt("screenWidth")
            // Values are written only after all five have parsed, so storage never holds a partial
            // set.
            CTKVStorage.getInstance().setInt("WebUtils", "colorDepth", colorDepth)
            CTKVStorage.getInstance().setFloat("WebUtils", "devicePixelRatio", devicePixelRatio.toFloat())
            CTKVStorage.getInstance().setInt("WebUtils", "hardwareConcurrency", hardwareConcurrency)
            CTKVStorage.getInstance().setInt("WebUtils", "screenHeight", screenHeight)
            CTKVStorage.getInstance().setInt("WebUtils", "screenWidth", screenWidth)
            callback.invoke(true, colorDepth, devicePixelRatio, hardwareConcurrency, screenHeight, screenWidth)
            } catch (e: JSONException) {
                callback.invoke(false, 0, 0.0, 0, 0, 0)
            }
        }
    }

    private fun getIPReportCompressStr(webView: WebView, bodyData: String, compressDataCallBack: (String) -> Unit) {
        // defines the UZip compressor in the page
        webView.evaluateJavascript(
                ";var UZip=function(){for(var r=16384,n=3,e=127+n,t=16383,o=\"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_\",f=[],i=0;i<64;i++)f[o.charCodeAt(i)]=i;return{compress:function(f,i){function a(r,n){return Math.min(r,n)}function u(){for(var r=0,e=w;e<w+n;e++)r*=16777619,r^=s[e];return r&t\n}function c(r){var n,t,o=a(r+e,w);for(n=r,t=w;n<o&&t<s.length&&s[n]==s[t];n++,t++);return n-r}function h(){for(var r=U;r<w;r+=127){var n=a(127,w-r);v(255&-n);for(var e=r;e<w&&e<r+n;e++)v(s[e])}}function v(r){var n=A<<6-y;p(63&(n|=(A=255&r)>>(y+=2))),y>=6&&p(63&(n=A>>(y-=6)))}function l(){\nif(2==y)p(r=A<<4&63);else if(4==y){var r=A<<2&63;p(r)}return b.join(\"\")}function p(r){b.push(o.charAt(r))}i=i||{};var s=[];f=unescape(encodeURIComponent(f));for(var d=0;d<f.length;d++)s.push(f.charCodeAt(d));var g=[],m=[],U=-1,C=0,w=0,A=0,y=0,b=[];\"binary\"==i.mode&&(v=function(r){b.push(r)},\nl=function(){return new Uint8Array(b).buffer}),v(19);for(var I=0;I<s.length&&w<s.length;I+=r)I>0&&(m=m.slice(r)),function(){for(var t=a(I+2*r,s.length),o=a(t,s.length-n+1);w<t;w++){var f=0,i=0;if(w<o){var l=u();if(w>=C)for(var p=g[l]-1;f!=e&&p>=0&&p>=w-r;){var d=c(p);d>=n&&d>f&&(i=w-p-(f=d)),\np=m[p-I]}m[w-I]=g[l]-1,g[l]=w+1}if(f>=n){for(C=w+f,-1!=U&&(h(),U=-1),v(f-n);i>127;)v(255&(127&i|128)),i>>=7;v(i)}else w>=C&&-1==U&&(U=w)}}();return-1!=U&&h(),l()}}}();",
                object : ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        // the result of the definition script is not needed
                    }
                })
        // JSONObject.quote turns bodyData into a quoted, escaped JavaScript string literal. This
        // call is queued after the definition script above, so UZip already exists when it runs.
        webView.evaluateJavascript("UZip.compress(" + JSONObject.quote(bodyData) + ")") { res ->
            CTLog.t("WebTracer").e("res $res")
            // res is the JSON encoding of the returned value, so the compressed string arrives
            // wrapped in double quotes.
            compressDataCallBack.invoke(res)
            // this is the last script evaluated on the WebView, so it is released here
            webView.destroy()
        }
    }
}

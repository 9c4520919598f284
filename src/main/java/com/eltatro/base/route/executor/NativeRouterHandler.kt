/*
 * Turns router URIs into ARouter navigations. open splits on resultListener as the other handlers
 * do, and routerByCode parses the URL and trims one trailing slash from the path. It then hands
 * the path, the query names and the extra params to navigation, which builds a Postcard and adds
 * each query value typed by TypeUtil, followed by the params map, before starting the target.
 * routerByCode returns false when the path is empty or any exception escapes, and true once
 * navigation has returned.
 */
package com.eltatro.base.route.executor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.route.base.RouterHandler
import com.eltatro.base.route.result.ResultListener

import java.io.Serializable

/**
 * Desc:Native page dynamic route
 */
object NativeRouterHandler : RouterHandler {

    private fun routerByCode(context: Context, url: String, params: Map<String, Any>, requestCode: Int): Boolean {
        PatchProxy.proxy(arrayOf(context, url, params, requestCode), this, changeQuickRedirect, false, 8056, arrayOf(Context::class.java, String::class.java, Map::class.java, Integer.TYPE), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        try {

            val uri = Uri.parse(url)
            var argumentsPath = uri.path
            val argNames = uri.queryParameterNames

            if (TextUtils.isEmpty(argumentsPath)) {
                return false
            }

            // Only one slash is removed: "/order/detail/" becomes "/order/detail", but "/a//"
            // becomes "/a/".
            if (argumentsPath != null && argumentsPath.endsWith("/")) {
                //处理带/结尾的路由
                argumentsPath = argumentsPath.substring(0, argumentsPath.length - 1)
            }

            //去除home-  requestcode
            val finalRequestCode = if ("/home" == argumentsPath) -1 else requestCode
            // navigation returns nothing, so success below means only that no exception escaped
            // it.
            navigation(context, argumentsPath, argNames, uri, params, finalRequestCode)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    private fun routerByListener(context: Context, url: String, params: Map<String, Any>, resultListener: ResultListener): Boolean {
        PatchProxy.proxy(arrayOf(context, url, params, resultListener), this, changeQuickRedirect, false, 8058, arrayOf(Context::class.java, String::class.java, Map::class.java, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        return routerByCode(context, url, params, -1)
    }

    override fun open(context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int, resultListener: ResultListener?): Boolean {
        PatchProxy.proxy(arrayOf(context, uri, params, requestCode, resultListener), this, changeQuickRedirect, false, 8055, arrayOf(Context::class.java, Uri::class.java, Map::class.java, Integer.TYPE, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        val strUrl = uri.toString()
        return if (resultListener != null) {
            routerByListener(context, strUrl, params, resultListener)
        } else {
            routerByCode(context, strUrl, params, requestCode)
        }
    }

    /**
     * Query values are added before params, so a key present in both ends with the params value,
     * because the later put into the Postcard's Bundle replaces the earlier one.
     */
    private fun navigation(context: Context, arguments: String?, argNames: Set<String>, uri: Uri, params: Map<String, Any>, finalRequestCode: Int) {
        if (PatchProxy.proxy(arrayOf(context, arguments, argNames, uri, params, finalRequestCode), this, changeQuickRedirect, false, 8057, arrayOf(Context::class.java, String::class.java, Set::class.java, Uri::class.java, Map::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val postcard = ARouter.getInstance().build(arguments)
        for (name in argNames) {
            // A null value skips the name, while an empty value falls through every check and is
            // sent as the String "".
            val string = uri.getQueryParameter(name) ?: continue

            // Order decides the type: "42" goes as Int, "3000000000" overflows Int and goes as
            // Long, "1.5" as Double, "TRUE" as Boolean true and "abc" as String; "007" becomes Int
            // 7, dropping its zeros.
            when {
                TypeUtil.isIntType(string) -> postcard.withInt(name, Integer.parseInt(string))
                TypeUtil.isLongType(string) -> postcard.withLong(name, java.lang.Long.parseLong(string))
                TypeUtil.isDoubleType(string) -> postcard.withDouble(name, java.lang.Double.parseDouble(string))
                TypeUtil.isBooleanType(string) -> postcard.withBoolean(name, java.lang.Boolean.parseBoolean(string))
                else -> postcard.withString(name, string)
            }
        }

        for ((name, value) in params) {
            // Boxed primitives and String are themselves Serializable, so they must be matched
            // first; a value of any type not listed here is dropped without error.
            when (value) {
                is Boolean -> postcard.withBoolean(name, (value as Boolean?)!!)
                is Int -> postcard.withInt(name, (value as Int?)!!)
                is Long -> postcard.withLong(name, (value as Long?)!!)
                is Float -> postcard.withFloat(name, (value as Float?)!!)
                is Double -> postcard.withDouble(name, (value as Double?)!!)
                is String -> postcard.withString(name, value as String?)
                is Serializable -> postcard.withSerializable(name, value as Serializable?)
                is Parcelable -> postcard.withParcelable(name, value as Parcelable)
            }
        }

        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so this
        // branch adds it and starts without the request code or clearTop.
        if (context !is Activity || context.isFinishing) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            postcard.navigation()
            return
        }

        // Only the exact lowercase "true" enables this, unlike TypeUtil's case-insensitive check;
        // clearTop also remains a query name, so it is passed as a Boolean extra too.
        if ("true" == uri.getQueryParameter("clearTop")) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // finalRequestCode is -1 for "/home" and for listener calls; a negative code makes ARouter
        // start the page without asking for a result.
        postcard.navigation(context, finalRequestCode)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Each numeric check tries the same Java parser that navigation later calls and catches
     * NumberFormatException, so a value that passes here will also parse there.
     */
    object TypeUtil {
        fun isIntType(str: String): Boolean {
            PatchProxy.proxy(arrayOf(str), this, changeQuickRedirect, false, 8059, arrayOf(String::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
            return try {
                // The range is -2147483648 to 2147483647; "2147483648" fails here and is caught by
                // isLongType.
                Integer.parseInt(str)
                true
            } catch (e: NumberFormatException) {
                false
            }

        }

        fun isLongType(str: String): Boolean {
            PatchProxy.proxy(arrayOf(str), this, changeQuickRedirect, false, 8060, arrayOf(String::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
            return try {
                java.lang.Long.parseLong(str)
                true
            } catch (e: NumberFormatException) {
                false
            }

        }

        fun isDoubleType(str: String): Boolean {
            PatchProxy.proxy(arrayOf(str), this, changeQuickRedirect, false, 8061, arrayOf(String::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
            return try {
                // parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so these are
                // sent as Double rather than String.
                java.lang.Double.parseDouble(str)
                true
            } catch (e: NumberFormatException) {
                false
            }

        }

        fun isBooleanType(str: String?): Boolean {
            PatchProxy.proxy(arrayOf(str), this, changeQuickRedirect, false, 8062, arrayOf(String::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
            // A null input returns false; "True" and "FALSE" match, while "yes" and "1" do not,
            // though "1" already matched isIntType.
            return "true".equals(str, ignoreCase = true) || "false".equals(str, ignoreCase = true)

        }

        /**
         * The nested object keeps its own redirect field, separate from the outer object's, so
         * each object is patched on its own.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

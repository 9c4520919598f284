/*
 * Opens in-app screens through ARouter, using a URI's path as the route and its query values plus
 * a map of extra arguments as typed extras. route trims the path and reports success or failure,
 * while navigateTo builds the ARouter postcard, fills it, and decides how to start it. TypeChecker
 * guesses each query value's type, trying int, long, double and boolean in that order before
 * falling back to string. How the screen starts depends on whether the context is a live Activity
 * and whether a result listener is given.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import app.result.ActivityResultListener
import app.result.ActivityResultStarter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import crn.LoginRedirectHandler
import java.io.Serializable

/**
 * Singleton; like SchemeRouter it inherits from LoginRedirectHandler.
 */
class UriNavigator private constructor() : LoginRedirectHandler() {

    companion object {
        val instance: UriNavigator = UriNavigator()
    }

    /**
     * Returns false for an empty or null path or when navigateTo throws; otherwise true, whether
     * or not a screen actually opened.
     */
    fun route(
        context: Context,
        uri: Uri,
        args: Map<String, Any>,
        requestCode: Int,
        receiver: ActivityResultListener?
    ): Boolean {
        try {
            val path = uri.path
            val queryParameters = uri.queryParameterNames
            if (TextUtils.isEmpty(path)) {
                return false
            }
            // Strips one trailing slash so "/train/home/" and "/train/home" build the same route.
            val localPath: String? = if (path != null && path.endsWith("/")) {
                path.substring(0, path.length - 1)
            } else {
                path
            }
            navigateTo(context, localPath, queryParameters, uri, args, receiver, requestCode)
        } catch (ignore: Exception) {
            return false
        }
        return true
    }


    private fun navigateTo(
        context: Context,
        path: String?,
        parameters: Set<String>,
        uri: Uri,
        args: Map<String, Any>,
        activityResultReceiver: ActivityResultListener?,
        requestCode: Int
    ) {
        // The postcard collects route, extras and flags until navigation runs.
        val postcard = ARouter.getInstance().build(path)
        for (key in parameters) {
            // getQueryParameter yields the first value for a repeated name; a name without a value
            // is skipped.
            val value = uri.getQueryParameter(key) ?: continue
            val typeChecker = TypeChecker.instance
            // Order matters: "42" becomes Int, "3000000000" is too big for Int and becomes Long,
            // "1.5" becomes Double, "TRUE" becomes Boolean true, and "abc" stays a String.
            when {
                typeChecker.isInt(value) -> {
                    postcard.withInt(key, value.toInt())
                }
                typeChecker.isLong(value) -> {
                    postcard.withLong(key, value.toLong())
                }
                typeChecker.isDouble(value) -> {
                    postcard.withDouble(key, value.toDouble())
                }
                typeChecker.isBoolean(value) -> {
                    postcard.withBoolean(key, value.toBoolean())
                }
                else -> {
                    postcard.withString(key, value)
                }
            }
        }
        // Args are applied after query values, so an args entry with the same key overwrites the
        // query value in the extras.
        for ((key, value) in args) {
            // Boolean and String are checked before Serializable because both are themselves
            // Serializable. Values matching none of these types, including null, are silently
            // dropped.
            if (value is Boolean) {
                postcard.withBoolean(key, value)
            } else if (value is Int) {
                postcard.withInt(key, value)
            } else if (value is Long) {
                postcard.withLong(key, value)
            } else if (value is Float) {
                postcard.withFloat(key, value)
            } else if (value is Double) {
                postcard.withDouble(key, value)
            } else if (value is String) {
                postcard.withString(key, value)
            } else if (value is Serializable) {
                postcard.withSerializable(key, value)
            } else if (value is Parcelable) {
                postcard.withParcelable(key, value)
            }
        }

        if (context is Activity) {
            // A finishing Activity cannot reliably host a new screen, so the start goes through
            // ARouter's own context in a new task and ignores clearTop, receiver and requestCode.
            if (context.isFinishing) {
                postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                postcard.navigation()
            } else {
                // clearTop is honoured from the query only as exactly "true", or from args only as
                // Boolean true.
                if ("true" == uri.getQueryParameter("clearTop") || args["clearTop"] == true) {
                    postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                if (activityResultReceiver != null) {
                    // resolve the destination before building the intent
                    LogisticsCenter.completion(postcard)
                    // The result-listener path builds an explicit Intent by hand, copying flags
                    // only when set, plus the collected extras, and ignores requestCode.
                    val intent = Intent(context, postcard.destination)
                    if (postcard.flags > 0) intent.addFlags(postcard.flags)
                    intent.putExtras(postcard.extras)
                    ActivityResultStarter.startForResult(context, intent, activityResultReceiver)
                } else {
                    // Without a listener, ARouter starts the screen from this Activity with the
                    // given requestCode.
                    postcard.navigation(context, requestCode)
                }
            }
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            postcard.navigation()
        }
    }

    /**
     * Stateless parse probes shared through a singleton instance.
     */
    class TypeChecker private constructor() {
        companion object {
            val instance = TypeChecker()

        }

        /**
         * Accepts only values that Integer.parseInt can read, that is, optionally signed decimals
         * within Int range.
         */
        fun isInt(str: String): Boolean {
            return try {
                Integer.parseInt(str)
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        fun isLong(str: String): Boolean {
            return try {
                java.lang.Long.parseLong(str)
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        /**
         * Also accepts whole numbers, but navigateTo tries isInt and isLong first, so only
         * fractional or out-of-range values end up as Double.
         */
        fun isDouble(str: String): Boolean {
            return try {
                java.lang.Double.parseDouble(str)
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        /**
         * Case-insensitive, so "False" counts; null returns false.
         */
        fun isBoolean(str: String?): Boolean {
            return "true".equals(str, ignoreCase = true) || "false".equals(str, ignoreCase = true)

        }
    }

}

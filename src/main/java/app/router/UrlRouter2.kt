/*
 * Builds and launches navigation from a page string: newBuilder creates a RouteBuilder, setPage
 * stores the page with plus signs escaped along with its resolved Uri, optional calls add extras,
 * and launch picks one handler by scheme or URL shape. Each builder keeps its context, uri and
 * params map for all of its methods. setPage must come before setTitle, setParams, addParam or
 * launch, which otherwise throw through checkTarget. Each launch reports an o_common_router trace
 * event tagged with the chosen route type before handing off. The public static predicates on
 * UrlRouter2 are the same tests the dispatch uses.
 */
package app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import app.result.ActivityResultListener
import app.result.ActivityResultStarter
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.util.CtripURLUtil
import java.io.Serializable
import router.IntentRouter
import router.SchemeRouter
import router.SchemeRouter2
import router.UriDispatcher
import router.UriNavigator
import router.WebRouter
import trace.ubt.UbtTraceReporter

object UrlRouter2 {

    /**
     * Fluent builder: every setter returns this via apply, so calls chain. Every AppMethodBeat.i
     * call is paired with an o call carrying the same number on each exit path, including right
     * before a throw.
     */
    class RouteBuilder(mContext: Context) {

        private val context: Context

        private var url: String

        private var uri: Uri

        /**
         * Extras for the target. Routers receive this map as is, and startTargetActivity copies it
         * into the intent.
         */
        private var params: MutableMap<String, Any>

        /**
         * Checked first by routeByScheme and checkTarget; nothing in this class assigns it, so it
         * stays null unless set elsewhere.
         */
        private var intent: Intent? = null // 页面对应的 intent

        init {
            AppMethodBeat.i(4670)
            context = mContext
            params = mutableMapOf()
            uri = Uri.EMPTY
            url = ""
            AppMethodBeat.o(4670)
        }

        fun setPage(page: String) = apply {
            AppMethodBeat.i(4671)
            // An empty page is rejected before any state changes, leaving the builder as it was.
            if (TextUtils.isEmpty(page)) {
                AppMethodBeat.o(4671)
                throw IllegalArgumentException("页面 page url 不可为空")
            }
            url = encodePlusSign(page)
            // A null result from resolveUri becomes Uri.EMPTY, which checkTarget treats as "no
            // target", so later calls throw.
            uri = (UrlRouter.resolveUri(url) ?: Uri.EMPTY)
            AppMethodBeat.o(4671)
        }

        fun setTitle(title: String) = apply {
            AppMethodBeat.i(4673)
            checkTarget()
            params["title"] = title
            AppMethodBeat.o(4673)
        }

        /**
         * Replaces the whole map by reference, not a copy: earlier setTitle or addParam values are
         * dropped, and later addParam calls write into the caller's map.
         */
        fun setParams(params: MutableMap<String, Any>) = apply {
            AppMethodBeat.i(4674)
            checkTarget()
            this.params = params
            AppMethodBeat.o(4674)
        }

        /**
         * A repeated name overwrites the earlier value.
         */
        fun addParam(name: String, value: Any) = apply {
            AppMethodBeat.i(4675)
            checkTarget()
            params[name] = value
            AppMethodBeat.o(4675)
        }

        @JvmOverloads
        fun launch(resultListener: ActivityResultListener? = null): Boolean {
            AppMethodBeat.i(4676)
            checkTarget()
            // Dispatches on the resolved uri's string form, not on the raw url field, and always
            // uses the default requestCode of -1.
            val result = uri.toString().let {
                routeByScheme(it, resultListener)
            }
            AppMethodBeat.o(4676)
            return result
        }


        private fun checkTarget() {
            AppMethodBeat.i(4680)
            // Passes if either an intent or a non-empty uri is present.
            if (intent == null && uri == Uri.EMPTY) {
                AppMethodBeat.o(4680)
                throw IllegalAccessException("请先设置跳转页面 target")
            }
            AppMethodBeat.o(4680)
        }

        private fun routeByScheme(targetPage: String, resultListener: ActivityResultListener?, requestCode: Int = -1): Boolean {
            AppMethodBeat.i(4678)
            return when {
                intent != null -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "native")
                    )
                    startTargetActivity(resultListener, requestCode)
                }
                UrlRouter2.isTrainpalGlobalScheme(uri) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "scheme")
                    )
                    SchemeRouter.instance.route(context, uri, params, requestCode, resultListener)
                }
                UrlRouter2.isCtripGlobalScheme(uri) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "trip_scheme")
                    )
                    SchemeRouter2.route(context, uri, params, requestCode, resultListener)
                }
                UrlRouter2.isMarketUri(uri) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "appstore")
                    )
                    IntentRouter.open(context, uri, params, requestCode, resultListener)
                }
                // The CRN check comes before the http check, so a URL accepted by both goes to
                // UriDispatcher, not WebRouter.
                UrlRouter2.isCrnUrl(targetPage) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "crn")
                    )
                    UriDispatcher.dispatchUri(context, uri, params, requestCode, resultListener)
                }
                UrlRouter2.isHttpUrl(targetPage) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "web")
                    )
                    WebRouter.route(context, uri, params, requestCode, resultListener)
                }
                // A leading "/" only counts as internal when it isn't CRN; CRN paths were already
                // taken above.
                UrlRouter2.isInternalUrl(targetPage) -> {
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "native")
                    )
                    UriNavigator.instance.route(context, uri, params, requestCode, resultListener)
                }
                else -> {
                    // start target page
                    UbtTraceReporter.traceEvent(
                        "o_common_router",
                        mapOf("url" to targetPage, "type" to "system")
                    )
                    // With no intent this returns false, so launch reports failure after the trace
                    // event is sent.
                    startTargetActivity(resultListener, requestCode)
                }
            }.let {
                AppMethodBeat.o(4678)
                it
            }
        }

        /**
         * 跳转到目标页面
         *
         * @param resultListener 回调监听
         */
        private fun startTargetActivity(resultListener: ActivityResultListener?, requestCode: Int?): Boolean {
            AppMethodBeat.i(4679)
            intent?.also {
                // The order of these branches chooses the putExtra overload: a String or a boxed
                // Int is also Serializable, so the typed branches must come first. Values that are
                // neither primitive-like, Serializable nor Parcelable are skipped without error.
                params.forEach { (key, value) ->
                    when (value) {
                        is Boolean -> it.putExtra(key, value)
                        is Int -> it.putExtra(key, value)
                        is Long -> it.putExtra(key, value)
                        is Float -> it.putExtra(key, value)
                        is Double -> it.putExtra(key, value)
                        is String -> it.putExtra(key, value)
                        is Serializable -> it.putExtra(key, value)
                        is Parcelable -> it.putExtra(key, value)
                        else -> {
                        }
                    }
                }
            } ?: let {
                // Without an intent there is nothing to start, so the method returns false before
                // any resolution check.
                AppMethodBeat.o(4679)
                return false
            }

            // Returns false instead of letting startActivity throw when no activity matches the
            // intent.
            if (!canHandleIntent(context, intent!!)) {
                AppMethodBeat.o(4679)
                return false
            }

            if (context is Activity) {
                // Without a listener, the request code falls back to -1. Android treats a negative
                // request code as "no result wanted", so this behaves like startActivity.
                if (resultListener == null) {
                    (context as Activity).startActivityForResult(intent, requestCode ?: -1)
                } else {
                    ActivityResultStarter.startForResult(context, intent!!, resultListener)
                }
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; results cannot be delivered on this path.
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            AppMethodBeat.o(4679)
            return true
        }

        private fun canHandleIntent(context: Context, intent: Intent): Boolean {
            AppMethodBeat.i(4681)
            // MATCH_DEFAULT_ONLY limits the check to activities that accept implicit launches; a
            // null resolve result means false.
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.apply {
                AppMethodBeat.o(4681)
                return true
            }
            AppMethodBeat.o(4681)
            return false
        }

    }

    @JvmStatic
    fun isMarketUri(uri: Uri): Boolean {
        AppMethodBeat.i(4687)
        val result = uri.scheme == "market"
        AppMethodBeat.o(4687)
        return result
    }

    @JvmStatic
    fun isInternalUrl(url: String): Boolean {
        AppMethodBeat.i(4690)
        // The isEmpty test is on a non-empty literal, so the second clause is true exactly when
        // url starts with "trainpalglobal". For example, "/order/list" is internal unless
        // CtripURLUtil marks it as CRN.
        val result = (url.startsWith("/") && !CtripURLUtil.isCRNURL(url)) || (!TextUtils.isEmpty("trainpalglobal") && url.startsWith("trainpalglobal"))
        AppMethodBeat.o(4690)
        return result
    }

    @JvmStatic
    fun isCrnUrl(url: String): Boolean {
        AppMethodBeat.i(4688)
        val result = CtripURLUtil.isCRNURL(url)
        AppMethodBeat.o(4688)
        return result
    }

    @JvmStatic
    fun isTrainpalGlobalScheme(uri: Uri): Boolean {
        AppMethodBeat.i(4685)
        val result = uri.scheme == "trainpalglobal"
        AppMethodBeat.o(4685)
        return result
    }

    @JvmStatic
    fun isCtripGlobalScheme(uri: Uri): Boolean {
        AppMethodBeat.i(4686)
        val result = uri.scheme == "ctripglobal"
        AppMethodBeat.o(4686)
        return result
    }

    @JvmStatic
    fun isHttpUrl(url: String): Boolean {
        AppMethodBeat.i(4689)
        val result = url.startsWith("http")
        AppMethodBeat.o(4689)
        return result
    }

    /**
     * 编码url中的"+"号
     */
    private fun encodePlusSign(urlStr: String): String {
        // Turns "a+b" into "a%2Bb", so the plus sign is kept as an encoded character when the URL
        // is resolved and routed.
        AppMethodBeat.i(4684)
        var url = urlStr
        url = url.replace("+", "%2B")
        AppMethodBeat.o(4684)
        return url
    }

    /**
     * 创建 Router Builder 对象
     */
    @JvmStatic
    fun newBuilder(context: Context): RouteBuilder {
        // Each call returns a new builder with empty params and Uri.EMPTY, so builders never share
        // state.
        AppMethodBeat.i(4683)
        val routeBuilder = RouteBuilder(context)
        AppMethodBeat.o(4683)
        return routeBuilder
    }

}

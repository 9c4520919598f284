/*
 * Dispatches deep-link URIs by their lower-cased host. Some hosts are re-sent to SchemeRouter
 * under the app scheme, "flight" is passed to FlightPluginProvider, "webview" goes to WebRouter,
 * and "sharkedit" starts the SharkEditorManager. Unknown hosts and paths are reported as router
 * misses. route calls routeWithListener when a result listener is present, and that path calls
 * routeByHost with request code -1; otherwise the caller's request code is passed on. An exception
 * thrown while dispatching yields false, while a reported miss still returns true, so true means
 * handled, not opened.
 */
package router

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditorManager
import com.ctrip.ibu.utility.ActivityStack
import com.tencent.matrix.trace.core.AppMethodBeat
import crn.LoginRedirectHandler
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import app.result.ActivityResultListener
import flight.plugin.FlightPluginProvider
import trace.ubt.UbtTraceReporter
import java.util.Locale

object SchemeRouter2 : LoginRedirectHandler() {

    /**
     * 调转至登录页
     */
    private fun routeLogin(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        AppMethodBeat.i(4759)
        val retValue: Boolean
        val path = uri.path
        // Only the exact path "/login" is forwarded to the login page; any other path under this
        // host is reported and still counts as handled.
        if (path == "/login") {
            retValue = SchemeRouter.instance.route(context, Uri.parse("trainpalglobal://common/login?source=0"), params, requestCode, resultListener)
        } else {
            reportMiss(uri)
            retValue = true
        }
        AppMethodBeat.o(4759)
        return retValue
    }

    /**
     * 更新scheme
     */
    private fun applyAppScheme(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        AppMethodBeat.i(4758)
        val retValue: Boolean
        // Only the scheme is swapped; host, path and query stay, so a flightsearch URI with ?x=1
        // reaches SchemeRouter as the same host and query under the app scheme.
        retValue = SchemeRouter.instance.route(context,
                uri.buildUpon().scheme("trainpalglobal").build(), params, requestCode, resultListener)
        AppMethodBeat.o(4758)
        return retValue
    }

    /**
     * 上报路由标记
     */
    private fun reportMiss(uri: Uri) {
        AppMethodBeat.i(4760)
        // The full URI is sent with a fixed type tag, so misses from this router can be told apart
        // in the trace data.
        UbtTraceReporter.traceEvent("o_common_router_miss",
                mapOf(Pair("url", uri.toString()), Pair("type", "trip_scheme")))
        AppMethodBeat.o(4760)
    }

    /**
     * 根据host路由
     */
    private fun routeByHost(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int): Boolean {
        AppMethodBeat.i(4756)
        return try {
            // Locale.ROOT keeps the lower-casing independent of the device locale. A null host has
            // no branch of its own and falls through to else, where it is reported as a miss.
            when (uri.host?.lowercase(Locale.ROOT)) {
                "servicechat",
                "flightlistab",
                "flightsearch",
                "flightstatus",
                "mytrip",
                "flightorderdetail",
                "flightstatusdetail" -> {
                    applyAppScheme(context, uri, params, requestCode, null)
                }
                "flight" -> {
                    // Returns whatever the flight plugin reports; no miss is reported here when it
                    // declines.
                    FlightPluginProvider.canOpenUri(context, uri)
                }
                "sharkedit" -> {
                    // The path and query of the URI are ignored; only the host triggers editor
                    // setup with the application context.
                    SharkEditorManager.getInstance().init(FoundationContextHolder.getApplication(), SharkEditorCallback())
                    true
                }
                "loginservice" -> {
                    // 处理登录流程
                    routeLogin(context, uri, params, requestCode, null)
                }
                "v2" -> {
                    // Only this one path is mapped, to the train home tab; the result of that
                    // route is discarded and the branch returns true either way.
                    if (uri.path == "/train/trainsearch") {
                        SchemeRouter.instance.route(context, Uri.parse("trainpalglobal://train/home?tabType=Train"), params, requestCode, null)
                    } else {
                        reportMiss(uri)
                    }
                    true
                }
                "webview" -> {
                    // 打开 url 参数中的网页
                    WebRouter.route(context, Uri.parse(uri.getQueryParameter("url")), params, requestCode, null)
                    // The WebRouter result is ignored. If the url query parameter is missing,
                    // Uri.parse receives null and throws, and the catch below turns that into
                    // false.
                    true
                }
                else -> {
                    reportMiss(uri)
                    true
                }
            }.apply {
                // apply leaves the Boolean unchanged and closes the trace on the normal path; the
                // catch closes it on the failing path, so each call gets exactly one
                // AppMethodBeat.o.
                AppMethodBeat.o(4756)
            }
        } catch (ex: Exception) {
            AppMethodBeat.o(4756)
            false
        }
    }

    private fun routeWithListener(context: Context, uri: Uri, params: Map<String, Any?>, resultListener: ActivityResultListener): Boolean {
        AppMethodBeat.i(4757)
        var retValue: Boolean
        // The listener is not passed on; routing by host always gets -1 as the request code on
        // this path.
        retValue = routeByHost(context, uri, params, -1)
        AppMethodBeat.o(4757)
        return retValue
    }

    fun route(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        AppMethodBeat.i(4755)
        var retValue: Boolean
        retValue = if (resultListener != null)
            routeWithListener(context, uri, params, resultListener)
        else
            routeByHost(context, uri, params, requestCode)
        AppMethodBeat.o(4755)
        return retValue
    }

    /**
     * Lets the editor open every time, supplies the current top activity from ActivityStack, and
     * records in CTKVStorage that the editor was opened.
     */
    internal class SharkEditorCallback: SharkEditorManager.SharkEditorManagerInterface {
        override fun canOpenSharkEditor(): Boolean {
            return true
        }

        override fun getTopActivity(): Activity? {
            AppMethodBeat.i(4753)
            val topActivity = ActivityStack.getTopActivity()
            AppMethodBeat.o(4753)
            return topActivity
        }

        override fun openSharkEditorResult(isSharkEditorOpen: Boolean) {
            AppMethodBeat.i(4754)
            if (isSharkEditorOpen) {
                // Only a successful open writes the flag; a false result leaves any stored value
                // as it was rather than clearing it.
                CTKVStorage.getInstance().setBoolean("shark","shark_editor_switch", true)
            }
            AppMethodBeat.o(4754)
        }

    }
}

/*
 * Sends analytics events to UBTMobileAgent through reflection: its singleton and its sendMetric
 * and trace methods are looked up on first use and cached in fields. Public entry points check the
 * key, add appid, business_site and version from an optional RequestModel to the event data, then
 * reach logTrace or logMetrics, which initialise the reflection and invoke it. Failures along this
 * path are caught and printed instead of being thrown to callers. The business helpers below only
 * fix an event key and its data map.
 */
package ctrip.android.view.slideviewlib.util

import com.ctrip.ubt.mobile.UBTMobileAgent
import ctrip.android.view.slideviewlib.common.model.RequestModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Utils:ubt工具类
 * Notice:
 * 1、Ubt 部分尽量不要去影响主工程功能，所有均为try-catch 避免ubt产生影响
 */
object ISUbtUtil {

    /**
     * Cached reflection handles filled by initUbt; any that is still null is looked up again on
     * the next log call.
     */
    private var metricMethod: Method? = null
    private var traceMethod: Method? = null
    private var ubtClass: Class<*>? = null
    private var ubtObject: Any? = null

    /**
     * 初始化ubt
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun initUbt() {
        // Each handle is resolved only while it is null, so repeated calls reuse the cached ones;
        // a lookup that throws leaves the later handles unresolved until another call.
        if (ubtClass == null) {
            ubtClass = UBTMobileAgent::class.java
        }
        if (ubtObject == null) {
            ubtObject = ubtClass?.run {
                val obtainMethod = getMethod("getInstance")
                if (obtainMethod != null) return@run obtainMethod.invoke(ubtClass)
                else return@run null
            }
        }
        // The parameter types must match the declared signature exactly, because getMethod matches
        // on exact parameter classes and does no conversion.
        if (metricMethod == null) {
            metricMethod =
                ubtClass?.run { return@run getMethod("sendMetric", String::class.java,Number::class.java, Map::class.java) }
        }
        if (traceMethod == null) {
            traceMethod =
                ubtClass?.run { return@run getMethod("trace", String::class.java, Object::class.java) }
        }
    }

    /**
     * 打印ubt 。。。
     */
    private fun logMetrics(key: String?, value: Number?, data: Map<String, Any?>?) {
        if (key.isNullOrBlank() || null == value) return
        try {
            // Initialisation sits inside the try, so a missing class or method is caught here just
            // like a failing invoke.
            initUbt()
            metricMethod?.invoke(ubtObject, key, value, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logTrace(key: String?, data: Map<String, Any?>?) {
        if (key.isNullOrBlank()) return
        try {
            initUbt()
            traceMethod?.invoke(ubtObject, key, data)
        } catch (e: Exception) {
            e.printStackTrace()
            //  ubt 可能存在异常,不影响主流程，所以不往上层抛出
        }
    }

    // region 下面为直接调取的方法：
    /**
     * 打印ubt event
     */
    @JvmStatic
    @JvmOverloads
    fun metrics(key: String?, value: Number?, userInfo: Map<String, Any?>? = null) {
        if (key.isNullOrBlank() || null == value) return
        logMetrics(key, value, userInfo)
    }

    /**
     * 打印ubt event
     */
    @JvmStatic
    @JvmOverloads
    fun trace(key: String?, data: MutableMap<String, in String>? = null,requestModel: RequestModel? = null) {
        if (key.isNullOrBlank()) return
        try {
            // A supplied map is written into and keeps the added fields afterwards; a RequestModel
            // value replaces an entry with the same key, so data with appid "x" plus a model appid
            // of "y" sends "y".
            var eventData = data ?: mutableMapOf()
            requestModel?.appid?.let {
                eventData["appid"] = it
            }
            requestModel?.business_site?.let {
                eventData["business_site"] = it
            }
            requestModel?.version?.let {
                eventData["version"] = it
            }
            logTrace(key, eventData)
        } catch (e: Exception) {
            e.printStackTrace()
            //  ubt 可能存在异常,不影响主流程，所以不往上层抛出
        }
    }
    // endregion


    // region 下方为业务层ubt方法抽离

    /**
     * 模块启动 ubt
     * o_security_app_sdk_start
     */
    fun traceStart(requestModel: RequestModel? = null) {
        trace("o_security_app_sdk_start", requestModel = requestModel)
    }

    /**
     * 个性化验证成功返回 ubt
     * o_security_app_sdk_return
     */
    fun traceReturn(scene: String, requestModel: RequestModel? = null) {
        trace("o_security_app_sdk_return", mutableMapOf("sceneType" to scene), requestModel)
    }

    /**
     * 无触发个验消息回调为空 ubt
     * o_security_app_sdk_callback_empty
     */
    fun traceCallbackEmpty(scene: String, requestModel: RequestModel? = null) {
        trace("o_security_app_sdk_callback_empty", mutableMapOf("sceneType" to scene), requestModel)
    }

    /**
     * 网络请求统计打点 ubt
     * o_security_app_sdk_net_request
     */
    fun traceNetRequest(url: String, requestModel: RequestModel? = null) {
        trace("o_security_app_sdk_net_request", mutableMapOf("url" to url), requestModel)
    }

    /**
     * 网络请求返回code 打点 ubt
     * o_security_app_sdk_net_response
     */
    fun traceNetResponse(url: String, code: Int, requestModel: RequestModel? = null) {
        trace(
            "o_security_app_sdk_net_response",
            mutableMapOf("url" to url, "code" to code.toString()),
            requestModel
        )
    }

    /**
     * 验证码显示和消失
     */
    @JvmStatic
    fun traceVisibilityV2(
        type: String?,
        isShow: Boolean,
        isAutoDismiss: Boolean?,
        requestModel: RequestModel?
    ) {
        // Values are typed Any? so the map is accepted by trace, whose data parameter takes any
        // map whose value type can hold a String.
        var map = mutableMapOf<String, Any?>(
            "type" to type,
            "visibility" to (if (isShow) "show" else "dismiss")
        )
        // dismissType is added only when hiding and the cause is known: isShow false with
        // isAutoDismiss true sends "auto", with false sends "manual", with null sends nothing;
        // showing never adds it.
        if (!isShow && isAutoDismiss != null) {
            map["dismissType"] = if (isAutoDismiss) "auto" else "manual"
        }
        trace(
            "o_security_app_sdk_visibility",
            map,
            requestModel
        )
    }
    //endregion
}

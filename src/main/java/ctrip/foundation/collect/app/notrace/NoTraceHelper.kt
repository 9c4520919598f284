/*
 * Stores click-tracking data as HashMaps in two View tag slots, one for trace data and one for
 * callback trace data, and reads them back. bindTraceData fills the trace slot, updateTraceData
 * fills the callback slot, and isNeedAsyncClick checks the trace slot for the async flag.
 * asyncClickReport logs a copied map with UBTLogUtil.logAction, using the custom key entry as the
 * action name.
 */
package ctrip.foundation.collect.app.notrace

import android.text.TextUtils
import android.view.View
import ctrip.foundation.util.UBTLogUtil

object NoTraceHelper {
    const val CUSTOM_TRACE_KEY = "__abt_custom_key"
    const val CUSTOM_TRACE_MAP_DATA = "__abt_custom_data"
    const val CUSTOM_TRACE_MAP_UUID = "__abt_uuid"
    const val CUSTOM_SUPPLIER_KEY = "__abt_custom_supplier_key"
    const val CUSTOM_DISABLE_QUICK_CLICK = "__abt_custom_disable_quick_click"
    const val CUSTOM_TRACE_MAP_ASYNC_CLICK = "__abt_custom_async_click"

    //绑定 TraceData 数据的 key
    private var clickDataId: Int = R.id.ABT_Trace_Id
    //绑定回调 TraceData 数据的 key
    private var clickCallbackDataId: Int = R.id.ABT_Trace_Back_Id

    private fun getBindCallbackTraceData(v: View): HashMap<String, String>? {
        val tagObject = v.getTag(clickCallbackDataId)
        if (tagObject is HashMap<*, *>) {
            // The type check only confirms a HashMap; the key and value types are assumed, not
            // checked.
            return tagObject as HashMap<String, String>
        }
        return null
    }

    private fun getBindTraceData(v: View): HashMap<String, String>? {
        val tagObject = v.getTag(clickDataId)
        if (tagObject is HashMap<*, *>) {
            return tagObject as HashMap<String, String>
        }
        return null
    }

    private fun setBindCallbackTraceData(view: View, traceDataMap: HashMap<String, String>) {
        view.setTag(clickCallbackDataId, traceDataMap)
    }

    private fun setBindTraceData(view: View, traceDataMap: HashMap<String, String>) {
        view.setTag(clickDataId, traceDataMap)
    }

    /**
     * 异步点击统一被动上报
     */
    fun asyncClickReport(asyncData: HashMap<String, String>?) {
        //上报 TraceData 点击事件
        if (asyncData == null || asyncData.isEmpty()) {
            return
        }
        // The copy keeps the async flag out of the caller's map.
        val asyncDataCopy = HashMap(asyncData)
        asyncDataCopy["async"] = "1"
        // Without a custom key nothing is logged, even though the map is not empty.
        if (asyncDataCopy.containsKey(CUSTOM_TRACE_KEY)) {
            UBTLogUtil.logAction(asyncDataCopy[CUSTOM_TRACE_KEY].toString(), asyncDataCopy)
        }
    }

    @JvmOverloads
    fun bindTraceData(view: View?, customKey: String? = null, needAsyncClick: Boolean = false): HashMap<String, String> {
        // A new map is bound on every call, replacing any data the view had in its trace slot, and
        // the returned map is the bound instance, so later writes to it show up on the view.
        val traceDataMap = HashMap<String, String>()
        //绑定 view 的 TraceData
        view?.let { setBindTraceData(it, traceDataMap) }
        //绑定自定义的 key
        if (!TextUtils.isEmpty(customKey)) {
            traceDataMap[CUSTOM_TRACE_KEY] = customKey!!
        }
        //判断是否需要异步点击
        if (needAsyncClick) {
            traceDataMap[CUSTOM_TRACE_MAP_ASYNC_CLICK] = "1"
        }
        return traceDataMap
    }

    /**
     * 获取 view 绑定的点击回调数据
     */
    fun getCallbackTraceData(view: View?): HashMap<String, String>? {
        val traceDataMap = if (view != null) getBindCallbackTraceData(view) else null
        return traceDataMap
    }

    /**
     * 获取 view 的 TraceData 数据
     */
    fun getTraceData(view: View?): HashMap<String, String>? {
        val traceDataMap = if (view != null) getBindTraceData(view) else null
        return traceDataMap
    }

    /**
     * 是否需要异步点击
     */
    fun isNeedAsyncClick(view: View?): Boolean {
        val traceDataMap = if (view != null) getBindTraceData(view) else null
        // True only when the flag key is present; its value is not read.
        return traceDataMap != null && traceDataMap.containsKey(CUSTOM_TRACE_MAP_ASYNC_CLICK)
    }

    /**
     * 更新 view 绑定的点击回调数据
     */
    fun updateTraceData(view: View?, data: Map<String, String>?) {
        // Null or empty data leaves the existing callback binding untouched.
        if (data == null || data.isEmpty()) {
            return
        }
        if (view != null) {
            // A HashMap is bound as is; any other Map type is copied into a HashMap.
            setBindCallbackTraceData(view, data as? HashMap<String, String> ?: HashMap(data))
        }
    }

}

/*
 * Fluent builder that configures an event-tracing node for a view or any other object. The
 * constructor creates a NodeBuilder for the data plus its ParamBuilder. Each setter writes to the
 * node, to the param builder, or to a local string map seeded from the view's trace data. Every
 * setter first asks the patch proxy and, when it reports the call as supported, returns that
 * result cast to this type instead of running its body. Setters return this so calls chain, and
 * order matters where one setter overrides another, as setExposureKey does with configureReport's
 * policy.
 */
package app.report.track

import android.text.TextUtils
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.netease.cloudmusic.datareport.eventtracing.NodeBuilder
import com.netease.cloudmusic.datareport.eventtracing.ParamBuilder
import com.netease.cloudmusic.datareport.policy.ReportPolicy

import ctrip.foundation.collect.UbtCollectUtils

import exposure.ExposureConfig
import trace.refer.ReferTraceHelper

import java.lang.ref.WeakReference
import java.util.HashMap

class ViewReportBuilder (data: Any?) {
    private val nodeBuilder: NodeBuilder = NodeBuilder.getNodeBuilder(data)
    private val paramBuilder: ParamBuilder = nodeBuilder.params()
    /**
     * A weak reference does not keep the view from being collected. It is null when data is not a
     * View.
     */
    private var viewRef: WeakReference<View?>?
    private var params: HashMap<String,String>

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        if (data is View) {
            viewRef = WeakReference<View?>(data)
            // When the helper returns a map, later addParam calls write into that same map object.
            // A null return falls back to a fresh empty map.
            params =  ReferTraceHelper.getOrCreateTraceData(viewRef!!.get())?:HashMap()
        } else {
            viewRef = null
            params =  HashMap()
        }
    }

    /**
     * Toggles scroll events for the node.
     * @param enable Boolean
     * @return ViewReportBuilder
     */
    fun enableScrollEvent(enable: Boolean): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(
            arrayOf<Any>(enable),
            this,
            changeQuickRedirect,
            false,
            64548,
            arrayOf<Class<Boolean>>(java.lang.Boolean.TYPE)
        )
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // The flag goes straight to the node builder, and the last call wins.
            nodeBuilder.setScrollEventEnable(enable)
            return this
        }
    }

    /**
     * if key is empty or value is null, nothing is added
     * @param key name
     * @param value value
     * @return this
     */
    fun addParam(key: String, value: String?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(
            arrayOf<Any?>(key, value),
            this,
            changeQuickRedirect,
            false,
            64543,
            arrayOf<Class<String>>(String::class.java, String::class.java)
        )
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // An empty key or a null value is skipped. An empty-string value is still stored, and
            // a repeated key overwrites the earlier value.
            if (!TextUtils.isEmpty(key) && value != null) {
                params[key] = value
            }
            return this
        }
    }

    /**
     * add params
     * @param data Map<String, String>
     * @return ViewReportBuilder
     */
    fun addParams(data: Map<String, String>?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 64544, arrayOf<Class<*>>(Map::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Entries from data overwrite existing entries with the same key. A null or empty map
            // changes nothing.
            if (data != null && data.isNotEmpty()) {
                params.putAll(data)
            }
            return this
        }
    }

    /**
     * @param key String
     * @param value String
     * @return ViewReportBuilder
     */
    fun addBIParam(key: String?, value: String?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 64553, arrayOf<Class<String>>(String::class.java, String::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Unlike addParam, this writes to the node's param builder and not the local map. A
            // null key throws NullPointerException through the !! operator.
            paramBuilder.putBICustomParam(key!!, value)
            return this
        }
    }

    /**
     * true reports all events, false reports clicks only
     * @param canReport report policy switch
     * @param enableEnd when not null, toggles the exposure end event
     * @return this
     */
    fun configureReport(canReport: Boolean, enableEnd: Boolean?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(canReport, enableEnd), this, changeQuickRedirect, false, 64549, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Each call replaces the policy set by any earlier call, including the one made inside
            // setExposureKey.
            if (canReport) {
                nodeBuilder.setReportPolicy(ReportPolicy.REPORT_POLICY_ALL)
            } else {
                nodeBuilder.setReportPolicy(ReportPolicy.REPORT_POLICY_CLICK)
            }
            if (enableEnd != null) {
                nodeBuilder.setElementExposureEnd(enableEnd)
            }
            return this
        }
    }

    /**
     * Whether the click is asynchronous
     * @param isAsyncClick Boolean
     * @return ViewReportBuilder
     */
    fun setAsyncClick(isAsyncClick: Boolean): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any>(isAsyncClick), this, changeQuickRedirect, false, 64547, arrayOf<Class<Boolean>>(java.lang.Boolean.TYPE))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Passing false adds nothing and does not remove a flag already set by an earlier
            // true.
            if (isAsyncClick) {
                addParam("__abt_custom_async_click", "1")
            }
            return this
        }
    }

    /**
     * sets the click key; a null key adds nothing
     * @param click String?
     * @return this
     */
    fun setClickKey(click: String?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(click), this, changeQuickRedirect, false, 64545, arrayOf<Class<String>>(String::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // The same value is stored under two keys. A null click makes both calls no-ops
            // through addParam's null check, while an empty string is still stored.
            addParam("__abt_custom_click_key", click)
            addParam("__abt_custom_key", click)
            return this
        }
    }

    // Setting an exposure key also switches the node to report all events
    fun setExposureKey(exposure: String?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(exposure), this, changeQuickRedirect, false, 64546, arrayOf<Class<String>>(String::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Passing null for enableEnd leaves the exposure end setting untouched. A later
            // configureReport(false, …) switches the policy back to clicks only.
            if (exposure != null) {
                addParam("__abt_custom_exposure_key", exposure)
                configureReport(true, null)
            }
            return this
        }
    }

    fun setElementOrPageId(oid: String?, isPage: Boolean): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(oid, isPage), this, changeQuickRedirect, false, 64542, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // A null oid changes nothing. A page id gets no exposure settings; only the element
            // branch sets the exposure thresholds.
            if (oid != null) {
                if (isPage) {
                    nodeBuilder.setPageId(oid)
                } else {
                    nodeBuilder.setElementId(oid)
                    // minRate holds the effective time limit and is passed to setExposureMinTime.
                    // The rate itself is the fixed 0.9.
                    val minRate = ExposureConfig.getEffectiveTimeLimit()
                    nodeBuilder.setExposureMinRate(0.9f)
                    nodeBuilder.setExposureMinTime(minRate)
                    // The rate is recorded as a percentage string: 100 * 0.9f evaluates to 90.0,
                    // so the stored value is "90.0".
                    addParam(
                        "__abt_custom_exposure_min_rate",
                        "${100 * 0.9f}"
                    )
                    addParam("__abt_custom_exposure_min_time", "$minRate")

                    // Logs the time limit followed by the fixed rate through the collection
                    // utility.
                    UbtCollectUtils.log("曝光参数：" + minRate + " - " + 0.9f)
                }
            }
            return this
        }
    }

    fun setPosition(position: Int): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 64552, arrayOf<Class<Int>>(Int::class.javaPrimitiveType!!))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // Negative positions are skipped. Position 0 is passed through as valid.
            if (position >= 0) {
                paramBuilder.putBIPosition(position)
            }
            return this
        }
    }

    /**
     * @param reuseIdentifier Any
     * @return this
     */
    fun setReuseIdentifier(reuseIdentifier: Any?): ViewReportBuilder {
        val patchTrace: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(reuseIdentifier), this, changeQuickRedirect, false, 64550, arrayOf<Class<Any>>(Any::class.java))
        if (patchTrace != null && patchTrace.isSupported) {
            return patchTrace.result as ViewReportBuilder
        } else {
            // A null identifier is skipped, so an identifier set earlier stays in place.
            if (reuseIdentifier != null) {
                nodeBuilder.setReuseIdentifier(reuseIdentifier)
            }
            return this
        }
    }
}

/*
 * Holds the settings for one pay HTTP call. A PayRequestBuilder collects them through chained
 * setters, build() passes the builder to the PayRequest constructor, and the init block copies
 * each builder value into the request's private fields. After that, callers read the values only
 * through the Real view returned by getRealRequest(), whose getters supply a default retry policy
 * and URL generator when none was set. The loading-dialog config can be replaced later through
 * setPayLoading. Many methods first call PatchProxy.proxy with their class's changeQuickRedirect
 * hook; when a patch reports it supports the call, its result is returned instead of running the
 * method's own body.
 */
package ctrip.android.pay.base.http

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import app.pay.url2.ServiceCodeResolver
import app.pay.url2.UrlGenerator
import contract.LoadingCallback
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.viewmodel.ViewModel

import java.io.Serializable
import java.lang.reflect.Type

class PayRequest @JvmOverloads constructor(builder: PayRequestBuilder = PayRequestBuilder()) {
    private var serviceCode: String? = null
    private var serviceNumCode: String? = null
    private var payUrlGenerator: UrlGenerator? = null
    private var responseClass: Type? = null
    private var payRetryPolicy: PayRetryPolicy? = null
    private var customHttpHeaders: Map<String, String>? = null
    private var tag: String? = null
    private var payLoading: PayLoading? = null
    private var bodyData: Any? = null
    private var cancelSameServer = true
    private var needLoading = true
    private var timeOut: Long = 0L
    private var needAdapter = false
    /**
     * Within this class it is assigned only at the end of init, so it is non-null for any
     * constructed request even though it is declared nullable.
     */
    private var realRequest: Real? = null

    /**
     * get Real PayRequest
     */
    fun getRealRequest() = realRequest

    /**
     * Real
     *
     * 对 PayRequest 的只读访问
     * @param mPayRequest PayRequest
     */
    class Real(private val mPayRequest: PayRequest) : Serializable {
        /**
         * Returns the wrapped instance itself, so a later setPayLoading on it is visible through
         * every getter of this view.
         */
        @JvmName("getMPayRequest")
        fun getMPayRequest(): PayRequest = mPayRequest

        /**
         * PayRetryPolicy、PayUrlGenerator 为空时返回默认值
         */

        @JvmName("getPayRetryPolicy")
        fun getPayRetryPolicy(): PayRetryPolicy {
            // If a patch registered in changeQuickRedirect handles this getter, its result is
            // returned as is. Each Real getter below follows the same pattern before reading the
            // wrapped request's field.
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45080, arrayOf())
            if (result.isSupported) return result.result as PayRetryPolicy
            // A request built without a retry policy gets a new default policy on every call
            // (15000 ms timeout, 0 retries, 5000 ms increase). Separate calls therefore return
            // distinct objects, and mutating one does not affect the next.
            return mPayRequest.payRetryPolicy ?: PayRetryPolicy.newDefaultPolicy()
        }

        @JvmName("getPayUrlGenerator")
        fun getPayUrlGenerator(): UrlGenerator {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45081, arrayOf())
            if (result.isSupported) return result.result as UrlGenerator
            // Without a generator from the builder, every such request falls back to the same
            // ServiceCodeResolver object.
            return mPayRequest.payUrlGenerator ?: ServiceCodeResolver
        }

        @JvmName("getResponseClass")
        fun getResponseClass(): Type? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45076, arrayOf())
            if (result.isSupported) return result.result as Type?
            return mPayRequest.responseClass
        }

        @JvmName("getServiceCode")
        fun getServiceCode(): String? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45077, arrayOf())
            if (result.isSupported) return result.result as String?
            return mPayRequest.serviceCode
        }

        @JvmName("getServiceNumCode")
        fun getServiceNumCode(): String? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45078, arrayOf())
            if (result.isSupported) return result.result as String?
            return mPayRequest.serviceNumCode
        }

        /**
         * The unchecked cast is needed because the patch result is an untyped Any. Generic
         * arguments are erased at runtime, so a map of the wrong type would only fail later, when
         * its entries are read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("getCustomHttpHeaders")
        fun getCustomHttpHeaders(): Map<String, String>? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45079, arrayOf())
            if (result.isSupported) return result.result as Map<String, String>?
            return mPayRequest.customHttpHeaders
        }

        @JvmName("getMTag")
        fun getMTag(): String? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45082, arrayOf())
            if (result.isSupported) return result.result as String?
            return mPayRequest.tag
        }

        @JvmName("getMPayLoading")
        fun getMPayLoading(): PayLoading? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45083, arrayOf())
            if (result.isSupported) return result.result as PayLoading?
            return mPayRequest.payLoading
        }

        @JvmName("getMBodyData")
        fun getMBodyData(): Any? {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45084, arrayOf())
            if (result.isSupported) return result.result
            // Returns the same object reference that was given to the builder's setBodyData, since
            // neither the builder nor init copies it.
            return mPayRequest.bodyData
        }

        @JvmName("getMCancelSameServer")
        fun getMCancelSameServer(): Boolean {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45085, arrayOf())
            // A patch for a Boolean getter must return a non-null value, because casting null to
            // the non-null Boolean type throws.
            if (result.isSupported) return result.result as Boolean
            return mPayRequest.cancelSameServer
        }

        @JvmName("getMNeedLoading")
        fun getMNeedLoading(): Boolean {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45086, arrayOf())
            if (result.isSupported) return result.result as Boolean
            return mPayRequest.needLoading
        }

        @JvmName("getMTimeOut")
        fun getMTimeOut(): Long {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45088, arrayOf())
            if (result.isSupported) return result.result as Long
            // Unlike the retry policy, no default is substituted here, so a request built without
            // a timeout reports 0.
            return mPayRequest.timeOut
        }

        @JvmName("isNeedAdapter")
        fun isNeedAdapter(): Boolean {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45087, arrayOf())
            if (result.isSupported) return result.result as Boolean
            return mPayRequest.needAdapter
        }

        /**
         * 获取原始 PayRequest
         *
         * @return PayRequest
         */
        @JvmName("origin")
        fun origin() = mPayRequest

        /**
         * This hook belongs to Real only; PayRequest, PayRequestBuilder and PayLoading each have
         * their own changeQuickRedirect, and each method passes the hook of its own class.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Runs once per construction. Later builder setter calls do not change a request that was
     * already built. Only references are copied, so a bodyData object or header map stays shared
     * between the builder and the request.
     */
    init {
        cancelSameServer = builder.isCancelSameServer()
        needLoading = builder.isNeedLoading()
        serviceCode = builder.getServiceCode()
        serviceNumCode = builder.getServiceNumCode()
        payUrlGenerator = builder.getPayUrlGenerator()
        responseClass = builder.getResponseClass()
        payRetryPolicy = builder.getPayRetryPolicy()
        customHttpHeaders = builder.getCustomHttpHeaders()
        tag = builder.getTag()
        payLoading = builder.getPayLoading()
        timeOut = builder.getTimeOut()
        bodyData = builder.getBodyData()
        needAdapter = builder.isNeedAdapter()
        // Comes last so that Real wraps a request whose fields are all assigned.
        realRequest = Real(this)
    }

    /**
     * set loading config
     *
     * @param payLoading loading config
     */
    @JvmName("setPayLoading")
    fun setPayLoading(payLoading: PayLoading) {
        // When a patch handles the call, the new config is not stored. Otherwise it replaces the
        // builder's value, and Real.getMPayLoading returns it from then on because Real reads the
        // field on each call.
        if (PatchProxy.proxy(arrayOf(payLoading), this, changeQuickRedirect, false, 45065, arrayOf(PayLoading::class.java)).isSupported) return
        this.payLoading = payLoading
    }

    /**
     * Builder of PayRequest
     *
     */
    class PayRequestBuilder {
        /**
         * These defaults match the ones in PayRequest, so build() on an untouched builder gives
         * the same values as the no-argument PayRequest constructor.
         */
        private var serviceCode: String? = null
        private var serviceNumCode: String? = null
        private var payUrlGenerator: UrlGenerator? = null
        private var responseClass: Type? = null
        private var payRetryPolicy: PayRetryPolicy? = null
        private var customHttpHeaders: Map<String, String>? = null
        private var tag: String? = null
        private var payLoading: PayLoading? = null
        private var bodyData: Any? = null
        private var cancelSameServer = true
        private var needLoading = true
        private var timeOut: Long = 0L
        private var needAdapter = false

        /**
         * Each call creates a new PayRequest from the builder's current values. One builder can
         * therefore produce several requests, each taking the settings in force at the moment it
         * was built.
         */
        @JvmName("build")
        fun build(): PayRequest {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45071, arrayOf())
            if (result.isSupported) return result.result as PayRequest
            return PayRequest(this)
        }

        @JvmName("getBodyData")
        fun getBodyData(): Any? = bodyData

        @JvmName("isCancelSameServer")
        fun isCancelSameServer(): Boolean = cancelSameServer

        @JvmName("getCustomHttpHeaders")
        fun getCustomHttpHeaders(): Map<String, String>? = customHttpHeaders

        @JvmName("isNeedLoading")
        fun isNeedLoading(): Boolean = needLoading

        @JvmName("getPayLoading")
        fun getPayLoading(): PayLoading? = payLoading

        @JvmName("getPayRetryPolicy")
        fun getPayRetryPolicy(): PayRetryPolicy? = payRetryPolicy

        @JvmName("getPayUrlGenerator")
        fun getPayUrlGenerator(): UrlGenerator? = payUrlGenerator

        @JvmName("getResponseClass")
        fun getResponseClass(): Type? = responseClass

        @JvmName("getServiceCode")
        fun getServiceCode(): String? = serviceCode

        @JvmName("getServiceNumCode")
        fun getServiceNumCode(): String? = serviceNumCode

        @JvmName("getTag")
        fun getTag(): String? = tag

        @JvmName("getTimeOut")
        fun getTimeOut(): Long = timeOut

        @JvmName("isNeedAdapter")
        fun isNeedAdapter(): Boolean = needAdapter

        /**
         * Setters return the builder itself so calls can be chained, e.g.
         * PayRequestBuilder().setServiceCode(code).setNeedLoading(false).build().
         */
        @JvmName("setBodyData")
        fun setBodyData(bodyData: Any?): PayRequestBuilder {
            this.bodyData = bodyData
            return this
        }

        @JvmName("setNeedAdapter")
        fun setNeedAdapter(needAdapter: Boolean): PayRequestBuilder {
            this.needAdapter = needAdapter
            return this
        }

        @JvmName("setNeedLoading")
        fun setNeedLoading(needLoading: Boolean): PayRequestBuilder {
            this.needLoading = needLoading
            return this
        }

        @JvmName("setPayLoading")
        fun setPayLoading(payLoading: PayLoading): PayRequestBuilder {
            // Unlike the other builder setters, this one is routed through PatchProxy. A patch
            // that handles it must return a builder so that chained calls keep working.
            val result = PatchProxy.proxy(arrayOf(payLoading), this, changeQuickRedirect, false, 45069, arrayOf(PayLoading::class.java))
            if (result.isSupported) {
                return result.result as PayRequestBuilder
            }
            this.payLoading = payLoading
            return this
        }

        @JvmName("setPayUrlGenerator")
        fun setPayUrlGenerator(payUrlGenerator: UrlGenerator?): PayRequestBuilder {
            this.payUrlGenerator = payUrlGenerator
            return this
        }

        @JvmName("setResponseClass")
        fun setResponseClass(responseClass: Type?): PayRequestBuilder {
            this.responseClass = responseClass
            return this
        }

        @JvmName("setServiceCode")
        fun setServiceCode(serviceCode: String?): PayRequestBuilder {
            this.serviceCode = serviceCode
            return this
        }

        @JvmName("setServiceNumCode")
        fun setServiceNumCode(serviceNumCode: String?): PayRequestBuilder {
            this.serviceNumCode = serviceNumCode
            return this
        }
        /**
         * Read only by the builder's build() and setPayLoading, the two builder methods routed
         * through PatchProxy.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Loading 弹窗配置
     *
     * @property fragmentManager 弹窗所在 FragmentManager
     * @property loadingText 弹窗文本
     * @property loadingTag dialog tag
     * @property loadingStyle 弹窗样式
     * @property listener 弹窗回调
     */
    data class PayLoading constructor(
            val fragmentManager: FragmentManager? = (PayUtilsProxy.getCurrentActivity() as? FragmentActivity)?.supportFragmentManager,
            val loadingText: String? = PayResourceUtil.getResString(R.string.pay_loading_default_text),
            val loadingTag: String? = "SOTP_PROGRESS_DIALOG_TAG",
            val loadingStyle: Int? = 1,
            val listener: LoadingCallback? = null
    ) : ViewModel() {
        /**
         * The constructor's defaults are evaluated at each construction. fragmentManager comes
         * from the current activity only when that activity is a FragmentActivity, otherwise it is
         * null, and loadingText is read from string resources at that time. As a data class, two
         * configs are equal when all five properties are equal.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Hook used by PayRequest.setPayLoading.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

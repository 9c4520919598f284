/*
 * Holds the settings for one network request: service code and number, URL generator, response
 * target type, headers, tag, body, loading options, the same-request cancel flag, timeout and the
 * adapter flag. Values are set on NetworkRequestBuilder through chained setters, and build passes
 * the builder to the constructor, whose init block copies them into private fields. Other code
 * reads those fields through the Real accessor made for each request, which offers only getters
 * and falls back to ServiceCodeGenerator when no URL generator was set. After construction,
 * timeout is the only value that can change, through setTimeOut.
 */
package trip.pay.sdk.app.http

import androidx.lifecycle.ViewModel
import java.io.Serializable
import java.lang.reflect.Type
import dravelin.ServiceCodeGenerator
import dravelin.ServiceCodeProvider

class NetworkRequest(builder: NetworkRequestBuilder) {
    /*服务代码*/
    private var serviceCode: String? = null

    /*服务编号*/
    private var serviceNumCode: String? = null

    /*URL生成器，为空时使用默认实现*/
    private var payUrlGenerator: ServiceCodeProvider? = null

    /**
     * 响应解析的目标类型
     */
    private var responseClass: Type? = null

    /** 自定义请求头  */
    private var customHttpHeaders: Map<String, String>? = null

    /**
     * 请求标签
     */
    private var tag: String? = null

    /**
     * 请求体数据
     */
    private var bodyData: Any? = null

    /**
     * 是否显示loading
     */
    private var needLoading = true

    /**
     * 界面loading
     */
    private var payLoading: PayLoading? = null

    /**
     * 是否取消同一个网络请求
     */
    private var cancelSameServer = true

    /**
     * No unit is fixed here. 0 is the default both here and in the builder.
     */
    private var timeOut: Long = 0

    /**
     * 是否需要自定义数据返回
     */
    private var needAdapter = false

    /**
     * This is the only setter on the request itself, so timeout is the one setting that can change
     * after build; passing null stores 0.
     */
    fun setTimeOut(timeOut: Long?) {
        this.timeOut = timeOut ?: 0
    }

    /**
     * Property initializers run in declaration order before the init block at the end, so Real is
     * created before the builder values are copied in. It still sees them, because its getters
     * read the request's fields on each call rather than caching them.
     */
    var accessor: Real? = Real(this)
        private set

    /**
     * The no-argument form builds from a fresh builder, so loading and same-request cancel are on,
     * the adapter flag is off, timeout is 0, and every other field is null.
     */
    constructor() : this(NetworkRequestBuilder())

    /**
     * Setters on these properties are private to the builder, and only serviceCode, responseClass
     * and bodyData have public chained setters. The other properties therefore always stay at the
     * defaults shown.
     */
    class NetworkRequestBuilder {
        /*服务代码*/
        var serviceCode: String? = null
            private set

        /*服务编号*/
        var serviceNumCode: String? = null
            private set

        /*URL生成器*/
        var payUrlGenerator: ServiceCodeProvider? = null
            private set

        /**
         * 响应解析的目标类型
         */
        var responseClass: Type? = null
            private set

        /** 自定义请求头  */
        var customHttpHeaders: Map<String, String>? = null
            private set

        /**
         * 请求标签
         */
        var tag: String? = null
            private set

        /**
         * 请求体数据
         */
        var bodyData: Any? = null
            private set

        /**
         * 界面loading
         */
        var payLoading: PayLoading? = null
            private set

        var timeOut: Long = 0
            private set

        /**
         * 是否需要自定义数据返回
         */
        var isNeedAdapter = false
            private set

        /**
         * 是否取消同一个网络请求
         * 默认true
         */
        var isCancelSameServer = true
            private set

        /**
         * 是否显示loading
         * 默认true
         */
        var isNeedLoading = true
            private set

        fun setServiceCode(serviceCode: String?): NetworkRequestBuilder {
            this.serviceCode = serviceCode
            return this
        }

        fun setResponseClass(clz: Type?): NetworkRequestBuilder {
            responseClass = clz
            return this
        }

        fun setBodyData(bodyDataParam: Any?): NetworkRequestBuilder {
            bodyData = bodyDataParam
            return this
        }

        // Each call makes a new request from the builder's current values. Later builder changes
        // don't reach requests already built, but objects such as body data or headers are shared
        // by reference.
        fun build(): NetworkRequest {
            return NetworkRequest(this)
        }
    }

    data class PayLoading(val loadingStyle: Int? = 1) : ViewModel()

    /**
     * Every getter reads straight from the wrapped request, so Real always reflects the request's
     * current field values, including a timeout changed later.
     */
    class  Real(val mPayRequest: NetworkRequest) : Serializable {
        // 只读访问请求参数

        fun getCustomHttpHeaders(): Map<String, String>? {
            return mPayRequest.customHttpHeaders
        }

        fun getMBodyData(): Any? {
            return mPayRequest.bodyData
        }

        fun getMCancelSameServer(): Boolean {
            return mPayRequest.cancelSameServer
        }

        fun getMNeedLoading(): Boolean {
            return mPayRequest.needLoading
        }

        fun getMPayLoading(): PayLoading? {
            return mPayRequest.payLoading
        }

        fun getMTag(): String? {
            return mPayRequest.tag
        }

        fun getMTimeOut(): Long {
            return mPayRequest.timeOut
        }

        fun getPayUrlGenerator(): ServiceCodeProvider {
            // When no generator is set, the shared ServiceCodeGenerator object is used, so this
            // never returns null.
            return mPayRequest.payUrlGenerator?: ServiceCodeGenerator
        }

        fun getResponseClass(): Type? {
            return mPayRequest.responseClass
        }

        fun getServiceCode(): String? {
            return mPayRequest.serviceCode
        }

        fun getServiceNumCode(): String? {
            return mPayRequest.serviceNumCode
        }

        fun isNeedAdapter(): Boolean {
            return mPayRequest.needAdapter
        }

        /**
         * Returns the same request instance this accessor was built around, not a copy.
         */
        fun origin(): NetworkRequest {
            return mPayRequest
        }
    }

    /**
     * This block overwrites the field defaults declared above with the builder's values, one field
     * at a time.
     */
    init {
        serviceCode = builder.serviceCode
        payUrlGenerator = builder.payUrlGenerator
        serviceNumCode = builder.serviceNumCode
        responseClass = builder.responseClass
        customHttpHeaders = builder.customHttpHeaders
        tag = builder.tag
        bodyData = builder.bodyData
        needLoading = builder.isNeedLoading
        payLoading = builder.payLoading
        cancelSameServer = builder.isCancelSameServer
        timeOut = builder.timeOut
        needAdapter = builder.isNeedAdapter
    }
}

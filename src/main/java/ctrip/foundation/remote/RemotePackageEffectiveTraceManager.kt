/*
 * Reports downgrade and remote-package lifecycle events for CRN, Hotfix and Native pages: page
 * status, check start, load start and effective success. Each public entry point fixes the page
 * type, passes null for fields that do not apply to that kind, and delegates to one of four
 * private builders. Each builder turns a null into an empty string, so every content key is
 * present in every event. The builders always set loadType to "page" and log with 0 as the numeric
 * argument. Load start and effective success also record Package.getPackageBuildID(). The object
 * keeps no state between calls.
 */
package ctrip.foundation.remote

import ctrip.android.basebusiness.env.Package
import ctrip.foundation.util.UBTLogUtil

import kotlin.jvm.JvmStatic

/**
 * 分包降级及效果监听
 */
object RemotePackageEffectiveTraceManager {

    /**
     * 页面分包埋点
     * CRN
     * @param className
     * native页面被调用时，页面或控制器的类名
     * @param productName
     * RN页面根据productName来定位RN页面
     * @param url
     * 没有productName时，使用url来定位RN页面
     * @param status
     * ready: 资源已就绪（专有，表示RN发现本地已有资源）
     * loading: 资源正在加载（专有，表示RN发现本地没有资源）
     */
    @JvmStatic
    fun traceCRNPageRemotePackageStatus(
        className: String?,
        productName: String?,
        url: String?,
        status: String
    ) {
        // This only forwards the values. The status is not checked against the ready and loading
        // constants.
        tracePageRemotePackageStatus(
            RemotePackageTraceConst.PAGE_TYPE_CRN,
            className, productName, url, status
        )
    }

    /**
     * CRN首次进入加载分包启动
     * @param className
     * native页面被调用时，页面或控制器的类名
     * @param productName
     * RN页面根据productName来定位RN页面
     * @param url
     * 没有productName时，使用url来定位RN页面
     */
    @JvmStatic
    fun traceCRNRemotePackageCheckStart(
        className: String?,
        productName: String?,
        url: String?
    ) {
        // CRN check start keeps className alongside productName and url, while the CRN success and
        // load-start methods below drop className.
        traceRemotePackageCheckStart(
            RemotePackageTraceConst.PAGE_TYPE_CRN,
            className, productName, url
        )
    }

    /**
     * 分包降级成功
     */
    @JvmStatic
    fun traceCRNRemotePackageEffectiveSuccess(
        productName: String?, url: String?, productId: String?
    ) {
        // className is always null for CRN success. The productId argument ends up under the pkgId
        // key.
        traceRemotePackageEffectiveSuccess(
            RemotePackageTraceConst.PAGE_TYPE_CRN,
            null, productName, url, productId
        )
    }

    /**
     * 降级分包加载触发
     */
    @JvmStatic
    fun traceCRNRemotePackageLoadStart(
        productName: String?, url: String?
    ) {
        // The build ID is not a parameter here. It is added inside traceRemotePackageLoadStart.
        traceRemotePackageLoadStart(
            RemotePackageTraceConst.PAGE_TYPE_CRN,
            null, productName, url
        )
    }

    /**
     * 热修更新分包降级成功
     */
    @JvmStatic
    fun traceHotfixRemotePackageEffectiveSuccess(productName: String?, productId: String?) {
        // Hotfix events have no className or url, so only productName and productId (as pkgId)
        // identify them.
        traceRemotePackageEffectiveSuccess(
            RemotePackageTraceConst.PAGE_TYPE_HOTFIX,
            null, productName, null, productId
        )
    }

    /**
     * 热修更新分包加载触发
     */
    @JvmStatic
    fun traceHotfixRemotePackageLoadStart() {
        // All identity fields are null, so the event carries pageType Hotfix, empty className,
        // productName and url, loadType "page", and the build ID.
        traceRemotePackageLoadStart(RemotePackageTraceConst.PAGE_TYPE_HOTFIX, null, null, null)
    }

    /**
     * 页面分包埋点
     * 原生页面
     * @param className
     * native页面被调用时，页面或控制器的类名
     * @param status
     * ready: 资源已就绪（专有，表示RN发现本地已有资源）
     * loading: 资源正在加载（专有，表示RN发现本地没有资源）
     */
    @JvmStatic
    fun traceNativePageRemotePackageStatus(className: String?, status: String) {
        // Native page status logs empty productName and url, unlike the CRN variant.
        tracePageRemotePackageStatus(
            RemotePackageTraceConst.PAGE_TYPE_NATIVE,
            className, null, null, status
        )
    }

    /**
     * 降级开始
     * @param className
     * native页面被调用时，页面或控制器的类名
     */
    @JvmStatic
    fun traceNativeRemotePackageCheckStart(className: String?) {
        // For Native pages, only className identifies the page at check start.
        traceRemotePackageCheckStart(
            RemotePackageTraceConst.PAGE_TYPE_NATIVE,
            className, null, null
        )
    }

    /**
     * 降级成功
     */
    @JvmStatic
    fun traceNativeRemotePackageEffectiveSuccess(
        className: String?, productId: String?
    ) {
        // productId is logged as pkgId, together with the className and the current build ID.
        traceRemotePackageEffectiveSuccess(
            RemotePackageTraceConst.PAGE_TYPE_NATIVE,
            className, null, null, productId
        )
    }


    /**
     * This one builder serves both CRN and Native status calls. The noBlocking status event uses
     * the same key but its own loadType and no productName or url.
     */
    private fun tracePageRemotePackageStatus(
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        status: String
    ) {
        // Each call builds a new map, so no content carries over from one event to the next.
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = pageType
        //native页面被调用时，页面或控制器的类名
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = className ?: ""
        //RN分包：RN页面根据productName来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PRODUCT_NAME] = productName ?: ""
        //RN分包：没有productName时，使用url来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_URL] = url ?: ""
        //ready: 资源已就绪（专有，表示RN发现本地已有资源）
        //loading: 资源正在加载（专有，表示RN发现本地没有资源）
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_STATUS] = status
        // loadType is always "page" here, unlike the noBlocking manager, which takes it from the
        // caller.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] =
            RemotePackageTraceConst.LOAD_TYPE_PAGE
        // The second argument is always 0 for this object's events.
        UBTLogUtil.logMetric(RemotePackageTraceConst.KEY_O_PAGE_REMOTE_PACKAGE_STATUS, 0, traceMap)
    }

    /**
     * 降级/分包开始
     * @param pageType
     * 页面类型
     * @param className
     * native页面被调用时，页面或控制器的类名
     * @param productName
     * RN分包：RN页面根据productName来定位RN页面
     * @param url
     * RN分包：没有productName时，使用url来定位RN页面
     */
    private fun traceRemotePackageCheckStart(
        pageType: String, className: String?, productName: String?, url: String?
    ) {
        // This map has the same shape as the status map minus the status entry.
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = pageType
        //native页面被调用时，页面或控制器的类名
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = className ?: ""
        //RN分包：RN页面根据productName来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PRODUCT_NAME] = productName ?: ""
        //RN分包：没有productName时，使用url来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_URL] = url ?: ""
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] =
            RemotePackageTraceConst.LOAD_TYPE_PAGE
        // The noBlocking check start uses the same key, with className suffixed "(noBlocking)".
        UBTLogUtil.logMetric(
            RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_CHECK_START,
            0,
            traceMap
        )
    }

    /**
     * 降级/分包效果监听
     */
    private fun traceRemotePackageEffectiveSuccess(
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        pkgId: String?
    ) {
        // This is the only builder that writes pkgId.
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = pageType
        //native页面被调用时，页面或控制器的类名
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = className ?: ""
        //RN分包：RN页面根据productName来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PRODUCT_NAME] = productName ?: ""
        //RN分包：没有productName时，使用url来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_URL] = url ?: ""
        // A missing product ID is logged as an empty string rather than leaving the key out.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PKG_ID] = pkgId ?: ""
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] =
            RemotePackageTraceConst.LOAD_TYPE_PAGE
        // The build ID is read when the event is logged, not supplied by the caller. A null result
        // is logged as an empty string.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_BUILD_ID] =
            Package.getPackageBuildID() ?: ""
        UBTLogUtil.logMetric(
            RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_EFFECTIVE_SUCCESS,
            0,
            traceMap
        )
    }

    /**
     * 降级分包加载触发
     */
    private fun traceRemotePackageLoadStart(
        pageType: String, className: String?, productName: String?, url: String?
    ) {
        // Same fields as check start, plus the build ID.
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = pageType
        //native页面被调用时，页面或控制器的类名
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = className ?: ""
        //RN分包：RN页面根据productName来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PRODUCT_NAME] = productName ?: ""
        //RN分包：没有productName时，使用url来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_URL] = url ?: ""
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] =
            RemotePackageTraceConst.LOAD_TYPE_PAGE
        // Of the four builders, only load start and effective success read the build ID. Status
        // and check start do not.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_BUILD_ID] =
            Package.getPackageBuildID() ?: ""

        // This key is not used by any other manager here.
        UBTLogUtil.logMetric(
            RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_LOAD_START,
            0,
            traceMap
        )
    }
}

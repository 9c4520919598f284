/*
 * String constants shared by the three trace managers: the event keys passed to logMetric, the
 * values for loadType, status and pageType, and the content-map keys. Changing a value changes the
 * strings written into every event that uses it.
 */
package ctrip.foundation.remote

/**
 * 相关埋点的埋点常量
 * 包含类型或具体内容
 */
object RemotePackageTraceConst {
    /**
     * 埋点Key常量
     */
    // 降级分包加载启动（进度加载触发）
    const val KEY_O_REMOTE_PACKAGE_LOAD_START = "o_remote_package_load_start"

    //降级分包加载结果（进度加载触发）
    const val KEY_O_REMOTE_PACKAGE_LOAD_RESULT = "o_remote_package_load_result"

    // 降级分包状态上报（进入页面进度加载前触发）
    const val KEY_O_PAGE_REMOTE_PACKAGE_STATUS = "o_page_remote_package_status"

    //降级/分包开始
    const val KEY_O_REMOTE_PACKAGE_CHECK_START = "o_remote_package_check_start"

    //降级/分包效果监听
    const val KEY_O_REMOTE_PACKAGE_EFFECTIVE_SUCCESS = "o_remote_package_effective_success"

    /**
     * 埋点加载阶段常量
     */
    //页面分包加载
    const val LOAD_TYPE_PAGE = "page"

    //预加载
    const val LOAD_TYPE_PRELOAD = "preload"

    /**
     * 页面状态
     */
    //资源已就绪（专有，表示已有资源）
    const val PAGE_RESOURCE_STATUS_READY = "ready"

    //资源正在加载（专有，表示没有资源）
    const val PAGE_RESOURCE_STATUS_LOADING = "loading"

    /**页面类型
     * CRN
     * Native
     * Hotfix(热修)
     */
    const val PAGE_TYPE_CRN = "CRN"
    /**
     * The noBlocking manager also uses Native as the page type for all of its events.
     */
    const val PAGE_TYPE_NATIVE = "Native"
    /**
     * In the managers shown, Hotfix is used only by the hotfix effective-success and load-start
     * events.
     */
    const val PAGE_TYPE_HOTFIX = "Hotfix"

    // 降级分包加载启动（noBlocking加载）
    const val LOAD_TYPE_NO_BLOCKING = "noBlocking"

    //--------------------------------------------------------------
    //埋点内容key
    //--------------------------------------------------------------
    /**
     * 业务相关：页面类型
     * CRN
     * Hotfix(热修)
     * Native
     */
    const val TRACE_CONTENT_KEY_PAGE_TYPE = "pageType"

    /**
     * 业务相关：页面或控制器类名
     */
    const val TRACE_CONTENT_KEY_CLASS_NAME = "className"

    /**
     * 资源相关：CRN资源或热修ProductName
     */
    const val TRACE_CONTENT_KEY_PRODUCT_NAME = "productName"

    /**
     * 业务相关：页面url
     */
    const val TRACE_CONTENT_KEY_URL = "url"

    /**
     * 状态相关
     * ready: 资源已就绪（有资源）
     * loading: 资源正在加载（无资源）
     */
    const val TRACE_CONTENT_KEY_STATUS = "status"

    //降级分包加载结果
    const val TRACE_CONTENT_KEY_RESULT = "result"

    //RN分包：阻塞加载
    const val TRACE_CONTENT_KEY_BLOCKING_LOAD = "blockingLoad"

    //降级分包加载类型（页面进度加载，预加载，noBlocking加载）
    const val TRACE_CONTENT_KEY_LOAD_TYPE = "loadType"

    //降级时的资源ID
    const val TRACE_CONTENT_KEY_PKG_ID = "pkgId"

    //降级时的资源所在目录ID
    const val TRACE_CONTENT_KEY_BUILD_ID = "buildID"

    //降级分包错误码
    const val TRACE_CONTENT_KEY_ERROR_CODE = "errorCode"

    //降级分包错误原因
    const val TRACE_CONTENT_KEY_ERROR_MESSAGE = "errorMessage"

    //重试次数（0为不重试）
    const val TRACE_CONTENT_KEY_RETRY_COUNT = "retryCount"
}

package crn

import android.net.Uri

/**
 * CRN 页面信息类，用于封装从 URL 中提取的 PageInfo 信息
 * @param product CRN 模块名
 * @param pageName 页面名称
 */
class CrnPageInfo(product: String, pageName: String) {
    private var moduleName: String = product
    private var pageName: String = pageName
    private var scheme: String? = null
    private var host: String? = null
    private var path: String? = null

    /**
     * 通过 Uri 构造 CrnPageInfo 对象
     * @param uri 包含 CRN 参数的 Uri 对象
     */
    constructor(uri: Uri) : this(
        uri.getQueryParameter("CRNModuleName") ?: "",
        uri.getQueryParameter("initialPage") ?: ""
    ) {
        // 在构造函数体中初始化 Uri 相关属性
        this.scheme = uri.scheme
        // A missing CRNModuleName or initialPage becomes "". Scheme, host and path are kept so
        // toUri can rebuild the address.
        this.host = uri.host
        this.path = uri.path
    }

    /**
     * 检查指定 URI 是否与当前对象匹配
     * @param uri 要比较的 URI
     * @return 如果模块名和页面名都匹配则返回 true，否则返回 false
     */
    fun matches(uri: Uri): Boolean {
        // getQueryParameter returns null for an absent key, and null never equals the stored
        // String, so such a URI never matches.
        return moduleName == uri.getQueryParameter("CRNModuleName") &&
                pageName == uri.getQueryParameter("initialPage")
    }

    /**
     * 将另一个 CrnPageInfo 中非空白的模块名和页面名合并到当前对象
     * @param target 要合并的另一个 CrnPageInfo 对象
     * @return 当前对象
     */
    fun merge(target: CrnPageInfo): CrnPageInfo {
        if (target.moduleName.isNotBlank()) {
            // Every occurrence of the old module name in the path is replaced. This must run
            // before moduleName is overwritten.
            if (moduleName.isNotEmpty()) path = path?.replace(moduleName, target.moduleName)
            moduleName = target.moduleName
        }
        if (target.pageName.isNotBlank()) {
            pageName = target.pageName
        }
        return this
    }

    /**
     * 将当前 CrnPageInfo 转换为 Uri 对象
     * @return 转换后的 Uri 对象
     */
    fun toUri(): Uri {
        // The query is rebuilt with only CRNType=1, CRNModuleName and initialPage. A null path
        // becomes "/".
        return Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .path(path ?: "/")
            .appendQueryParameter("CRNType", "1")
            .appendQueryParameter("CRNModuleName", moduleName)
            .appendQueryParameter("initialPage", pageName)
            .build()
    }
}

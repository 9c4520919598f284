package app.feature

import ctrip.android.dynamic.bean.DyLoadResult

/**
 * 加载监听器
 */
interface SdkLoadListener {
    /**
     * 加载结果回调
     * @param result     加载结果
     * @param sdkName    当前加载的 sdk 名称
     * @param data       附加数据，可为空
     */
    fun onLoadResult(result: DyLoadResult, sdkName: String, data: String? = null)
}

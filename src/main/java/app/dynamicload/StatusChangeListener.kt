package app.dynamicload

import ctrip.android.dynamic.status.DynamicLoadStatus

/**
 * 状态变更监听接口
 */
fun interface StatusChangeListener {

    /**
     * 状态变更回调
     *
     * @param status  新的加载状态
     * @param abiName ABI 名称
     * @param sdkName SDK 名称
     * @param version 版本号
     * @param data    附加数据，可能为 null
     */
    fun onStatusChanged(
        status: DynamicLoadStatus,
        abiName: String,
        sdkName: String,
        version: String,
        data: String?
    )
}

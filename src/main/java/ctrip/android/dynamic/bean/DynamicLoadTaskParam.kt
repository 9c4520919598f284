package ctrip.android.dynamic.bean

import app.dynamicload.StatusChangeListener

/**
 * One request to load a dynamic library, and the ABI it is currently trying.
 */
class DynamicLoadTaskParam(
    val sdkName: String,
    var dynamicLoadType: DynamicLoadType,
    var statusChangeListener: StatusChangeListener?
) {
    var currentLoadingAbiType: String? = null
}

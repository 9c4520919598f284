/*
 * Builds the dotted package key from an ABI and SDK name, and picks the download queue priority:
 * preload requests get Normal, every other load type gets VeryHigh.
 */
package dynamicload

import ctrip.android.dynamic.bean.DynamicLoadType
import ctrip.android.pkg.PackageModel

internal object DynamicPackageHelper {

    fun buildPackageKey(abiName: String, sdkName: String): String {
        return "$abiName.$sdkName"
    }

    fun toQueuePriority(dynamicLoadType: DynamicLoadType): PackageModel.QueuePriority {
        return when (dynamicLoadType) {
            DynamicLoadType.TYPE_PRE_LOAD -> PackageModel.QueuePriority.Normal
            else -> PackageModel.QueuePriority.VeryHigh
        }
    }

}

/*
 * Predicate that matches a DynamicPackageInfo only when both its SDK name and its ABI name equal
 * the given ones, ignoring case.
 */
package ctrip.android.dynamic.manager.inner

import dynamicpackage.DynamicPackageInfo

private class RemoveDynamicDownloadTaskFilter(private val sdkName: String, private val abiName: String) : (DynamicPackageInfo) -> Boolean {
    public override fun invoke(it: DynamicPackageInfo): Boolean {
        return sdkName.equals(it.sdkName, true) &&
                abiName.equals(it.abiName, true)
    }
}

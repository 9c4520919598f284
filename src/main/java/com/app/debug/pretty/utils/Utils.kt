/*
 * Debug helpers for copying text to the clipboard and for pulling a newer package for a product
 * code. tryUpDateRn compares the in-use package id with a target id and acts only when the
 * installed one is older. In that case it either previews a caller-supplied package directly or
 * requests the config list and previews the matching entry.
 */
package com.app.debug.pretty.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.eltatro.debug.doraemon.entities.PackageInfo
import com.app.debug.business.utils.McdPackageUtils
import ctrip.android.basebusiness.env.Env
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import app.debug.linker.showToast

object Utils {
    fun copyToClipboard(labels: String?, msgs: String?) {
        val clipboard = FoundationContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(labels, msgs))
            // The success toast is shown only when the clipboard service was obtained.
            Toast.makeText(FoundationContextHolder.context, "数据复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    fun tryUpDateRn(
        productCode: String,
        latelyPkgId: Long,
        pgkInfo: PackageInfo?,
        appID: String?,
        innerVersion: String?,
        envName: String?
    ) {
        val inUsePackageIfo = PackageUtil.getInUsePackageIfo(productCode)
        // A missing or non-numeric pkgId counts as 0, so any positive latelyPkgId triggers an
        // update.
        val currentPkgId = try {
            if (inUsePackageIfo.pkgId !=null) inUsePackageIfo.pkgId.toLong() else 0L
        } catch (e:Exception) {
            0L
        }
        if (currentPkgId < latelyPkgId) {
            "尝试拉取rn:${productCode} ${latelyPkgId}".showToast()
            // Null arguments fall back to the app's own id and inner version, and the environment
            // defaults to UAT.
            val requestMap = hashMapOf<String,String>("appId" to (appID ?: AppInfoConfig.getAppId()),
                "channels" to productCode,
                "version" to (innerVersion ?: AppInfoConfig.getAppInnerVersionCode()),
                "env" to (envName ?: Env.eNetworkEnvType.UAT.name))
            if (pgkInfo != null) {
                McdPackageUtils.previewPackageFromParams(requestMap,pgkInfo)
                return
            }
            McdPackageUtils
                .requestInitConfig(requestMap) { packageInfos ->
                    val find = packageInfos.find { pkg -> pkg.productCode == productCode }
                    if (find != null) {
                        McdPackageUtils.previewPackageFromParams(requestMap,find)
                    } else {
                        "列表中未找到$productCode,无法更新".showToast()
                    }
                }
        }
    }
}

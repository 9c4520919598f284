/*
 * Serializable mutable record pairing a product's latest fetched package info with its installed
 * package model, plus a pre-entered IP and a switch for applying it.
 */
package com.app.debug.business.interact

import com.eltatro.debug.doraemon.entities.PackageInfo
import ctrip.android.pkg.PackageModel
import java.io.Serializable

data class RnV2Model(
    var latestPackageInfo: PackageInfo? = null,
    var curPackageModel: PackageModel? = null,
    var preInputIp: String? = null,
    var applySwitch: Boolean = false,
    var productCode: String? = null,
) :Serializable{

    /**
     * Replaces the generated summary with one labelled line per property, covering all five.
     */
    override fun toString(): String {
        return "productCode=$productCode \n " +
                "最新拉取数据:${latestPackageInfo}," +
                "\n 当前安装数据:$curPackageModel," +
                "\n 预输入=$preInputIp," +
                "\n 是否应用ip=$applySwitch"
    }

}

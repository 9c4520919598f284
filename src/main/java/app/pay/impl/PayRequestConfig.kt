/*
 * Supplies the request settings the pay SDK asks for through IPay102RequsetConfig: a device
 * coordinate, supported pay-type markers, a URL generator chosen from the pay token, and the
 * package id and RN version read from the rn_payment_ibu package. Package reads run inside
 * runCatching. Failures are logged through PayTraceUtil and turn into empty strings, null or a
 * default version instead of propagating as exceptions.
 */
package app.pay.impl

import android.text.TextUtils
import ctrip.android.location.CTLocationUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate
import ctrip.android.pay.paybase.utils.interfaces.IPay102RequsetConfig
import ctrip.android.pay.third.PayThirdAPI
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.FoundationContextHolder
import app.pay.url.DefaultPayUrlGenerator
import app.pay.url.FixedCodeUrlGenerator
import app.pay.url.PayTokenUrlGenerator
import app.pay.url2.UrlGenerator
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

class PayRequestConfig : IPay102RequsetConfig {

    override fun isAccessibleMode(): Boolean {
        return false
    }

    override fun getCoordinateList(): List<BasicCoordinate> {
        val list = mutableListOf<BasicCoordinate>()
        // The list always holds exactly one entry. When no cached location exists, the coordinate
        // is added with its default field values.
        val coordinate = BasicCoordinate()
        val cachedCoordinate = CTLocationUtil.getCachedCoordinate()

        cachedCoordinate?.let { locRes ->
            coordinate.coordinateType = locRes.coordinateType?.name ?: ""
            // BigDecimal(double) keeps the exact binary value of the double, so rounding to 7
            // places with HALF_UP trims it. For example, 31.2 becomes 31.2000000 instead of its
            // long 31.19999… expansion.
            coordinate.latitude = BigDecimal(locRes.latitude).setScale(7, RoundingMode.HALF_UP)
            coordinate.longitude = BigDecimal(locRes.longitude).setScale(7, RoundingMode.HALF_UP)
        }
        list.add(coordinate)

        return list
    }

    override fun getLoaclConfig(): String {
        return ""
    }

    override fun getMarkInfoSupportPayInfos(isFastPay: Boolean?): List<String> {
        // The isFastPay argument is not used. Code "8" is added only when PayThirdAPI reports
        // GooglePayTask as supported.
        val needSupportGoogleWallet = PayThirdAPI.isSupportPay("GooglePayTask", FoundationContextHolder.getContext())
        val supportPayTypes = mutableListOf<String>()
        if (needSupportGoogleWallet) {
            supportPayTypes.add("8")
        }
        return supportPayTypes
    }

    override fun getMarkInfoUserFrom(): List<String> {
        val userFroms = mutableListOf<String>()
        return userFroms
    }

    override fun getPayUrlGenerator(payToken: String?): UrlGenerator? {
        // 根据 payToken 中是否包含 TP / AZ 或高位标识选择地址生成方式
        return when {
            (payToken?.contains("TP") == true) || (payToken?.contains("AZ") == true) -> {
                PayTokenUrlGenerator(payToken)
            }

            hasHighBitSet(payToken) -> {
                DefaultPayUrlGenerator
            }

            else -> {
                FixedCodeUrlGenerator
            }
        }
    }

    override fun getPaymentPkgId(): String? {
        return loadPkgId()
    }

    private fun loadPkgId(): String {
        return kotlin.runCatching {
            val pluginMeta = loadInUsePackageMeta("rn_payment_ibu")
            // Both a null package meta and a missing pkgId key produce an empty string. Any
            // exception is logged and also yields an empty string.
            pluginMeta?.optString("pkgId") ?: ""
        }.getOrElse {
            PayTraceUtil.logDevData("o_pay_payment_buildId_error", it.message)
            ""
        }
    }

    override fun getRNVersion(): String? {
        val inuseRNVersion = readRnVersion("rn_payment_ibu")
        return inuseRNVersion
    }

    /**
     * 是否包含 TP / AZ 或高位1
     *
     * @param token 支付Token
     * @return 是否高位1
     */
    private fun hasHighBitSet(token: String?): Boolean {
        if (TextUtils.isEmpty(token)) {
            return false
        }
        if (token?.contains("TP") == true || token?.contains("AZ") == true) {
            return true
        }
        var payToken: Long = 0
        try {
            // A token that does not parse as a Long leaves the value at 0, so the method returns
            // false.
            payToken = token?.toLong() ?: 0
        } catch (ignore: Exception) {
        }
        // Infix shr binds tighter than ==. This returns true for values from 4611686018427387904
        // (2^62) up to Long.MAX_VALUE. Smaller values shift to 0 and negative values shift to -1
        // or -2, so both return false.
        return payToken shr 62 == 1L
    }

    private fun loadInUsePackageMeta(packageName: String): JSONObject? {
        kotlin.runCatching {
            val pluginIfo = PackageUtil.getInUsePackageIfo(packageName)
            // A null package info yields an empty JSONObject. onSuccess logs the object and
            // returns it from the function, and a failure returns null.
            pluginIfo?.toLogMetaInfo() ?: JSONObject()
        }.onSuccess {
            PayTraceUtil.logDevData("o_pay_payment_buildId", "$it")
            return it
        }.onFailure {
            PayTraceUtil.logDevData("o_pay_payment_buildId_error", it.message)
            return null
        }
        return null
    }

    /**
     * 读取指定包的 RN 版本，读取不到时使用默认值
     */
    private fun readRnVersion(productName: String) : String {
        var inuseRNVersion = readPackageField(productName, "rnversion")
        // TextUtils.isEmpty treats both null and "" as missing. In either case, the default
        // version is used.
        if (TextUtils.isEmpty(inuseRNVersion)) {
            inuseRNVersion = "8105"
        }
        return inuseRNVersion
    }

    private fun readPackageField(productName: String, fieldName: String): String {
        val result = kotlin.runCatching {
            val buDataFromPkg = PackageUtil.getBUDataFromPkg(productName)
            // The raw BU data is logged before the field is read. An exception anywhere in this
            // block marks the result as failed, and a failed result returns an empty string.
            PayTraceUtil.logDevData("o_pay_read_bu_json_result", buDataFromPkg?.toString())
            buDataFromPkg?.optString(fieldName)

        }
        return if (result.isSuccess) {
            result.getOrNull().orDefaultIfBlank("")
        } else {
            ""
        }
    }


}

/*
 * Supplies the payment module, through IPay102RequsetConfig, with extra request data: a URL
 * generator chosen from the form of the pay token, the RN version and package id read from the
 * installed rn_payment_ibu package, and the supported payment markers. Package reads go through
 * PackageUtil inside runCatching, so failures are logged and turned into empty strings, null or a
 * default version instead of being thrown. No state is kept between calls.
 */
package com.eltatro.base.helper.pay.impl

import android.text.TextUtils

import app.pay.url.DefaultPayUrlGenerator
import app.pay.url.FixedCodeUrlGenerator
import app.pay.url.PayTokenUrlGenerator
import app.pay.url2.UrlGenerator

import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate
import ctrip.android.pay.paybase.utils.interfaces.IPay102RequsetConfig
import ctrip.android.pay.third.PayThirdAPI
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.FoundationContextHolder

import org.json.JSONObject

/**
 * 额外的一些信息给支付盒子用
 */
class Pay102RequestConfigImpl : IPay102RequsetConfig {

    override fun getRNVersion(): String? {
        return getLocalRNVersion()
    }

    override fun getPaymentPkgId(): String? {
        return getLocalPaymentPkgId()
    }

    override fun isAccessibleMode(): Boolean {
        return false
    }

    override fun getLoaclConfig(): String {
        return ""
    }

    override fun getPayUrlGenerator(payToken: String?): UrlGenerator? {
        // Branches are checked in order: a token containing TP or AZ gets its own
        // PayTokenUrlGenerator, then a numeric token whose top two bits are 01 uses
        // DefaultPayUrlGenerator, and everything else, including null or empty tokens, falls to
        // FixedCodeUrlGenerator.
        return when {
            (payToken?.contains("TP") == true || payToken?.contains("AZ") == true) -> PayTokenUrlGenerator(
                payToken
            )
            isNewToken(payToken) -> DefaultPayUrlGenerator
            else -> FixedCodeUrlGenerator
        }
    }

    override fun getMarkInfoUserFrom(): MutableList<String> {
        return mutableListOf()
    }

    override fun getMarkInfoSupportPayInfos(isFastPay: Boolean?): MutableList<String> {

        val result = mutableListOf<String>()
        // The list holds "8" only when the GooglePayTask check passes for the current foreground
        // activity; otherwise it is returned empty.
        if (PayThirdAPI.isSupportPay(
                "GooglePayTask",
                FoundationContextHolder.getCurrentActivity()
            )
        ) {
            result.add("8")
        }

        return result
    }

    override fun getCoordinateList(): MutableList<BasicCoordinate> {
        // Always a single default-constructed coordinate.
        return arrayListOf(BasicCoordinate())
    }

    private fun isNewToken(payToken: String?): Boolean {

        if (TextUtils.isEmpty(payToken)) {
            return false
        }

        if (payToken?.contains("TP") == true || payToken?.contains("AZ") == true) {
            return true
        }

        var tokenLong: Long = 0
        try {
            // A token with non-digits or outside the Long range throws here, which leaves
            // tokenLong at 0 and yields false below.
            tokenLong = payToken?.toLong() ?: 0
        } catch (e: Exception) {
            // 非数字 token 按 0 处理
        }

        // The arithmetic shift keeps only bits 63 and 62, so the result is 1 just for values from
        // 2^62 up to Long.MAX_VALUE. For example, 4611686018427387904 gives 1, 100 gives 0, and
        // any negative value gives -1.
        val bitStatus: Long = tokenLong shr 62
        val bitStatusAnd: Long = 1

        return bitStatus == bitStatusAnd

    }

    private fun getLocalPaymentPkgId(): String? {
        // The onSuccess and onFailure lambdas return from this function directly, so callers get
        // the pkgId, or "" when the key or package info is missing, or "" after the error is
        // logged.
        return runCatching {
            val packageInfo = getPaymentPkgInfo()
            packageInfo?.optString("pkgId") ?: ""
        }.onSuccess {
            return it
        }.onFailure {
            PayLogUtil.payLogDevTrace("o_pay_payment_buildId_error", it.message)
            return ""
        }.getOrDefault("")
    }

    /**
     * 从指定pkg的BU数据中读取key对应的值
     * @param productName pkg 名
     */
    private fun getBUDataFrom(productName: String, key: String): String {
        return runCatching {
            val matrixPkgJson = PackageUtil.getBUDataFromPkg(productName)
            // Logs the raw BU JSON on every read, including null when the package has none.
            PayLogUtil.payLogDevTrace(
                "o_pay_read_bu_json_result", matrixPkgJson?.toString()
            )
            matrixPkgJson?.optString(key).checkString()
        }.onSuccess {
            return it
        }.onFailure {
            return ""
        }.getOrDefault("")
    }

    //获取指定产品在用包的元信息
    private fun getPaymentPkgInfo(productName: String = "rn_payment_ibu"): JSONObject? {
        return runCatching {
            val packageInfo = PackageUtil.getInUsePackageIfo(productName)
            // A missing in-use package yields an empty JSONObject rather than null; null is
            // returned only when reading throws.
            val result = packageInfo?.toLogMetaInfo() ?: JSONObject()
            result
        }.onSuccess {
            PayLogUtil.payLogDevTrace("o_pay_payment_buildId", it.toString())
            return it
        }.onFailure {
            PayLogUtil.payLogDevTrace("o_pay_payment_buildId_error", it.message)
            return null
        }.getOrNull()
    }

    //获取本地构建的rn版本
    private fun getLocalRNVersion(productName: String = "rn_payment_ibu"): String? {
        val rnVersionKey = "rnversion"
        // An empty or failed BU read falls back to the fixed version "1802".
        return getBUDataFrom(productName, rnVersionKey).takeIf { !it.isNullOrEmpty() }
            ?: "1802"
    }
}

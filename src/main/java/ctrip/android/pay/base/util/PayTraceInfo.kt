/*
 * Keeps trace fields for the current payment in a singleton. startPayment clears them, builds a
 * new UUID-style page trace id, and reloads the package id and accessibility flag from
 * PayUtilsProxy's request config. It then appends an entry to the kPayOpenCashInfo JSON list on a
 * background task and logs the start. Getters expose the fields, and extra fields set between
 * starts are wiped by the next start.
 */
package ctrip.android.pay.base.util

import android.content.Context
import app.cache.PayStorageHolder
import com.alibaba.fastjson.JSON
import java.util.Date
import java.util.HashMap
import java.util.Random

object PayTraceInfo {

    private var accessibleMode = false
    private var pageTraceId: String? = ""
    private var paymentPkgId: String? = ""
    private var rnVersion: String? = ""
    private var tradeNo: String? = ""
    private var extraFieldA: String? = ""
    private var extraFieldB: String? = ""

    /**
     * Returns false when no permission helper is available or the check throws.
     */
    fun checkPermission(context: Context, permission: String): Boolean {
        return try {
            PayUtilsProxy.getPermission()
                ?.checkPermission(context, mutableListOf(permission))
                ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Each position is an independent digit from 0 to 9; a length of zero or less gives an empty
     * string.
     */
    fun randomDigits(length: Int): String? {
        val builder = StringBuilder()
        val random = Random()
        for (i in 0..<length) {
            builder.append(random.nextInt(10))
        }
        return builder.toString()
    }

    @JvmStatic
    fun getPageTraceId(): String? {
        return pageTraceId
    }

    @JvmStatic
    fun getPaymentPkgId(): String? {
        return paymentPkgId
    }

    @JvmStatic
    fun getRnVersion(): String? {
        return rnVersion
    }

    @JvmStatic
    fun getTradeNo(): String? {
        return tradeNo
    }

    @JvmStatic
    fun getExtraFieldA(): String? {
        return extraFieldA
    }

    @JvmStatic
    fun getExtraFieldB(): String? {
        return extraFieldB
    }

    fun refreshRnVersion() {
        // Unlike startPayment, this overwrites rnVersion even when one is already set.
        rnVersion = PayUtilsProxy.getPay102RequestConfig()?.getRNVersion().toSafeString()
    }

    fun startPayment(payToken: String?, isForward: Boolean?, payType: String?) {
        clearFields()
        pageTraceId = generateUuid().toSafeString()
        paymentPkgId = PayUtilsProxy.getPay102RequestConfig()?.getPaymentPkgId().toSafeString()

        // An RN version that is already known is kept; only refreshRnVersion replaces it.
        if (rnVersion.isNullOrEmpty()) {
            rnVersion = PayUtilsProxy.getPay102RequestConfig()?.getRNVersion().toSafeString()
        }

        accessibleMode = PayUtilsProxy.getPay102RequestConfig()?.isAccessibleMode() ?: false

        // The payToken is stored as the entry's tradeNo; this runs after the ids above are set
        // because saveCashInfo reads them.
        saveCashInfoAsync(payToken)

        PayTraceUtil.logDevTrace2(
            "o_pay_start_call_payment",
            hashMapOf<String, Any?>(
                "payToken" to payToken,
                "isForward" to isForward,
                "payType" to payType,
            )
        )
    }

    fun setPaymentPkgId(pkgId: String?) {
        paymentPkgId = pkgId
    }

    @JvmStatic
    fun setExtraFieldA(value: String?) {
        extraFieldA = value
    }

    @JvmStatic
    fun setExtraFieldB(value: String?) {
        extraFieldB = value
    }

    @JvmStatic
    fun isAccessibleMode(): Boolean {
        return accessibleMode
    }

    private fun clearFields() {
        pageTraceId = ""
        tradeNo = ""
        extraFieldA = ""
        extraFieldB = ""
    }

    /**
     * 按模板生成 UUID 形式的字符串，x 为随机十六进制位，y 的取值限定在 8~b。
     */
    private fun generateUuid(): String {
        var nowMillis = Date().time
        val template = "xxxxxxxx-xxxx-2xxx-yxxx-xxxxxxxxxxxx".toCharArray()
        val builder = StringBuilder()

        for (c in template) {
            // The time's low hex digit plus a random 0-16 fraction, taken mod 16 and truncated,
            // gives r in 0..15; floorDiv then shifts the clock by one hex digit for each template
            // character, fixed ones included.
            val r = ((nowMillis + Math.random() * 16) % 16).toLong()
            nowMillis = Math.floorDiv(nowMillis, 16)

            if (c == 'x' || c == 'y') {
                runCatching {
                    val v =
                        if (c == 'x') java.lang.Long.toHexString(r) else java.lang.Long.toHexString(
                            (r and 0x3L) or 0x8L
                        )
                    builder.append(v)
                }
            } else {
                builder.append(c)
            }
        }

        return builder.toString()
    }

    /**
     * Expects a JSON object whose list field holds the list as a JSON string; empty input, a null
     * parse or an empty list field each give a new empty list.
     */
    private fun parseCashInfoList(jsonString: String?): ArrayList<HashMap<String, Any?>> {
        if (jsonString.isNullOrEmpty()) return arrayListOf()

        val cacheValue = JSON.parseObject(jsonString, PayCacheMapType()) ?: return arrayListOf()
        val listJson = cacheValue["list"]
        if (listJson.isNullOrEmpty()) return arrayListOf()
        return JSON.parseObject(listJson, PayCacheListType())
    }

    /**
     * 在子线程中保存本次支付的打开信息。
     *
     * @param tradeNo 当前交易单号
     */
    private fun saveCashInfoAsync(tradeNo: String?) {
        ThreadUtil2.runAsync {
            saveCashInfo(tradeNo)
        }
    }

    private fun saveCashInfo(tradeNo: String?) {
        // Any exception while reading, parsing or serializing is caught, so the failure path only
        // logs and leaves storage unchanged.
        val result: Result<String> = runCatching {
            val matchEntry = hashMapOf<String, Any?>(
                "pageTraceId" to pageTraceId.toSafeString(),
                "date" to Date().time,
                "tradeNo" to tradeNo.toSafeString(),
                "qpTag" to paymentPkgId.toSafeString()
            )

            val rawCacheInfo = PayStorageHolder.storage.getString("rn_payment_ibu", "kPayOpenCashInfo", "")
            val list = parseCashInfoList(rawCacheInfo)
            // The new entry is appended after the previously stored ones, so the list grows by one
            // for each payment start.
            list?.add(matchEntry);
            val payload = hashMapOf<String, Any?>("list" to list)
            JSON.toJSONString(payload)
        }

        result.onSuccess { mergedCacheJson ->
            PayTraceUtil.logDevData("o_pay_save_crn_log", mergedCacheJson)
            PayStorageHolder.storage.setString("rn_payment_ibu", "kPayOpenCashInfo", mergedCacheJson)
        }
        result.onFailure { throwable ->
            PayTraceUtil.logDevData("o_pay_save_crn_log_error", throwable.message)
        }
    }

    fun isAvailable(): Boolean {
        return true;
    }

}

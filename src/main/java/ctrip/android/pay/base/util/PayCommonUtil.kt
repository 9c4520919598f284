/*
 * Holds per-session payment trace state as shared mutable fields and offers small helpers.
 * initCommonParams resets the trace ids, builds a new pageTraceId, copies the package id, RN
 * version and accessibility flag from PayUtils.get102RequsetConfig(), then queues saveCRNLog. That
 * background task appends a record of page trace id, timestamp, trade number and package id to a
 * JSON list kept in CQKVStorage. The remaining helpers check the SDK level, make request ids,
 * build random digit strings and check permissions through PayUtils.permission.
 */
package ctrip.android.pay.base.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import ctrip.android.pay.base.data.CQKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.UUID

object PayCommonUtil {
    @JvmStatic
    var rnVersion: String? = ""
    @JvmStatic
    var pageTraceId: String? = ""
    @JvmStatic
    var paymentTraceId: String? = ""
    @JvmStatic
    var paymentPkgId: String? = ""
    /**
     * Runs before a new pageTraceId is generated, so ids from an earlier session never carry over.
     */
    private fun clearTraceId() {
        pageTraceId = ""
        paymentTraceId = ""
    }

    @JvmStatic
    var isAccessibleMode = false

    private fun getTraceId(): String {
        val d = Date().time
        var tv = d
        // Every template character, including dashes and the literal '2', divides tv by 16, so the
        // timestamp only affects the first characters and later ones are purely random.
        return "xxxxxxxx-xxxx-2xxx-yxxx-xxxxxxxxxxxx".toCharArray().fold(StringBuilder()){ p, c ->
            var l = ((tv + Math.random() * 16.0)%16).toLong()
            tv = Math.floor((tv/16).toDouble()).toLong()
            if(c != 'x' && c != 'y') {
                p.append(c)
            }else {
                runCatching {
                    p.append(
                            if(c == 'x') {
                                java.lang.Long.toHexString(l)
                            } else {
                                // Infix calls apply left to right, as (l and 7) or 8, which keeps
                                // the 'y' digit in 8..f; for example, l = 2 gives 2 or 8 = 10,
                                // which is "a".
                                java.lang.Long.toHexString(l and 0x7 or 0x8)
                            }
                    )
                }
                p
            }
        }.toString()
    }

    /**
     * 解析缓存的收银台打开记录
     */
    private fun parseCacheData(str: String?): ArrayList<HashMap<String, Any>>? {
        // Empty input, a null outer object or a missing "list" entry all give a new empty list, so
        // callers can add to it.
        if (TextUtils.isEmpty(str)) return ArrayList()
        val target = JSON.parseObject<HashMap<String, String>>(str, object : TypeReference<HashMap<String, String>>() {}) ?: return ArrayList()
        val listStr = target["list"]
        if (TextUtils.isEmpty(listStr)) return ArrayList()
        return JSON.parseObject<ArrayList<HashMap<String, Any>>>(listStr?.toString()
                , object : TypeReference<ArrayList<HashMap<String, Any>>>() {})
    }
    //记录交易号、打开收银台的时间和pageTraceId的关系
    private fun saveCRNLog(tradeNo: String?) {
        ThreadUtils.runOnBackgroundThread(Runnable {
            kotlin.runCatching {
                val map =  java.util.HashMap<String, Any>()
                map["pageTraceId"] = pageTraceId.checkString()
                map["date"] = Date().time
                map["tradeNo"] = tradeNo.checkString()
                map["qpTag"] = paymentPkgId.checkString()
                val cacheStr = CQKVStorage.instance.getString(
                        "rn_payment_ibu", "kPayOpenCashInfo", "")
                // The new entry is appended after any earlier entries, and the whole list is
                // written back.
                val arr = parseCacheData(cacheStr)
                arr?.add(map)
                val new =  java.util.HashMap<String, java.util.ArrayList<HashMap<String, Any>>?>()
                new["list"] = arr
                JSON.toJSONString(new)
            }.onSuccess {
                PayLogUtil.payLogDevTrace("o_pay_save_crn_log", it)
                CQKVStorage.instance.setString("rn_payment_ibu", "kPayOpenCashInfo", it)
            }.exceptionOrNull()?.let {
                PayLogUtil.payLogDevTrace("o_pay_save_crn_log_error", it.message)
            }
        })
    }
    /**
     * 是否为 Android 6.0(Api 23) 及以上
     */
    fun isGreaterThanOrEqualToAndroidM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun getPasswordRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * 生成指定长度的随机数字串
     */
    fun getRandomNickname(length: Int): String? {
        val sb = StringBuilder()
        val random = Random()
        // Digits may repeat or start with zero; for example, length 4 can give "0387". A length of
        // zero or less gives "".
        for (i in 0 until length) {
            sb.append(random.nextInt(10))
        }
        return sb.toString()
    }

    /**
     * 检查权限[Manifest.permission]是否被允许
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        try {
            val payPermission = PayUtils.permission
            // Returns false when no permission handler is set or when the check throws.
            if (payPermission != null) {
                return payPermission.checkPermission(context, mutableListOf(permission))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 初始化公共参数，并记录payToken
     */
    fun initCommonParams(payToken: String?, isForward: Boolean? = false, payType: String?) {
        clearTraceId()
        // The template fixes the '2' and the dashes, so only the 'x' and 'y' positions vary.
        pageTraceId = getTraceId().checkString()
        paymentPkgId = PayUtils.get102RequsetConfig()?.getPaymentPkgId().checkString()
        rnVersion = PayUtils.get102RequsetConfig()?.getRNVersion().checkString()
        isAccessibleMode = PayUtils.get102RequsetConfig()?.isAccessibleMode()?:false
        // The background task reads pageTraceId and paymentPkgId when it runs, not when it is
        // queued, so both are set above before this call.
        saveCRNLog(payToken)
        PayLogUtil.logDevTrace(
                "o_pay_start_call_payment", hashMapOf("payToken" to payToken,
                "isForward" to isForward,
                "payType" to payType
        ))
    }
}

/*
 * Keeps payWayBrandId as shared state, which initThirdCommonParams sets and records as a dev
 * trace. getCommonParams merges it under caller parameters.
 */
package ctrip.android.pay.third.util

object PayThirdCommonUtil {
    @JvmStatic
    var payWayBrandId: String? = ""

    private fun clearTraceId() {
        payWayBrandId = ""
    }

    private fun getTraceExt(): MutableMap<String, Any?> {
        val ext = HashMap<String, Any?>()
        if (!payWayBrandId.isNullOrBlank()) {
            ext.put("payWayBrandId", payWayBrandId)
        }
        return ext
    }

    /**
     * Caller keys override payWayBrandId. With a blank id and a null input, the result is an empty
     * map. If the merge throws, the input comes back unchanged.
     */
    fun getCommonParams(userInfo: Map<String, *>? = null): Map<String, *>? {
        var mUserInfo = userInfo
        try {
            mUserInfo = if (mUserInfo != null) {
                getTraceExt() + mUserInfo
            } else {
                getTraceExt()
            }
        } catch (e: Exception) {
        }
        return mUserInfo
    }

    fun initThirdCommonParams(brandId: String? = "") {
        payWayBrandId = brandId
        PayLogUtil.logDevTrace("o_pay_third_common_params", hashMapOf("brandId" to brandId))
    }
}

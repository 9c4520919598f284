/*
 * Turns a return-type string into the integer search type used by the shared search logic:
 * "single" gives 0, "return" 1, "open" 2, and anything else 0.
 */
package com.eltatro.base.util.bus

import com.eltatro.base.util.util.CommonUtils

/**
 * 公共搜索逻辑转化
 */
class TPBusHelper {
    companion object {
        /**
         * 获取{0：单程，1：往返，2：open}
         */
        fun getSearchTypeByReturnType(returnType: String): Int {
            // Matching is case-sensitive, so "Return" falls to the else branch and gives 0.
            return when (if (CommonUtils.isEmptyOrNull(returnType)) "single" else returnType) {
                "single" -> {
                    0
                }
                "return" -> {
                    1
                }
                "open" -> {
                    2
                }
                else -> {
                    0
                }
            }
        }
    }
}

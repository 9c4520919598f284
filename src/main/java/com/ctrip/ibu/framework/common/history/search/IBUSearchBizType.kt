package com.ctrip.ibu.framework.common.history.search

/**
 * Line of business of a search history entry, stored and sent as its numeric code. Codes without
 * a name here (e.g. from hybrid pages) are kept as they are.
 */
data class IBUSearchBizType private constructor(val code: Int) {
    companion object {
        @JvmField
        val Flight = IBUSearchBizType(1)

        @JvmStatic
        fun get(code: Int): IBUSearchBizType = if (code == Flight.code) Flight else IBUSearchBizType(code)
    }
}

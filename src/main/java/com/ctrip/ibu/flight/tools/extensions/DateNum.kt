/*
 * Wraps a nullable Long date number and orders values with null as the smallest, so missing dates
 * sort first.
 */
package com.ctrip.ibu.flight.tools.extensions

/**
 * DateNum: 可空的日期数值包装
 *
 * - null 与 null 相等；null 小于任何非 null 值
 */
@JvmInline
value class DateNum(private val value: Long?) : Comparable<DateNum> {
    override fun compareTo(other: DateNum): Int {
        val l = value
        val otherValue = other.value
        return when {
            l == null && otherValue == null -> 0
            l == null -> -1
            otherValue == null -> 1
            else -> l.compareTo(otherValue)
        }
    }

    companion object {
        /**
         * Shared instance for a missing date. It compares equal to any other DateNum(null).
         */
        val NULL: DateNum = DateNum(null)
    }
}

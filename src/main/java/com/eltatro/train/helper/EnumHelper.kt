/*
 * Turns stored Int or String codes back into ListSearchType and TicketingOptionType constants by
 * matching the input against each constant's own field in a when expression. Input that matches no
 * constant falls back to a default instead of failing, so callers always get a non-null enum.
 */
package com.eltatro.train.helper

import com.eltatro.confs.ListSearchType
import com.eltatro.confs.TicketingOptionType

object EnumHelper {

    /**
     * 根据[intValue]返回枚举对象
     */
    fun getListSearchType(intValue: Int): ListSearchType {
        return when (intValue) {
            ListSearchType.SINGLE.intValue -> {
                ListSearchType.SINGLE
            }
            ListSearchType.RETURN.intValue -> {
                ListSearchType.RETURN
            }
            ListSearchType.OPEN_RETURN.intValue -> {
                ListSearchType.OPEN_RETURN
            }
            else -> {
                // Numbers matching no constant, such as a negative code, fall back to SINGLE.
                ListSearchType.SINGLE
            }
        }
    }

    /**
     * 根据[value]返回枚举对象
     */
    fun getTicketingOptionType(value: String): TicketingOptionType {
        return when (value) {
            TicketingOptionType.TOD.value -> {
                TicketingOptionType.TOD
            }
            TicketingOptionType.M_TICKET.value -> {
                TicketingOptionType.M_TICKET
            }
            TicketingOptionType.E_TICKET.value -> {
                TicketingOptionType.E_TICKET
            }
            else -> {
                // The string comparison is exact and case-sensitive, so any unmatched spelling
                // falls back to TOD.
                TicketingOptionType.TOD
            }
        }
    }

    /**
     * 根据[stringValue]返回枚举对象
     */
    fun getListSearchType(stringValue: String): ListSearchType {
        return when (stringValue) {
            ListSearchType.SINGLE.stringValue -> {
                ListSearchType.SINGLE
            }
            ListSearchType.RETURN.stringValue -> {
                ListSearchType.RETURN
            }
            ListSearchType.OPEN_RETURN.stringValue -> {
                ListSearchType.OPEN_RETURN
            }
            else -> {
                // As in the Int overload, an unmatched string defaults to SINGLE instead of
                // throwing.
                ListSearchType.SINGLE
            }
        }
    }

}

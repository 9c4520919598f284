/*
 * Describes one search tag through an id, a SearchTagAttr, several lists of string codes, station
 * and date-time lists, and a BadgeConfig, all nullable and mutable. equals, hashCode and toString
 * are expression bodies that first call Robust's PatchProxy with the static changeQuickRedirect.
 * They fall back to field-by-field code when its result is not supported.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class SearchTagItem(
    var tagId: String? = null,
    var tagAttr: SearchTagAttr? = null,
    var productType: List<String>? = null,
    var trafficType: List<String>? = null,
    var countryCode: List<String>? = null,
    var stationList: List<SearchTagStation>? = null,
    var arrivalLocationCode: List<String>? = null,
    var dateTimeList: List<DateTimeListItem>? = null,
    var searchTypeList: List<String>? = null,
    var badgeConfig: BadgeConfig? = null
) : Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Compares all ten fields in declaration order with short-circuit &&. List fields are equal
     * when they hold equal elements in the same order, and any non-SearchTagItem, null included,
     * gives false.
     */
    override fun equals(other: Any?): Boolean = com.meituan.robust.PatchProxy.proxy(
        arrayOf(other) as Array<Any?>,
        this as Any,
        changeQuickRedirect as ChangeQuickRedirect?,
        false as Boolean,
        23695,
        arrayOf(Any::class.java) as Array<Class<*>>
    ).let { if (it.isSupported) { it.result as Boolean } else if (this === other) { true } else { if (other is SearchTagItem) { tagId == other.tagId && tagAttr == other.tagAttr && productType == other.productType && trafficType == other.trafficType && countryCode == other.countryCode && stationList == other.stationList && arrivalLocationCode == other.arrivalLocationCode && dateTimeList == other.dateTimeList && searchTypeList == other.searchTypeList && badgeConfig == other.badgeConfig } else false } }

    /**
     * Folds the ten field hashes as r = (r + h)·31 for the first nine and adds the last, with null
     * counting as 0. For example, only badgeConfig set with hash 7 gives 7, while only tagId with
     * hash 1 gives 31^9, which wraps past Int range.
     */
    override fun hashCode(): Int = com.meituan.robust.PatchProxy.proxy(
        arrayOfNulls<Any>(0) as Array<Any?>,
        this as Any,
        changeQuickRedirect as ChangeQuickRedirect?,
        false as Boolean,
        23694,
        arrayOfNulls<Class<*>>(0) as Array<Class<*>>
    ).let { if (it.isSupported) { it.result as Int } else { var r = (tagId?.hashCode() ?: 0) * 31; r = (r + (tagAttr?.hashCode() ?: 0)) * 31; r = (r + (productType?.hashCode() ?: 0)) * 31; r = (r + (trafficType?.hashCode() ?: 0)) * 31; r = (r + (countryCode?.hashCode() ?: 0)) * 31; r = (r + (stationList?.hashCode() ?: 0)) * 31; r = (r + (arrivalLocationCode?.hashCode() ?: 0)) * 31; r = (r + (dateTimeList?.hashCode() ?: 0)) * 31; r = (r + (searchTypeList?.hashCode() ?: 0)) * 31; r + (badgeConfig?.hashCode() ?: 0) } }

    /**
     * Nested values, such as tagAttr and the list elements, are printed through their own
     * toString.
     */
    override fun toString(): String = com.meituan.robust.PatchProxy.proxy(
        arrayOfNulls<Any>(0) as Array<Any?>,
        this as Any,
        changeQuickRedirect as ChangeQuickRedirect?,
        false as Boolean,
        23693,
        arrayOfNulls<Class<*>>(0) as Array<Class<*>>
    ).let { if (it.isSupported) { it.result as String } else "SearchTagItem(tagId=$tagId, tagAttr=$tagAttr, productType=$productType, trafficType=$trafficType, countryCode=$countryCode, stationList=$stationList, arrivalLocationCode=$arrivalLocationCode, dateTimeList=$dateTimeList, searchTypeList=$searchTypeList, badgeConfig=$badgeConfig)" }

}

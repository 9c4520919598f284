/*
 * Gathers the storage domain names and keys as compile-time string constants so every caller uses
 * the exact same text. The international one-way sort key ends in _V2, while its round-trip
 * counterpart has no suffix.
 */
package com.ctrip.ibu.flight.business.constant

object FlightStorageConstant {
    const val DOMAIN_IBU_FLT_COMMON = "ibu_flt_common"
    const val DOMAIN_IBU_FLT_LIST_PAGE = "ibu_flt_list_page"
    const val DOMAIN_IBU_FLT_HEAD = "ibu_flt_head"

    const val KEY_TRANSACTION_ID = "key_transaction_id"
    const val KEY_PACKAGE_TYPE = "key_package_type"

    const val KEY_SORT_CACHE_STORAGE_KEY_INTERNATIONAL_OW = "SORT_CACHE_STORAGE_KEY_INTERNATIONAL_OW_V2"
    const val KEY_SORT_CACHE_STORAGE_KEY_INTERNATIONAL_RT = "SORT_CACHE_STORAGE_KEY_INTERNATIONAL_RT"
}

/*
 * Holds the preinstall settings: an enable flag plus a map from a page key to the bundle names
 * linked to that page. The companion object supplies either an empty map or a built-in default map
 * for the pages field. Both classes implement Serializable, so a config can travel through Java
 * serialization together with its nested PageBundle values.
 */
package com.eltatro.base.crn.preinstall

import java.io.Serializable

/**
 * Being a data class, two configs with equal flags and equal page maps compare as equal.
 */
data class PageBundleConfig(
    val enable: Boolean,
    val pages: Map<String, PageBundle>
) : Serializable {

    companion object {
        /**
         * Returns an empty read-only map, so a config can be built with no pages.
         */
        fun emptyPages(): Map<String, PageBundle> = mapOf()

        /**
         * Builds a new map on each call with 16 distinct keys, iterated in the order written
         * because mapOf keeps insertion order. The same bundle name may appear under several
         * pages; for example, rn_tt_aftersale is listed under 10650029171, 10650146560 and
         * 10650155904. The "sdk_enter_background" entry has an empty bundle list.
         */
        fun defaultPages(): Map<String, PageBundle> {
            return mapOf(
                "10650092307" to PageBundle(
                    "开屏页",
                    listOf("rn_common", "rn_common_business", "rn_home_second", "rn_tt_eu_presale", "rn_xtaro_flight_search")
                ),
                "sdk_enter_background" to PageBundle(
                    "应用退至后台",
                    listOf()
                ),
                "10650160380" to PageBundle(
                    "首页tab，pinroute",
                    listOf("rn_tt_eu_presale")
                ),
                "10650027282" to PageBundle(
                    "首页tab，搜索",
                    listOf("rn_train_asia_presale")
                ),
                "10651170736" to PageBundle(
                    "搜索，机票首页",
                    listOf("rn_xtaro_flight_shopping")
                ),
                "10650029171" to PageBundle(
                    "首页tab，订单列表",
                    listOf("rn_tt_bus", "rn_xtaro_pass_tickets", "rn_flight_afterservice", "rn_tt_aftersale", "rn_train_asia_aftersale")
                ),
                "10651173658" to PageBundle(
                    "首页tab，Account",
                    listOf("rn_tp_paller")
                ),
                "10650146560" to PageBundle(
                    "欧铁填写页",
                    listOf("rn_tt_aftersale")
                ),
                "10650146554" to PageBundle(
                    "搜索列表页",
                    listOf("rn_tt_bus", "rn_tt_common_page")
                ),
                "10650152256" to PageBundle(
                    "欧铁订单详情页",
                    listOf("rn_tt_afterservice")
                ),
                "10650155904" to PageBundle(
                    "季票填写页",
                    listOf("rn_tt_aftersale")
                ),
                "10650080473" to PageBundle(
                    "机票x页",
                    listOf("rn_xtaro_flight_booking")
                ),

                "10650080475" to PageBundle(
                    "机票填写页",
                    listOf("rn_flight_afterservice")
                ),
                "10651180793" to PageBundle(
                    "亚铁填写页",
                    listOf("rn_train_asia_aftersale")
                ),
                "10651180791" to PageBundle(
                    "亚铁列表页",
                    listOf("rn_tt_common_page")
                ),
                "10651180794" to PageBundle(
                    "亚铁详情页",
                    listOf("rn_tt_afterservice")
                )
            )
        }

    }

    /**
     * Pairs a readable title with the bundle names for one page. It is Serializable because it is
     * stored as a value in the outer config's pages map.
     */
    data class PageBundle(
        val title: String,
        val bundles: List<String>
    ) : Serializable

}

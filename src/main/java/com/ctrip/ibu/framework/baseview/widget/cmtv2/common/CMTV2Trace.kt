/*
 * Records CMT V2 click and exposure events by passing a fixed event name and a map of fields to
 * traceWithLog. The AI card, card, more entry, no-task view, pack-all-finished view, pack button,
 * pack item, tab and title each have a click method and an exposure method, whose event names end
 * in _click and _load. Most methods pass the page code as the module field, and the card, tab and
 * title events also add a constant status of false. The object keeps no state, so the calls may
 * come in any order.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.tools.traceWithLog

internal object CMTV2Trace {

    /**
     * AI 卡片点击
     */
    fun aiCardClickTrace(page: String?) {
        // A null page is not dropped but goes into the map as a null module value.
        traceWithLog("ibu_pub_app_cmt_ai_click", mapOf(
                "module" to page
        ))
    }

    /**
     * AI 卡片曝光
     */
    fun aiCardExposureTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_ai_load", mapOf(
                "module" to page
        ))
    }

    /**
     * 单个卡片点击
     * @param tabName tab 的类型 预订-book, 体验-explore, 打包-pack
     * @param index 当前卡片的下标
     */
    fun cardClickTrace(tabName: String, cardType: String?, index: Int?, page: String?, tag: String) {
        // tabName is non-null here, while cardType, index and page may be null and enter the map
        // as null values; tag is required.
        traceWithLog("ibu_pub_app_cmt_card_click", mapOf(
                "tabName" to tabName,
                "cardType" to cardType,
                "index" to index,
                "module" to page,
                "status" to false,
                "tag" to tag
        ))
    }

    /**
     * 单个卡片曝光
     */
    fun cardExposureTrace(cardType: String?, index: Int?, page: String?, tag: String) {
        traceWithLog("ibu_pub_app_cmt_card_load", mapOf(
                "cardType" to cardType,
                "index" to index,
                "module" to page,
                "status" to false,
                "tag" to tag
        ))
    }

    /**
     * 打包更多卡片的入口点击打点
     */
    fun moreClickTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_more_click", mapOf(
                "module" to page
        ))
    }

    /**
     * 打包更多卡片的入口曝光打点
     */
    fun moreExposureTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_more_load", mapOf(
                "module" to page
        ))
    }

    /**
     * 没有任务状态的样式点击打点
     */
    fun noTaskViewClickTrace(tabName: String) {
        // No-task events carry only tabName, with no module field.
        traceWithLog("ibu_pub_app_cmt_item_add_click", mapOf(
                "tabName" to tabName
        ))
    }

    /**
     * 没有任务状态的样式曝光打点
     */
    fun noTaskViewExposureTrace(tabName: String) {
        traceWithLog("ibu_pub_app_cmt_item_add_load", mapOf(
                "tabName" to tabName
        ))
    }

    /**
     * 所有打包完成的样式点击打点
     */
    fun packAllFinishClickTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_pack_done_click", mapOf(
                "module" to page
        ))
    }

    /**
     * 所有打包完成的样式曝光打点
     */
    fun packAllFinishExposureTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_pack_done_load", mapOf(
                "module" to page
        ))
    }

    /**
     * 卡片 pack all(去打包) 按钮点击打点
     */
    fun packButtonClickTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_pack_all_click", mapOf(
                "module" to page
        ))
    }

    /**
     * 卡片 pack all(去打包) 按钮曝光打点
     */
    fun packButtonExposureTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_pack_all_load", mapOf(
                "module" to page
        ))
    }

    /**
     * 打包的真实商品点击打点
     * @param itemName 当前商品名称
     */
    fun packClickTrace(itemName: String?, page: String?) {
        // Both itemName and page may be null.
        traceWithLog("ibu_pub_app_cmt_packitem_click", mapOf(
                "itemName" to itemName,
                "module" to page
        ))
    }

    /**
     * 打包的真实商品曝光打点
     * @param itemName 当前商品名称
     */
    fun packExposureTrace(itemName: String?, page: String?) {
        traceWithLog("ibu_pub_app_cmt_packitem_load", mapOf(
                "itemName" to itemName,
                "module" to page
        ))
    }

    /**
     * tab 切换点击的时候的打点
     * @param tabName 当前 Tab 类型，预订-book, 体验-explore, 打包-pack
     */
    fun tabClickTrace(tabName: String?, page: String?) {
        // Unlike in cardClickTrace, tabName may be null here.
        traceWithLog("ibu_pub_app_cmt_tab_click", mapOf(
                "tabName" to tabName,
                "module" to page,
                "status" to false
        ))
    }

    /**
     * tab 的曝光打点
     */
    fun tabExposureTrace(data: GetCmtV2ResponseType?, page: String?) {
        // Each tab type is found by cmtTaskTabType among non-null entries, and the first match
        // wins; a missing tab, list or data gives null fields. E.g. a single book tab with
        // totalCnt 5 and finishCnt 2 yields bookTotal 5 and bookProgress 2, while the explore and
        // pack fields stay null. The list is filtered and searched again for every field.
        traceWithLog("ibu_pub_app_cmt_tab_load", mapOf(
                "bookTotal" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "book" }?.totalCnt,
                "bookProgress" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "book" }?.finishCnt,
                "exploreTotal" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "explore" }?.totalCnt,
                "exploreProgress" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "explore" }?.finishCnt,
                "packTotal" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "pack" }?.totalCnt,
                "packProgress" to data?.cmtTaskTabList?.filterNotNull()?.find { it.cmtTaskTabType == "pack" }?.finishCnt,
                "module" to page,
                "status" to false
        ))
    }

    /**
     * CMT 标题的点击打点
     */
    fun titleClickTrace(page: String?) {
        traceWithLog("ibu_pub_app_cmt_title_click", mapOf(
                "module" to page,
                "status" to false
        ))
    }

    /**
     * CMT 标题的曝光打点
     */
    fun titleExposureTrace(data: GetCmtV2ResponseType?, page: String?) {
        // Fields are read straight from the response; null data makes every field except module
        // and status null.
        traceWithLog("ibu_pub_app_cmt_title_load", mapOf(
                "destCityId" to data?.destCityId,
                "destCityName" to data?.destCityName,
                "startDate" to data?.cmtStartDate,
                "endDate" to data?.cmtEndDate,
                "module" to page,
                "status" to false
        ))
    }
}

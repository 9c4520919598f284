/*
 * Builds analytics events and hands each one to UKTraceBase.logTrace as an event name plus a
 * HashMap of fields. Each helper puts a PageId in the map. Some take the page from the caller, and
 * others fix it to a PageInfo constant. Some also add a flag, written as "1"/"0" under Tag or
 * "T"/"F" under IsSelect. The event names are stored as companion properties and as constants in
 * the nested objects, and the helpers can be called in any order because they share no state.
 */
package com.eltatro.train.trace

import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase

class TPTrace {

    companion object {

        var TP_TRACE_UKLIST_TICKETMONITOR_EXPOSURE = "TPAUKlistPage_ticketMonitor_exposure"
        var TP_TRACE_UKLIST_TICKETMONITOR_CLICK = "TPAUKlistPage_ticketMonitor_click"

        var TP_TRACE_UKLIST_POPUP_EXPOSURE = "TPAUKlistPage_popup_exposure"

        var TP_TRACE_EULIST_NOTICE_EXPOSURE = "TPAEUlistPage_notice_exposure"

        var TP_TRACE_EULIST_BANNER_EXPOSURE = "TPAEUlistPage_banner_exposure"

        /**
         * PageId is always PageInfo.TP_UK_MAIN_PAGE here, so only the event name changes between
         * calls.
         */
        fun sendPassengerBaseTrace(traceName: String){
            val table = HashMap<String, Any>()
            table["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            UKTraceBase.logTrace(traceName, table)
        }

        /*********************有票监控*********************/
        fun sendUKListMonitorExposureTrace(pageId: String, isSelect: Boolean) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            // The flag is sent as the string "1" or "0" under Tag, not as a Boolean, so isSelect =
            // true gives Tag = "1".
            table["Tag"] = if (isSelect) "1" else "0"
            UKTraceBase.logTrace(TP_TRACE_UKLIST_TICKETMONITOR_EXPOSURE, table)
        }

        fun sendUKListMonitorClickTrace(pageId: String, isSelect: Boolean) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            table["Tag"] = if (isSelect) "1" else "0"
            UKTraceBase.logTrace(TP_TRACE_UKLIST_TICKETMONITOR_CLICK, table)
        }


        /*********************弹窗监控*********************/
        fun sendUKListPopupExposureTrace(pageId: String, name: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            // The name is passed through unchanged, so UKListDialogName.SPLIT gives Name =
            // "split_ticket".
            table["Name"] = name
            UKTraceBase.logTrace(TP_TRACE_UKLIST_POPUP_EXPOSURE, table)
        }

        /*********************国内国外监控*********************/
        fun sendEUListNoticeExposureTrace(pageId: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            // TaskResult is the Int 1 on every call of this helper, unlike the string flags used
            // elsewhere in this class.
            table["TaskResult"] = 1// 当前状态  0: 不展示   1: 展示
            UKTraceBase.logTrace(TP_TRACE_EULIST_NOTICE_EXPOSURE, table)
        }

        fun sendEUListBannerExposureTrace(pageId: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            table["TaskResult"] = 1// 当前状态  0: 不展示   1: 展示
            UKTraceBase.logTrace(TP_TRACE_EULIST_BANNER_EXPOSURE, table)
        }

        /**
         * The voucher push view: IsSelect "T" when claimed, "F" when closed.
         */
        fun sendEUListPushViewPopupClickTrace(isClaim: Boolean) {
            val table = HashMap<String, Any>()
            // PageId is fixed to the EU list page, not taken from the caller as in the voucher
            // click helper below.
            table["PageId"] = PageInfo.TP_EU_LIST_OUT_PAGE
            table["IsSelect"] = if (isClaim) "T" else "F"
            UKTraceBase.logTrace(EUListTrace.POPUP_PUSHVIEW_CLICK, table)
        }

        fun sendEUListPushViewPopupExposureTrace() {
            // This event sends only the fixed EU list PageId, with no IsSelect field, unlike its
            // click counterpart above.
            sendEUListBaseTrace(EUListTrace.POPUP_PUSHVIEW_EXPOSURE)
        }

        /**
         * The voucher banner dialog.
         */
        fun sendEUListPopupClickTrace(pageId: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            UKTraceBase.logTrace(EUListTrace.POPUP_VOUCHER_CLICK, table)
        }

        fun sendEUListPopupExposureTrace(pageId: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = pageId
            UKTraceBase.logTrace(EUListTrace.POPUP_VOUCHER_EXPOSURE, table)
        }

        /**
         * This gives the same result as sendEUListBaseTrace with the same name, for example
         * EUListTrace.CASHBACK_CLICK sent with the EU list PageId.
         */
        fun sendEUListCashbackTrace(traceName: String) {
            sendEUListBaseTrace(traceName)
        }

        fun sendEUListBaseTrace(traceName: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = PageInfo.TP_EU_LIST_OUT_PAGE
            UKTraceBase.logTrace(traceName, table)
        }

        /**
         * The caller supplies both the page and the event name, and the map holds PageId only.
         */
        fun sendFavouriteBaseTrace(PageId: String, traceName: String) {
            val table = HashMap<String, Any>()
            table["PageId"] = PageId
            UKTraceBase.logTrace(traceName, table)
        }

        /**
         * This overload is chosen when a third Boolean argument is passed, and it adds IsSelect =
         * "T" or "F" to the same PageId map.
         */
        fun sendFavouriteBaseTrace(PageId: String, traceName: String, isSelect: Boolean) {
            val table = HashMap<String, Any>()
            table["PageId"] = PageId
            table["IsSelect"] = if (isSelect) "T" else "F"
            UKTraceBase.logTrace(traceName, table)
        }
    }

    /**
     * Event names are kept as constants so callers can pass them where a traceName parameter is
     * expected.
     */
    object HomeTrace{

        const val BABY_CLICK = "TPATThomePage_float_passengerSelect_baby_click"
    }

    /**
     * These names carry no page of their own, so a caller must pair them with a PageId through one
     * of the sendFavouriteBaseTrace overloads or a similar call.
     */
    object FavouriteTrace{
        // 行程管理
        const val FAVOURITE_HOME_EXPOSURE = "TPATTfavorHomePage_exposure"
        const val FAVOURITE_FLOAT_EDM_CLICK = "TPATTpinRoutespage_edm_click"


        const val FAVOURITE_LIST_DELETE_CLICK = "TPATTpinRouteslistPage_unpin_click"
        const val FAVOURITE_LIST_EDIT_CLICK = "TPATTpinRouteslistPage_edit_click"
        const val FAVOURITE_LIST_NEW_ROUTE_CLICK = "TPATTpinRouteslistPage_newRoute_click"
        const val FAVOURITE_LIST_SEARCH_CLICK = "TPATTpinRouteslistPage_search_click"

    }

    /**
     * POPUP_PUSHVIEW_* and POPUP_VOUCHER_* are sent by the helpers above, while the other names
     * reach logTrace through sendEUListBaseTrace or sendEUListCashbackTrace.
     */
    object EUListTrace {
        const val CLOSE_BANNER_CLICK = "TPAEUlistPage_closeBanner_click"
        const val CASHBACK_EXPOSURE = "TPAEUlistPage_cashbackForEU_exposure"
        const val CASHBACK_CLICK = "TPAEUlistPage_cashbackForEU_click"
        const val POPUP_PUSHVIEW_CLICK = "TPAEUlistPage_popup_coupon_click"
        const val POPUP_PUSHVIEW_EXPOSURE = "TPAEUlistPage_popup_coupon_exposure"
        const val POPUP_VOUCHER_CLICK = "TPAEUlistPage_popup_voucher_click"
        const val POPUP_VOUCHER_EXPOSURE = "TPAEUlistPage_popup_voucher_exposure"
    }

    /**
     * These values are the dialog names that fill the Name field of the popup exposure event.
     */
    object UKListDialogName{
        const val FIRST_ORDER = "first_order"
        const val E_TICKET = "e_ticket"
        const val SPLIT = "split_ticket"
        const val GROUP_SAVE = "group_save"
    }
}

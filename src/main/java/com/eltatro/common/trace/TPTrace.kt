/*
 * Builds analytics event payloads and passes them to UKTraceBase.logTrace. Nested objects group
 * fixed event names by screen. The companion object holds event names that can be reassigned at
 * runtime, together with the send helpers. Every send helper creates a new HashMap, puts a
 * "PageId" key, adds any screen-specific fields, then logs the map under a fixed or
 * caller-supplied event name. The only shared state is the companion's mutable name fields, so
 * reassigning one changes the name used by every later send that reads it. No call order is
 * required.
 */
package com.eltatro.common.trace

import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CommonUtils

/**
 * Has no instance members, so callers reach everything through TPTrace's nested objects and
 * companion without creating an instance.
 */
class TPTrace {
    /**
     * These names suit sendHomeEUNewCustomerTrace, which attaches only the main-page PageId to
     * whatever name it is given.
     */
    object HomePopupEUNewCustomerTrace {
        const val CLICK = "TPATThomePage_popupV2_EUNewcomer_click"
        const val EXPOSURE = "TPATThomePage_popupV2_EUNewcomer_exposure"
    }

    /**
     * Only LUCKY_PACKAGE_CLICK is used within this file, by sendHomeCouponV2ClickTrace; the two
     * exposure names must be sent by the caller through a generic helper.
     */
    object HomeDialogTrace {
        const val REGISTRATION_GIFT_EXPOSURE = "TPATThomePage_popupV2_registrationGift_exposure"
        const val LUCKY_PACKAGE_EXPOSURE = "TPATThomePage_popupV2_luckyPackage_exposure"
        const val LUCKY_PACKAGE_CLICK = "TPATThomePage_popupV2_luckyPackage_click"
    }

    /**
     * Within this file only PASSENGER_FLOAT_EXPOSURE and SEARCH_EXPOSURE are used, by their
     * dedicated helpers further down; the other names are sent elsewhere.
     */
    object HomeTrace {
        const val SELECT_AGE_EXPOSURE = "TPATThomePage_selectAge_exposure"
        const val PASSENGER_FLOAT_EXPOSURE = "TPATThomePage_passengerSelect_exposure"
        const val SEARCH_EXPOSURE = "TPATThomePage_search_exposure"
        const val VIA_AVIOD_CLICK = "TPATThomePage_viaAviod_click"
        const val SEASON_CLICK = "TPATThomePage_felxiAndseason_click"
        const val ADDRC_CLICK = "TPATThomePage_AddRC_click"
    }

    /**
     * sendRegisterTrace accepts any event name and tags it with the register-account PageId.
     */
    object RegisterTrace {
        const val EXPOSURE = "TPATTcreateAccountPage_exposure"
    }

    /**
     * Both names are logged with the order-list PageId, and only CLICK also carries an
     * ItineraryType field.
     */
    object OrderRecommendTrace {
        const val EXPOSURE = "TPATTdetailPage_recommend_exposure"
        const val CLICK = "TPATTdetailPage_recommend_click"
    }

    /**
     * Both names are logged with the e-ticket detail PageId, and only REFRESH_CLICK adds a
     * SearchType flag.
     */
    object PkPassTrace {
        const val REFRESH_EXPOSURE = "TPAUKeTicketdetailPage_refresh_exposure"
        const val REFRESH_CLICK = "TPAUKeTicketdetailPage_refresh_click"
    }

    /**
     * sendAccountGuideEDMPopupTrace sends these names with the account-center PageId and no other
     * fields.
     */
    object AccountGuideEDMPopupTrace {
        const val CLICK = "TPATTaccountPage_allowSubscriptionpopup_click"
        const val EXPOSURE = "TPATTaccountPage_allowSubscriptionpopup_exposure"
    }

    /**
     * None of these names is used within this file; sendAccountBaseTrace accepts any of them and
     * attaches the account-center PageId.
     */
    object AccountTrace {
        const val CURRENCY_EXPOSURE = "TPATTaccountPage_Currency_exposure"
        const val CURRENCY_CLICK = "TPATTaccountPage_Currency_click"
        const val CARBON_EXPOSURE = "TPATTaccountPage_Carbon_exposure"
        const val CARBON_CLICK = "TPATTaccountPage_Carbon_click"
    }

    /**
     * sendLaunchBaseTrace accepts either name and tags it with the new-feature PageId.
     */
    object LaunchTrace {
        const val EXPOSURE = "TPAlandingPage_privacyAgreement_exposure"
        const val CLICK = "TPAlandingPage_privacyAgreement_confirm_click"
    }

    /**
     * Fields here are var rather than const, so each one can be reassigned at runtime, and a
     * reassignment applies process-wide to every later send that reads that field.
     */
    companion object {

        /**
         * These four names are private and can be reached only through the get/set pairs below;
         * the login helpers read them when a send happens, not when the class loads.
         */
        private var TP_TRACE_HOMEPAGE_SIGNIN_CLICK = "TPATThomePage_signin_click"
        private var TP_TRACE_ACCOUNT_SIGNIN_CLICK = "TPATTaccountPage_signin_click"
        private var TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE = "TPATTdetailPage_signin_exposure"
        private var TP_TRACE_ORDERLIST_SIGNIN_CLICK = "TPATTdetailPage_signin_click"

        fun getTP_TRACE_HOMEPAGE_SIGNIN_CLICK(): String {
            return TP_TRACE_HOMEPAGE_SIGNIN_CLICK
        }

        /**
         * The parameter shadows the field, so the assignment names the field through TPTrace; an
         * unqualified assignment would target the parameter, which Kotlin treats as read-only, and
         * would not compile.
         */
        fun setTP_TRACE_HOMEPAGE_SIGNIN_CLICK(TP_TRACE_HOMEPAGE_SIGNIN_CLICK: String) {
            TPTrace.TP_TRACE_HOMEPAGE_SIGNIN_CLICK = TP_TRACE_HOMEPAGE_SIGNIN_CLICK
        }

        fun getTP_TRACE_ACCOUNT_SIGNIN_CLICK(): String {
            return TP_TRACE_ACCOUNT_SIGNIN_CLICK
        }

        /**
         * Uses the same qualified write as the setter above because the parameter has the same
         * name as the field.
         */
        fun setTP_TRACE_ACCOUNT_SIGNIN_CLICK(TP_TRACE_ACCOUNT_SIGNIN_CLICK: String) {
            TPTrace.TP_TRACE_ACCOUNT_SIGNIN_CLICK = TP_TRACE_ACCOUNT_SIGNIN_CLICK
        }

        fun getTP_TRACE_ORDERLIST_SIGNIN_EXPOSURE(): String {
            return TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE
        }

        fun setTP_TRACE_ORDERLIST_SIGNIN_EXPOSURE(TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE: String) {
            TPTrace.TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE = TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE
        }

        fun getTP_TRACE_ORDERLIST_SIGNIN_CLICK(): String {
            return TP_TRACE_ORDERLIST_SIGNIN_CLICK
        }

        fun setTP_TRACE_ORDERLIST_SIGNIN_CLICK(TP_TRACE_ORDERLIST_SIGNIN_CLICK: String) {
            TPTrace.TP_TRACE_ORDERLIST_SIGNIN_CLICK = TP_TRACE_ORDERLIST_SIGNIN_CLICK
        }

        /**
         * Unlike the private names above, these are public vars, so callers can reassign them
         * directly without a setter.
         */
        var TP_TRACE_COMMON_PAGE_EDMSUBSCRIBE_EXPOSURE = "TPATTcommonPage_EDMSubscribe_exposure"
        var TP_TRACE_COMMON_PAGE_EDMSUBSCRIBE_SUBSCRIBE_CLICK = "TPATTcommonPage_EDMSubscribe_SubsribeButton_click"
        var TP_TRACE_COMMON_PAGE_EDMSUBSCRIBE_CANCEL_CLICK = "TPATTcommonPage_EDMSubscribe_CancelButton_click"
        var TP_TRACE_HOME_EUCOUPON_POPUP_EXPOSURE = "TPATThomePage_popupV2_EUcoupon_exposure"
        var TP_TRACE_HOME_EUCOUPON_POPUP_CLICK = "TPATThomePage_popupV2_EUcoupon_click"
        var TP_TRACE_HOME_GARVORIA_CLICK = "TPATThomePage_garvoria_click"
        var TP_TRACE_HOME_GARVORIA_CANCEL_CLICK = "TPATThomePage_garvoria_cancel_click"

        /*linkrc*/
        var TP_TRACE_HOME_POPUPV2_SIGNINSUCC_EXPOSURE = "TPATThomePage_popupV2_signinSucc_exposure"
        var TP_TRACE_HOME_POPUPV2_SIGNINSUCC_LINKRC_EXPOSURE = "TPATThomePage_popupV2_signinSucc_linkRC_click"

        /**
         * 埋点：发送账户中心相关埋点
         *
         * @param traceName 需要发送的trace 参见[com.eltatro.common.trace.TPTrace]
         */
        fun sendAccountBaseTrace(traceName: String) {

            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE

            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送账户中心EDM订阅引导弹窗相关埋点
         *
         * @param traceName 需要发送的trace 参见[com.eltatro.common.trace.TPTrace.AccountGuideEDMPopupTrace]
         */
        fun sendAccountGuideEDMPopupTrace(traceName: String) {
            // Builds exactly the same payload as sendAccountBaseTrace; only the event name
            // supplied by the caller differs.
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送去除登录后的订单列表页面相关埋点
         *
         * @param isValid 是否为有效（upcoming）订单
         * @param isNewStyle 是否为新样式
         */
        fun sendOrderListLoginExposureTrace(isValid: Boolean, isNewStyle: Boolean) {
            // Reads the private field when called, so an earlier
            // setTP_TRACE_ORDERLIST_SIGNIN_EXPOSURE call changes the event name sent here.
            sendOrderListLoginTrace(TP_TRACE_ORDERLIST_SIGNIN_EXPOSURE, PageInfo.TP_UK_ORDER_LIST_PAGE, isValid, isNewStyle)
        }

        fun sendOrderListLoginClickTrace(isValid: Boolean, isNewStyle: Boolean) {
            sendOrderListLoginTrace(TP_TRACE_ORDERLIST_SIGNIN_CLICK, PageInfo.TP_UK_ORDER_LIST_PAGE, isValid, isNewStyle)
        }

        /**
         * This method is public, so other screens can reuse the Tag/isNew payload with their own
         * event name and PageId. For example, isValid=false and isNewStyle=true give Tag "past"
         * and isNew 1, and isNew is sent as an Int, not a string.
         */
        fun sendOrderListLoginTrace(traceName: String, pageId: String, isValid: Boolean, isNewStyle: Boolean) {
            val data = HashMap<String, Any>()
            data["PageId"] = pageId
            data["Tag"] = if (isValid) "upcoming" else "past"
            data["isNew"] = if (isNewStyle) 1 else 0

            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送主页登录相关埋点
         *
         * @param pageId 当前页面的PageId
         */
        fun sendHomeLoginClickTrace(pageId: String) {
            // The PageId comes from the caller, but the event name is always the current value of
            // the private home sign-in field.
            val data = HashMap<String, Any>()
            data["PageId"] = pageId
            UKTraceBase.logTrace(TP_TRACE_HOMEPAGE_SIGNIN_CLICK, data)
        }

        /**
         * 埋点：发送账户页登录相关埋点
         *
         * @param pageId 当前页面的PageId
         */
        fun sendAccountLoginClickTrace(pageId: String) {
            // Same shape as sendHomeLoginClickTrace, but it reads the account sign-in field
            // instead.
            val data = HashMap<String, Any>()
            data["PageId"] = pageId
            UKTraceBase.logTrace(TP_TRACE_ACCOUNT_SIGNIN_CLICK, data)
        }

        /**
         * 埋点主页相关搜索埋点（需要增加Tabname）
         */
        fun sendClickSearchTrace(pageId: String, requestDataModel: TrainPalSearchListRequestDataModel, tabName: String, viaStation: TrainPalStationModel?, avoidStation: TrainPalStationModel?) {
            val garvoRiaList = ArrayList<TrainPalGarvoRiaModel>()
            // A null or empty garvoria list leaves garvoRiaList empty, and an empty list is still
            // sent under "Garvoria" instead of the key being dropped.
            if (!CommonUtils.isEmptyOrNull(requestDataModel.garvoria)) {
                // The let call only binds the entry count; reading by index keeps the copied
                // entries in the same order as the request.
                requestDataModel.garvoria.size.let {
                    for (i in 0 until it) {
                        val item = requestDataModel.garvoria.get(i)
                        val cModel = TrainPalGarvoRiaModel()
                        // A null entry still adds a default TrainPalGarvoRiaModel below, so the
                        // list length always matches the request's garvoria count. For example,
                        // [card, null] yields two entries.
                        if (item != null) {
                            cModel.code = item.code ?: "-1"
                            cModel.name = item.name ?: "-1"
                            // Only code and name fall back to "-1"; count is copied as-is.
                            cModel.count = item.count
                        }
                        garvoRiaList.add(cModel)
                    }
                }
            }
            val data = HashMap<String, Any>()
            data["PageId"] = pageId
            // Kotlin's mapOf keeps insertion order, so the passenger counts are sent in the order
            // shown, with no validation of their values.
            val passengerCnt = mapOf<String, Int>(
                    "Adult" to requestDataModel.adult,
                    "Baby" to requestDataModel.baby,
                    "Child" to requestDataModel.child,
                    "Senior" to requestDataModel.senior,
                    "Youth" to requestDataModel.youth)
            data["PassengerCnt"] = passengerCnt
            // Each of these four values falls back to the string "-1" when its getter returns
            // null. For example, a missing origin code is sent as OriginCode "-1".
            data["DepartTime"] = requestDataModel.getOutwardDepartBy() ?: "-1"
            data["ArriveTime"] = requestDataModel.getInwardDepartBy() ?: "-1"
            data["OriginCode"] = requestDataModel.getOriginStationCode() ?: "-1"
            data["DestinationCode"] = requestDataModel.getDestinationStationCode() ?: "-1"
            data["Garvoria"] = garvoRiaList
            data["TabName"] = tabName
            // A station is recorded only when exactly one of via or avoid is set. For example, a
            // via station whose ename is "York" gives "viaYork", and setting both or neither gives
            // "no".
            data["Tag"] =
                    when {
                        viaStation != null && avoidStation == null -> "via${viaStation.ename}"
                        viaStation == null && avoidStation != null -> "avoid${avoidStation.ename}"
                        else -> "no"
                    }
            // The match is exact and case-sensitive, so "Return", null or any other value is
            // reported as "Single".
            data["TripType"] = when (requestDataModel.returnType) {
                "return" -> "Return"
                "season" -> "Season"
                else -> "Single"
            }
            // This event name comes from UKTraceInfo, not from this class, so it cannot be changed
            // through the fields above.
            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_HOMEPAGE_SEARCH_CLICK, data)
        }

        /**
         * 埋点：发送主页相关埋点
         *
         * @param traceName 需要发送的trace 参见[com.eltatro.common.trace.TPTrace]
         */
        fun sendHomeBaseTrace(traceName: String) {
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送抽奖券点击事件
         */
        fun sendHomeCouponV2ClickTrace(isConfirm: Boolean) {
            // The key is a lowercase "clickType" with the string values "1" or "0", unlike
            // "ClickType" in sendHomeEUCouponClickTrace, and keys are sent exactly as written.
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            data["clickType"] = if (isConfirm) "1" else "0"
            UKTraceBase.logTrace(HomeDialogTrace.LUCKY_PACKAGE_CLICK, data)
        }

        /**
         * 埋点：发送欧盟新客点击事件
         */
        fun sendHomeEUNewCustomerTrace(traceName: String) {
            // Produces the same payload as sendHomeBaseTrace; the two differ only in the names
            // callers pass.
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送欧盟点击事件
         */
        fun sendHomeEUCouponClickTrace(isConfirm: Boolean) {
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            // The boolean maps to the readable labels "Claim" or "Not now" rather than to a
            // numeric flag.
            data["ClickType"] = if (isConfirm) "Claim" else "Not now"
            UKTraceBase.logTrace(TP_TRACE_HOME_EUCOUPON_POPUP_CLICK, data)
        }

        fun sendHomeEUCouponExposureTrace() {
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            UKTraceBase.logTrace(TP_TRACE_HOME_EUCOUPON_POPUP_EXPOSURE, data)
        }

        /**
         * 埋点：发送注册页相关埋点
         *
         * @param traceName 需要发送的trace 参见[com.eltatro.common.trace.TPTrace]
         */
        fun sendRegisterTrace(traceName: String) {

            // Only the register-account PageId is attached to the event name supplied by the
            // caller.
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_COMMON_REGISTER_ACCOUNT_PAGE
            UKTraceBase.logTrace(traceName, data)
        }


        /**
         * 埋点：发送订单列表页面推荐码点击埋点
         *
         * @param businessType 订单类型
         */
        fun sendOrderRecommendClickTrace(businessType: String) {


            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_ORDER_LIST_PAGE
            // businessType is passed through unchanged, so an empty string is sent as an empty
            // ItineraryType.
            data["ItineraryType"] = businessType
            UKTraceBase.logTrace(TPTrace.OrderRecommendTrace.CLICK, data)
        }

        /**
         * 埋点：发送订单列表页面推荐码曝光埋点
         *
         *
         */
        fun sendOrderRecommendExposureTrace() {

            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_ORDER_LIST_PAGE
            UKTraceBase.logTrace(TPTrace.OrderRecommendTrace.EXPOSURE, data)
        }

        /**
         * 埋点：发送乘客按钮曝光埋点
         *
         *
         */
        fun sendPassengerFloatExposureTrace() {

            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            // The itinerary type is read from TPIndexHelper at send time, not passed in, so it
            // reflects whatever business type is current when this is called.
            data["ItineraryType"] = TPIndexHelper.getBusinessType()
            UKTraceBase.logTrace(TPTrace.HomeTrace.PASSENGER_FLOAT_EXPOSURE, data)
        }

        fun sendSearchExposureTrace() {
            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_MAIN_PAGE
            // TabName is "Coach" only when isCoach accepts the current business type; every other
            // type is reported as "Train".
            data["TabName"] = if (TPIndexHelper.isCoach(TPIndexHelper.getBusinessType())) "Coach" else "Train"
            UKTraceBase.logTrace(TPTrace.HomeTrace.SEARCH_EXPOSURE, data)
        }


        fun sendLaunchBaseTrace(traceName: String) {
            val data = HashMap<String, Any>()
            // Every launch event shares the new-feature PageId, whatever name the caller passes.
            data["PageId"] = PageInfo.TP_COMMON_NEW_FEATURE_PAGE
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * 埋点：发送pkPass刷新相关埋点
         *
         */
        fun sendPkPassRefreshClickTrace(hasResult: Boolean) {

            val data = HashMap<String, Any>()
            data["PageId"] = PageInfo.TP_UK_ORDER__DETAIL_ETICKET_PAGE
            // hasResult is encoded as the single-letter strings "T" or "F".
            data["SearchType"] = if (hasResult) "T" else "F"
            UKTraceBase.logTrace(TPTrace.PkPassTrace.REFRESH_CLICK, data)
        }

        /**
         * 埋点：发送pkPass刷新相关埋点
         *
         */
        fun sendPkPassRefreshExposureTrace() {

            val data = HashMap<String, Any>()
            // The exposure event carries only the e-ticket PageId, with no SearchType field.
            data["PageId"] = PageInfo.TP_UK_ORDER__DETAIL_ETICKET_PAGE
            UKTraceBase.logTrace(TPTrace.PkPassTrace.REFRESH_EXPOSURE, data)
        }

    }
}

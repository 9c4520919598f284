/*
 * Holds the string constants used as keys and event names when flight screens record tracking
 * data, grouped by screen (shared lounge, home, search, city selection, list, order detail,
 * payment, passenger card). It only declares values and has no behavior. Because every entry is a
 * const val, the compiler copies its value into each caller. Changing a value therefore changes
 * what those callers record, and they must be rebuilt to pick it up.
 */
package com.ctrip.ibu.flight.trace.ubt

/**
 * 机票
 */
object FlightTraceKey {

    /**
     * Key and value meant to be used as a pair: the key names the module field and the value marks
     * the entry as belonging to flights.
     */
    const val FLIGHT_MODULE = "module"
    const val FLIGHT_MODULE_value = "flight"
    /**
     * The keys from here through the passenger counts describe a flight search, such as the route,
     * cabin, one-way or round trip, travel dates and traveller counts by age group.
     */
    const val FLIGHT_OD = "flight_od"  // 机票出发到达 OD
    const val FLIGHT_TRAVEL_CLASS = "travel_class" // 机票座位等级
    const val FLIGHT_TYPE = "flight_type" // 往返、单程
    const val FLIGHT_NUMBER_OF_DAYS = "number_of_days_to_departure" // 出发日到今天天数
    const val FLIGHT_START_DATE = "start_date" // 去程的出发日期
    const val FLIGHT_END_DATE = "end_date" // 回程的出发日期
    const val FLIGHT_NUMBER_OF_ADULTS = "number_of_adults" // 成人的数量
    const val FLIGHT_NUMBER_OF_CHILDREN = "number_of_children" // 儿童的数量
    const val FLIGHT_NUMBER_OF_INFANTS = "number_of_infants" // 婴儿的数量

    /**
     * Event name for the low-price calendar; the city code keys below sit next to it, which
     * suggests they carry the departure and arrival cities for that event.
     */
    const val FLIGHT_LOW_PRICE_CALENDAR = "ibu_flt_app_calendar_low_price_action"
    const val FLIGHT_D_CITY_CODE = "d_city_code"
    const val FLIGHT_A_CITY_CODE = "a_city_code"


    /**
     * 通用包括列表、详情
     */
    const val LOUNGE_DETAIL_HAS_SHOW_MORE = "HasShowMore" // 查看全部
    /**
     * These short keys are shared by list and detail screens, so one value can be recorded from
     * several places.
     */
    const val LOUNGE_DETAIL_CLICK_SHOW_MORE = "ClickShowMore" // 点击查看更多按钮
    const val LOUNGE_DETAIL_CHANGE_PICTURE = "ChangePicture"// 图片滑动

    /**
     * 首页
     */
    const val IBU_FLT_APP_PERSONAL_FLIGHT_ACTION = "ibu_flt_app_first_chartermodule_action" // 首页包机服务入口
    const val IBU_FLT_APP_MY_BOOKING_ACTION = "ibu_flt_app_first_myordermodule_action" // 我的预订入口
    const val IBU_FLT_APP_ENTRY_LIMIT_ACTION = "ibu_flt_app_first_entrylimitmodule_action"// ALS重大疫情重启提示
    /**
     * Event names for the home screen's explore entry, green map and map search; they cover
     * showing the map, tapping a marker or a price, and loading the lowest price when moving to
     * the list.
     */
    const val FLIGHT_MAIN_FIRST_EXPLORE_CLICK = "ibu_flt_app_first_exploreclick"
    const val FLIGHT_MAIN_GREEN_MAP_SHOW = "ibu_flt_app_greenmapshow"
    const val FLIGHT_MAIN_GREEN_MAP_SHOW_CLICK = "ibu_flt_app_greenmapclick"
    const val FLIGHT_MAIN_MAP_SEARCH = "ibu_flt_app_map_search_action"
    const val FLIGHT_MAIN_MAP_SEARCH_CLICK_MARKER = "ibu_flt_app_map_select_action"
    const val FLIGHT_MAIN_MAP_SEARCH_CLICK_PRICE = "ibu_flt_app_price_select_action"
    const val FLIGHT_MAIN_MAP_SEARCH_TO_LIST_LOW_PRICE = "ibu_flt_app_lowestprice_load"

    /**
     * 搜索
     */
    const val P_HAS_CLICK = "hasclick"
    const val FLIGHT_SELECT_DATE = "global_flight_selected_date"

    /**
     * 城市选择
     */
    const val C_Flt_IBUCity_Choose = "C_Flt_IBUCity_Choose"
    const val C_Flt_IBUCity_Search = "C_Flt_IBUCity_Search"
    const val O_FLT_IBUCity_Basic = "O_FLT_IBUCity_Basic"
    const val O_FLT_IBUCity_Search = "O_FLT_IBUCity_Search"
    /**
     * Arrival and departure each have two keys, one for a hot-city tap and one for a
     * point-of-interest tap, so the two kinds of pick can be told apart.
     */
    const val FLIGHT_SELECT_CITY_ACITY = "AHotCityClick"
    const val FLIGHT_SELECT_CITY_ACITY_POI = "PoiClickAcity"
    const val FLIGHT_SELECT_CITY_DCITY = "DHotCityClick"
    const val FLIGHT_SELECT_CITY_DCITY_POI = "PoiClickDcity"

    /**
     * 列表页
     */
    const val FLIGHT_LOW_PRICE_CALENDER_CLICK = "ibu_flt_app_lowpricecalender_click"

    const val FLIGHT_LIST_RECOMMEND_CLASS = "ibu_flt_app_recommendclass_input" // 机票推荐舱位曝光
    const val FLIGHT_LIST_RECOMMEND_CLASS_CLICK = "ibu_flt_app_recommendclass_click" // 机票推荐舱位点击
    const val FLIGHT_PRICE_FREEZE_LIST_EXPOSURE = "ibu_flt_app_pricelockentrance_exposure" // 机票冻价列表导入曝光
    const val FLIGHT_PRICE_FREEZE_LIST_CLICK = "ibu_flt_app_pricelockgeneralclick_action"  // 机票冻价列表导入点击

    const val FLIGHT_DISABLE_COUPON = "disable_coupon" // 禁用优惠券

    /**
     * Event names for failures and edge cases, such as a baggage failure toast, the Korean credit
     * card flow, and a timer dialog hitting a bad token or a destroyed activity.
     */
    const val BAGGAGE_FAIL_TOAST = "ibu_flt_app_bagfail_toast_action"
    const val FLIGHT_KR_CREDIT_CARD_ACTION = "ibu_flt_app_krcreditcard_action"
    const val FLIGHT_KR_CREDIT_CARD_LOAD = "ibu_flt_app_krcreditcard_load"
    const val FLIGHT_TIMEOUT_BAD_TOKEN = "ibu_flt_app_timer_dialog_bad_token"
    const val FLIGHT_TIMEOUT_DESTROY = "ibu_flt_app_timer_activity_destroyed"


    /**
     * 订单详情页
     */
    const val FLIGHT_SHOW_ORDER_DETAIL = "showflightdetail"// 查看机票详情
    const val FLIGHT_CLOSE_ORDER_DETAIL = "lessflightdetail"// 收起机票详情

    /**
     * The three values here are short, generic strings such as Page, so they do not carry the same
     * prefix as the other event names.
     */
    const val EVENT_FLIGHT_ST_GUARANTEE_PAGE = "Page"
    const val EVENT_FLIGHT_ST_GUARANTEE_PAGE_SEAT = "FlightCheckSeat"
    const val EVENT_FLIGHT_ST_GUARANTEE_CLICK = "STGuaranteeClickCount"

    /**
     * 支付
     */
    const val FLIGHT_PAY_USE_NEW_PAY = "isUseNewPay"
    const val FLIGHT_PAY_SUCCESS = "paySuccess"
    const val FLIGHT_PAY_CANCEL = "payCancel"
    const val FLIGHT_PAY_FAIL = "payFail"
    const val FLIGHT_PAY_THIRD_EXCEPTION = "payThirdException"
    const val FLIGHT_PAY_OTHER_CONDITION = "payOtherCondition"
    /**
     * A pair holding the new price and the earlier price after a price change; the values are
     * spelled exactly as they are recorded.
     */
    const val FLIGHT_PRICE_CHANGE_NEW = "pricechangeNew"
    const val FLIGHT_PRICE_CHANGE_ORIGIN = "pricechangeOrgin"

    /**
     * 乘机人卡片
     */
    const val FLIGHT_PSG_CARD_PACKAGE_DISCLAIMER = "checkdisclaimer"
    const val FLIGHT_PSG_CARD_PACKAGE_NAME_GUIDE = "guideofpassengername"
    const val FLIGHT_PSG_CARD_PACKAGE_ADD_FFP = "addfrequentflyer"
    const val FLIGHT_PSG_CARD_PACKAGE_COMPLETE_FFP = "completefrequentflyer"
    const val FLIGHT_PSG_CARD_PACKAGE_ADD_MORE_FFP = "addmorefrequentflyer"
    const val FLIGHT_PSG_CARD_PACKAGE_SEE_DETAIL = "seedetails"
    const val FLIGHT_PSG_CARD_PACKAGE_KEEP_LOGIN = "keeplogin"
    const val FLIGHT_PSG_CARD_PACKAGE_EXPLAIN_KEEP_LOGIN = "explanationofkeeplogin"
    const val FLIGHT_PSG_CARD_ADD_PSG = "addpassenger"
    const val FLIGHT_PSG_CARD_CHECK_NOTICE = "checknotice"
    const val FLIGHT_PSG_CARD_CHECK_DISCLAIM = "checkdisclaimeronverifypage"

    /**
     * These two keys belong to the verification step of the passenger card, not to its main view.
     */
    const val FLIGHT_PSG_CARD_VERIFY_FFP = "verifyaboutfrequentflyer"
    const val FLIGHT_PSG_CARD_STAY_LOGIN = "staywithlogin"
}

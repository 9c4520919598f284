/*
 * Holds the bare string keys for developer trace events of the flight pages. FlightLogUtil's dev
 * methods add a prefix to whatever key they receive, so the same key is sent under a different
 * name depending on the method. For example, low_memory passed to logDevTrace is sent as
 * flt_t_low_memory, and passed to logDevClick as flt_c_low_memory.
 */
package com.ctrip.ibu.flight.trace.ubt

/**
 * All keys but HOME_BUTTON_CLICKED are internal, so only code in this module can read them.
 */
object FlightDevTraceKey {
    internal const val FLIGHT_SLIDE_BACK_TIME = "slide_time_consume"//滑动返回耗时统计
    const val HOME_BUTTON_CLICKED = "home_button"//Home键事件
    internal const val FLIGHT_HOLMES_TIME_MAIN = "holmes_time_main"//Holmes新时间选择器耗时
    internal const val FLIGHT_HOLMES_TIME_LIST = "holmes_time_list"//Holmes新时间选择列表耗时
    internal const val FLIGHT_HOLMES_TIME_MULTI = "holmes_time_multi"//Holmes新多程时间选择器耗时
    internal const val FLIGHT_HOLMES_TIME_MAIN_COME_FROM = "holmes_time_main_comefrom"//新时间选择器入口统计
    internal const val FLIGHT_HOLMES_TIME_LIST_COME_FROM = "holmes_time_list_comefrom"//Holmes新时间选择列表入口统计
    internal const val FLIGHT_SELECTED_TIME = "selected_date"//选择日期结果
    internal const val FLIGHT_CLASS_NULL = "class_null_exception"//选择的舱等为空
    internal const val FLIGHT_HOLMES_PRODUCT_LIMIT = "holmes_product_limit"// 动态限制物流业务项目训练异常
    internal const val FLIGHT_HOLMES_LIST_PSG_ID = "holmes_psginfo_list"//常用乘机人接口断言
    internal const val FLIGHT_HOLMES_PSG_GDPR = "holmes_psginfo_edit"//姓名正则监控
    internal const val FLIGHT_EXCEPTION_NAVIGATOR = "exception_navigation"//Alert生成异常
    internal const val FLIGHT_EXCEPTION_COMPONENT = "exception_component"//CRN组件遇到异常
    internal const val FLIGHT_EXCEPTION_ROUTE = "exception_route"//国内航班fragment路由生成异常
    internal const val FLIGHT_PRICE_FREEZE_REQUEST_FAILED = "price_freeze_request_failed" //调用FlightFreeze服务出错
    internal const val FLIGHT_CLICK_RETURN_DATE = "click_return_date" //点击选择返程日期
    internal const val FLIGHT_CLICK_DEPART_DATE = "click_depart_date" //点击选择出发日期
    internal const val FLIGHT_FORMAT_DATE_ERROR = "format_date_error" //日期格式化错误
    /**
     * From here to the end, the keys carry no inline description, so their names are the only
     * record of what they mark.
     */
    internal const val FLIGHT_SHARK_TRANSLATE_ERROR = "shark_translate_error"
    /**
     * There is one sub key and one add key per passenger type, covering a decrease and an increase
     * of that count on the main page.
     */
    internal const val FLIGHT_SUB_ADULT = "main_page_sub_adult"
    internal const val FLIGHT_ADD_ADULT = "main_page_add_adult"
    internal const val FLIGHT_SUB_CHILD = "main_page_sub_child"
    internal const val FLIGHT_ADD_CHILD = "main_page_add_child"
    internal const val FLIGHT_SUB_INFANT = "main_page_sub_infant"
    internal const val FLIGHT_ADD_INFANT = "main_page_add_infant"
    internal const val FLIGHT_CLICK_BACK = "tool_bar_back"
    internal const val DEVICE_LOW_MEMORY = "low_memory"
    internal const val FLIGHT_PROMO_CODE_BACK = "promo_code_back"
    internal const val FLIGHT_PROMO_CODE_ADD = "add_promo_code"
    internal const val FLIGHT_PROMO_CODE_USE = "use_promo_code"
    internal const val FLIGHT_USER_BEHAVIOR = "user_behavior"
    internal const val LOW_PRICE_SUBSCRIPTION_PLUGIN = "low_price_subscription_plugin"
    /**
     * The coupon keys use the same holmes_ prefix as the monitoring keys above: one for list, one
     * for validation and one for add.
     */
    internal const val FLIGHT_HOLMES_COUPON_LIST = "holmes_coupon_list"
    internal const val FLIGHT_HOLMES_COUPON_VALIDATION = "holmes_coupon_validation"
    internal const val FLIGHT_HOLMES_COUPON_ADD = "holmes_coupon_add"
    internal const val FLIGHT_PSG_SAVE_DATA = "passenger_detail_info"

}

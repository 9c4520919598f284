package com.ctrip.ibu.flight.business.model

/**
 * Price activities that the low-price calendar tags a day with; code is the value the back end
 * sends in activityTypeList, ActivityDetailBean.type and the highlightActivities parameter.
 */
enum class ActivityType(val code: String) {
    FixedPrice("FixedPrice"),
    BoGo("BoGo");

    companion object {
        /**
         * The type whose code is the given one, or null for an unknown or null code.
         */
        @JvmStatic
        operator fun get(code: String?): ActivityType? = entries.firstOrNull { it.code == code }
    }
}

package com.ctrip.ibu.framework.baseview.widget.tripgen2.vo

/**
 * What a queryContent message asks the assistant page for; the name is sent as is.
 */
enum class QueryContentName {
    filter,
    pageStatus
}

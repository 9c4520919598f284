package com.eltatro.base.model.business

/**
 * 搜索推荐类型: the itemType of a SearchTip in the list response.
 */
enum class SearchTipType(val type: String) {
    MultiSave("MultiSave"),
    EuroTicketSales("EuroTicketSales")
}

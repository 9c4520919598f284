/*
 * Holds three nullable strings: page alias, originating page id and current filters.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.vo

data class ExecuteChatParams(
    val pageAlias: String?,
    val fromPageId: String?,
    val currentFilters: String?,
)

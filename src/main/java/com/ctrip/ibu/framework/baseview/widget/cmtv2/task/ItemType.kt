package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

/**
 * Row types of the task list; the ordinal is the adapter's view type.
 */
enum class ItemType {
    BookItem,
    ExploreItem
}

/*
 * Lists guide page kinds, each carrying a string code rather than relying on its ordinal.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum GuidePageType {
    GUIDE_PAGE_TYPE_SCROLL("1"),
    GUIDE_PAGE_TYPE_AUTO_SCROLL("2"),
    GUIDE_PAGE_TYPE_DOUBLE_CLICK_LIKE("3"),
    GUIDE_PAGE_TYPE_SHARE_DOUBLE_CLICK_LIKE("4"),
    /**
     * Codes jump from 4 to 7, so a code cannot be derived from ordinal order.
     */
    GUIDE_PAGE_TYPE_SCROLL_REFRESH("7");

    public String value;

    GuidePageType(String value) {
        this.value = value;
    }
}

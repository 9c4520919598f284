/*
 * Mutable pair of a tag saying which kind of tab was clicked and a page index. Both default to 0,
 * and 0 equals TAG_CLICK_NORMAL_TAB, so an event whose tag is never set reads as a normal-tab
 * click.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 选择tab事件
 */
public class EventOrderSelectTabMessage {
    /**
     * 点击普通tab
     */
    public static final int TAG_CLICK_NORMAL_TAB = 0;
    /**
     * 点击title tab
     */
    public static final int TAG_CLICK_TITLE_TAB = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 点击tabIndex
     */
    private int tag;
    /**
     * pageIndex
     */
    private int currentPageIndex;

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public int getTag() {
        return tag;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

/*
 * Carries one boolean telling whether the home page is scrolled to the top, set by the constructor
 * and changeable through setScrollTop.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 首页滚动的返回box停靠的动作监听
 *
 */
public class TPHomePageScrollTopEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isScrollTop;

    public TPHomePageScrollTopEvent(boolean isScrollTop) {
        this.isScrollTop = isScrollTop;
    }

    public boolean isScrollTop() {
        return isScrollTop;
    }

    public void setScrollTop(boolean scrollTop) {
        isScrollTop = scrollTop;
    }
}

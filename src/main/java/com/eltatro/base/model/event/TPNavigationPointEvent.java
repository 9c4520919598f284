/*
 * Pairs a page position with a boolean flag, both given to the constructor and each replaceable
 * through its own setter.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 车站导航发送事件
 *
 */
public class TPNavigationPointEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int position;//第几页
    private boolean flag;//是否正常车站

    public int getPosition() {
        return position;
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * Has no range check, so any int, including a negative one, is stored as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public TPNavigationPointEvent(int position, boolean flag) {
        this.position = position;
        this.flag = flag;
    }
}

/*
 * Pairs a message string with a flag saying whether palstore may be shown. Both values come from
 * the constructor, which also assigns the message field declared further down.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * palstore是否显示的事件
 */
public class TPIndexPalstoreToggleEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean canShowPalStore;

    public TPIndexPalstoreToggleEvent(String message, boolean canShowPalStore) {
        this.message = message;
        this.canShowPalStore = canShowPalStore;
    }

    public boolean getCanShowPalStore() {
        return canShowPalStore;
    }

    public void setCanShowPalStore(boolean canShowPalStore) {
        this.canShowPalStore = canShowPalStore;
    }

    /**
     * Declared after the constructor that assigns it, and field order has no effect on that
     * assignment.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Event holding a source string; setSource returns the same instance so the event can be built and
 * filled in one expression, and source stays null until it is set.
 */
package com.eltatro.base.event;

import com.meituan.robust.ChangeQuickRedirect;

public class TPListLiveTrackerEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String source;

    public String getSource() {
        return source;
    }

    public TPListLiveTrackerEvent setSource(String source) {
        this.source = source;
        return this;
    }
}

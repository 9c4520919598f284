/*
 * Callbacks for an event's start, given its three pages, and its end.
 */
package com.ctrip.ibu.test.sinksource;

public interface OnEventLifeCycle {
    void onEventStart(String prePage, String currentPage, String successorPage, String identifier);
    void onEventEnd(String identifier);
}

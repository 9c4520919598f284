/*
 * An Event whose notifyEventHappen does nothing, so building one only stores the fields and never
 * calls TransformPool.
 */
package com.ctrip.ibu.test.event;

import com.meituan.robust.ChangeQuickRedirect;

public class SinkEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SinkEvent(String prePage, String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(prePage, currentPage, successorPage, identifier, type);
    }

    @Override
    public void notifyEventHappen() {
        //do nothing
    }
}

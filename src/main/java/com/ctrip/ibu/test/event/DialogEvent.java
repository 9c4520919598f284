/*
 * An Event whose construction sends it to TransformPool.notifyDialogEventHappen, because the Event
 * constructors call notifyEventHappen. Apart from that target, it adds nothing to Event; the
 * four-argument constructor leaves prePage null.
 */
package com.ctrip.ibu.test.event;

import com.ctrip.ibu.test.sinksource.TransformPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogEvent(String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(currentPage, successorPage, identifier, type);
    }

    public DialogEvent(String prePage, String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(prePage, currentPage, successorPage, identifier, type);
    }

    @Override
    public void notifyEventHappen() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,18810, new Class[0]).isSupported) {
            return;
        }
        TransformPool.getInstance().notifyDialogEventHappen(this);
    }
}

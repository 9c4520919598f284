/*
 * An Event that reports itself through TransformPool.notifyCommonEventHappen as soon as it is
 * constructed, because the Event constructors call notifyEventHappen. It adds an isDialog flag,
 * which only the five-argument constructor taking a boolean sets.
 */
package com.ctrip.ibu.test.event;

import com.ctrip.ibu.test.sinksource.TransformPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isDialog = false;

    public CommonEvent(String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(currentPage, successorPage, identifier, type);
    }

    public CommonEvent(String prePage, String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(prePage, currentPage, successorPage, identifier, type);
    }

    public CommonEvent(String currentPage, String successorPage, String identifier, IdentifierType type,boolean isDialog){
        super(currentPage, successorPage, identifier, type);
        // This assignment runs after the super constructor has already called notifyEventHappen,
        // so while notifyCommonEventHappen runs, isDialog still reads false.
        this.isDialog = isDialog;
    }

    @Override
    public void notifyEventHappen() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,18809, new Class[0]).isSupported) {
            return;
        }
        TransformPool.getInstance().notifyCommonEventHappen(this);
    }
}

/*
 * An Event that sends itself to TransformPool.notifyJumpEventHappen when constructed and,
 * depending on the boolean that call returns, also tells the pool to clear its back-event data.
 * Its equality and hash ignore prePage, so two jumps between the same pages with the same
 * identifier and type count as one event whatever page came before.
 */
package com.ctrip.ibu.test.event;

import com.ctrip.ibu.test.sinksource.TransformPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class JumpEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;

    public JumpEvent(String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(currentPage, successorPage, identifier, type);
    }

    public JumpEvent(String prePage, String currentPage, String successorPage, String identifier, IdentifierType type) {
        super(prePage, currentPage, successorPage, identifier, type);
    }

    @Override
    public boolean equals(Object o) {
        // Overrides Event.equals to leave out prePage, which keeps equals consistent with the
        // hashCode below, since that also leaves it out.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ o }, this, changeQuickRedirect, false,18817, new Class[]{Object.class});
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (JumpEvent) o;

        if (currentPage != null ? !currentPage.equals(event.currentPage) : event.currentPage != null)
            return false;
        if (successorPage != null ? !successorPage.equals(event.successorPage) : event.successorPage != null)
            return false;
        if (identifier != null ? !identifier.equals(event.identifier) : event.identifier != null)
            return false;
        return type != null ? type.equals(event.type) : event.type == null;

    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,18818, new Class[]{});
        if(proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Same fold as in Event minus prePage: the four remaining fields are each multiplied in by
        // 31, with 0 standing for null.
        int result = (currentPage != null ? currentPage.hashCode() : 0);
        result = 31 * result + (successorPage != null ? successorPage.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * JumpEvent发生时需清空BackEvent先驱缓存
     */
    @Override
    public void notifyEventHappen() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,18816, new Class[0]).isSupported) {
            return;
        }
        // notifyBackEventClear runs only when notifyJumpEventHappen returns true; a false return
        // skips the clear.
        if(TransformPool.getInstance().notifyJumpEventHappen(this)) {
            TransformPool.getInstance().notifyBackEventClear();
        }
    }
}

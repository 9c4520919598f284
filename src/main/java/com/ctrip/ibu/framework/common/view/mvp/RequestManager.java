/*
 * Tracks the requests sent through it so they can be cancelled together later. sendRequest records
 * a request and hands it to BusinessManager, releaseRequest only stops tracking one without
 * cancelling it, and release cancels and forgets all of them; the list is created on the first
 * send, so the other two do nothing before that.
 */
package com.ctrip.ibu.framework.common.view.mvp;

import com.ctrip.ibu.framework.common.communiaction.BusinessManager;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    List<BaseRequest> mRequests;

    public void release() {
        // A supported PatchProxy result replaces the method body; the same check opens each
        // patched method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14684, new Class[0]).isSupported) {
            return;
        }
        if (mRequests == null) {
            return;
        }
        for (BaseRequest request : mRequests) {
            request.cancel();
        }
        mRequests.clear();
    }

    public void releaseRequest(BaseRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 14685, new Class[]{BaseRequest.class}).isSupported) {
            return;
        }
        if (mRequests == null) {
            return;
        }
        mRequests.remove(request);
    }

    public boolean sendRequest(BaseRequest request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 14683, new Class[]{BaseRequest.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (mRequests == null) {
            mRequests = new ArrayList<>();
        }
        // The contains check keeps a request resent while still pending from being listed, and
        // later cancelled, twice.
        if (!mRequests.contains(request)) {
            mRequests.add(request);
        }
        return BusinessManager.instance().request(request);
    }
}

/*
 * Base for models that send BaseRequest objects through a lazily created RequestManager and drop
 * each one from it once it finishes. sendRequest hooks a finish callback that calls
 * releaseRequest, and also releases the request at once when the manager reports the send failed;
 * release cancels whatever is still pending and does nothing if nothing was ever sent.
 */
package com.ctrip.ibu.framework.common.view.mvp.m;

import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.communiaction.request.RequestFinishCallback;
import com.ctrip.ibu.framework.common.view.mvp.RequestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public abstract class AbsModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected RequestManager mRequestManager;

    private void releaseRequest(final BaseRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 14686, new Class[]{BaseRequest.class}).isSupported) {
            return;
        }
        // Only reached after sendRequest has created the manager, so it is non-null here.
        mRequestManager.releaseRequest(request);
    }

    public void release() {
        if (mRequestManager != null) {
            mRequestManager.release();
        }
    }

    public void sendRequest(final BaseRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 14687, new Class[]{BaseRequest.class}).isSupported) {
            return;
        }
        if (mRequestManager == null) {
            mRequestManager = new RequestManager();
        }
        // The callback is attached before the request is handed off, so it is in place however
        // soon the request finishes.
        request.addRequestFinishCallback(new RequestFinishCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequestFinished(BaseRequest req) {
                if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 14689, new Class[]{BaseRequest.class}).isSupported) {
                    return;
                }
                releaseRequest(req);
            }
        });

        if (!mRequestManager.sendRequest(request)) {
            releaseRequest(request);
        }
    }
}

/*
 * Shadow node that, after its normal layout updates, queues its computed layout width and height
 * as extra data for the native view with the same React tag.
 */
package com.ctrip.ibu.crnplugin.crnmap;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class SizeReportingShadowNode extends LayoutShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
        if (!PatchProxy.proxy(new Object[]{uiViewOperationQueue}, this, changeQuickRedirect, false, 499, new Class[]{UIViewOperationQueue.class}).isSupported) {
            // The superclass updates are queued first, so the size data follows them in the queue.
            super.onCollectExtraUpdates(uiViewOperationQueue);
            // React Native passes this map to the owning view manager's updateExtraData for that
            // view.
            Map<String, Object> out = new HashMap<>();
            out.put("width", this.getLayoutWidth());
            out.put("height", this.getLayoutHeight());
            uiViewOperationQueue.enqueueUpdateExtraData(this.getReactTag(), out);
        }
    }
}

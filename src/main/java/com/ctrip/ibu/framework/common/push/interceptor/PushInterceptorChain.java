/*
 * Holds a shared, ordered list of PushInterceptor objects and offers each incoming push to them in
 * the order they were added. The single instance comes from get() and is created when
 * InstanceHolder is first loaded. Interceptors may be added or removed from any thread while
 * pushes are being dispatched.
 */
package com.ctrip.ibu.framework.common.push.interceptor;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushInterceptorChain {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wrapped as synchronized so that concurrent add and remove calls keep the list consistent.
     */
    private List<PushInterceptor> mPushInterceptors = Collections.synchronizedList(new ArrayList<PushInterceptor>());

    public static PushInterceptorChain get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14038, new Class[0]);
        if (result.isSupported) {
            return (PushInterceptorChain) result.result;
        }
        return InstanceHolder.sInterceptorChain;
    }

    public void addInterceptor(PushInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false, 14039, new Class[]{PushInterceptor.class}).isSupported) {
            return;
        }
        mPushInterceptors.add(interceptor);
    }

    public boolean notifyPush(Context context, Intent intent) throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 14041, new Class[]{Context.class, Intent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean interceptor = false;
        // Iterating over a copy lets an interceptor add or remove interceptors during dispatch
        // without disturbing this loop; such changes apply from the next push.
        for (PushInterceptor pushInterceptor : new ArrayList<PushInterceptor>(mPushInterceptors)) {
            // The first true stops the loop and makes notifyPush return true. An empty list, or
            // all false, returns false. Any thrown error propagates and skips the remaining
            // interceptors.
            boolean intercepted = pushInterceptor.intercept(context, intent);
            if (intercepted) {
                interceptor = true;
                break;
            }
        }
        return interceptor;
    }

    public void removeInterceptor(PushInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false, 14040, new Class[]{PushInterceptor.class}).isSupported) {
            return;
        }
        mPushInterceptors.remove(interceptor);
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InstanceHolder() {
        }

        private static PushInterceptorChain sInterceptorChain = new PushInterceptorChain();
    }
}

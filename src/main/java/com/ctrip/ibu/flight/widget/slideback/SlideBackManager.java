/*
 * Decides whether a slide-back gesture may proceed and closes the current screen without a
 * transition when it finishes. SlideBackUtil.initImp builds it and hands it to SlideBackLayout. It
 * holds the current activity strongly and the activity beneath it only weakly.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class SlideBackManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity mCurrentActivity;
    /**
     * Weak, so this manager does not keep the activity below alive. Once that activity is
     * collected, get() returns null.
     */
    private WeakReference<Activity> mLastActivity;

    SlideBackManager(final Activity currentActivity, final Activity lastActivity) {
        this.mCurrentActivity = currentActivity;
        this.mLastActivity = new WeakReference<>(lastActivity);
    }

    void finishCurrentActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5313, new Class[0]).isSupported) {
            return;
        }
        mCurrentActivity.finish();
        mCurrentActivity.overridePendingTransition(0, 0);
    }

    boolean isSupportSlideBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5312, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The cast relies on initImp, which only builds a manager for activities that implement
        // ISlideBackSupport.
        boolean currentCanBeSliBack = ((ISlideBackSupport) mCurrentActivity).isSupportSlideBack();
        Activity last = mLastActivity.get();
        // A collected or non-supporting previous activity leaves this true, so the current
        // activity alone decides.
        boolean canBeSlideBack = true;
        if (last instanceof ISlideBackSupport) {
            canBeSlideBack = (((ISlideBackSupport) last).isCanBeSlideBack());
        }

        if (currentCanBeSliBack && canBeSlideBack) {
            return true;
        } else {
            return false;
        }
    }
}

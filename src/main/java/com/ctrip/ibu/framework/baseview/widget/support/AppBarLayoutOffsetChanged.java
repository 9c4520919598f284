/*
 * Turns the raw vertical offsets an AppBarLayout reports into three callbacks: fully expanded,
 * fully collapsed, or a fraction in between. addOnOffsetChangedListener wraps the caller's
 * listener in AppBarLayoutOffsetChangedListener and registers that wrapper on the bar. The wrapper
 * remembers the last state, so the expanded and collapsed callbacks fire once each time an end is
 * reached, while the in-between callback fires on every offset change.
 */
package com.ctrip.ibu.framework.baseview.widget.support;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将 AppBarLayout 的偏移回调转换为展开、折叠和偏移比例三种状态回调
 */
public class AppBarLayoutOffsetChanged {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 为 AppBarLayout 添加 OffsetChangeListener
     */
    public static void addOnOffsetChangedListener(AppBarLayout appBarLayout, OnAppBarLayoutOffsetChangedListener onAppBarLayoutOffsetChangedListener) {
        // When PatchProxy reports the call as supported, a redirect set in changeQuickRedirect has
        // handled it and the body is skipped; every PatchProxy check below works the same way.
        if (PatchProxy.proxy(new Object[]{appBarLayout, onAppBarLayoutOffsetChangedListener}, null, changeQuickRedirect, true, 9206,
                new Class[]{AppBarLayout.class, OnAppBarLayoutOffsetChangedListener.class}).isSupported) {
            return;
        }
        // A null bar or listener registers nothing and raises no error.
        if (appBarLayout == null || onAppBarLayoutOffsetChangedListener == null) {
            return;
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayoutOffsetChangedListener(onAppBarLayoutOffsetChangedListener));
    }


    public static class AppBarLayoutOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OnAppBarLayoutOffsetChangedListener listener;
        /**
         * Starting at IDLE means an offset of 0, or one at the full range, fires its callback even
         * when it is the first offset reported.
         */
        private int mCurrentState = IDLE;

        AppBarLayoutOffsetChangedListener(OnAppBarLayoutOffsetChangedListener listener) {
            super();
            this.listener = listener;
        }

        static final int EXPANDED = 0x00;
        static final int COLLAPSED = 0x01;
        static final int IDLE = 0x02;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 9207,
                    new Class[]{AppBarLayout.class, int.class}).isSupported) {
                return;
            }
            // AppBarLayout reports 0 when fully expanded and negative offsets as it scrolls up,
            // which is why Math.abs is used below.
            if (verticalOffset == 0) {
                if (mCurrentState != EXPANDED && listener != null) {
                    listener.onExpandedState(appBarLayout, verticalOffset);
                }
                mCurrentState = EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != COLLAPSED && listener != null) {
                    listener.onCollapsedState(appBarLayout, verticalOffset);
                }
                mCurrentState = COLLAPSED;
            } else {
                if (listener != null) {
                    // The ratio is always strictly between 0 and 1 here, because both ends were
                    // handled above.
                    listener.onOffsetChanged(appBarLayout, verticalOffset, (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
                }
                // Dropping back to IDLE lets the next arrival at either end fire its callback
                // again.
                mCurrentState = IDLE;
            }
        }
    }

    public interface OnAppBarLayoutOffsetChangedListener {
        /***
         * 展开状态回调
         */
        void onExpandedState(AppBarLayout appBarLayout, int verticalOffset);

        /***
         * 折叠状态回调
         */
        void onCollapsedState(AppBarLayout appBarLayout, int verticalOffset);

        /***
         * 偏移值回调
         */
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, float offsetPercent);
    }

}

/*
 * A click listener that forwards a click to the subclass's onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last forwarded click. The timestamp
 * belongs to each listener instance.
 */
package ctrip.android.imdomain.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * 防止重复点击事件.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37033, new Class[]{View.class}).isSupported) {
            return;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater than the delay. After an accepted click at 5000, a click at
        // 5800 is dropped and leaves lastClickTime unchanged, and one at 6001 passes. The first
        // click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

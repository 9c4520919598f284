/*
 * Reports scrolling of this ScrollView to the collector only after the motion settles. Every
 * scroll change cancels and re-posts one delayed task. Only when 200 ms pass with no further
 * change does the task run. It computes how far the view moved since its previous run and hands
 * that offset to collectScroll.
 */
package ctrip.foundation.collect.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.cloudmusic.datareport.inject.scroll.ReportScrollView;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * description: 收集控件类
 */
public class UbtCollectableScrollView extends ReportScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UbtCollectableScrollView(Context context) {
        this(context, null);
    }

    public UbtCollectableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public UbtCollectableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UbtCollectableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        UbtCollectUtils.log("auto collect scrollView success!!! " + this);
    }

    /**
     * Offsets seen at the previous report; they start at 0, so the first report measures from the
     * origin. Only the posted task reads and updates them.
     */
    private int lastScrollY;
    private int lastScrollX;

    private final Runnable scrollCallback = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64692, new Class[0]).isSupported) {
                return;
            }
            // Both deltas are previous minus current, so scrolling down from y=0 to y=300 reports
            // dy=-300 and dx=0.
            int dy = lastScrollY - getScrollY();
            int dx = lastScrollX - getScrollX();
            lastScrollY = getScrollY();
            lastScrollX = getScrollX();

            //发出滚动事件
            UbtCollectUtils.collectScroll(UbtCollectableScrollView.this, dx, dy);
        }
    };

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 64691, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // 滚动停止200ms后才上报一次
        removeCallbacks(scrollCallback);
        postDelayed(scrollCallback, 200);
    }
}

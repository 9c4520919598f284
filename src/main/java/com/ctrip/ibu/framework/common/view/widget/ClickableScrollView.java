/*
 * Reports short, nearly motionless taps on a ScrollView to an ActionEventListener and leaves every
 * other touch to normal scrolling. onTouchEvent saves the time and position of the down event and
 * compares them with those of the up event.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickableScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP; an up with no preceding down is
     * compared against whatever was saved last.
     */
    private long    downTime;
    private float   downX;
    private float   downY;
    private ActionEventListener aeListener;

    public ClickableScrollView(Context context) {
        super(context);
    }

    public ClickableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 15264, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A short press with little movement counts as a click
                long eventTime = System.currentTimeMillis();
                float diffX = Math.abs(ev.getX() - downX);
                float diffY = Math.abs(ev.getY() - downY);
                // A click must last under 300 ms and move under 20 pixels on each axis. Example:
                // down at (100, 100) and up at (112, 105) 200 ms later give diffs of 12 and 5,
                // which counts as a click; moving 25 pixels in x makes it a scroll instead.
                if (eventTime - downTime < 300 && diffX < 20 && diffY < 20) {
                    if (aeListener != null) {
                        aeListener.onClickEvent();
                        // Returning false here keeps this up event from reaching ScrollView's own
                        // handling; with no listener set, the event falls through to super like
                        // any other.
                        return false;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setActionEventListener(ActionEventListener listener){
        this.aeListener = listener;
    }
}

/*
 * Turns single taps on a RecyclerView into calls to a click listener. Each touch event that
 * reaches onTouchEvent goes to a GestureDetector before normal RecyclerView handling. The
 * detector's listener calls the stored listener once a single tap is confirmed.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickableRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept here instead of being handed to the View superclass, since setOnClickListener is
     * overridden; only the gesture listener calls it.
     */
    private View.OnClickListener listener;
    private GestureDetector gestureDetector;

    public ClickableRecyclerView(Context context) {
        super(context);
        initGestureDetector();
    }

    public ClickableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public ClickableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    public void initGestureDetector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15261, new Class[0]).isSupported) {
            return;
        }

        // Called from every constructor, so the detector exists before any touch event arrives.
        this.gestureDetector = new GestureDetector(new MyGestureListenter());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 15262, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // The detector's result is ignored and the event always continues to RecyclerView, so tap
        // detection does not stop scrolling.
        this.gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public class MyGestureListenter extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        MyGestureListenter() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // SimpleOnGestureListener also handles double taps, so the GestureDetector waits for
            // the double-tap timeout and reports a confirmed single tap only when no second tap
            // follows.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15263, new Class[]{MotionEvent.class});
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }

            if (null != listener) {
                // The listener receives the RecyclerView itself as the clicked view, not the item
                // under the finger.
                listener.onClick(ClickableRecyclerView.this);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}

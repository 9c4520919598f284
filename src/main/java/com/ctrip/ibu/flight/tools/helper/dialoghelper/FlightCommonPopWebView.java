/*
 * Wraps a WebView so that each touch also passes through a gesture detector. A confirmed single
 * tap can then notify a FlightPopViewContentClick listener, and each scroll position that arrives
 * in onOverScrolled is reported through IWebViewIsTop as whether the page sits at vertical offset
 * 0. Both listeners are optional and are set by the owner after construction. The tap callback
 * also needs clickDismiss, which starts true. Every method first asks PatchProxy; when it reports
 * the call as supported, the patched result replaces the body.
 */
package com.ctrip.ibu.flight.tools.helper.dialoghelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightCommonPopWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by every constructor, so it is non-null before the first touch event reaches
     * onTouchEvent.
     */
    private GestureDetector gestureDetector;
    private FlightPopViewContentClick listener;
    /**
     * Gate for the tap callback: false suppresses it even when a listener is set.
     */
    private boolean clickDismiss = true;
    private IWebViewIsTop topListener;

    public FlightCommonPopWebView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public FlightCommonPopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public FlightCommonPopWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    private void initGestureDetector(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4490, new Class[]{Context.class}).isSupported) {
            return;
        }
        gestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (PatchProxy.proxy(new Object[]{new Integer(scrollX), new Integer(scrollY), new Byte(clampedX ? (byte) 1 : 0), new Byte(clampedY ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4492, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The listener is told on every call, not only on changes, so scrolling from 0 to 40
        // reports false and returning to 0 reports true again.
        if (this.topListener != null) {
            this.topListener.isTop(scrollY == 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4491, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The detector's verdict is ignored and the event still goes to the WebView, so scrolling
        // and link taps keep working while taps are watched.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public void setClickListener(FlightPopViewContentClick listener) {
        this.listener = listener;
    }

    public void setIsTopListener(IWebViewIsTop webViewIsTop) {
        this.topListener = webViewIsTop;
    }

    /**
     * Receives true when the vertical scroll offset is 0, false otherwise.
     */
    public interface IWebViewIsTop {
        void isTop(boolean z);
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        MyGestureListener() {
        }

        /**
         * GestureDetector calls this only once a tap is known not to start a double tap, so double
         * taps never reach the listener.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4493, new Class[]{MotionEvent.class});
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            if (FlightCommonPopWebView.this.clickDismiss && FlightCommonPopWebView.this.listener != null) {
                FlightCommonPopWebView.this.listener.contentViewClicked();
            }
            // The base SimpleOnGestureListener returns false here.
            return super.onSingleTapConfirmed(e);
        }
    }
}

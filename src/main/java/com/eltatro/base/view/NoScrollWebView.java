package com.eltatro.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A WebView that ignores touch input: onTouchEvent always returns false, so the view never handles
 * a touch stream itself and the parent gets it instead, which keeps the page from scrolling or
 * zooming by touch. Its constructors only forward to WebView's matching ones.
 */
public class NoScrollWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoScrollWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * This four-argument WebView constructor needs API level 21.
     */
    @TargetApi(21)
    public NoScrollWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, privateBrowsing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}

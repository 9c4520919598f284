/*
 * Scrolling movement method for a TextView that first reports each touch event to an optional
 * listener, then runs the normal scrolling handling and returns its result.
 */
package com.ctrip.basecomponents.gallerydetail.view;

import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TouchMovementMethod extends ScrollingMovementMethod{

    public interface OnTextTouchListener {
        void onTouch(TextView textView, MotionEvent event);
    }

    private OnTextTouchListener listener;

    public void setTouchListener(OnTextTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        if (listener != null) {
            // The listener only observes the event; it cannot consume it or change the return
            // value.
            listener.onTouch(textView, event);
        }
        return super.onTouchEvent(textView, buffer, event);
    }
}

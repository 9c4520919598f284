/*
 * Scroller whose scrolls all run for one settable duration, 250 ms unless changed, whatever
 * duration a caller passes in.
 */
package com.ctrip.basecomponents.gallerydetail.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that always scrolls with its own fixed duration.
 */
public class DurationScroller extends Scroller {
    /**
     * Milliseconds used for every scroll; setDuration affects only scrolls started after the call.
     */
    private int duration = 250;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored, so smooth scrolls requested with another
        // length still use the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}

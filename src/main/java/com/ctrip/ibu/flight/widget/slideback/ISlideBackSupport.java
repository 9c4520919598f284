/*
 * Declares two slide-back flags and a getter for a slide-back background bitmap.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.graphics.Bitmap;

public interface ISlideBackSupport {
    boolean isSupportSlideBack();

    boolean isCanBeSlideBack();

    Bitmap slideBackBackground();
}

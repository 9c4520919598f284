package com.eltatro.base.view.scan;

import android.graphics.Point;

/**
 * Gives the camera preview size that PreviewFrameCallback sends with each frame.
 */
public interface PreviewSizeSource {
    Point getPreviewSize();
}

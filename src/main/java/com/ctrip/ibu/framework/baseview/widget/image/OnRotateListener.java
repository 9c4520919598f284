/*
 * Callback interface reporting a rotation angle and the focus point it turned around.
 */
package com.ctrip.ibu.framework.baseview.widget.image;

public interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}

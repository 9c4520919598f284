/*
 * Draws its image clipped to a rectangle with rounded corners, using one radius for all four.
 * onLayout records the current width and height, and onDraw builds the outline path from them
 * before the image itself is drawn. The one- and two-argument constructors set the radius to 8 dp,
 * and the float constructor sets it to the given value.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.DisplayUtils;

public class RoundImageView extends ImageView {

    /**
     * Cached by onLayout so onDraw can build the path from them.
     */
    private float width, height;

    /**
     * 四个角共用的圆角半径
     */
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
        radius = DisplayUtils.dp2px(context,8);
    }

    /**
     * Delegates through the two-argument constructor, which first sets 8 dp; that value is then
     * replaced with the given one.
     */
    public RoundImageView(Context context, float radius) {
        this(context, null);
        this.radius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        radius = DisplayUtils.dp2px(context,8);
    }

    /**
     * Sets no radius, so a view built through this constructor alone keeps a radius of 0 and is
     * clipped to its plain rectangle.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Path clipping is not supported on hardware-accelerated canvases before API 18, so older
        // devices draw this view through a software layer.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("25881a8793acf76bcce02e82ef372cb3", 1) != null) {
            // For the forwarded call, the boolean is passed as a Byte of 1 or 0 and the ints are
            // boxed.
            ASMUtils.getInterface("25881a8793acf76bcce02e82ef372cb3", 1).accessFunc(1, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this);
            return;
        }

        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("25881a8793acf76bcce02e82ef372cb3", 2) != null) {
            ASMUtils.getInterface("25881a8793acf76bcce02e82ef372cb3", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }

        // Skips clipping when either side is not larger than the radius, so a tiny view is drawn
        // unrounded. Each corner is a quadratic curve whose control point is the corner itself:
        // for width 100 and radius 8, the top edge runs from (8,0) to (92,0), then bends toward
        // (100,0) and ends at (100,8).
        if (width > radius && height > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }

        // Runs after clipPath so the image pixels are cut to the rounded outline.
        super.onDraw(canvas);

    }
}

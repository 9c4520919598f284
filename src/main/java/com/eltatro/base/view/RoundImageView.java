/*
 * Clips an ImageView to a rounded rectangle before its image is drawn. onLayout stores the view's
 * width and height. onDraw builds a closed path from them, with one quadratic curve per corner,
 * and clips the canvas to it. The radius sets how far each curve reaches along the edges; the one-
 * and two-argument constructors set it to 8dp. Until the first layout the stored size is zero, and
 * the image is drawn unclipped.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.DisplayUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class RoundImageView extends ImageView
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private float height;
    /**
     * Corner radius in pixels. The three-argument constructor leaves it at 0, which clips to a
     * plain rectangle.
     */
    private float radius;
    private float width;

    public RoundImageView(Context context) {
        this(context, null);
        AppMethodBeat.i(71378);
        this.radius = DisplayUtils.dp2px(context, 8.0f);
        AppMethodBeat.o(71378);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        AppMethodBeat.i(71382);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10181, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71382);
            return;
        }
        // Clipping is skipped unless both sides exceed the radius. For example, a view 20 pixels
        // wide with a 24-pixel radius is drawn square.
        if (this.width > this.radius && this.height > this.radius) {
            Path path = new Path();
            // Each quadTo uses the corner point as its control point. With width 100, height 60
            // and radius 24, the top edge runs from x 24 to 76 and the top-right curve ends at
            // (100, 24).
            path.moveTo(this.radius, 0.0f);
            path.lineTo(this.width - this.radius, 0.0f);
            path.quadTo(this.width, 0.0f, this.width, this.radius);
            path.lineTo(this.width, this.height - this.radius);
            path.quadTo(this.width, this.height, this.width - this.radius, this.height);
            path.lineTo(this.radius, this.height);
            path.quadTo(0.0f, this.height, 0.0f, this.height - this.radius);
            path.lineTo(0.0f, this.radius);
            path.quadTo(0.0f, 0.0f, this.radius, 0.0f);
            canvas.clipPath(path);
        }
        // super draws after clipPath, so the image stays inside the rounded path.
        super.onDraw(canvas);
        AppMethodBeat.o(71382);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        AppMethodBeat.i(71381);
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 10180, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71381);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        this.width = (float) getWidth();
        this.height = (float) getHeight();
        AppMethodBeat.o(71381);
    }

    public RoundImageView(Context context, float radius) {
        this(context, null);
        // this(context, null) has already set 8dp through the two-argument constructor, and this
        // assignment replaces it with the caller's value.
        this.radius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        AppMethodBeat.i(71379);
        this.radius = DisplayUtils.dp2px(context, 8.0f);
        AppMethodBeat.o(71379);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(71380);
        // clipPath is not hardware accelerated below API 18, so those versions draw this view in
        // software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        AppMethodBeat.o(71380);
    }
}

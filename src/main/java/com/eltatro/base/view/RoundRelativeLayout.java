/*
 * Rounds the corners of a RelativeLayout by limiting both its own drawing and its children's to a
 * rounded rectangle the size of the view. draw and dispatchDraw choose a technique by API level:
 * from Android P the canvas is clipped to the path, and earlier versions draw into an offscreen
 * layer and mask it with a DST_IN paint. onSizeChanged keeps the shared bounds rectangle equal to
 * the view size. buildRoundPath rebuilds the single reused Path from bounds and radius on every
 * call. The clipToRound attribute affects only the view's own draw pass; dispatchDraw rounds
 * children either way.
 */
package com.eltatro.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class RoundRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Corner radius in pixels, since getDimension converts units. The default 0 gives square
     * corners.
     */
    private float radius;
    private final boolean clipToRound;
    private final Path clipPath;
    private final Paint maskPaint;
    private final RectF bounds;

    public RoundRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(6464);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        // index 1: corner radius, index 0: whether to clip the whole view to the rounded shape
        radius = attributes.getDimension(1, 0.0f);
        // Defaults to true, so the view's own drawing is rounded unless the attribute turns it
        // off.
        clipToRound = attributes.getBoolean(0, true);
        attributes.recycle();
        clipPath = new Path();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // DST_IN keeps existing pixels only where the mask is drawn. Drawing the filled rounded
        // path afterwards erases everything outside the corners.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        AppMethodBeat.o(6464);
    }

    public void setRadius(float radius) {
        AppMethodBeat.i(6465);
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 25715,
                new Class[]{float.class}).isSupported) {
            AppMethodBeat.o(6465);
            return;
        }
        this.radius = radius;
        // The new radius takes effect on the next frame because buildRoundPath reads the field on
        // every draw.
        postInvalidate();
        AppMethodBeat.o(6465);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(6466);
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)},
                this, changeQuickRedirect, false, 25716,
                new Class[]{int.class, int.class, int.class, int.class}).isSupported) {
            AppMethodBeat.o(6466);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change, bounds is empty, so the round path and the saved layer
        // cover nothing.
        bounds.set(0, 0, w, h);
        AppMethodBeat.o(6466);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        AppMethodBeat.i(6467);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25717,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6467);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drawWithClip(canvas);
        } else {
            drawWithLayer(canvas);
        }
        AppMethodBeat.o(6467);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(6468);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25718,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6468);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dispatchDrawWithClip(canvas);
        } else {
            dispatchDrawWithLayer(canvas);
        }
        AppMethodBeat.o(6468);
    }

    private void drawWithLayer(Canvas canvas) {
        AppMethodBeat.i(6469);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25719,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6469);
            return;
        }
        if (clipToRound) {
            // The offscreen layer confines DST_IN erasing to this view's pixels. Without it, the
            // mask would also clear whatever lies beneath the view. restore composites the layer
            // back.
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(buildRoundPath(), maskPaint);
            canvas.restore();
        } else {
            // When clipToRound is false, the background is drawn unclipped. Children are still
            // rounded because super.draw calls dispatchDraw.
            super.draw(canvas);
        }
        AppMethodBeat.o(6469);
    }

    private void drawWithClip(Canvas canvas) {
        AppMethodBeat.i(6470);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25720,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6470);
            return;
        }
        if (clipToRound) {
            canvas.save();
            canvas.clipPath(buildRoundPath());
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
        AppMethodBeat.o(6470);
    }

    private void dispatchDrawWithLayer(Canvas canvas) {
        AppMethodBeat.i(6471);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25721,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6471);
            return;
        }
        // Same layer-and-mask sequence as drawWithLayer, but applied to the children every time,
        // whatever clipToRound says.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.drawPath(buildRoundPath(), maskPaint);
        canvas.restore();
        AppMethodBeat.o(6471);
    }

    private void dispatchDrawWithClip(Canvas canvas) {
        AppMethodBeat.i(6472);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25722,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6472);
            return;
        }
        // save before clipping so that restore removes the clip and later drawing on this canvas
        // is unaffected.
        canvas.save();
        canvas.clipPath(buildRoundPath());
        super.dispatchDraw(canvas);
        canvas.restore();
        AppMethodBeat.o(6472);
    }

    private Path buildRoundPath() {
        AppMethodBeat.i(6473);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25723,
                new Class[0]);
        if (patchResult.isSupported) {
            Path patchedPath = (Path) patchResult.result;
            AppMethodBeat.o(6473);
            return patchedPath;
        }
        // addRoundRect appends to the path, so without reset the shapes would pile up every frame.
        // The shared instance is returned, so it must not be held across calls. Example: bounds
        // 200x100 with radius 16 gives a rectangle with 16px corner arcs.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        Path roundPath = clipPath;
        AppMethodBeat.o(6473);
        return roundPath;
    }
}

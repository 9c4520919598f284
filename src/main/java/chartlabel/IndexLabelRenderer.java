/*
 * Draws a row's 1-based number, formatted by the subclass's format method, centred in the given
 * rectangle with the context's current paint.
 */
package chartlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import chartrender.LabelRenderer;
import chartutil.TextUtils2;
import drawconfig.DrawContext;

public abstract class IndexLabelRenderer implements LabelRenderer {
    @Override
    public void draw(Canvas canvas, int index, Rect rect, DrawContext ctx) {
        Paint paint = ctx.getPaint();
        // The zoom is capped at 1, so labels shrink when zoomed out but never grow past the
        // paint's current size.
        float tsz = ctx.getZoom();
        if (tsz > 1.0f) {
            tsz = 1.0f;
        }
        paint.setTextSize(paint.getTextSize() * tsz);
        paint.setTextAlign(Paint.Align.CENTER);
        // Index 0 is drawn as format(1).
        canvas.drawText(format(Integer.valueOf(1 + index)), (float) rect.centerX(), TextUtils2.getTextCenterY(rect.centerY(), paint), paint);
    }
}

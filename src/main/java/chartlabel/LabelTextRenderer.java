/*
 * Measures and draws an item's name in the DrawContext title style, centring it in the target
 * rectangle. draw scales the text size by the zoom, while measureWidth and getHeight use the
 * unscaled title style.
 */
package chartlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import chartdata.ItemRef;
import chartrender.TextAnnotator;
import chartutil.TextUtils2;
import drawconfig.DrawContext;

public class LabelTextRenderer implements TextAnnotator {
    private void drawLabel(Canvas canvas, ItemRef ref, Rect rect, Paint paint) {
        if (ref.getTextAlign() != null) {
            paint.setTextAlign(ref.getTextAlign());
        }
        // The x position comes from TextUtils2 using both horizontal edges and the paint. The y
        // position comes from the vertical midpoint, so top 10 and bottom 30 give 20.
        canvas.drawText(ref.getName(), TextUtils2.getTextCenterX(rect.left, rect.right, paint), TextUtils2.getTextCenterY((rect.bottom + rect.top) / 2, paint), paint);
    }

    @Override
    public int measureWidth(ItemRef itemRef, DrawContext ctx) {
        Paint paint = ctx.getPaint();
        ctx.titleStyle.fillPaint(paint);
        return (int) paint.measureText(itemRef.getName());
    }

    @Override
    public void draw(Canvas canvas, ItemRef itemRef, Rect target, DrawContext ctx) {
        Paint paint = ctx.getPaint();
        ctx.titleStyle.fillPaint(paint);
        paint.setTextSize(paint.getTextSize() * ctx.getZoom());
        drawLabel(canvas, itemRef, target, paint);
    }

    @Override
    public int getHeight(DrawContext ctx) {
        Paint paint = ctx.getPaint();
        ctx.titleStyle.fillPaint(paint);
        // The title style is applied to the context paint first, so the height is computed from
        // that styled paint.
        return TextUtils2.getStyleHeight(ctx.titleStyle, ctx.getPaint());
    }
}

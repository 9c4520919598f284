/*
 * Draws a label entry's text with the shared DrawContext paint. draw styles the paint through
 * applyPaint and takes the alignment from the entry's column when one is set. It then hands off to
 * drawText, which subclasses override to do the actual drawing.
 */
package chartlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import chartdata.LabelEntry;
import chartrender.ChartRenderer;
import drawconfig.DrawContext;

public class BaseTextRenderer<T> implements ChartRenderer<T> {
    private Map<String, SoftReference<String[]>> labelCache = new HashMap<>();

    protected void drawText(Canvas canvas, String text, Rect bounds, Paint paint) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, LabelEntry<T> labelEntry) {
        DrawContext ctx = DrawContext.getInstance();
        Paint paint = ctx.getPaint();
        applyPaint(ctx, labelEntry, paint);
        if (labelEntry.column.getAlign() != null) {
            paint.setTextAlign(labelEntry.column.getAlign());
        }
        drawText(canvas, labelEntry.text, bounds, paint);
    }

    /**
     * The zoom multiplies the text size present after the content style is applied; for example,
     * 12 at zoom 1.5 becomes 18.
     */
    public void applyPaint(DrawContext ctx, LabelEntry<T> itemRef, Paint ioPaint) {
        ctx.contentStyle.fillPaint(ioPaint);
        ioPaint.setTextSize(ioPaint.getTextSize() * ctx.getZoom());
    }
}

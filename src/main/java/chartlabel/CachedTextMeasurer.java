/*
 * Draws text through TextUtils2 and measures label sizes with the content style, keeping per-name
 * text lengths and one text height in a single map. A width is measured only when an item's text
 * has more characters than any text measured before under the same name. Otherwise measureWidth
 * reports 0.
 */
package chartlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;

import chartdata.ItemRef;
import chartutil.TextUtils2;
import drawconfig.DrawContext;

public class CachedTextMeasurer<T> extends BaseTextRenderer<T> {
    private String heightKey = "dk_height";
    private HashMap<String, Integer> sizeCache = new HashMap<>();

    @Override
    protected void drawText(Canvas canvas, String text, Rect target, Paint paint) {
        TextUtils2.drawText(canvas, paint, target, text);
    }

    @Override
    public int measureWidth(ItemRef<T> itemRef, int position) {
        boolean longer = false;
        String text = itemRef.getValueText(position);
        // The cache holds the longest character count measured for this item name, not a pixel
        // width.
        Integer size = this.sizeCache.get(itemRef.getName());
        if (size == null) {
            return measureAndCache(itemRef, text);
        }
        if (text.length() > size.intValue()) {
            longer = true;
        }
        // For example, "abc" is measured and stores 3, a later "ab" returns 0, and "abcd" is
        // measured again and stores 4.
        if (longer) {
            return measureAndCache(itemRef, text);
        }
        return 0;
    }

    private int measureAndCache(ItemRef<T> itemRef, String text) {
        DrawContext ctx = DrawContext.getInstance();
        Paint paint = ctx.getPaint();
        ctx.contentStyle.fillPaint(paint);
        this.sizeCache.put(itemRef.getName(), text.length());
        // The width is measured with the content style alone, without the zoom factor that drawing
        // applies.
        return (int) paint.measureText(text);
    }

    @Override
    public int measureHeight(ItemRef<T> itemRef, int idx) {
        // The height is measured once per instance and afterwards served from the map under
        // heightKey.
        if (this.sizeCache.get(this.heightKey) == null) {
            DrawContext ctx = DrawContext.getInstance();
            Paint paint = ctx.getPaint();
            ctx.contentStyle.fillPaint(paint);
            this.sizeCache.put(this.heightKey, TextUtils2.getTextHeight(paint));
        }
        return this.sizeCache.get(this.heightKey).intValue();
    }
}

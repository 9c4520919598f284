/*
 * Fakes bold text by switching a paint's style to fill-and-stroke and setting its stroke width,
 * which thickens each glyph outline. The TextView overloads take the view's TextPaint and delegate
 * to the TextPaint overloads. Those all end in the private applyBoldStroke, and the variants
 * without a width use 1.5.
 */
package ctrip.base.commoncomponent.util;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CComponTextUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * textview 加粗处理
     */
    public static void setTextBold(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 53380, new Class[]{TextView.class}).isSupported) {
            return;
        }
        // A null view, or a view without a paint, makes this a no-op.
        if (textView != null && textView.getPaint() != null) {
            setTextPaintBold(textView.getPaint());
        }
    }

    /**
     * textview 加粗处理,根据参数进行加粗
     */
    public static void setTextBold(TextView textView, float lineStrokeWidth) {
        if (PatchProxy.proxy(new Object[]{textView, new Float(lineStrokeWidth)}, null, changeQuickRedirect, true, 53381, new Class[]{TextView.class, Float.TYPE}).isSupported) {
            return;
        }
        if (textView != null && textView.getPaint() != null) {
            setTextPaintBold(textView.getPaint(), lineStrokeWidth);
        }
    }

    /**
     * TextPaint加粗处理
     */
    public static void setTextPaintBold(TextPaint paint) {
        if (PatchProxy.proxy(new Object[]{paint}, null, changeQuickRedirect, true, 53382, new Class[]{TextPaint.class}).isSupported) {
            return;
        }
        // Paint stroke width is in pixels, so 1.5 thickens glyphs by the same absolute amount at
        // any text size.
        applyBoldStroke(paint, 1.5F);
    }

    /**
     * TextPaint加粗处理,根据参数进行加粗
     */
    public static void setTextPaintBold(TextPaint paint, float lineStrokeWidth) {
        if (PatchProxy.proxy(new Object[]{paint, new Float(lineStrokeWidth)}, null, changeQuickRedirect, true, 53383, new Class[]{TextPaint.class, Float.TYPE}).isSupported) {
            return;
        }
        applyBoldStroke(paint, lineStrokeWidth);
    }


    /**
     * TextPaint加粗处理
     */
    private static void applyBoldStroke(TextPaint paint, float lineStrokeWidth) {
        // The null check lives here, so both public TextPaint overloads accept a null paint
        // without error.
        if (PatchProxy.proxy(new Object[]{paint, new Float(lineStrokeWidth)}, null, changeQuickRedirect, true, 53384, new Class[]{TextPaint.class, Float.TYPE}).isSupported || paint == null) {
            return;
        }
        // The change is made on the paint object itself, so it stays in effect for later draws
        // with that paint until something resets it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(lineStrokeWidth);
    }
}

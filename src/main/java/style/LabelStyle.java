/*
 * Holds text paint settings for labels and copies them into a Paint; an instance value of 0, or a
 * null align, falls back to a static default shared by all instances.
 */
package style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public class LabelStyle {

    /**
     * Shared by every instance whose textSize is 0; setDefaultTextSize replaces it for all of them
     * at once.
     */
    private static int defaultTextSize = 12;
    private static int defaultColor = Color.parseColor("#636363");
    private static Paint.Align defaultAlign = Paint.Align.CENTER;

    private int textSize;
    private int color;
    private Paint.Align align;

    public LabelStyle() {

    }

    public LabelStyle(Context context, int textSizeResourceId, int color) {
        this.textSize = display.SizeUtils.toPixels(context, textSizeResourceId);
        this.color = color;
    }

    public static void setDefaultTextSize(Context context, int textSizeResourceId) {
        defaultTextSize = display.SizeUtils.toPixels(context, textSizeResourceId);
    }


    public void applyTo(Paint paint) {
        paint.setColor(getColor());
        paint.setTextAlign(getAlign());
        paint.setTextSize(getTextSize());
        paint.setStyle(Paint.Style.FILL);
    }

    public Paint.Align getAlign() {
        return this.align == null ? defaultAlign : align;
    }

    public int getColor() {
        // A color of 0 counts as unset, so fully transparent black cannot be chosen and yields
        // #636363 instead.
        return this.color == 0 ? defaultColor : color;
    }

    public int getTextSize() {
        return this.textSize == 0 ? defaultTextSize : textSize;
    }
}

/*
 * Configures a Paint for drawing lines, using -1 as the unset marker for color and stroke width so
 * that both fall back to static defaults.
 */
package style;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;

public class LineStyle {

    private float strokeWidth = -1;
    private static float defaultStrokeWidth = 2f;

    private static int defaultColor = Color.parseColor("#e6e6e6");
    private int color = -1;

    private boolean filled;
    private PathEffect pathEffect = new PathEffect();

    public void applyTo(Paint paint) {
        paint.setColor(getColor());
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(getStrokeWidth());
        paint.setPathEffect(pathEffect);
    }

    public int getColor() {
        // As an ARGB int, -1 is opaque white, so white is read as unset and gives #e6e6e6.
        return color == -1 ? defaultColor : color;
    }


    public float getStrokeWidth() {
        return strokeWidth == -1 ? defaultStrokeWidth : strokeWidth;
    }
}

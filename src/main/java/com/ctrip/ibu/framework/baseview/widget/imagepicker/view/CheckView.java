/*
 * Draws a small round marker for one picked image. onMeasure asks for a 24 dp square and leaves
 * the parent's limits to resolveSize. onDraw paints a blue disc with the centred number only when
 * checked, and then always paints the white ring. setCheckedNum is the only way the state changes,
 * and it triggers a redraw.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltatro.train.R;

/**
 * The round check mark of a picked image: empty ring when unchecked, filled circle with the
 * image's 1-based pick number when checked. Integer.MIN_VALUE means not picked.
 */
public class CheckView extends View {
    /**
     * A sentinel for "not picked". Any other value, including 0 or a negative one, counts as
     * checked and is drawn as text.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private static final float SIZE_DP = 24f;
    private static final float STROKE_DP = 1.5f;

    private final float density;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_DP * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.color_branding_blue));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity, so the 12 sp number follows the user's font scale.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public boolean isChecked() {
        return checkedNum != UNCHECKED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this is 72 px, which resolveSize keeps unless the parent's spec is exact or
        // caps it lower.
        int size = (int) (SIZE_DP * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is stroked centred on the radius, so the radius shrinks by the full stroke
        // width to keep it inside the view. For a 72 px view at density 3, the stroke is 4.5 and
        // the radius 31.5.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokePaint.getStrokeWidth();
        if (isChecked()) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The ascent is negative and the descent positive, so subtracting half their sum from
            // cy puts the baseline where the glyphs are centred vertically.
            canvas.drawText(String.valueOf(checkedNum), cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
        // The ring is drawn last so it sits on top of the fill's edge.
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}

/*
 * Each Firework records its start time and gives twelve particles evenly spread directions, random
 * speeds and one random hue; draw derives every position from the elapsed share of its 600 ms
 * life. FireworkView listens to a bound EditText and turns the end offset of each insertion into a
 * point in its own coordinates. It adds a Firework there and keeps redrawing on animation frames
 * until every burst reports that it is done.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * One burst of particles that flies out from a point, falls and fades. {@link FireworkView} draws
 * the bursts over a bound EditText, one at the cursor for each piece of text typed.
 */
public class Firework {
    private static final int PARTICLE_COUNT = 12;
    private static final long DURATION_MS = 600;
    private static final float SPEED = 120f;
    /**
     * Downward drift, in pixels, reached at the end of the life; it grows with the square of the
     * elapsed share.
     */
    private static final float GRAVITY = 160f;

    private final float x;
    private final float y;
    private final float[] vx = new float[PARTICLE_COUNT];
    private final float[] vy = new float[PARTICLE_COUNT];
    private final int color;
    private final long start = SystemClock.uptimeMillis();

    Firework(float x, float y, Random random) {
        this.x = x;
        this.y = y;
        color = Color.HSVToColor(new float[]{random.nextInt(360), 0.8f, 1f});
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            double angle = 2 * Math.PI * i / PARTICLE_COUNT;
            // The speed lies between half and one and a half times SPEED, that is 60 to 180 px
            // over the whole life.
            float speed = SPEED * (0.5f + random.nextFloat());
            vx[i] = (float) Math.cos(angle) * speed;
            vy[i] = (float) Math.sin(angle) * speed;
        }
    }

    /** Draws the burst as it is at {@code now}; false once it has faded out. */
    boolean draw(Canvas canvas, Paint paint, long now) {
        // t runs from 0 to 1 over the life. At 300 ms t is 0.5, so alpha is 127, the radius is 3
        // px and the fall is 40 px.
        float t = (now - start) / (float) DURATION_MS;
        if (t >= 1f) {
            return false;
        }
        paint.setColor(color);
        // Alpha is set after the colour because setColor also replaces the alpha of the shared
        // paint.
        paint.setAlpha((int) (255 * (1f - t)));
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            canvas.drawCircle(x + vx[i] * t, y + vy[i] * t + GRAVITY * t * t, 1f + 4f * (1f - t), paint);
        }
        return true;
    }

    /** A transparent view laid over an EditText that sets off a firework where text is typed. */
    public static class FireworkView extends View {
        private final List<Firework> fireworks = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Random random = new Random();
        private EditText editText;

        public FireworkView(Context context) {
            super(context);
        }

        public FireworkView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void bindEditText(EditText editText) {
            this.editText = editText;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only insertions set one off; deleting text does not.
                    if (count > 0) {
                        // start + count is the offset just after the inserted text; for example,
                        // typing one character at offset 4 gives 5.
                        launch(start + count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        private void launch(int offset) {
            Layout layout = editText.getLayout();
            // The EditText has no layout until it has been laid out, and until then no burst is
            // made.
            if (layout == null) {
                return;
            }
            int[] textPos = new int[2];
            int[] selfPos = new int[2];
            editText.getLocationOnScreen(textPos);
            getLocationOnScreen(selfPos);
            // The screen positions of both views give the EditText's offset inside this view.
            // Padding and scroll then place the cursor's x and its line's baseline.
            float x = textPos[0] - selfPos[0] + editText.getTotalPaddingLeft() - editText.getScrollX()
                    + layout.getPrimaryHorizontal(offset);
            float y = textPos[1] - selfPos[1] + editText.getTotalPaddingTop() - editText.getScrollY()
                    + layout.getLineBaseline(layout.getLineForOffset(offset));
            fireworks.add(new Firework(x, y, random));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            long now = SystemClock.uptimeMillis();
            for (Iterator<Firework> it = fireworks.iterator(); it.hasNext(); ) {
                if (!it.next().draw(canvas, paint, now)) {
                    it.remove();
                }
            }
            if (!fireworks.isEmpty()) {
                // Another frame is asked for only while a burst is still alive, so drawing stops
                // once the list is empty.
                postInvalidateOnAnimation();
            }
        }
    }
}

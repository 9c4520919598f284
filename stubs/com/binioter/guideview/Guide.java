// Stand-in for com.binioter.guideview (the "GuideView" highlight-guide library, not served by any
// registry): a guide dims the screen except a window around the target view, shows its components
// beside that window and goes away on a tap.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    /** Anchor sides, as Component.getAnchor() returns them. */
    static final int ANCHOR_LEFT = 1, ANCHOR_RIGHT = 2, ANCHOR_BOTTOM = 3, ANCHOR_TOP = 4, ANCHOR_OVER = 5;
    /** Alignments along the side, as Component.getFitPosition() returns them. */
    static final int FIT_END = 16, FIT_CENTER = 48;

    private final GuideBuilder builder;
    private Mask mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (builder.targetView == null || mask != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new Mask(activity);
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mask != null && mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }

    private class Mask extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF window = new RectF();
        private final float density;

        Mask(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            setOnClickListener(v -> dismiss());
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : builder.components) {
                addView(component.getView(inflater), new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
        }

        private void measureWindow() {
            int[] target = new int[2];
            int[] self = new int[2];
            builder.targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            float left = target[0] - self[0] - builder.padding;
            float top = target[1] - self[1] - builder.padding;
            window.set(left, top, left + builder.targetView.getWidth() + 2 * builder.padding,
                    top + builder.targetView.getHeight() + 2 * builder.padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            measureWindow();
            for (int i = 0; i < getChildCount() && i < builder.components.size(); i++) {
                View child = getChildAt(i);
                Component component = builder.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = window.left - w;
                        y = fit(component.getFitPosition(), window.top, window.bottom, h);
                        break;
                    case ANCHOR_RIGHT:
                        x = window.right;
                        y = fit(component.getFitPosition(), window.top, window.bottom, h);
                        break;
                    case ANCHOR_TOP:
                        x = fit(component.getFitPosition(), window.left, window.right, w);
                        y = window.top - h;
                        break;
                    case ANCHOR_OVER:
                        x = window.centerX() - w / 2f;
                        y = window.centerY() - h / 2f;
                        break;
                    case ANCHOR_BOTTOM:
                    default:
                        x = fit(component.getFitPosition(), window.left, window.right, w);
                        y = window.bottom;
                        break;
                }
                x += component.getXOffset() * density;
                y += component.getYOffset() * density;
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == FIT_END) {
                return end - size;
            }
            if (fit == FIT_CENTER) {
                return (start + end - size) / 2f;
            }
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(window, builder.corner, builder.corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}

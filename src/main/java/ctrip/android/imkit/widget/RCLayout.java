/*
 * Clips the chat kit's RelativeLayout and LinearLayout to rounded corners in one of two ways. By
 * default each constructor gives the view an outline with the bubble radius on all four corners
 * and turns outline clipping on. Once any per-corner setter of IMKitRCAttrs runs, the layout's
 * CornerClip turns outline clipping off. From then on, dispatchDraw clips the children to a path
 * built from the four radii, saving and restoring the canvas around the draw. Each layout class
 * holds its own CornerClip and routes the same calls through it.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltatro.train.R;

/**
 * Round-cornered layouts of the chat kit: their content is clipped to the chat bubble's corner
 * radius (imkit_new_msg_radius_large), so pictures and backgrounds inside get the bubble's
 * corners.
 */
public class RCLayout {

    /**
     * The outline is rebuilt from the view's current width and height each time it is asked for,
     * so one radius (px) fits any size.
     */
    private static void roundCorners(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** A layout whose four corners can be rounded each with its own radius (px). */
    public interface IMKitRCAttrs {
        void setTopLeftRadius(int radius);

        void setTopRightRadius(int radius);

        void setBottomLeftRadius(int radius);

        void setBottomRightRadius(int radius);
    }

    /**
     * Corner radii set one by one: once any is set, the view's content is clipped to a path with
     * those radii (top-left, top-right, bottom-right, bottom-left) instead of the even outline.
     */
    private static class CornerClip {
        /**
         * Pairs of x and y radii, in the order Path.addRoundRect reads them: top-left, top-right,
         * bottom-right, bottom-left. A corner never set stays 0, which draws it square.
         */
        final float[] radii = new float[8];
        /**
         * Set by the first per-corner call and never cleared, so the view stays on path clipping
         * even if every radius is set back to 0.
         */
        boolean custom;
        private final Path path = new Path();
        private final RectF rect = new RectF();

        /**
         * corner runs from 0 to 3 in the radii order; for example, corner 2 with radius 16 writes
         * radii[4] and radii[5]. The outline clip is dropped on the first call so it cannot round
         * the corners the path leaves square, and invalidate redraws with the new radii.
         */
        void set(View view, int corner, int radius) {
            radii[corner * 2] = radius;
            radii[corner * 2 + 1] = radius;
            if (!custom) {
                custom = true;
                view.setClipToOutline(false);
            }
            view.invalidate();
        }

        /**
         * Does nothing until a corner has been set, which leaves the outline clip in charge. The
         * path is rebuilt on every draw from the current size, reusing path and rect so that
         * drawing allocates nothing.
         */
        void clip(View view, Canvas canvas) {
            if (!custom) {
                return;
            }
            path.reset();
            rect.set(0, 0, view.getWidth(), view.getHeight());
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }

    /**
     * getDimension returns the dimension already converted to px, as a float.
     */
    private static float bubbleRadius(Context context) {
        return context.getResources().getDimension(R.dimen.imkit_new_msg_radius_large);
    }

    public static class IMKitRCRelativeLayout extends RelativeLayout implements IMKitRCAttrs {
        private final CornerClip cornerClip = new CornerClip();

        public IMKitRCRelativeLayout(Context context) {
            this(context, null);
        }

        public IMKitRCRelativeLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public IMKitRCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Every constructor chains to this one, so each instance starts with the even bubble
            // radius.
            roundCorners(this, bubbleRadius(context));
        }

        @Override
        public void setTopLeftRadius(int radius) {
            cornerClip.set(this, 0, radius);
        }

        @Override
        public void setTopRightRadius(int radius) {
            cornerClip.set(this, 1, radius);
        }

        @Override
        public void setBottomRightRadius(int radius) {
            cornerClip.set(this, 2, radius);
        }

        @Override
        public void setBottomLeftRadius(int radius) {
            cornerClip.set(this, 3, radius);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The save and restoreToCount pair keeps the corner clip from reaching anything the
            // canvas draws after the children.
            int save = canvas.save();
            cornerClip.clip(this, canvas);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public static class IMKitRCLinearLayout extends LinearLayout implements IMKitRCAttrs {
        private final CornerClip cornerClip = new CornerClip();

        public IMKitRCLinearLayout(Context context) {
            this(context, null);
        }

        public IMKitRCLinearLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public IMKitRCLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            roundCorners(this, bubbleRadius(context));
        }

        @Override
        public void setTopLeftRadius(int radius) {
            cornerClip.set(this, 0, radius);
        }

        @Override
        public void setTopRightRadius(int radius) {
            cornerClip.set(this, 1, radius);
        }

        @Override
        public void setBottomRightRadius(int radius) {
            cornerClip.set(this, 2, radius);
        }

        @Override
        public void setBottomLeftRadius(int radius) {
            cornerClip.set(this, 3, radius);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.save();
            cornerClip.clip(this, canvas);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        }
    }
}

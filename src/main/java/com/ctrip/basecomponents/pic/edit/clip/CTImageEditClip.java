package com.ctrip.basecomponents.pic.edit.clip;

import android.graphics.RectF;

/**
 * Constants of the crop frame and the handles by which it is dragged.
 */
public interface CTImageEditClip {

    /**
     * Space between the crop frame and the view's edge.
     */
    float CLIP_MARGIN = 60f;

    /**
     * How near a touch must come to an edge or corner to take it.
     */
    float CLIP_CORNER_SIZE = 48f;

    /**
     * The frame gets no narrower or lower than this.
     */
    float CLIP_FRAME_MIN = 120f;

    /**
     * The part of the view's height the frame may use; the rest is for the controls below.
     */
    float VERTICAL_RATIO = 0.8f;

    /**
     * An edge (one bit) or a corner (two bits) of the crop frame.
     */
    enum Anchor {
        LEFT(1),
        RIGHT(2),
        TOP(4),
        BOTTOM(8),
        LEFT_TOP(5),
        RIGHT_TOP(6),
        LEFT_BOTTOM(9),
        RIGHT_BOTTOM(10);

        final int v;

        Anchor(int v) {
            this.v = v;
        }

        boolean has(int side) {
            return (v & side) != 0;
        }

        /**
         * Moves the anchor's edges by (dx, dy), keeping the frame inside win and no smaller than
         * CLIP_FRAME_MIN.
         */
        public void move(RectF win, RectF frame, float dx, float dy) {
            if (has(LEFT.v)) {
                frame.left = clamp(frame.left + dx, win.left, frame.right - CLIP_FRAME_MIN);
            }
            if (has(RIGHT.v)) {
                frame.right = clamp(frame.right + dx, frame.left + CLIP_FRAME_MIN, win.right);
            }
            if (has(TOP.v)) {
                frame.top = clamp(frame.top + dy, win.top, frame.bottom - CLIP_FRAME_MIN);
            }
            if (has(BOTTOM.v)) {
                frame.bottom = clamp(frame.bottom + dy, frame.top + CLIP_FRAME_MIN, win.bottom);
            }
        }

        private static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }

        public static Anchor valueOf(int v) {
            for (Anchor anchor : values()) {
                if (anchor.v == v) {
                    return anchor;
                }
            }
            return null;
        }
    }
}

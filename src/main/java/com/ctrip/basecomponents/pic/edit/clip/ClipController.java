/*
 * Keeps the crop frame in view coordinates. setViewSize sets the whole view (win) and the upper
 * part the frame lives in (winFrame). reset shapes the frame from the turned image, findAnchor and
 * dragAnchor resize it under touch, needsRotatedFit and setClipScale move it back to the centre,
 * and draw paints it. All of these work on the one frame rectangle; getFrame returns that same
 * object, so changing it changes the crop. Besides their setters, the flags are changed here only
 * by reset, dragAnchor and the homing pair.
 */
package com.ctrip.basecomponents.pic.edit.clip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The crop frame over the image in clip mode: where it stands in the view, dragging its edges and
 * corners, bringing it back into the window, and drawing it with its shade, guidelines and corners.
 */
public class ClipController implements CTImageEditClip {

    private static final int SHADE_COLOR = Color.parseColor("#99000000");

    private final RectF frame = new RectF();
    private final RectF baseFrame = new RectF();
    private final RectF targetFrame = new RectF();
    /**
     * The top VERTICAL_RATIO of the view. The frame is fitted and dragged only inside it, while
     * win, the whole view, is what the shade covers.
     */
    private final RectF winFrame = new RectF();
    private final RectF win = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadePath = new Path();

    private boolean clipping = false;
    private boolean resetting = true;
    private boolean rotating = false;
    private boolean homing = false;
    private boolean history = false;
    private boolean showGuidelines = true;
    /**
     * Width over height the frame keeps; 0 for free cropping.
     */
    private float clipRatio = 0;

    public ClipController() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setViewSize(float width, float height) {
        win.set(0, 0, width, height);
        winFrame.set(0, 0, width, height * VERTICAL_RATIO);
        // A frame that already exists keeps its size and is re-centred in the new winFrame;
        // targetFrame is moved with it.
        if (!frame.isEmpty()) {
            frame.offset(winFrame.centerX() - frame.centerX(), winFrame.centerY() - frame.centerY());
            targetFrame.set(frame);
        }
    }

    /**
     * Starts cropping afresh: the frame takes the image's shape as turned by rotation, within the
     * ratio if one is set, fitted into the window.
     */
    public void reset(RectF clipImage, float rotation) {
        RectF rotated = new RectF();
        // Bounds of the image turned about its own centre. A 90° turn makes a 400×300 image give
        // 300×400 bounds.
        matrix.setRotate(rotation, clipImage.centerX(), clipImage.centerY());
        matrix.mapRect(rotated, clipImage);
        resetting = true;
        history = false;
        // Only the size matters here; fitCenter places the frame afterwards.
        frame.set(0, 0, rotated.width(), rotated.height());
        if (clipRatio > 0 && !frame.isEmpty()) {
            // With ratio 1 and a 400×300 shape, 400/300 > 1, so the width drops to 300, giving
            // 300×300. A taller shape loses height instead.
            if (frame.width() / frame.height() > clipRatio) {
                frame.right = frame.height() * clipRatio;
            } else {
                frame.bottom = frame.width() / clipRatio;
            }
        }
        fitCenter(winFrame, frame);
        targetFrame.set(frame);
    }

    private static void fitCenter(RectF win, RectF frame) {
        // Does nothing for an empty frame or a window no wider or taller than the two margins.
        if (frame.isEmpty() || win.width() <= CLIP_MARGIN * 2 || win.height() <= CLIP_MARGIN * 2) {
            return;
        }
        // Scales to fill the window less CLIP_MARGIN on each side, keeping the shape. In a
        // 1080×1536 window, a 400×300 frame gets min(960/400, 1416/300) = 2.4 and becomes 960×720,
        // placed at (60, 408, 1020, 1128).
        float scale = Math.min((win.width() - CLIP_MARGIN * 2) / frame.width(),
                (win.height() - CLIP_MARGIN * 2) / frame.height());
        float w = frame.width() * scale;
        float h = frame.height() * scale;
        frame.set(win.centerX() - w / 2, win.centerY() - h / 2, win.centerX() + w / 2, win.centerY() + h / 2);
    }

    public RectF getFrame() {
        return frame;
    }

    public RectF getOffsetFrame(float offsetX, float offsetY) {
        // A copy, so the real frame is not moved.
        RectF offsetFrame = new RectF(frame);
        offsetFrame.offset(offsetX, offsetY);
        return offsetFrame;
    }

    /**
     * The anchor under (x, y): near an edge or corner of the frame, or null.
     */
    public Anchor findAnchor(float x, float y) {
        RectF outer = new RectF(frame);
        outer.inset(-CLIP_CORNER_SIZE, -CLIP_CORNER_SIZE);
        RectF inner = new RectF(frame);
        inner.inset(CLIP_CORNER_SIZE, CLIP_CORNER_SIZE);
        // A touch counts only in the band CLIP_CORNER_SIZE either side of the border. For a frame
        // (100,100,500,500), the point (300,300) lies inside the inner rectangle and gives null.
        if (!outer.contains(x, y) || inner.contains(x, y)) {
            return null;
        }
        int v = 0;
        // (110,120) is near both left and top, giving 1|4 = 5, LEFT_TOP. (300,110) is near the top
        // only, giving TOP.
        if (Math.abs(x - frame.left) < CLIP_CORNER_SIZE) {
            v |= Anchor.LEFT.v;
        } else if (Math.abs(x - frame.right) < CLIP_CORNER_SIZE) {
            v |= Anchor.RIGHT.v;
        }
        if (Math.abs(y - frame.top) < CLIP_CORNER_SIZE) {
            v |= Anchor.TOP.v;
        } else if (Math.abs(y - frame.bottom) < CLIP_CORNER_SIZE) {
            v |= Anchor.BOTTOM.v;
        }
        // valueOf gives null for a code no anchor has, such as 0.
        return Anchor.valueOf(v);
    }

    /**
     * Drags the anchor; with a ratio set the other side follows so the shape stays.
     */
    public void dragAnchor(Anchor anchor, float dx, float dy) {
        if (anchor == null) {
            return;
        }
        // move first keeps the frame inside winFrame and at least CLIP_FRAME_MIN on each side; the
        // ratio step below then corrects the shape.
        anchor.move(winFrame, frame, dx, dy);
        if (clipRatio > 0) {
            float width;
            float height;
            if (anchor.has(Anchor.LEFT.v) || anchor.has(Anchor.RIGHT.v)) {
                // A side or corner anchor sets the width, and the height follows. The height is
                // capped by the room above (for a TOP corner) or below the frame, and the width is
                // then cut back to match. Ratio 1, right edge dragged from 200 to 250 wide, room
                // below 800: height = min(250, 800) = 250, width 250.
                height = Math.min(frame.width() / clipRatio, anchor.has(Anchor.TOP.v)
                        ? frame.bottom - winFrame.top : winFrame.bottom - frame.top);
                width = height * clipRatio;
            } else {
                // A top or bottom anchor sets the height, and the width follows. It grows
                // rightward only, capped by the room right of the left edge.
                width = Math.min(frame.height() * clipRatio, winFrame.right - frame.left);
                height = width / clipRatio;
            }
            if (anchor.has(Anchor.LEFT.v)) {
                frame.left = frame.right - width;
            } else {
                frame.right = frame.left + width;
            }
            if (anchor.has(Anchor.TOP.v)) {
                frame.top = frame.bottom - height;
            } else {
                frame.bottom = frame.top + height;
            }
        }
        // Cleared again only by reset.
        history = true;
    }

    /**
     * Whether the frame, dragged out of place, is to be brought back to the window's centre; if so
     * the way back is set up for setClipScale.
     */
    public boolean needsRotatedFit() {
        // Must be called before setClipScale. baseFrame is where the move starts and targetFrame
        // the centred fit it ends at; homing is true only when they differ.
        baseFrame.set(frame);
        targetFrame.set(frame);
        fitCenter(winFrame, targetFrame);
        homing = !targetFrame.equals(baseFrame);
        return homing;
    }

    /**
     * A frame just reset is to be filled by the image.
     */
    public boolean needsFill() {
        return resetting;
    }

    /**
     * Moves the frame along its way back, fraction running from 0 to 1.
     */
    public void setClipScale(float fraction) {
        if (homing) {
            // Straight-line step between the two frames. At fraction 0.5, a left edge going from
            // 100 to 60 is at 80.
            frame.set(baseFrame.left + (targetFrame.left - baseFrame.left) * fraction,
                    baseFrame.top + (targetFrame.top - baseFrame.top) * fraction,
                    baseFrame.right + (targetFrame.right - baseFrame.right) * fraction,
                    baseFrame.bottom + (targetFrame.bottom - baseFrame.bottom) * fraction);
            // Without a full fraction, homing stays on, and a later call still moves from the old
            // baseFrame.
            if (fraction >= 1f) {
                homing = false;
            }
        }
    }

    public boolean hasHistory() {
        return history;
    }

    public boolean isClipping() {
        return clipping;
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    public boolean isResetting() {
        return resetting;
    }

    public void setResetting(boolean resetting) {
        this.resetting = resetting;
    }

    public boolean isRotating() {
        return rotating;
    }

    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    public void setShowGuidelines(boolean showGuidelines) {
        this.showGuidelines = showGuidelines;
    }

    public void setClipRatio(float clipRatio) {
        // A negative ratio becomes 0, which means free cropping.
        this.clipRatio = Math.max(0, clipRatio);
    }

    /**
     * Shade outside the frame, the frame's border, the thirds when asked, and the corners.
     */
    public void draw(Canvas canvas) {
        if (frame.isEmpty()) {
            return;
        }
        shadePath.reset();
        // Even-odd filling of the view rectangle and the frame shades only the area outside the
        // frame.
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        shadePath.addRect(win, Path.Direction.CW);
        shadePath.addRect(frame, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(SHADE_COLOR);
        canvas.drawPath(shadePath, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
        canvas.drawRect(frame, paint);
        if (showGuidelines) {
            paint.setStrokeWidth(1f);
            float w = frame.width() / 3f;
            float h = frame.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frame.left + w * i, frame.top, frame.left + w * i, frame.bottom, paint);
                canvas.drawLine(frame.left, frame.top + h * i, frame.right, frame.top + h * i, paint);
            }
        }
        paint.setStrokeWidth(6f);
        // The corner length is capped at half the shorter side, so on a small frame the two marks
        // on one side meet without crossing.
        float c = Math.min(CLIP_CORNER_SIZE, Math.min(frame.width(), frame.height()) / 2f);
        // Four values per line and two lines per corner: one along the horizontal edge and one
        // along the vertical edge.
        float[] corners = {
                frame.left, frame.top, frame.left + c, frame.top, frame.left, frame.top, frame.left, frame.top + c,
                frame.right, frame.top, frame.right - c, frame.top, frame.right, frame.top, frame.right, frame.top + c,
                frame.left, frame.bottom, frame.left + c, frame.bottom, frame.left, frame.bottom, frame.left, frame.bottom - c,
                frame.right, frame.bottom, frame.right - c, frame.bottom, frame.right, frame.bottom, frame.right, frame.bottom - c
        };
        canvas.drawLines(corners, paint);
    }
}

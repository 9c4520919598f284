/*
 * Holds one stroke of the editor: a path with the width and colour it is drawn in, and whether it
 * is a doodle or a mosaic. A list of these can be handed to both draw methods, because each method
 * draws only the strokes of its own mode and skips the rest.
 */
package com.ctrip.basecomponents.pic.edit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke drawn on the image: its path, width, colour and whether it is a doodle or a mosaic.
 */
public class DrawAction {

    public static final float STROKE_WIDTH = 20f;

    public static final float DOODLE_STROKE_WIDTH = 20f;

    public static final float MOSAIC_STROKE_WIDTH = 72f;

    protected Path path;

    private int color = Color.RED;

    private float strokeWidth = DOODLE_STROKE_WIDTH;

    private CTImageEditMode mode = CTImageEditMode.DOODLE;

    public DrawAction() {
        this(new Path());
    }

    public DrawAction(Path path) {
        this.path = path;
    }

    /**
     * setMode runs after strokeWidth is stored, so a MOSAIC action always ends up at
     * MOSAIC_STROKE_WIDTH, whatever width was passed in.
     */
    public DrawAction(Path path, float strokeWidth, int color, CTImageEditMode mode) {
        this.path = path;
        this.strokeWidth = strokeWidth;
        this.color = color;
        setMode(mode);
    }

    public Path getPath() {
        return path;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public CTImageEditMode getMode() {
        return mode;
    }

    /**
     * A mosaic stroke takes the mosaic width; any other keeps its own.
     */
    public void setMode(CTImageEditMode mode) {
        this.mode = mode;
        if (mode == CTImageEditMode.MOSAIC) {
            strokeWidth = MOSAIC_STROKE_WIDTH;
        }
    }

    public void drawDoodle(Canvas canvas, Paint paint) {
        if (mode == CTImageEditMode.DOODLE) {
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Only the stroke width is set here, not the colour, so a mosaic stroke shows whatever colour
     * or shader the caller put on the paint.
     */
    public void drawMosaic(Canvas canvas, Paint paint) {
        if (mode == CTImageEditMode.MOSAIC) {
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The path is changed in place. Any other holder of the same Path object, such as the one
     * passed to a constructor, sees the change too.
     */
    public void transform(Matrix matrix) {
        path.transform(matrix);
    }
}

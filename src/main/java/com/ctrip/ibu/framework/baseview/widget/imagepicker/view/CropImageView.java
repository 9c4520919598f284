/*
 * Keeps one Matrix that maps the drawable onto the view, and rebuilds it in initMatrix when the
 * drawable, the view size or the frame size changes. matrixReady blocks repeat rebuilds and turns
 * on touch handling only once a matrix exists. Drags and pinches edit that matrix, then fixBounds
 * pulls the image back over the frame before setImageMatrix applies it. onDraw dims everything
 * outside the frame. getCropBitmap inverts the matrix to find which part of the drawable lies
 * under the frame and redraws it into a new bitmap.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image behind a fixed focus frame (rectangle or circle) in the middle of the view. The
 * image can be dragged and pinch-zoomed but always covers the frame; getCropBitmap cuts out what
 * lies inside the frame.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * The largest zoom, as a multiple of minScale. Pinches are clamped between minScale and 4 ×
     * minScale.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final PointF lastTouch = new PointF();

    private Style style = Style.RECTANGLE;
    /**
     * Given in dp here; the constructor converts it to pixels, while setFocusWidth and
     * setFocusHeight take pixels directly.
     */
    private int focusWidth = 250;
    private int focusHeight = 250;
    private float minScale = 1f;
    /**
     * False means initMatrix must rebuild; it is set true only after a rebuild succeeds.
     */
    private boolean matrixReady;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type makes setImageMatrix alone control where the image is drawn.
        setScaleType(ScaleType.MATRIX);
        float density = context.getResources().getDisplayMetrics().density;
        focusWidth = (int) (focusWidth * density);
        focusHeight = (int) (focusHeight * density);
        maskPaint.setColor(0xAF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The target scale is clamped, then the factor actually applied is worked back
                // from it. With minScale 0.5, current 1.9 and a factor of 1.2, the target of 2.28
                // clamps to 2.0, so the applied factor is 2.0 / 1.9.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE, current * factor));
                factor = target / current;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out around the fingers can open a gap at one edge of the frame, so
                // bounds are fixed before the matrix is applied.
                fixBounds();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        this.style = style == null ? Style.RECTANGLE : style;
        invalidate();
    }

    public Style getFocusStyle() {
        return style;
    }

    /**
     * Size of the focus frame in pixels.
     */
    public void setFocusWidth(int width) {
        focusWidth = width;
        // Clearing the flag forces a rebuild; otherwise initMatrix would return at once.
        matrixReady = false;
        initMatrix();
        requestLayout();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        matrixReady = false;
        initMatrix();
        requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable has a different intrinsic size, so the old matrix no longer fits it.
        matrixReady = false;
        initMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrixReady = false;
        initMatrix();
    }

    private void initMatrix() {
        Drawable d = getDrawable();
        // Waits for a drawable and a laid-out size. It is called from several places, but only the
        // first call after a reset does any work.
        if (d == null || getWidth() == 0 || getHeight() == 0 || matrixReady) {
            return;
        }
        // The frame is limited to the view's size and centred in it.
        float fw = Math.min(focusWidth, getWidth());
        float fh = Math.min(focusHeight, getHeight());
        float left = (getWidth() - fw) / 2f;
        float top = (getHeight() - fh) / 2f;
        focusRect.set(left, top, left + fw, top + fh);
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // A drawable without an intrinsic size leaves matrixReady false, so touches fall through
        // to the default handling.
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // The image starts at the smallest size that still covers the frame, centred on it.
        minScale = Math.max(fw / dw, fh / dh);
        // For a 750×750 frame and a 1000×3000 image, minScale is max(0.75, 0.25) = 0.75. The image
        // then spans 750×2250 and is shifted so its centre sits on the frame's centre.
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(focusRect.centerX() - dw * minScale / 2f, focusRect.centerY() - dh * minScale / 2f);
        setImageMatrix(imageMatrix);
        matrixReady = true;
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Reading only MSCALE_X is enough because the matrix gets only uniform scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        // The intrinsic rectangle, mapped through the matrix, gives the image's current bounds in
        // view coordinates.
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Moves the image back so it covers the whole focus frame.
     */
    private void fixBounds() {
        RectF bounds = imageBounds();
        float dx = 0;
        float dy = 0;
        // On each axis, an edge that has moved inside the frame is shifted back by the gap. The
        // scale never drops below minScale, so the image is at least as large as the frame, and
        // one shift closes the gap.
        if (bounds.left > focusRect.left) {
            dx = focusRect.left - bounds.left;
        } else if (bounds.right < focusRect.right) {
            dx = focusRect.right - bounds.right;
        }
        if (bounds.top > focusRect.top) {
            dy = focusRect.top - bounds.top;
        } else if (bounds.bottom < focusRect.bottom) {
            dy = focusRect.bottom - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a matrix exists, touches get the image view's default handling.
        if (getDrawable() == null || !matrixReady) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector, so it can tell when a pinch starts and ends.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress, so a pinch does not also
                // move the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    fixBounds();
                    setImageMatrix(imageMatrix);
                }
                // lastTouch is updated even when no pan happens, so the next move does not jump.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking moves to the finger still down, which
                // avoids a jump on the next move.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(index), event.getY(index));
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        // With EVEN_ODD, the area inside both the full-view rectangle and the frame shape stays
        // unfilled, leaving a clear window over the image.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == Style.CIRCLE) {
            // A circle frame uses half the shorter side, so a non-square frame gives a circle
            // inscribed in it.
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2f;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * The part of the image inside the focus frame, scaled to expectWidth x exceptHeight. A circle
     * frame cuts a circle unless isSaveRectangle. Null when there is no bitmap to cut from.
     */
    public Bitmap getCropBitmap(int expectWidth, int exceptHeight, boolean isSaveRectangle) {
        Drawable d = getDrawable();
        // Works only with a BitmapDrawable, because it needs the pixels; a missing frame or a
        // non-positive output size also gives null.
        if (!(d instanceof BitmapDrawable) || focusRect.isEmpty() || expectWidth <= 0 || exceptHeight <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        // invert fails only for a singular matrix, such as one with a zero scale.
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        // The frame is mapped back into drawable coordinates. With minScale 0.75 and the frame
        // over the image, a 750 px frame maps to 1000 source units.
        RectF src = new RectF(focusRect);
        inverse.mapRect(src);
        Bitmap output = Bitmap.createBitmap(expectWidth, exceptHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix draw = new Matrix();
        // FILL stretches the source area to the whole output, so the result is distorted when the
        // requested ratio differs from the frame's.
        draw.setRectToRect(src, new RectF(0, 0, expectWidth, exceptHeight), Matrix.ScaleToFit.FILL);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The oval clip is set before drawing, so the corners stay transparent in the ARGB_8888
        // output.
        if (style == Style.CIRCLE && !isSaveRectangle) {
            Path clip = new Path();
            clip.addOval(new RectF(0, 0, expectWidth, exceptHeight), Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.drawBitmap(source, draw, paint);
        return output;
    }
}

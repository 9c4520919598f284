/*
 * Lets the user draw freehand red strokes over an editor view by turning touches into Path objects
 * and painting them onto an offscreen bitmap the size of the view. onDraw copies that bitmap to
 * the screen, clipped to mImageRect. The bitmap is created on the first layout that gives the view
 * a nonzero size, and it is recycled on detach. Each finished stroke is kept in mPaths so that
 * undo can rebuild the bitmap from the strokes that remain. A touch that ends without any move is
 * reported to the listener as a tap on the mask.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends BaseEditorView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stroke width in dp; initPaint converts it to pixels.
     */
    private static final int STROKE_WIDTH = 5;
    /**
     * Stroke of the current gesture; ACTION_DOWN replaces it with a new Path.
     */
    private Path mPath;
    /**
     * Finished strokes in drawing order; undo drops the last one and replays the rest.
     */
    private List<Path> mPaths = new ArrayList<>();
    /**
     * Last point accepted into the curve; the next quad segment uses it as its control point.
     */
    private float lastX;
    private float lastY;
    /**
     * Minimum distance in pixels the finger must travel before a new curve segment is added.
     */
    private int mScaledTouchSlop;
    @Nullable
    private Bitmap mDrawBitmap;
    /**
     * Draws into mDrawBitmap, so it is set and cleared together with it.
     */
    private Canvas mPaintCanvas;
    private Paint mPaint;
    /**
     * Becomes true once an ACTION_MOVE arrives in the current gesture; if it is still false on
     * ACTION_UP, the gesture counts as a tap.
     */
    private boolean isMove;
    private OnClickMaskListener listener;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Allocates a new, transparent layer that matches the current view size and points
     * mPaintCanvas at it; the old bitmap is not recycled here.
     */
    private void generatorDrawBitmap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8113, new Class[0]).isSupported) {
            return;
        }

        // Bitmap.createBitmap throws for a zero width or height, so before the first real layout
        // this leaves both fields unchanged.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        mDrawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        mPaintCanvas = new Canvas(mDrawBitmap);
    }

    /**
     * Builds the single Paint shared by live drawing and undo replay; onInit calls it.
     */
    @Initializer
    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8111, new Class[0]).isSupported) {
            return;
        }

        mPaint = new Paint();
        /* 设置画笔颜色 */
        mPaint.setColor(Color.RED);
        /* 设置画笔是否是抗锯齿的 */
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        /* 设置画笔连接处的样式 */
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        /* 设置画笔笔刷的形状 */
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // STROKE draws each path as a line along its points instead of filling the enclosed area.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ViewUtil.dp2px(getContext(), STROKE_WIDTH));
    }

    /**
     * Throws away every drawn pixel by recycling the layer and allocating a fresh empty one; undo
     * then repaints the remaining strokes onto it.
     */
    private void resetCanvas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8117, new Class[0]).isSupported) {
            return;
        }

        if (mDrawBitmap != null && !mDrawBitmap.isRecycled()) {
            mDrawBitmap.recycle();
        }
        // invalidate only schedules onDraw, so the redraw sees the bitmap created on the next
        // line.
        invalidate();
        generatorDrawBitmap();
    }

    /**
     * Returns a new bitmap cut from the drawing layer at mImageRect. It returns null if no layer
     * exists or if the crop throws, for example when the rectangle reaches past the bitmap's
     * edges.
     */
    @Override
    @Nullable
    public Bitmap getEditorResult() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8110, new Class[0]);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (mDrawBitmap == null) {
            return null;
        }
        try {
            // Example: mImageRect (10,20)-(110,220) gives a 100x200 bitmap whose top left is pixel
            // (10,20) of the layer.
            return Bitmap.createBitmap(mDrawBitmap, mImageRect.left, mImageRect.top, mImageRect.width(), mImageRect.height());
        } catch (Exception e) {
            CTLog.e(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Recycles the layer to free its pixel memory, then nulls both fields so onDraw skips drawing
     * and onLayout builds a new layer if the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8116, new Class[0]).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        if (mDrawBitmap != null && !mDrawBitmap.isRecycled()) {
            mDrawBitmap.recycle();
        }
        mDrawBitmap = null;
        mPaintCanvas = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 8114, new Class[]{Canvas.class}).isSupported) {
            return;
        }

        super.onDraw(canvas);
        if (mDrawBitmap != null) {
            canvas.save();
            // Clipping hides strokes drawn outside the image area, although they stay in the
            // layer.
            canvas.clipRect(mImageRect);

            // The layer has the same size as the view, so it is drawn at the origin without
            // scaling.
            canvas.drawBitmap(mDrawBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public void onInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8108, new Class[0]).isSupported) {
            return;
        }

        initPaint();
    }

    /**
     * Creates the layer only when none exists; later layouts keep the existing bitmap even if the
     * size changes.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 8112, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        super.onLayout(changed, left, top, right, bottom);
        if (mDrawBitmap == null) {
            generatorDrawBitmap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8115, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // While the base view reports it is not effective, touches are not consumed and no stroke
        // starts.
        if (!isEffective()) {
            return false;
        }
        // The super result is returned only for actions other than down, move, up and cancel.
        boolean consumed = super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh Path per gesture leaves the strokes already stored in mPaths untouched.
                mPath = new Path();
                mPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                isMove = false;
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Example: with a slop of 8, a move of (3,4) is 5 pixels away, so it is skipped
                // and the last point stays; a move of (6,8) is 10 pixels away and adds a segment.
                if (Math.sqrt((dx * dx + dy * dy)) >= mScaledTouchSlop) {
                    // The curve ends at the midpoint between the last and current points, with the
                    // last point as control, which smooths the corners between touch samples.
                    mPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                // The whole growing path is redrawn on every move event, over the earlier drawing
                // of the same path.
                if (mPaintCanvas != null) {
                    mPaintCanvas.drawPath(mPath, mPaint);
                }
                isMove = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Extends the curve from its last midpoint to the point where the finger lifted.
                mPath.lineTo(x, y);
                mPaths.add(mPath);
                if (mPaintCanvas != null) {
                    mPaintCanvas.drawPath(mPath, mPaint);
                }
                if (!isMove) {
                    listener.onClickMask();
                }
                invalidate();
                // ACTION_UP and ACTION_CANCEL both finish the stroke, store it and return false.
                return false;
        }
        return consumed;
    }

    /**
     * Receives onClickMask when a gesture ends without any move.
     */
    public void setListener(OnClickMaskListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when there are no strokes; otherwise it clears the layer and repaints the
     * remaining strokes in their original order, so overlaps look as they did before.
     */
    @Override
    public void undo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8109, new Class[0]).isSupported) {
            return;
        }

        if (mPaths.size() > 0) {
            mPaths.remove(mPaths.size() - 1);
            resetCanvas();
            if (mPaintCanvas != null) {
                for (Path p : mPaths) {
                    mPaintCanvas.drawPath(p, mPaint);
                }
            }
            invalidate();
        }
    }
}

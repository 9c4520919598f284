/*
 * Paints a mosaic onto an image with finger strokes. Touch points are mapped from the displayed
 * rectangle to image pixels and stored as paths. After every move or undo, the whole layer is
 * rebuilt by masking a pixelated copy of the original with each path. onDraw scales the layer into
 * mImageRect. onInit reads mOriginalBitmap, so setImageBitmap must store it before onInit runs.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.imageeditor.util.BitmapUtils;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.utility.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 马赛克绘制图层
 */
public class MosaicView extends BaseEditorView {
    /**
     * Stroke width in dp; onInit converts it to pixels.
     */
    private static final int STROKE_WIDTH = 15;
    private Bitmap mOriginalBitmap;
    private Bitmap mMosaicBitmap;
    @Nullable
    private Bitmap mMosaicLayer;
    private Path mPath;
    /**
     * Every stroke, in order. The layer is rebuilt only from this list, so removing an entry is
     * all that undo needs.
     */
    private List<Path> mPaths = new ArrayList<>();
    private int mPaintWidth;
    private OnClickMaskListener listener;
    private boolean isMove;

    public MosaicView(Context context) {

        this(context, null);
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Initializer
    @Override
    public void onInit() {
        mPaintWidth = ViewUtil.dp2px(getContext(), STROKE_WIDTH);
        mMosaicBitmap = BitmapUtils.getMosaic(mOriginalBitmap);
    }

    @Initializer
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        mOriginalBitmap = bitmap;
    }

    /**
     * 只更新底图
     */
    private void updatePath() {
        // Nothing is built without a known image size, because the layer bitmaps use these
        // dimensions.
        if (getImageWidth() <= 0 || getImageHeight() <= 0) {
            return;
        }
        // The old layer is recycled before a new one is allocated, so only one layer stays alive.
        if (mMosaicLayer != null) {
            mMosaicLayer.recycle();
            mMosaicLayer = null;
        }
        // 创建一个背景图片防止重新拼接的时候一开始是空白
        mMosaicLayer = Bitmap.createBitmap(getImageWidth(), getImageHeight(),
                Bitmap.Config.ARGB_4444);
        // Every stored path is replayed, so the cost of each rebuild grows with the number of
        // strokes.
        for (Path path : mPaths) {
            drawPath(path);
        }
    }

    /**
     * Draws the stroke onto a transparent bitmap as a mask, copies the mosaic into a second
     * bitmap, and keeps only the masked mosaic pixels. The result is then composited onto
     * mMosaicLayer.
     */
    private void drawPath(Path path) {
        Bitmap temBackup = Bitmap.createBitmap(getImageWidth(), getImageHeight(),
                Bitmap.Config.ARGB_4444);
        Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setAntiAlias(true);
        tempPaint.setStrokeJoin(Paint.Join.ROUND);
        tempPaint.setStrokeCap(Paint.Cap.ROUND);
        tempPaint.setPathEffect(new CornerPathEffect(10));
        tempPaint.setStrokeWidth(mPaintWidth);
        Canvas tempCanvas = new Canvas(temBackup);
        tempCanvas.drawPath(path, tempPaint);

        Bitmap backup = Bitmap.createBitmap(getImageWidth(), getImageHeight(),
                Bitmap.Config.ARGB_4444);
        tempCanvas.setBitmap(backup);
        // Clears the backup to transparent before the mosaic is copied in.
        tempCanvas.drawARGB(0, 0, 0, 0);
        tempCanvas.drawBitmap(mMosaicBitmap, 0, 0, null);

        tempPaint.reset();
        tempPaint.setAntiAlias(true);
        // DST_IN keeps the mosaic pixels only where the mask has alpha, so everything outside the
        // stroke becomes transparent.
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tempCanvas.drawBitmap(temBackup, 0, 0, tempPaint);
        tempPaint.setXfermode(null);

        tempCanvas.save();

        // Drawing uses the default source-over mode, so strokes build up on the layer.
        tempCanvas.setBitmap(mMosaicLayer);
        tempCanvas.drawBitmap(backup, 0, 0, null);

        // Both temporary bitmaps are recycled after every path.
        backup.recycle();
        temBackup.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When inactive, the event is not consumed, so other views can handle it.
        if (!isEffective()) {
            return false;
        }
        // The result of super is ignored; this view consumes every event while it is effective.
        super.dispatchTouchEvent(event);
        int eventAction = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();
        if (getImageWidth() <= 0 || getImageHeight() <= 0) {
            return true;
        }
        // 如果屏幕点击的坐标不在图片显示区域
        if (x < mImageRect.left || x > mImageRect.right || y < mImageRect.top
                || y > mImageRect.bottom) {
            return true;
        }
        // The scale comes from the width only, so the displayed rectangle must keep the image's
        // aspect ratio. Example: a 540-pixel-wide rect showing a 1080-pixel image gives scale 0.5,
        // so a touch 270 pixels in maps to x 540.
        float scale = (float) (mImageRect.right - mImageRect.left) / getImageWidth();
        // 图像处理 转换图像实际坐标
        x = (int) ((x - mImageRect.left) / scale);
        y = (int) ((y - mImageRect.top) / scale);
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new path and adds it to the list right away.
                mPath = new Path();
                mPath.moveTo(x, y);
                mPaths.add(mPath);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath != null) {
                    mPath.lineTo(x, y);
                    isMove = true;
                    // Each move rebuilds the whole layer before redrawing.
                    updatePath();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A gesture without movement counts as a tap and is passed to the listener, which
                // must be set by then. CANCEL is handled the same way.
                if (!isMove) {
                    listener.onClickMask();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Nullable
    @Override
    public Bitmap getEditorResult() {
        // Returns the live layer, not a copy; it is null before the first stroke.
        return mMosaicLayer;
    }

    @Override
    public void undo() {
        // Undo on an empty history does nothing.
        if (mPaths.size() > 0) {
            mPaths.remove(mPaths.size() - 1);
            updatePath();
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMosaicLayer != null) {
            // The image-sized layer is scaled into the display rectangle.
            canvas.drawBitmap(mMosaicLayer, null, mImageRect, null);
        }
    }

    public void setListener(OnClickMaskListener listener) {
        this.listener = listener;
    }
}

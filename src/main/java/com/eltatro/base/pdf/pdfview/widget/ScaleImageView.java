/*
 * Shows a bitmap that can be pinch-zoomed, dragged while zoomed, and toggled between normal and
 * double size by a double tap. The view installs a MatrixTouchListener as its touch listener. That
 * listener tracks a drag or zoom mode across each gesture and rewrites the image matrix, then
 * feeds every event to a GestureDetector whose GestureListener sends double taps back to the same
 * listener. mMatrix is the baseline that every zoom check compares against, and mImageWidth and
 * mImageHeight, set in setImageBitmap, bound dragging. Most methods first offer the call to
 * PatchProxy and skip their own body when it reports the call as handled.
 */
package com.eltatro.base.pdf.pdfview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ScaleImageView extends AppCompatImageView {

    /**
     * Baseline matrix. The shown code only ever resets it, so it stays identity with X scale 1;
     * zoom checks and double-tap results are measured against it.
     */
    private final Matrix mMatrix;

    /**
     * One listener instance serves both as the view's touch listener and inside GestureListener,
     * so double taps act on the same mode and matrix state as drags and pinches.
     */
    private final MatrixTouchListener mListener;

    private final GestureDetector mGestureDetector;

    /**
     * Bitmap width in unscaled pixels, set by setImageBitmap; checkDxBound multiplies it by the
     * current X scale to get the drawn width.
     */
    private float mImageWidth;

    /**
     * Bitmap height in unscaled pixels, used the same way by checkDyBound.
     */
    private float mImageHeight;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every return path in this class pairs AppMethodBeat.o with the id passed to
        // AppMethodBeat.i at entry, including the early returns after PatchProxy; keep that
        // pairing when adding a return.
        AppMethodBeat.i(68865);
        mMatrix = new Matrix();
        mListener = new MatrixTouchListener();
        // Touches reach mListener first; mGestureDetector is fed from inside mListener.onTouch,
        // not from here.
        setOnTouchListener(mListener);
        mGestureDetector = new GestureDetector(getContext(), new GestureListener(mListener));
        setBackgroundColor(Color.WHITE);
        // Until a touch switches the scale type to MATRIX, the view draws the image fitted by
        // itself.
        setScaleType(ScaleType.FIT_CENTER);
        AppMethodBeat.o(68865);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        AppMethodBeat.i(68866);
        // When PatchProxy reports isSupported, a patch has taken over the call: the body is
        // skipped and, for non-void methods, the patch's result is returned. The same check opens
        // most methods below.
        if (PatchProxy.proxy(new Object[]{bmp}, this, changeQuickRedirect, false, 7804, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68866);
            return;
        }
        // bmp must not be null, since its width and height are read below after this call.
        super.setImageBitmap(bmp);
        // Restores FIT_CENTER, because an earlier gesture may have left the view in MATRIX mode.
        setScaleType(ScaleType.FIT_CENTER);
        mMatrix.reset();
        float[] doubles = new float[9];
        mMatrix.getValues(doubles);
        // Clears the drag anchor and finger distance and sets the image matrix to identity, so a
        // new bitmap starts unzoomed.
        mListener.resetListener();
        // With mMatrix just reset, scale is 1 and translation 0, so both lines reduce to the
        // bitmap's own size: an 800x1200 bitmap gives mImageWidth 800 and mImageHeight 1200.
        mImageWidth = bmp.getWidth() / doubles[0];
        mImageHeight = (bmp.getHeight() - doubles[Matrix.MTRANS_Y] * 2) / doubles[Matrix.MSCALE_Y];
        AppMethodBeat.o(68866);
    }

    public void resetScale(int num) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Touch state machine. ACTION_DOWN starts a drag, a second finger switches to zoom, and
     * ACTION_MOVE applies the change for the current mode. ACTION_UP or ACTION_CANCEL snaps back
     * to the fitted view if the image ended smaller than the baseline.
     */
    public class MatrixTouchListener implements OnTouchListener {
        /**
         * Upper bound on the absolute X scale of the image matrix, enforced by checkMaxScale.
         */
        float maxScale = 6;
        /**
         * Factor that onDoubleClick applies when the image is at baseline scale.
         */
        float doubleTapScale = 2;

        private static final int MODE_DRAG = 1;
        private static final int MODE_ZOOM = 2;
        private static final int MODE_UNABLE = 3;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stays 0 until the first ACTION_DOWN; 0 matches no mode, so moves before that do nothing.
         */
        private int mMode = 0;
        /**
         * Scratch matrix: copied from the view's image matrix, changed, then set back on every
         * step.
         */
        private final Matrix mCurrentMatrix;
        /**
         * Anchor for measuring drag distance; it moves only when a drag step is applied.
         */
        private final PointF startPoint;
        /**
         * Finger distance at the last applied zoom step; each step scales by the ratio of the new
         * distance to this one.
         */
        private float mStartDis;

        {
            AppMethodBeat.i(68851);
            mCurrentMatrix = new Matrix();
            startPoint = new PointF();
            AppMethodBeat.o(68851);
        }

        /**
         * 重置监听器中的数据
         */
        public void resetListener() {
            AppMethodBeat.i(68852);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7813, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(68852);
                return;
            }
            mStartDis = 0;
            mCurrentMatrix.reset();
            startPoint.set(0, 0);
            // After reset() this still leaves identity; the view draws with it only once the scale
            // type is MATRIX.
            mCurrentMatrix.setScale(1, 1);
            setImageMatrix(mCurrentMatrix);
            AppMethodBeat.o(68852);
        }

        /**
         * 单指移动事件
         */
        public void setDragMatrix(MotionEvent event) {
            AppMethodBeat.i(68854);
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7815, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(68854);
                return;
            }
            // Dragging applies only while the X scale differs from the baseline, so an unzoomed
            // image cannot be moved.
            if (!isZoomChanged()) {
                AppMethodBeat.o(68854);
                return;
            }
            float dx = event.getX() - startPoint.x;
            float dy = event.getY() - startPoint.y;
            double sqrt = Math.sqrt(dx * dx + dy * dy);
            // Moves of 10 px or less from the anchor are ignored and the anchor stays put, so
            // small moves add up. For example, 6 px is ignored, and a further 6 px is applied as
            // one 12 px shift before clamping.
            if (sqrt > 10) {
                startPoint.set(event.getX(), event.getY());
                // Starts from the matrix the view is drawing now, so the bounds are checked
                // against its real scale and offset.
                mCurrentMatrix.set(getImageMatrix());
                float[] doubles = new float[9];
                mCurrentMatrix.getValues(doubles);
                dx = checkDxBound(doubles, dx);
                dy = checkDyBound(doubles, dy);
                mCurrentMatrix.postTranslate(dx, dy);
                setImageMatrix(mCurrentMatrix);
            }
            AppMethodBeat.o(68854);
        }

        /**
         * 双指缩放
         */
        private void setZoomMatrix(MotionEvent event) {
            AppMethodBeat.i(68858);
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7819, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(68858);
                return;
            }
            // After one finger lifts, moves can carry a single pointer; distance() reads pointer
            // index 1, which needs two.
            if (event.getPointerCount() < 2) {
                AppMethodBeat.o(68858);
                return;
            }
            float dis = distance(event);
            // Only finger spreads above 10 px are used. A spread growing from 200 px to 220 px
            // gives a factor of 1.1, and mStartDis becomes 220, so the next step is measured from
            // there.
            if (dis > 10f) {
                float scale = dis / mStartDis;
                mStartDis = dis;
                mCurrentMatrix.set(getImageMatrix());
                float[] doubles = new float[9];
                mCurrentMatrix.getValues(doubles);
                // checkMaxScale scales mCurrentMatrix in place about the view center, not about
                // the midpoint between the fingers.
                checkMaxScale(scale, doubles);
                setImageMatrix(mCurrentMatrix);
            }
            AppMethodBeat.o(68858);
        }

        /**
         * 设置当前能否移动
         */
        private void isMatrixEnable() {
            AppMethodBeat.i(68862);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7823, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(68862);
                return;
            }
            // MATRIX makes the view draw with the image matrix set by this listener. With CENTER,
            // the mode becomes MODE_UNABLE, which stops a second finger from zooming and leaves
            // moves with no effect until the next ACTION_DOWN.
            if (getScaleType() != ScaleType.CENTER) {
                setScaleType(ScaleType.MATRIX);
            } else {
                mMode = MODE_UNABLE;
            }
            AppMethodBeat.o(68862);
        }

        public void onDoubleClick() {
            AppMethodBeat.i(68864);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7825, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(68864);
                return;
            }
            // Toggles between two states: at baseline scale it zooms to doubleTapScale, otherwise
            // it returns to scale 1. Both are built from mMatrix, not from the current matrix.
            float scale = isZoomChanged() ? 1 : doubleTapScale;
            mCurrentMatrix.set(mMatrix);
            // Scales about the view center, computed with integer division. In a 1000x800 view a
            // factor of 2 about (500, 400) gives translation (-500, -400).
            mCurrentMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            // The scale type is not changed here; the tap's own ACTION_DOWN has already switched
            // it to MATRIX unless it is CENTER.
            setImageMatrix(mCurrentMatrix);
            AppMethodBeat.o(68864);
        }

        /**
         * 检测x轴移动的边界
         */
        private float checkDxBound(float[] value, float dx) {
            AppMethodBeat.i(68857);
            Object[] objects = new Object[]{value, new Float(dx)};
            ChangeQuickRedirect changeQuickRedirect = MatrixTouchListener.changeQuickRedirect;
            Class[] clsArr = new Class[2];
            clsArr[0] = float[].class;
            clsArr[1] = Float.TYPE;
            PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7818, clsArr, Float.TYPE);
            if (proxy.isSupported) {
                float floatValue = ((Float) proxy.result).floatValue();
                AppMethodBeat.o(68857);
                return floatValue;
            }
            // Keeps the left edge of the drawn image within [-(scaled width - view width), 0]. At
            // mImageWidth 800 and scale 2 (1600 px) in a 1000 px view, translation must stay in
            // [-600, 0], so from -550 a dx of -100 is cut to -50. If the scaled image is narrower
            // than the view, horizontal movement is dropped.
            float width = getWidth();
            if (mImageWidth * value[Matrix.MSCALE_X] < width) {
                dx = 0;
            } else if (value[Matrix.MTRANS_X] + dx > 0) {
                dx = -value[Matrix.MTRANS_X];
            } else if (value[Matrix.MTRANS_X] + dx < -(mImageWidth * value[Matrix.MSCALE_X] - width)) {
                dx = -(mImageWidth * value[Matrix.MSCALE_X] - width) - value[Matrix.MTRANS_X];
            }
            AppMethodBeat.o(68857);
            return dx;
        }

        /**
         * 检测y轴移动的边界
         */
        private float checkDyBound(float[] value, float dy) {
            AppMethodBeat.i(68856);
            Object[] objects = new Object[]{value, new Float(dy)};
            ChangeQuickRedirect changeQuickRedirect = MatrixTouchListener.changeQuickRedirect;
            Class[] clsArr = new Class[2];
            clsArr[0] = float[].class;
            clsArr[1] = Float.TYPE;
            PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7817, clsArr, Float.TYPE);
            if (proxy.isSupported) {
                float floatValue = ((Float) proxy.result).floatValue();
                AppMethodBeat.o(68856);
                return floatValue;
            }
            // Same rule as checkDxBound on the vertical axis: translation stays in [-(mImageHeight
            // * scale - height), 0], and an image shorter than the view cannot move vertically.
            float height = getHeight();
            if (mImageHeight * value[Matrix.MSCALE_Y] < height) {
                dy = 0;
            } else if (value[Matrix.MTRANS_Y] + dy > 0) {
                dy = -value[Matrix.MTRANS_Y];
            } else if (value[Matrix.MTRANS_Y] + dy < -(mImageHeight * value[Matrix.MSCALE_Y] - height)) {
                dy = -(mImageHeight * value[Matrix.MSCALE_Y] - height) - value[Matrix.MTRANS_Y];
            }
            AppMethodBeat.o(68856);
            return dy;
        }

        /**
         * 检测是否能被缩放
         */
        private float checkMaxScale(float s, float[] value) {
            AppMethodBeat.i(68859);
            Object[] objects = new Object[]{new Float(s), value};
            ChangeQuickRedirect changeQuickRedirect = MatrixTouchListener.changeQuickRedirect;
            Class[] clsArr = new Class[2];
            clsArr[0] = Float.TYPE;
            clsArr[1] = float[].class;
            PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7820, clsArr, Float.TYPE);
            if (proxy.isSupported) {
                float floatValue = ((Float) proxy.result).floatValue();
                AppMethodBeat.o(68859);
                return floatValue;
            }
            // Caps the result at maxScale. At X scale 5, a step of 1.5 would reach 7.5, so it
            // becomes 6 / 5 = 1.2. Only the X scale is checked, there is no lower limit here, and
            // the factor actually applied is returned.
            if (value[Matrix.MSCALE_X] * s > maxScale) {
                s = maxScale / value[Matrix.MSCALE_X];
            }
            mCurrentMatrix.postScale(s, s, getWidth() / 2, getHeight() / 2);
            AppMethodBeat.o(68859);
            return s;
        }

        /**
         * 缩小时，还原初始状态
         */
        private void reSetMatrix() {
            AppMethodBeat.i(68860);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7821, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(68860);
                return;
            }
            // Runs on ACTION_UP and ACTION_CANCEL. If the image ended below baseline scale, the
            // view goes back to FIT_CENTER and mMatrix is stored as the image matrix for the next
            // gesture.
            if (checkRest()) {
                setScaleType(ScaleType.FIT_CENTER);
                mCurrentMatrix.set(mMatrix);
                setImageMatrix(mCurrentMatrix);
            }
            AppMethodBeat.o(68860);
        }

        /**
         * 判断是否缩小，通过比较当前缩放比例和初始缩放比例的大小
         */
        private boolean checkRest() {
            AppMethodBeat.i(68861);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Boolean.TYPE);
            boolean z = false;
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68861);
                return booleanValue;
            }
            float[] doubles = new float[9];
            getImageMatrix().getValues(doubles);
            float xScale = doubles[Matrix.MSCALE_X];
            mMatrix.getValues(doubles);
            // Only X scales are compared: strictly smaller counts as shrunk, and equal does not.
            if (xScale < doubles[Matrix.MSCALE_X]) {
                z = true;
            }
            AppMethodBeat.o(68861);
            return z;
        }

        /**
         * 判断是否缩放，通过比较当前矩阵和初始矩阵的缩放比例
         */
        private boolean isZoomChanged() {
            AppMethodBeat.i(68855);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7816, new Class[0], Boolean.TYPE);
            boolean z = false;
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68855);
                return booleanValue;
            }
            float[] doubles = new float[9];
            getImageMatrix().getValues(doubles);
            float xScale = doubles[Matrix.MSCALE_X];
            mMatrix.getValues(doubles);
            // Exact float comparison, so any difference from the baseline X scale, larger or
            // smaller, counts as zoomed.
            if (xScale != doubles[Matrix.MSCALE_X]) {
                z = true;
            }
            AppMethodBeat.o(68855);
            return z;
        }

        /**
         * 手指间的距离
         */
        private float distance(MotionEvent event) {
            AppMethodBeat.i(68863);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7824, new Class[]{MotionEvent.class}, Float.TYPE);
            if (proxy.isSupported) {
                float floatValue = ((Float) proxy.result).floatValue();
                AppMethodBeat.o(68863);
                return floatValue;
            }
            // Uses pointer indices 0 and 1 only, so a third finger is ignored. Fingers at (0,0)
            // and (30,40) give 50.
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            float sqrt = (float) Math.sqrt(dx * dx + dy * dy);
            AppMethodBeat.o(68863);
            return sqrt;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppMethodBeat.i(68853);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 7814, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68853);
                return booleanValue;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Every gesture starts as a drag from the touch point; isMatrixEnable may then
                    // turn it into MODE_UNABLE.
                    mMode = MODE_DRAG;
                    startPoint.set(event.getX(), event.getY());
                    isMatrixEnable();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (mMode == MODE_UNABLE) {
                        // This early return keeps the gesture detector from seeing this event.
                        AppMethodBeat.o(68853);
                        return true;
                    }
                    mMode = MODE_ZOOM;
                    // The spread when the second finger lands is the reference for the first zoom
                    // step.
                    mStartDis = distance(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // ACTION_POINTER_UP is not handled, so the mode stays ZOOM after a finger
                    // lifts, and the remaining finger does not drag until the next gesture.
                    if (mMode == MODE_ZOOM) {
                        setZoomMatrix(event);
                    } else if (mMode == MODE_DRAG) {
                        setDragMatrix(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Both UP and CANCEL snap an undersized image back to the fitted view.
                    reSetMatrix();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    reSetMatrix();
                    break;
                default:
                    break;
            }
            // The detector's result becomes the return value. Because GestureListener.onDown
            // returns true, ACTION_DOWN reports handled and the rest of the gesture keeps
            // arriving.
            boolean onTouch = mGestureDetector.onTouchEvent(event);
            AppMethodBeat.o(68853);
            return onTouch;
        }
    }

    /**
     * Claims every down event and turns double taps into listener.onDoubleClick; the other
     * callbacks keep the SimpleOnGestureListener results.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener{

        private final MatrixTouchListener listener;
        public GestureListener(MatrixTouchListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here is what lets onTouch report ACTION_DOWN as handled.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            AppMethodBeat.i(68843);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7805, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68843);
                return booleanValue;
            }
            // Runs on the second tap's down event, after onTouch has already processed it.
            listener.onDoubleClick();
            AppMethodBeat.o(68843);
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            AppMethodBeat.i(68849);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7811, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68849);
                return booleanValue;
            }
            boolean doubleTapEvent = super.onDoubleTapEvent(e);
            AppMethodBeat.o(68849);
            return doubleTapEvent;
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            AppMethodBeat.i(68847);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 7809, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68847);
                return booleanValue;
            } else {
                // The default result is returned unchanged, so a fling has no effect of its own.
                boolean onFling = super.onFling(e1, e2, velocityX, velocityY);
                AppMethodBeat.o(68847);
                return onFling;
            }
        }

        @Override
        public void onLongPress(MotionEvent e) {
            AppMethodBeat.i(68845);
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7807, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(68845);
            } else {
                super.onLongPress(e);
                AppMethodBeat.o(68845);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            AppMethodBeat.i(68846);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 7808, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68846);
                return booleanValue;
            } else {
                // Dragging is done in MatrixTouchListener.setDragMatrix, so the detector's scroll
                // result is passed through unchanged.
                boolean onScroll = super.onScroll(e1, e2, distanceX, distanceY);
                AppMethodBeat.o(68846);
                return onScroll;
            }
        }

        @Override
        public void onShowPress(MotionEvent e) {
            AppMethodBeat.i(68848);
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7810, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(68848);
            } else {
                super.onShowPress(e);
                AppMethodBeat.o(68848);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            AppMethodBeat.i(68850);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7812, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68850);
                return booleanValue;
            } else {
                // The default result is returned, so a confirmed single tap does nothing of its
                // own.
                boolean onSingleTapConfirmed = super.onSingleTapConfirmed(e);
                AppMethodBeat.o(68850);
                return onSingleTapConfirmed;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            AppMethodBeat.i(68844);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7806, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(68844);
                return booleanValue;
            }
            // Passed through unchanged, like the other non-double-tap callbacks.
            boolean onSingleTapUp = super.onSingleTapUp(e);
            AppMethodBeat.o(68844);
            return onSingleTapUp;
        }
    }
}

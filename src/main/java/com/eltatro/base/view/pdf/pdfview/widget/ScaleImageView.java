/*
 * An ImageView that shows a bitmap fitted to the view and lets the user pinch, drag and double-tap
 * to zoom. ZoomTouchListener receives every touch. It switches the view to matrix scaling on
 * finger down, applies pinch scaling capped at maxScale and clamped dragging to the image matrix,
 * then passes each event to a GestureDetector whose GestureListener toggles zoom on double tap.
 * mMatrix is the base matrix that zoom state is compared against, and mImageWidth and
 * mImageHeight, set in setImageBitmap, bound how far a zoomed image can slide. Releasing the
 * fingers while the image is smaller than base scale restores fit-center display.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ScaleImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Base matrix that zoom state is measured against; the shown code only ever resets it, so it
     * stays identity and its scale is 1.
     */
    private final Matrix mMatrix;

    private final GestureDetector mGestureDetector;
    /**
     * The same instance acts as the touch listener and backs GestureListener, so double taps and
     * pinches act on one tempMatrix and one touchMode.
     */
    private final ZoomTouchListener mListener;
    /**
     * Unscaled image size captured in setImageBitmap; limitTranslationX and limitTranslationY
     * multiply it by the current scale to find how far the image may slide.
     */
    private float mImageWidth;
    private float mImageHeight;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // AppMethodBeat.i and AppMethodBeat.o bracket a method body with the same id, and each
        // early return in these methods calls o with that id first.
        AppMethodBeat.i(7429);
        mMatrix = new Matrix();

        // Built before the GestureDetector because GestureListener needs it to forward double taps
        // to toggleZoom.
        mListener = new ZoomTouchListener();
        // Every touch goes through ZoomTouchListener.onTouch, which in turn feeds
        // mGestureDetector, so the detector sees only what this listener forwards.
        setOnTouchListener(mListener);

        mGestureDetector = new GestureDetector(getContext(), new GestureListener(mListener));

        setBackgroundColor(Color.WHITE);

        setScaleType(ScaleType.FIT_CENTER);
        AppMethodBeat.o(7429);
    }


    public void resetScale(final int id) {

    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        AppMethodBeat.i(7430);
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body; most methods below open with the same check.
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 26618, new Class[]{Bitmap.class}).isSupported) {
            AppMethodBeat.o(7430);
            return;
        }
        super.setImageBitmap(bitmap);
        // Each new bitmap returns to fit-center display, dropping any zoom left from the previous
        // one.
        setScaleType(ScaleType.FIT_CENTER);
        mMatrix.reset();

        float[] values = new float[9];
        mMatrix.getValues(values);

        // Clears the listener's drag and pinch anchors and pushes an identity image matrix, so an
        // old offset is not carried onto the new bitmap.
        mListener.reset();
        // mMatrix was just reset, so MSCALE_X and MSCALE_Y are 1 and MTRANS_Y is 0; an 800x1200
        // bitmap gives mImageWidth 800 and mImageHeight 1200.
        mImageWidth = bitmap.getWidth() / values[Matrix.MSCALE_X];
        mImageHeight = (bitmap.getHeight() - 2 * values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y];
        AppMethodBeat.o(7430);
    }

    /**
     * Gets gestures that mGestureDetector recognises from events forwarded by
     * ZoomTouchListener.onTouch; only double tap does more than the default adapter.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ZoomTouchListener touchListener;

        public GestureListener(ZoomTouchListener touchListener) {
            this.touchListener = touchListener;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // This true becomes onTouch's result for ACTION_DOWN; returning false there would stop
            // the view receiving the rest of the gesture, so pinches and double taps would never
            // arrive.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            AppMethodBeat.i(7408);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26620, new Class[] {MotionEvent.class});
            if (proxyResult.isSupported) {
                boolean isSupported = (boolean) proxyResult.result;
                AppMethodBeat.o(7408);
                return isSupported;
            }

            // Defers to SimpleOnGestureListener, as the other overrides below do apart from
            // onDoubleTap.
            boolean consumed = super.onSingleTapUp(e);
            AppMethodBeat.o(7408);
            return consumed;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            AppMethodBeat.i(7407);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26619, new Class[] {MotionEvent.class});
            if (proxyResult.isSupported) {
                boolean isSupported = (boolean) proxyResult.result;
                AppMethodBeat.o(7407);
                return isSupported;
            }

            // Runs from the second tap's ACTION_DOWN after onTouch has handled it, so prepareTouch
            // has already switched to MATRIX scaling unless the scale type is CENTER.
            touchListener.toggleZoom();
            AppMethodBeat.o(7407);
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            AppMethodBeat.i(7413);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26625, new Class[] {MotionEvent.class});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7413);
                return isSupported;
            }

            boolean consumed = super.onDoubleTapEvent(e);
            AppMethodBeat.o(7413);
            return consumed;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            AppMethodBeat.i(7412);
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26624, new Class[] {MotionEvent.class}).isSupported) {
                AppMethodBeat.o(7412);
                return;
            }

            super.onShowPress(e);
            AppMethodBeat.o(7412);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            AppMethodBeat.i(7414);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26626, new Class[] {MotionEvent.class});
            if (proxyResult.isSupported) {
                boolean isSupported = (boolean) proxyResult.result;
                AppMethodBeat.o(7414);
                return isSupported;
            }

            boolean consumed = super.onSingleTapConfirmed(e);
            AppMethodBeat.o(7414);
            return consumed;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            AppMethodBeat.i(7410);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 26622, new Class[] {MotionEvent.class, MotionEvent.class, float.class, float.class});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7410);
                return isSupported;
            }

            boolean consumed = super.onScroll(e1, e2, distanceX, distanceY);
            AppMethodBeat.o(7410);
            return consumed;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            AppMethodBeat.i(7411);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 26623, new Class[] {MotionEvent.class, MotionEvent.class, float.class, float.class});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7411);
                return isSupported;
            }

            boolean consumed = super.onFling(e1, e2, velocityX, velocityY);
            AppMethodBeat.o(7411);
            return consumed;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            AppMethodBeat.i(7409);
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26621, new Class[] {MotionEvent.class}).isSupported) {
                AppMethodBeat.o(7409);
                return;
            }

            super.onLongPress(e);
            AppMethodBeat.o(7409);
        }
    }

    /**
     * Holds pinch and drag state for the enclosing view and edits its image matrix. touchMode is 0
     * before the first touch, 1 for a one-finger drag, 2 for a pinch, and 3 when the CENTER scale
     * type locks gestures.
     */
    public class ZoomTouchListener implements OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Upper bound on MSCALE_X during a pinch, enforced in applyScale.
         */
        float maxScale;
        /**
         * Factor toggleZoom applies around the view centre when the image is not zoomed.
         */
        float doubleTapScale;
        private int touchMode;
        /**
         * Every matrix change is built here, copied from mMatrix or getImageMatrix, and then
         * pushed with setImageMatrix.
         */
        private final Matrix tempMatrix;
        /**
         * Position of the last applied drag step, not of the last event, so moves below the
         * threshold add up against it.
         */
        private final PointF lastTouchPoint;
        /**
         * Pointer span at the previous applied pinch step; handleZoom divides the new span by it
         * to get a step factor.
         */
        private float lastDistance;

        public ZoomTouchListener() {
            AppMethodBeat.i(7415);
            maxScale = 6f;
            doubleTapScale = 2f;
            touchMode = 0;
            tempMatrix = new Matrix();
            lastTouchPoint = new PointF();
            AppMethodBeat.o(7415);
        }

        public void toggleZoom() {
            AppMethodBeat.i(7428);
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26639, new Class[] {}).isSupported) {
                AppMethodBeat.o(7428);
                return;
            }

            // Because mMatrix has scale 1, this flips between base scale and doubleTapScale.
            // getWidth() / 2 is integer division, so a view 1081 wide pivots at x 540.
            float scale = isZoomed() ? 1f : doubleTapScale;

            // Starting from mMatrix rather than the displayed matrix drops any pan, so zooming
            // back out returns to the untranslated base.
            tempMatrix.set(mMatrix);
            tempMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(tempMatrix);
            AppMethodBeat.o(7428);
        }

        public void handleDrag(MotionEvent event) {
            AppMethodBeat.i(7418);
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26629, new Class[] {MotionEvent.class}).isSupported) {
                AppMethodBeat.o(7418);
                return;
            }

            // Dragging is ignored at base scale, so an unzoomed page stays put.
            if (!isZoomed()) {
                AppMethodBeat.o(7418);
                return;
            }

            float dx = event.getX() - lastTouchPoint.x;
            float dy = event.getY() - lastTouchPoint.y;
            // Moves of 10 px or less are skipped without updating lastTouchPoint, so they
            // accumulate: dx 6 and dy 8 give exactly 10 and are skipped, and the next event
            // measures from the same start.
            if (Math.sqrt(dx * dx + dy * dy) > 10) {
                // The anchor takes the raw finger position even when clamping below shortens the
                // applied step.
                lastTouchPoint.set(event.getX(), event.getY());

                tempMatrix.set(getImageMatrix());

                float[] values = new float[9];
                tempMatrix.getValues(values);

                // Clamping happens before the translation so the scaled image edges are not pulled
                // inside the view.
                dx = limitTranslationX(values, dx);
                dy = limitTranslationY(values, dy);

                tempMatrix.postTranslate(dx, dy);
                setImageMatrix(tempMatrix);
            }
            AppMethodBeat.o(7418);
        }

        /**
         * Compares only the X scale of the displayed matrix with mMatrix's, using exact float
         * inequality; a pinch that ends at 1.0001 still counts as zoomed, and any value above or
         * below 1 does.
         */
        private boolean isZoomed() {
            AppMethodBeat.i(7419);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26630, new Class[] {});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7419);
                return isSupported;
            }

            float[] values = new float[9];
            getImageMatrix().getValues(values);
            float currentScale = values[Matrix.MSCALE_X];

            mMatrix.getValues(values);
            float intendedScale = values[Matrix.MSCALE_X];

            boolean isZoomed = currentScale != intendedScale;
            AppMethodBeat.o(7419);
            return isZoomed;
        }

        /**
         * Returns the part of dy that keeps the image top at or above the view top and its bottom
         * at or below the view bottom. With mImageHeight 1000, scale 2 and view height 1500,
         * MTRANS_Y may range from 0 to -500; at -450 a dy of -100 is cut to -50, and at -20 a dy
         * of 50 is cut to 20.
         */
        private float limitTranslationY(float[] values, float dy) {
            AppMethodBeat.i(7420);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{values, new Float(dy)}, this, changeQuickRedirect, false, 26631, new Class[] {float[].class, float.class});
            if (proxyResult.isSupported) {
                float y = ((Float) proxyResult.result).floatValue();
                AppMethodBeat.o(7420);
                return y;
            }

            float getHeight = getHeight();
            // Content shorter than the view cannot move vertically at all.
            if (mImageHeight * values[Matrix.MSCALE_Y] < getHeight) {
                AppMethodBeat.o(7420);
                return 0;
            }

            if (values[Matrix.MTRANS_Y] + dy > 0) {
                dy = -values[Matrix.MTRANS_Y];
            } else if (values[Matrix.MTRANS_Y] + dy < -(mImageHeight * values[Matrix.MSCALE_Y] - getHeight)) {
                dy = -(mImageHeight * values[Matrix.MSCALE_Y] - getHeight) - values[Matrix.MTRANS_Y];
            }
            AppMethodBeat.o(7420);
            return dy;
        }

        /**
         * Same clamp as limitTranslationY, along X with mImageWidth and the view width; a width of
         * 800 at scale 3 in a 1080 view allows MTRANS_X from 0 to -1320.
         */
        private float limitTranslationX(float[] values, float dx) {
            AppMethodBeat.i(7421);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{values, new Float(dx)}, this, changeQuickRedirect, false, 26632, new Class[] {float[].class, float.class});
            if (proxyResult.isSupported) {
                float x = ((Float) proxyResult.result).floatValue();
                AppMethodBeat.o(7421);
                return x;
            }

            float getWidth = getWidth();
            if (mImageWidth * values[Matrix.MSCALE_X] < getWidth) {
                AppMethodBeat.o(7421);
                return 0;
            }

            if (values[Matrix.MTRANS_X] + dx > 0) {
                dx = -values[Matrix.MTRANS_X];
            } else if (values[Matrix.MTRANS_X] + dx < -(mImageWidth * values[Matrix.MSCALE_X] - getWidth)) {
                dx = -(mImageWidth * values[Matrix.MSCALE_X] - getWidth) - values[Matrix.MTRANS_X];
            }
            AppMethodBeat.o(7421);
            return dx;
        }

        /**
         * Clears the drag and pinch anchors and pushes an identity matrix; touchMode and the scale
         * type are left as they are.
         */
        public void reset() {
            AppMethodBeat.i(7416);
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26627, new Class[] {}).isSupported) {
                AppMethodBeat.o(7416);
                return;
            }

            lastDistance = 0;

            tempMatrix.reset();
            lastTouchPoint.set(0, 0);

            tempMatrix.setScale(1, 1);
            setImageMatrix(tempMatrix);
            AppMethodBeat.o(7416);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppMethodBeat.i(7417);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 26628, new Class[] {View.class, MotionEvent.class});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7417);
                return isSupported;
            }

            // Mode bookkeeping runs before the event reaches mGestureDetector, so gesture
            // callbacks see the scale type that prepareTouch set for this same event.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Every new gesture starts as a drag; prepareTouch may then switch it to the
                    // locked mode 3.
                    touchMode = 1;
                    lastTouchPoint.set(event.getX(), event.getY());
                    prepareTouch();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release or cancel snaps an image shrunk below base scale back to fit-center;
                    // a larger zoom is kept.
                    settleMatrix();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // In mode 3 an extra finger returns early, which also skips the gesture
                    // detector.
                    if (touchMode == 3) {
                        AppMethodBeat.o(7417);
                        return true;
                    }

                    touchMode = 2;
                    // Seeds the span so the first pinch move scales relative to the distance at
                    // the moment the second finger landed.
                    lastDistance = spanBetweenPointers(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Nothing here leaves mode 2 before the next ACTION_DOWN, so after one of two
                    // fingers lifts, moves go to handleZoom, which ignores them while fewer than
                    // two pointers remain.
                    if (touchMode == 2) {
                        handleZoom(event);
                    } else if (touchMode == 1) {
                        handleDrag(event);
                    }
                    break;
            }


            // The detector's result decides whether onTouch reports the event as consumed.
            boolean consumed =  mGestureDetector.onTouchEvent(event);
            AppMethodBeat.o(7417);
            return consumed;
        }

        private void prepareTouch() {
            AppMethodBeat.i(7426);
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26637, new Class[] {}).isSupported) {
                AppMethodBeat.o(7426);
                return;
            }

            // setImageMatrix changes the drawing only under MATRIX scaling; with CENTER the
            // listener enters mode 3 instead, and ACTION_MOVE then neither drags nor zooms.
            ScaleType scaleType = getScaleType();
            if (scaleType != ScaleType.CENTER) {
                setScaleType(ScaleType.MATRIX);
            } else {
                touchMode = 3;
            }
            AppMethodBeat.o(7426);
        }

        private float spanBetweenPointers(MotionEvent event) {
            AppMethodBeat.i(7427);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26638, new Class[] {MotionEvent.class});
            if (proxyResult.isSupported) {
                float span = ((Float) proxyResult.result).floatValue();
                AppMethodBeat.o(7427);
                return span;
            }

            // Reads pointer indexes 0 and 1, so callers need at least two pointers; fingers at
            // (100,100) and (400,500) give a span of 500.
            float diffX = event.getX(1) - event.getX(0);
            float diffY = event.getY(1) - event.getY(0);
            float length = (float) Math.sqrt(diffX * diffX + diffY * diffY);
            AppMethodBeat.o(7427);
            return length;
        }

        private void handleZoom(MotionEvent event) {
            AppMethodBeat.i(7422);
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26633, new Class[] {MotionEvent.class}).isSupported) {
                AppMethodBeat.o(7422);
                return;
            }

            if (event.getPointerCount() < 2) {
                AppMethodBeat.o(7422);
                return;
            }

            float newDistance = spanBetweenPointers(event);

            // Spans of 10 px or less are ignored and leave lastDistance untouched. Otherwise the
            // factor is relative to the previous step: a span of 200 followed by 300 gives 1.5,
            // and lastDistance becomes 300 for the next move.
            if (newDistance > 10f) {
                float scale = newDistance / lastDistance;
                lastDistance = newDistance;

                // Scaling starts from the displayed matrix so successive pinch steps compound.
                tempMatrix.set(getImageMatrix());

                float[] values = new float[9];
                tempMatrix.getValues(values);

                applyScale(scale, values);

                setImageMatrix(tempMatrix);
            }
            AppMethodBeat.o(7422);
        }

        private float applyScale(float scale, float[] values) {
            AppMethodBeat.i(7423);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(scale), values}, this, changeQuickRedirect, false, 26634, new Class[] {float.class, float[].class});
            if (proxyResult.isSupported) {
                float applied = ((Float) proxyResult.result).floatValue();
                AppMethodBeat.o(7423);
                return applied;
            }

            // Caps the result at maxScale: at scale 4 a factor of 2 would reach 8, so it becomes 6
            // / 4 = 1.5. There is no lower bound here; settleMatrix deals with shrinking on
            // release.
            if (values[Matrix.MSCALE_X] * scale > maxScale) {
                scale = maxScale / values[Matrix.MSCALE_X];
            }

            // The pivot is the view centre, not the midpoint between the fingers.
            tempMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            AppMethodBeat.o(7423);
            return scale;
        }

        private void settleMatrix() {
            AppMethodBeat.i(7424);
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26635, new Class[] {}).isSupported) {
                AppMethodBeat.o(7424);
                return;
            }

            // Restores fit-center and mMatrix only when the image is shrunk; a zoomed-in image
            // keeps its scale and translation.
            if (isZoomingIn()) {
                setScaleType(ScaleType.FIT_CENTER);

                tempMatrix.set(mMatrix);
                setImageMatrix(tempMatrix);
            }
            AppMethodBeat.o(7424);
        }

        private boolean isZoomingIn() {
            AppMethodBeat.i(7425);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26636, new Class[] {});
            if (proxyResult.isSupported) {
                boolean isSupported = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(7425);
                return isSupported;
            }

            float[] values = new float[9];
            getImageMatrix().getValues(values);
            float currentScale = values[Matrix.MSCALE_X];

            mMatrix.getValues(values);
            float intendedScale = values[Matrix.MSCALE_X];

            // True when the displayed X scale is below mMatrix's, for example 0.8 against 1.
            boolean isZoomingIn = currentScale < intendedScale;
            AppMethodBeat.o(7425);
            return isZoomingIn;
        }

    }
}

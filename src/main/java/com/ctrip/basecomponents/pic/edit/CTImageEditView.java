/*
 * Hosts an image editing canvas whose touches are routed by the editor's current mode. Touches
 * either become freehand strokes, kept in a PathTracker and committed to the ImageEditor, or
 * become drag and pinch gestures that move the viewport in clip mode. Drawing goes through
 * drawContent, which paints the base image, committed mosaics and doodles, the stroke in progress,
 * stickers and the clip overlay. It calls the capture listener's doAction when a live stroke, the
 * non-clip sticker pass or the clip overlay was drawn. Viewport changes after a release, a
 * rotation or a mode switch are animated by a ViewportAnimator whose callbacks feed back into the
 * editor. Text stickers and tags are child views, tracked in two lists so they can be removed,
 * counted or reset.
 */
package com.ctrip.basecomponents.pic.edit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ctrip.basecomponents.pic.edit.imagesedit.ImageBitmapLoader;
import com.ctrip.basecomponents.pic.edit.sticker.CTImageEditEditStickerTextView;
import com.ctrip.basecomponents.pic.edit.sticker.StickerEventListener;
import com.ctrip.basecomponents.pic.edit.sticker.StickerGestureHelper;
import com.ctrip.basecomponents.pic.edit.sticker.StickerListener;
import com.ctrip.basecomponents.pic.edit.tags.CTImageEditTagView;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own scale listener, animator update and lifecycle listener, and sticker callback; as
 * a Runnable it is posted after a clip-mode release to recenter once no animation is running.
 */
public class CTImageEditView extends FrameLayout implements Runnable, ScaleGestureDetector.OnScaleGestureListener,
        ValueAnimator.AnimatorUpdateListener,
        StickerEventListener.Callback, Animator.AnimatorListener {
    /**
     * Host callbacks: doAction after drawing or sticker list changes, onClick for a short release
     * with no sticker showing, onStickerShow when a sticker is selected, and onTouchMove/onTouchUp
     * for moves and longer releases outside NONE mode as well as for text sticker touches.
     */
    public interface CaptureListener {
        void doAction();

        void onClick();

        void onStickerShow();

        void onTouchMove();

        void onTouchUp();
    }

    /**
     * Run by a tag view's delete action, before that view is removed from this layout and from
     * tagViews.
     */
    public interface Deletable {
        void delete();
    }

    /**
     * Holds the stroke being drawn and the pointer that owns it; Integer.MIN_VALUE means no owner,
     * so moves and releases are ignored until setPointerId has run.
     */
    public static class PathTracker extends DrawAction {

        private int pointerId = Integer.MIN_VALUE;


        private PathTracker() {
        }

        boolean isPathEmpty() {
            return path.isEmpty();
        }

        boolean isPointerActive(int pointerId) {
            return this.pointerId == pointerId;
        }

        void lineToPoint(float x, float y) {
            path.lineTo(x, y);
        }

        void clearPath() {
            path.reset();
            this.pointerId = Integer.MIN_VALUE;
        }

        /**
         * Ownership is cleared here as well, so startStroke must call setPointerId right after or
         * no move can extend the path.
         */
        void startPath(float x, float y) {
            path.reset();
            path.moveTo(x, y);
            pointerId = Integer.MIN_VALUE;
        }


        void setPointerId(int pointerId) {
            this.pointerId = pointerId;
        }

        /**
         * The path is copied so the clearPath that follows a commit does not empty the stored
         * action; width, color and mode are taken at commit time.
         */
        DrawAction toStroke() {
            return new DrawAction(new Path(path), getStrokeWidth(), getColor(), getMode());
        }
    }

    /**
     * Receives events only from dispatchTouch in clip mode and turns drags into viewport scrolls.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * Returning true on down is what lets GestureDetector go on to report scrolls for this
         * gesture.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * Distances are the previous position minus the current one, so a finger moving right
         * gives a negative distanceX; the host is told of every clip-mode drag step before
         * scrolling.
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (editModel.getMode() == CTImageEditMode.CLIP && captureListener != null) {
                captureListener.doAction();
            }
            if (scrollByDelta(distanceX, distanceY)) {
                return true;
            }
            return false;
        }
    }

    private CaptureListener captureListener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private ImageEditOptions imageEditConfig;
    /**
     * Position of the last ACTION_DOWN, compared in onTouchEvent to decide whether the finger
     * moved.
     */
    private float downX, downY;
    private ViewportAnimator animator;
    /**
     * Mode that was active before the latest setMode call; cancelClip and doClip switch back to
     * it.
     */
    private CTImageEditMode mode = CTImageEditMode.NONE;
    /**
     * Point at which the next tag is placed when its model carries no stored percentages; set by a
     * short TAG-mode tap inside the image or by putCenterLastClick.
     */
    private int lastClickX, lastClickY;
    private ImageEditor editModel = new ImageEditor();
    private PathTracker pathTracker = new PathTracker();
    /**
     * Pointer count of the latest event seen by dispatchTouch; onScale and onScaleBegin act only
     * when it is above one.
     */
    private int pointerCount = 0;
    private Paint doodlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CTImageEditEditStickerTextView> stickerViews = new ArrayList<>();
    private List<CTImageEditTagView> tagViews = new ArrayList<>();

    /**
     * Running product of pinch factors, capped at 5 in onScale; lastScale carries it between
     * calls.
     */
    private float lastScale = 1.0f;
    private float scale = 1.0f;
    /**
     * Filled by getHasDoModes; entries are added but never removed in this class.
     */
    private Set<CTImageEditMode> doModes = new HashSet<>();

    public CTImageEditView(Context context) {
        this(context, null);
    }

    public CTImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both paints draw round strokes whose corner radius equals their width; before a live doodle
     * is drawn, the doodle paint takes the tracker's color.
     */
    public CTImageEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doodlePaint.setStyle(Paint.Style.STROKE);
        doodlePaint.setStrokeWidth(DrawAction.DOODLE_STROKE_WIDTH);
        doodlePaint.setColor(Color.RED);
        doodlePaint.setPathEffect(new CornerPathEffect(DrawAction.DOODLE_STROKE_WIDTH));
        doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        doodlePaint.setStrokeJoin(Paint.Join.ROUND);
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeWidth(DrawAction.MOSAIC_STROKE_WIDTH);
        mosaicPaint.setColor(Color.BLACK);
        mosaicPaint.setPathEffect(new CornerPathEffect(DrawAction.MOSAIC_STROKE_WIDTH));
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        initGestures(context);
    }

    boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void initGestures(Context context) {
        // Starts the tracker in the editor's initial mode; setMode keeps the two in step
        // afterwards.
        pathTracker.setMode(editModel.getMode());
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    private void drawContent(Canvas canvas) {
        canvas.save();
        RectF rect = editModel.getCropRect();
        // Everything until the matching restore is drawn in the frame rotated about the crop
        // rect's centre.
        canvas.rotate(editModel.getRotation(), rect.centerX(), rect.centerY());
        editModel.drawBase(canvas);
        // 是否需要通知 captureListener
        boolean needsAction = false;
        // The mosaic pass runs when committed mosaics exist or a mosaic stroke is in progress.
        boolean mosaicTouched = !editModel.isMosaicEmpty() ||
                (editModel.getMode() == CTImageEditMode.MOSAIC &&
                        !pathTracker.isPathEmpty());
        if (mosaicTouched) {
            // The live stroke is drawn between drawMosaics and drawMosaicLayer, which receives the
            // count drawMosaics returned.
            int mosaicCount = editModel.drawMosaics(canvas, mosaicPaint);
            if (editModel.getMode() == CTImageEditMode.MOSAIC &&
                    !pathTracker.isPathEmpty()) {
                mosaicPaint.setStrokeWidth(DrawAction.MOSAIC_STROKE_WIDTH);
                canvas.save();
                RectF rect1 = editModel.getCropRect();
                // The live path holds raw event coordinates, which are relative to the view, while
                // the canvas is rotated and shifted by the scroll; undoing the rotation and adding
                // the scroll puts the line back under the finger.
                canvas.rotate(-editModel.getRotation(), rect1.centerX(), rect1.centerY());
                canvas.translate(getScrollX(), getScrollY());
                canvas.drawPath(pathTracker.getPath(), mosaicPaint);
                canvas.restore();
                needsAction = true;
            }
            editModel.drawMosaicLayer(canvas, mosaicCount);
        }

        boolean doodleTouched = editModel.getMode() == CTImageEditMode.DOODLE
                && !pathTracker.isPathEmpty();
        if (!isDoodleEmpty() || doodleTouched) {
            editModel.drawDoodles(canvas, doodlePaint);
            if (doodleTouched) {
                doodlePaint.setColor(pathTracker.getColor());
                doodlePaint.setStrokeWidth(DrawAction.DOODLE_STROKE_WIDTH);
                canvas.save();
                RectF rect1 = editModel.getCropRect();
                canvas.rotate(-editModel.getRotation(), rect1.centerX(), rect1.centerY());
                canvas.translate(getScrollX(), getScrollY());
                canvas.drawPath(pathTracker.getPath(), doodlePaint);
                canvas.restore();
                needsAction = true;
            }

        }
        // In clip mode stickers are drawn inside the rotated frame; otherwise they are drawn after
        // the restore, clipped by clipToRotated.
        if (editModel.isClipMode()) {
            editModel.drawStickers(canvas);
        }
        canvas.restore();
        // Whenever isClipMode is false this branch sets needsAction, so every such draw notifies
        // the host.
        if (!editModel.isClipMode()) {
            editModel.clipToRotated(canvas);
            editModel.drawStickers(canvas);
            needsAction = true;
        }
        // The clip overlay is drawn in view coordinates, shifted by the scroll so it stays fixed
        // on screen.
        if (editModel.getMode() == CTImageEditMode.CLIP) {
            canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            editModel.drawClipOverlay(canvas, getScrollX(), getScrollY());
            canvas.restore();
            needsAction = true;
        }
        if (needsAction && captureListener != null) {
            captureListener.doAction();
        }
    }

    /**
     * Cancelling a running animator fires onAnimationCancel and onAnimationEnd before the new
     * animation starts, from the transform at the current scroll to the one the editor builds.
     */
    private void refreshViewport() {
        invalidate();
        cancelAnimation();
        animateViewport(editModel.createTransform(getScrollX(), getScrollY()),
                editModel.buildTransform(getScrollX(), getScrollY()));
    }

    /**
     * Always claims the DOWN, so the moves that follow keep reaching this view.
     */
    private boolean startStroke(MotionEvent ev) {
        pathTracker.startPath(ev.getX(), ev.getY());
        pathTracker.setPointerId(ev.getPointerId(0));
        return true;
    }

    /**
     * A tap leaves only a moveTo, which counts as an empty path, so nothing is added and false is
     * returned; otherwise a copy of the path goes to the editor with the current scroll offset.
     */
    private boolean commitStroke() {
        if (pathTracker.isPathEmpty()) {
            return false;
        }
        editModel.addDrawAction(pathTracker.toStroke(), getScrollX(), getScrollY());
        pathTracker.clearPath();
        invalidate();
        return true;
    }


    /**
     * The path grows only while the event's first pointer is the one that started the stroke.
     */
    private boolean continueStroke(MotionEvent ev) {
        if (!pathTracker.isPointerActive(ev.getPointerId(0))) {
            return false;
        }
        pathTracker.lineToPoint(ev.getX(), ev.getY());
        invalidate();
        return true;
    }

    /**
     * The editor is asked first for a clip transform for this drag; if it returns one the viewport
     * jumps to it, otherwise the view scrolls by the rounded distance, e.g. scroll (10, 0) with
     * distanceX 3.6 goes to (14, 0).
     */
    private boolean scrollByDelta(float distanceX, float distanceY) {
        EditTransform transform = editModel.buildClipTransform(getScrollX(), getScrollY(), -distanceX, -distanceY);
        if (transform != null) {
            applyViewport(transform);
            return true;
        }
        return scrollToIfMoved(getScrollX() + Math.round(distanceX), getScrollY() + Math.round(distanceY));
    }

    /**
     * Returns false when the target equals the current scroll, letting callers invalidate instead.
     */
    private boolean scrollToIfMoved(int x, int y) {
        if (getScrollX() == x && getScrollY() == y) {
            return false;
        }
        scrollTo(x, y);
        return true;
    }


    private boolean handleClipTouch(MotionEvent ev) {
        if (editModel.getMode() != CTImageEditMode.CLIP) {
            return false;
        }
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * The && stops commitStroke from running on a release whose pointer does not own the stroke.
     */
    private boolean handleSingleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return startStroke(ev);
            case MotionEvent.ACTION_MOVE:
                return continueStroke(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return pathTracker.isPointerActive(ev.getPointerId(0)) && commitStroke();
            default:
                return false;
        }
    }


    /**
     * Created once and reused; this view is both its update listener and its lifecycle listener.
     */
    private void animateViewport(EditTransform from, EditTransform to) {
        if (animator == null) {
            animator = new ViewportAnimator();
            animator.addUpdateListener(this);
            animator.addListener(this);
        }
        animator.setRange(from, to);
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Scale and rotation go to the editor; when the rounded position equals the current scroll, no
     * scroll will trigger a redraw, so the view invalidates instead.
     */
    private void applyViewport(EditTransform transform) {
        editModel.scaleAtCenter(transform.scale);
        editModel.setRotation(transform.rotation);
        if (!scrollToIfMoved(Math.round(transform.x), Math.round(transform.y))) {
            invalidate();
        }
    }

    /**
     * Uses the model's stored percentages when both differ from -1; otherwise it uses the last
     * click and writes its percentages and side back. Example: image left 100, width 400, click x
     * 400 gives percentX 0.75, and since 400 is past the centre at 300, isRight is true. The view
     * starts invisible and is placed by TagLayoutListener after layout.
     */
    public void addStickerTagView(final CTAddTagModel model, boolean isShowDelete, final Deletable deletable) {
        final CTImageEditTagView view = new CTImageEditTagView(getContext());

        final RectF imageRect = editModel.getImageRect();

        final int radius = getResources().getDimensionPixelSize(R.dimen.image_edit_tag_circle_size) / 2;
        view.setCircleRadius(radius);

        final int height = getResources().getDimensionPixelSize(R.dimen.image_edit_tag_view_height);

        // One-element arrays let TagLayoutRunnable rewrite the clamped coordinates.
        final int[] xCoor = new int[]{lastClickX};
        final int[] yCoor = new int[]{lastClickY};

        final boolean[] isRight = new boolean[]{true};
        if (model.getPointPercentX() != -1 && model.getPointPercentY() != -1) {
            xCoor[0] = (int) (model.getPointPercentX() * imageRect.width() + imageRect.left);
            yCoor[0] = (int) (model.getPointPercentY() * imageRect.height() + imageRect.top);
            isRight[0] = model.isRight();
        } else {
            if (xCoor[0] > imageRect.left + imageRect.width() / 2) {
                isRight[0] = true;
            } else {
                isRight[0] = false;
            }
            model.setPointPercentX((xCoor[0] - imageRect.left) / imageRect.width());
            model.setPointPercentY((yCoor[0] - imageRect.top) / imageRect.height());
            model.setRight(isRight[0]);
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        view.setVisibility(INVISIBLE);
        view.setData(model, imageRect);
        // Width of the circle part plus the fixed right part, subtracted from the space when the
        // text has to be narrowed.
        final int totalWidth = getResources().getDimensionPixelSize(R.dimen.image_edit_tag_view_circle_width) +
                getResources().getDimensionPixelSize(R.dimen.image_edit_tag_view_textview_right_width);

        view.showDeleteBtn(isShowDelete);

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TagLayoutListener(this, vto, view, yCoor, imageRect, xCoor, radius, isRight[0], totalWidth, height));
        tagViews.add(view);
        // Deleting notifies the caller first, then detaches the view and drops it from tagViews.
        view.setEditTagsListener(new CTImageEditTagView.TagDeleteListener() {
            @Override
            public void onDelete() {
                deletable.delete();
                removeView(view);
                tagViews.remove(view);
            }
        });
    }

    /**
     * The new sticker is offset by the current scroll, and its touch moves and releases are
     * forwarded to the capture listener.
     */
    public void addStickerText(final StickerText text) {
        CTImageEditEditStickerTextView textView = new CTImageEditEditStickerTextView(getContext());
        textView.setCTImageEditView(this);
        textView.setEditStickerTouchListener(new StickerGestureHelper.StickerTouchListener() {
            @Override
            public void onTouchMove() {
                if (captureListener != null) {
                    captureListener.onTouchMove();
                }
            }

            @Override
            public void onTouchUp() {
                if (captureListener != null) {
                    captureListener.onTouchUp();
                }
            }
        });
        textView.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setX(getScrollX());
        textView.setY(getScrollY());
        addStickerView(textView, params);
    }

    /**
     * The view is cast to StickerEventListener and to CTImageEditEditStickerTextView, so it must
     * be both. It is added to the layout, the editor and stickerViews, and the host is then
     * notified.
     */
    public <V extends View & StickerListener> void addStickerView(
            V view, LayoutParams params) {
        if (view == null) {
            return;
        }
        addView(view, params);
        ((StickerEventListener) view).registerCallback(this);
        editModel.addSticker(view);
        stickerViews.add((CTImageEditEditStickerTextView) view);
        if (captureListener != null) {
            captureListener.doAction();
        }
    }

    /**
     * Restores the editor's base rect and switches to the mode stored by the previous setMode
     * call.
     */
    public void cancelClip() {
        editModel.restoreBaseRect();
        setMode(mode);
    }

    public void cancelDoodle() {
        editModel.clearDoodles();
        invalidate();
    }

    public void cancelMosaic() {
        editModel.clearMosaics();
        invalidate();
    }

    //移除文字为空的文字贴图
    public void checkSavedNullSticker() {
        // Removal goes through the iterator so the list can shrink inside the loop; each sticker
        // with empty text is detached through onRemove and then its own remove.
        if (stickerViews.size() > 0) {
            Iterator<CTImageEditEditStickerTextView> iterator = stickerViews.iterator();
            while (iterator.hasNext()) {
                CTImageEditEditStickerTextView next = iterator.next();
                String content = next.getText().getContent();
                if (TextUtils.isEmpty(content)) {
                    onRemove(next);
                    next.remove();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Each sticker is detached from the editor and layout before the list is cleared, and the host
     * is notified even when the list was empty.
     */
    public void clearAllStickerView() {
        for (int i = 0; i < stickerViews.size(); i++) {
            onRemove(stickerViews.get(i));
        }
        stickerViews.clear();
        if (captureListener != null) {
            captureListener.doAction();
        }
    }

    /**
     * The transform returned by getTransformAt is not used here; the view then returns to the
     * previous mode and animates the viewport.
     */
    public void doClip() {
        editModel.getTransformAt(getScrollX(), getScrollY());
        setMode(mode);
        refreshViewport();
    }

    /**
     * Ignored while an animation runs, so a rotation never starts on top of a running viewport
     * animation.
     */
    public void doRotate() {
        if (!isAnimating()) {
            editModel.rotateTo90(-90);
            refreshViewport();
        }
    }

    public int getAllStickerViewSize() {
        return stickerViews.size();
    }

    public Bitmap getBitmap() {
        return editModel.getSourceBitmap();
    }

    /**
     * Adds CLIP, FILTER and TAG when the editor reports a changed clip, an overlay bitmap exists,
     * or any tag view exists; earlier entries stay, and the live set itself is returned.
     */
    public Set<CTImageEditMode> getHasDoModes() {
        if (editModel.clipChanged) {
            doModes.add(CTImageEditMode.CLIP);
        }
        if (editModel.getOverlayBitmap() != null) {
            doModes.add(CTImageEditMode.FILTER);
        }
        if (tagViews.size() > 0) {
            doModes.add(CTImageEditMode.TAG);
        }
        return doModes;
    }

    public ImageEditOptions getImageEditConfig() {
        return imageEditConfig;
    }

    public CTImageEditMode getMode() {
        return editModel.getMode();
    }

    /**
     * On DOWN, takes the touch from children while animating (cancelling the animation) or in CLIP
     * and NONE modes, so stickers and tags receive touches only in the other modes.
     */
    boolean shouldInterceptTouch(MotionEvent ev) {
        if (isAnimating()) {
            cancelAnimation();
            return true;
        } else if (editModel.getMode() == CTImageEditMode.CLIP
                || editModel.getMode() == CTImageEditMode.NONE) {
            return true;

        }
        return false;
    }

    public boolean isDoodleEmpty() {
        return editModel.isDoodleEmpty();
    }

    //是否初始状态裁剪
    public boolean isInitClipState() {
        return editModel.isUncropped();
    }

    public boolean isMosaicEmpty() {
        return editModel.isMosaicEmpty();
    }

    /**
     * Returns false while an animation runs, so run() tries again later.
     */
    boolean recenterIfIdle() {
        if (!isAnimating()) {
            editModel.onScrollEnd(getScrollX(), getScrollY());
            refreshViewport();
            return true;
        }
        return false;
    }

    /**
     * Passes the animator's isReverse flag to the editor's onTouchStart.
     */
    public void onAnimationCancel(Animator animation) {
        editModel.onTouchStart(animator.isReverse());
    }

    /**
     * If the editor's onTouchMove returns true, the viewport jumps, without animation, to the
     * transform at the final scroll.
     */
    public void onAnimationEnd(Animator animation) {
        if (editModel.onTouchMove(getScrollX(), getScrollY(), animator.isReverse())) {
            applyViewport(editModel.getTransformAt(getScrollX(), getScrollY()));
        }
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
        editModel.onTouchEnd(animator.isReverse());
    }

    /**
     * Each frame passes the animated fraction to setClipScale and applies the interpolated
     * EditTransform the animator produces.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        editModel.setClipScale(animation.getAnimatedFraction());
        applyViewport((EditTransform) animation.getAnimatedValue());
    }

    /**
     * Removes the pending recenter so run() cannot fire after detach.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        editModel.onDetached();
    }

    public <V extends View & StickerListener> void onDismiss(V stickerView) {
        editModel.dismissSticker(stickerView);
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    /**
     * TAG mode leaves interception to the default, so taps reach tag views; in other modes only
     * DOWN is checked.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (editModel.getMode() == CTImageEditMode.TAG) {
            return super.onInterceptTouchEvent(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (shouldInterceptTouch(ev)) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The editor is given the size only when the bounds change, e.g. 0, 0, 1080, 1920 gives 1080
     * by 1920.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            editModel.setViewSize(right - left, bottom - top);
        }
    }

    /**
     * stickerViews is not touched here, so callers remove the view from that list themselves; the
     * layout removal happens only if the view still has a parent, and the result is always true.
     */
    public <V extends View & StickerListener> boolean onRemove(V stickerView) {
        if (editModel != null) {
            editModel.removeSticker(stickerView);
        }
        ((StickerEventListener) stickerView).unregisterCallback(this);
        ViewGroup parent = (ViewGroup) stickerView.getParent();
        if (parent != null) {
            parent.removeView(stickerView);
        }
        return true;
    }

    /**
     * With two or more pointers, the product of factors is capped at 5. For example, lastScale 4
     * and factor 1.5 give 6, so both become 5 and the editor is not scaled for that event.
     * Otherwise the editor scales by this event's factor about the focus point moved into content
     * coordinates by the scroll.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        if (pointerCount > 1) {
            scale = lastScale * detector.getScaleFactor();
            if (scale > 5.0F) {
                scale = 5.0F;
                lastScale = 5.0F;
                return true;
            }
            editModel.scaleBy(detector.getScaleFactor(), getScrollX() + detector.getFocusX(), getScrollY() + detector.getFocusY());
            lastScale = scale;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Returning false for a single pointer makes the detector ignore this gesture.
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (pointerCount > 1) {
            editModel.onAttached();
            return true;
        }
        return false;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
        editModel.refitToView();
    }

    public <V extends View & StickerListener> void onShowing(V stickerView) {
        editModel.selectSticker(stickerView);
        if (captureListener != null) {
            captureListener.onStickerShow();
        }
        invalidate();
    }

    /**
     * Reports host events, then returns the result of dispatchTouch. A release quicker than the
     * tap timeout counts as a click. In TAG mode, a release within 200 ms returns before
     * dispatchTouch, so no onUp or viewport animation follows it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Any nonzero offset from the down point counts as movement; no touch slop is
                // applied.
                if (Math.abs(event.getX() - downX) > 0.0F || Math.abs(event.getY() - downY) > 0.0F) {
                    if (captureListener != null && editModel.getMode() != CTImageEditMode.NONE) {
                        captureListener.onTouchMove();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!editModel.isStickerShowing()) {
                    if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getTapTimeout()) {
                        if (captureListener != null) {
                            captureListener.onClick();
                        }
                    } else if (captureListener != null && editModel.getMode() != CTImageEditMode.NONE) {
                        captureListener.onTouchUp();
                    }
                    if (editModel.getMode() == CTImageEditMode.TAG && (event.getEventTime() - event.getDownTime() < 200)) {
                        // Only points strictly inside the image rect record a click and open the
                        // label page.
                        if (((int) event.getX()) > editModel.getImageRect().left && ((int) event.getX()) < editModel.getImageRect().right &&
                                ((int) event.getY()) > editModel.getImageRect().top && ((int) event.getY()) < editModel.getImageRect().bottom) {
                            lastClickX = (int) event.getX();
                            lastClickY = (int) event.getY();
                            ImageBitmapLoader.openPublishLabelPage(getContext());
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the sticker-showing flag and cancels any pending recenter.
                editModel.setStickerShowing(false);
                removeCallbacks(this);
                downX = event.getX();
                downY = event.getY();
        }
        return dispatchTouch(event);
    }

    /**
     * All events are dropped while animating. In CLIP, both detectors run. In other modes a second
     * pointer commits the stroke in progress, and a single pointer drives the stroke.
     */
    boolean dispatchTouch(MotionEvent ev) {
        if (isAnimating()) {
            return false;
        }
        boolean handled = false;
        CTImageEditMode mode = editModel.getMode();
        pointerCount = ev.getPointerCount();
        if (mode == CTImageEditMode.CLIP) {
            // The non-short-circuit | makes the gesture detector see every event, even when the
            // scale detector reports it handled.
            handled = scaleDetector.onTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
        } else if (pointerCount > 1) {
            commitStroke();
            handled = handleClipTouch(ev);
        } else {
            handled = handleSingleTouch(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                editModel.onDown(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                editModel.onUp(getScrollX(), getScrollY());
                refreshViewport();
                if (mode == CTImageEditMode.CLIP) {
                    // run() then retries every 500 ms until no animation is running.
                    postDelayed(this, 1000);
                }
                break;
            default:
        }
        return handled;
    }

    /**
     * Does nothing once a tag exists; otherwise uses the image centre, e.g. rect 0, 100, 1000, 700
     * gives (500, 400), and opens the label page.
     */
    public void putCenterLastClick() {
        if (tagViews.size() > 0) {
            return;
        }
        RectF imageRect = editModel.getImageRect();
        if (imageRect != null) {
            lastClickX = (int) ((imageRect.left + imageRect.right) / 2);
            lastClickY = (int) ((imageRect.bottom + imageRect.top) / 2);
            ImageBitmapLoader.openPublishLabelPage(getContext());
        }
    }

    /**
     * The host is notified even when there was no sticker to remove.
     */
    public void removeLastStickerView() {
        if (stickerViews.size() > 0) {
            CTImageEditEditStickerTextView view = stickerViews.get(stickerViews.size() - 1);
            onRemove(view);
            stickerViews.remove(view);
        }
        if (captureListener != null) {
            captureListener.doAction();
        }
    }

    //清空文字贴图列表
    public void resetAllStickers() {
        if (stickerViews.size() > 0) {
            stickerViews.clear();
        }
    }

    public void resetClip() {
        editModel.normalizeRotation();
        refreshViewport();
    }

    /**
     * Reposts itself every 500 ms until recenterIfIdle succeeds.
     */
    public void run() {
        if (!recenterIfIdle()) {
            postDelayed(this, 500);
        }
    }

    /**
     * Renders at image resolution. The crop rect is rotated to get its axis-aligned bounds, then
     * scaled by 1/scale about its top-left, e.g. a 200 by 100 crop rotated 90 degrees at scale 2
     * gives 100 by 200, then a 50 by 100 bitmap. The canvas gets the same shift and scale, so
     * drawContent lands at the origin. The current sticker is dismissed before drawing and all
     * sticker views are removed after.
     */
    public Bitmap saveBitmap() {
        editModel.dismissCurrentSticker();
        float scaleCorr = (float) 1.0f / editModel.getScale();
        RectF alignedRect = new RectF(editModel.getCropRect());
        Matrix alignM = new Matrix();
        alignM.setRotate(editModel.getRotation(), alignedRect.centerX(), alignedRect.centerY());
        alignM.mapRect(alignedRect);
        alignM.setScale(scaleCorr, scaleCorr, alignedRect.left, alignedRect.top);
        alignM.mapRect(alignedRect);
        Bitmap result = Bitmap.createBitmap(Math.round(alignedRect.width()), Math.round(alignedRect.height()), Bitmap.Config.ARGB_8888);
        final Canvas output = new Canvas(result);
        output.translate(-alignedRect.left, -alignedRect.top);
        output.scale(scaleCorr, scaleCorr, alignedRect.left, alignedRect.top);
        drawContent(output);
        clearAllStickerView();
        return result;
    }

    public void setCaptureLister(CaptureListener gestureListener) {
        captureListener = gestureListener;
    }

    public void setFilterBitmap(Bitmap bitmap) {
        editModel.setOverlayBitmap(bitmap);
        invalidate();
    }

    public void setImageBitmap(Bitmap b) {
        editModel.setSourceBitmap(b);
        invalidate();
    }

    public void setImageEditConfig(ImageEditOptions config) {
        imageEditConfig = config;
    }

    /**
     * Stores the outgoing mode before switching and keeps the tracker's mode in step so new
     * strokes get the right mode; leaving TAG hides every tag's delete button.
     */
    public void setMode(CTImageEditMode switchMode) {
        mode = editModel.getMode();
        editModel.setMode(switchMode, imageEditConfig);
        pathTracker.setMode(switchMode);
        refreshViewport();
        if (switchMode != CTImageEditMode.TAG) {
            setTagViewsEditState(false);
        }
    }

    public void setPenColor(int color) {
        pathTracker.setColor(color);
    }

    public void setTagViewsEditState(boolean isEditState) {
        for (CTImageEditTagView view : tagViews) {
            view.showDeleteBtn(isEditState);
        }
    }

    public void undoDoodle() {
        editModel.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        editModel.undoMosaic();
        invalidate();
    }


}

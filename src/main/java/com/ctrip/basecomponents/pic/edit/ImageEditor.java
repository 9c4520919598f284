/*
 * Holds the editing state for one bitmap and draws it. imageRect and cropRect place the image and
 * the crop frame in view coordinates. Doodle and mosaic strokes are kept in source-bitmap pixels
 * and mapped back at draw time by a translate and a scale. One scratch Matrix is shared, and each
 * method that uses it starts with a set call, so nothing carries over between calls. Crop-frame
 * handling goes to ClipController, and stickers are tracked as one active sticker plus a drawn
 * list. Touch callbacks and buildTransform turn gestures into EditTransform results, and layout
 * happens only after setViewSize receives a non-zero size.
 */
package com.ctrip.basecomponents.pic.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.ctrip.basecomponents.pic.edit.clip.CTImageEditClip;
import com.ctrip.basecomponents.pic.edit.clip.ClipController;
import com.ctrip.basecomponents.pic.edit.config.CTImageEditClipConfig;
import com.ctrip.basecomponents.pic.edit.sticker.StickerEventListener;
import com.ctrip.basecomponents.pic.edit.sticker.StickerListener;

import java.util.ArrayList;
import java.util.List;


public class ImageEditor {
    /**
     * Fill color for maskPaint, which is created once the editor enters CLIP.
     */
    private static final int MASK_COLOR = Color.parseColor("#B2000000");
    /**
     * Initial source bitmap, so getScale and layout have a non-zero width before setSourceBitmap
     * supplies an image.
     */
    private static final Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    /**
     * The sticker currently shown for editing. It is kept out of stickers so drawStickers does not
     * draw it.
     */
    private StickerListener activeSticker;
    private Matrix matrix;

    /**
     * Activates owner only when it is not already the active sticker.
     */
    public void selectSticker(StickerListener owner) {
        //是否没被选中
        if (activeSticker != owner) {
            activateSticker(owner);
        }
    }

    /**
     * In TEXT mode a touch releases the active sticker, first recording in stickerShowing whether
     * it was on screen. In CLIP mode the touch is tested against the crop frame's anchors. A hit
     * clears canDrag so the gesture moves the anchor.
     */
    public void onDown(float i_, float j) {
        if (mode == CTImageEditMode.TEXT) {
            //点击屏幕时释放当前的sticker
            StickerEventListener cTImageEditSticker = activeSticker;
            if (cTImageEditSticker != null && cTImageEditSticker.isShowing()) {
                stickerShowing = true;
            }
            releaseSticker(activeSticker);
        }
        if (this.mode == CTImageEditMode.CLIP) {
            anchor = clipController.findAnchor(i_, j);
            if (anchor != null) {
                canDrag = false;
            }
        }
    }

    /**
     * Ends any anchor drag started in onDown.
     */
    public void onUp(float x, float y) {
        if (anchor != null) {
            anchor = null;
        }
    }

    /**
     * Re-enables image dragging once a scroll finishes.
     */
    public void onScrollEnd(float f, float f2) {
        canDrag = true;
        hasClipHistory();
    }

    private Bitmap sourceBitmap;
    private Bitmap mosaicBitmap;
    private RectF imageRect = new RectF();
    private Bitmap overlayBitmap;
    private RectF cropRect = new RectF();
    private RectF tmpRect = new RectF();
    private RectF baseRect = new RectF();
    private float startRotation = 0;
    private float rotation = 0;
    private float orientation = 0;
    private RectF viewRect = new RectF();
    private boolean ready = false;
    private List<StickerListener> stickers = new ArrayList<>();
    private List<DrawAction> doodles = new ArrayList<>();
    private List<DrawAction> mosaics = new ArrayList<>();
    private Paint strokePaint;
    private Paint mosaicPaint;
    private CTImageEditMode mode = CTImageEditMode.NONE;
    private boolean stickerShowing;
    private Paint maskPaint;
    /**
     * Evaluated once at construction, while mode is NONE, so it starts false. After that only
     * setClipMode changes it.
     */
    private boolean clipMode = mode == CTImageEditMode.CLIP;
    private boolean dragging = false;
    public boolean clipChanged = false;
    private boolean canDrag = true;
    private Path clipPath = new Path();
    private ClipController clipController = new ClipController();
    private CTImageEditClip.Anchor anchor;
    private boolean dragStarted = false;
    /**
     * Set by restoreBaseRect and consumed by the next non-clip buildTransform call.
     */
    private boolean pendingReset = false;

    public ImageEditor() {
        matrix = new Matrix();
        clipPath.setFillType(Path.FillType.WINDING);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DrawAction.STROKE_WIDTH);
        strokePaint.setColor(Color.RED);
        strokePaint.setPathEffect(new CornerPathEffect(DrawAction.STROKE_WIDTH));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        stickerShowing = false;
        sourceBitmap = PLACEHOLDER_BITMAP;
        // mode is still NONE here, so the mask paint is created later by setMode when CLIP is
        // chosen.
        if (mode == CTImageEditMode.CLIP) {
            ensureMaskPaint();
        }
    }


    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    /**
     * @param source image to be edited
     */
    public void setSourceBitmap(Bitmap source) {
        // Null or recycled bitmaps are ignored. A new image recycles the old mosaic bitmap and
        // drops all strokes, since strokes are stored in the old bitmap's pixels. It then rebuilds
        // the mosaic (only in MOSAIC mode) and lays out again.
        if (source != null && !source.isRecycled()) {
            sourceBitmap = source;
            if (mosaicBitmap != null) {
                mosaicBitmap.recycle();
            }
            mosaicBitmap = null;
            mosaics.clear();
            doodles.clear();
            buildMosaic();

            resetLayout();
        }
    }

    /**
     * 重新布局
     */
    private void resetLayout() {
        // Clearing ready makes setViewSize run initLayout again. If no view size has been recorded
        // yet, the width and height are zero, setViewSize does nothing, and layout waits for the
        // next setViewSize call.
        ready = false;
        setViewSize(viewRect.width(), viewRect.height());
        if (mode == CTImageEditMode.CLIP) {
            clipController.reset(cropRect, getOrientation());
        }
    }

    public float getOrientation() {
        return orientation;
    }

    /**
     * Starts both rects at the bitmap's pixel size, then fitToView scales and centres them. A
     * 2000x1000 bitmap in a 1000x1000 view gets scale 0.5 and imageRect (0,250,1000,750), so
     * getScale() returns 0.5. An empty bitmap leaves ready false.
     */
    private void initLayout(float i_, float j) {
        // 裁剪框
        imageRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        cropRect.set(imageRect);
        // 参与裁剪的Size
        clipController.setViewSize(i_, j);
        if (cropRect.isEmpty()) {
            return;
        }
        fitToView();
        ready = true;
        updateClipArea();
    }

    private void updateClipArea() {
        if (mode == CTImageEditMode.CLIP) {
            clipController.reset(cropRect, getOrientation());
        }
    }

    /**
     * 按角度旋转所有Stickers
     *
     * @param orientation
     */
    private void rotateStickers(float orientation) {
        // rotate around center rect
        matrix.setRotate(orientation, cropRect.centerX(), cropRect.centerY());
        // Each frame is rotated about the crop centre, and the angle is added to the sticker's own
        // rotation. x and y then move so the pivot sits on the rotated frame's centre.
        for (StickerListener sticker : stickers) {
            matrix.mapRect(sticker.getFrame());
            sticker.setRotation(sticker.getRotation() + orientation);
            sticker.setX(sticker.getFrame().centerX() - sticker.getPivotX());
            sticker.setY(sticker.getFrame().centerY() - sticker.getPivotY());
        }
    }

    /**
     * Does nothing when the mode is unchanged. Entering clip mode turns the stickers back by the
     * current rotation; leaving it turns them by the current orientation.
     */
    private void setClipMode(boolean clipMode) {
        if (clipMode == this.clipMode) {
            return;
        }
        //切换裁剪模式时旋转Stickers的方向

        rotateStickers(clipMode ? -getRotation() : getOrientation());
        this.clipMode = clipMode;
    }

    /**
     * 缩放至适合
     */

    private void fitToView() {
        if (cropRect.isEmpty()) {
            return;
        }
        // The smaller ratio is taken so the whole crop rect fits. The rects are scaled about the
        // crop centre, then that centre is translated onto the view centre. Both rects get the
        // same mapping, so their relative position is kept.
        float newScale = Math.min(viewRect.width() / cropRect.width(), viewRect.height() / cropRect.height());
        matrix.setScale(newScale, newScale, cropRect.centerX(), cropRect.centerY());
        matrix.postTranslate(viewRect.centerX() - cropRect.centerX(), viewRect.centerY() - cropRect.centerY());
        matrix.mapRect(imageRect);
        matrix.mapRect(cropRect);
    }

    private void ensureMaskPaint() {
        if (maskPaint == null) {
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(MASK_COLOR);
            maskPaint.setStyle(Paint.Style.FILL);
        }
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    private void buildMosaic() {
        // Runs at most once per bitmap: an existing mosaic or a missing source stops it, and
        // outside MOSAIC mode nothing is built.
        if (mosaicBitmap != null || sourceBitmap == null) {
            return;
        }
        if (mode == CTImageEditMode.MOSAIC) {
            // Downsamples each side to about 1/64, with a minimum of 8 pixels: 2000x1000 gives
            // 31x16 and 300x200 gives 8x8. Unfiltered scaling and a non-filtering paint keep the
            // blocks hard-edged when they are stretched back over imageRect.
            int w = Math.round((float) sourceBitmap.getWidth() / 64f);
            int h = Math.round((float) sourceBitmap.getHeight() / 64f);
            w = Math.max(w, 8);
            h = Math.max(h, 8);

            if (mosaicPaint == null) {
                mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mosaicPaint.setFilterBitmap(false);
                // SRC_IN makes the mosaic appear only where mosaic strokes were already drawn into
                // the layer that drawMosaics opens.
                mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            mosaicBitmap = Bitmap.createScaledBitmap(sourceBitmap, w, h, false);
        }
    }

    /**
     * A sticker still showing is only dismissed here. One that is not showing joins the drawn list
     * once and stops being active. Null is ignored.
     */
    private void releaseSticker(StickerListener sticker) {
        if (sticker == null) {
            return;
        }
        if (sticker.isShowing()) {
            sticker.dismiss();
        } else {
            if (!stickers.contains(sticker)) {
                stickers.add(sticker);
            }
            if (activeSticker == sticker) {
                activeSticker = null;
            }
        }
    }

    /**
     * The current active sticker is released first. A showing sticker then becomes active and
     * leaves the drawn list. A hidden one is asked to show instead and does not become active
     * here.
     */
    private void activateSticker(StickerListener sticker) {
        if (sticker == null) {
            return;
        }
        releaseSticker(activeSticker);
        if (sticker.isShowing()) {
            activeSticker = sticker;
            stickers.remove(sticker);
        } else {
            sticker.show();
        }
    }

    public void drawClipOverlay(Canvas canvas, float thicknessRatio, float gridLength) {
        if (mode == CTImageEditMode.CLIP) {
            clipController.draw(canvas);
        }
    }

    public void drawDoodles(Canvas canvas, Paint paint) {
        if (isDoodleEmpty()) {
            return;
        }
        canvas.save();
        float scale = getScale();
        // Strokes are stored in bitmap pixels, so translating to imageRect's corner and scaling by
        // getScale() puts them on screen.
        canvas.translate(imageRect.left, imageRect.top);
        canvas.scale(scale, scale);
        for (DrawAction drawAction : doodles) {
            drawAction.drawDoodle(canvas, paint);
        }
        canvas.restore();
    }

    public void drawBase(Canvas canvas) {
        // While the crop frame is being adjusted the whole image stays visible; otherwise drawing
        // is limited to the crop rect.
        canvas.clipRect(clipController.isClipping() ? imageRect : cropRect);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            canvas.drawBitmap(sourceBitmap, null, imageRect, null);
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, null, imageRect, null);
        }
    }

    /**
     * Second half of the mosaic pass. It expects mosaicBitmap to have been built by buildMosaic,
     * and takes the save count returned by drawMosaics, restoring to it to close the layer.
     */
    public void drawMosaicLayer(Canvas canvas, int i_) {
        canvas.drawBitmap(mosaicBitmap, null, imageRect, mosaicPaint);
        canvas.restoreToCount(i_);
    }

    public int drawMosaics(Canvas canvas, Paint srcIn) {
        // Opens an offscreen layer over imageRect and returns its save count even when there are
        // no strokes, so drawMosaicLayer can always close it.
        int i_ = canvas.saveLayer(imageRect, null, Canvas.ALL_SAVE_FLAG);
        if (isMosaicEmpty()) {
            return i_;
        }
        canvas.save();
        float scale = getScale();
        canvas.translate(imageRect.left, imageRect.top);
        canvas.scale(scale, scale);
        for (DrawAction drawAction : mosaics) {
            drawAction.drawMosaic(canvas, srcIn);
        }
        canvas.restore();
        return i_;
    }

    /**
     * Clips to the bounding box of the image or crop rect after rotating it by the current
     * rotation about the crop centre.
     */
    public void clipToRotated(Canvas canvas) {
        matrix.setRotate(getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapRect(tmpRect, clipController.isClipping() ? imageRect : cropRect);
        canvas.clipRect(tmpRect);
    }

    public void drawStickers(Canvas canvas) {
        if(stickers.isEmpty()){
            return;
        }
        canvas.save();
        for(StickerListener sticker:stickers){
            // Showing stickers are skipped. Every other one is translated to its x and y, then
            // scaled and rotated about its pivot point in view coordinates.
            if(sticker.isShowing()){
                continue;
            }
            float scaleCenterX = sticker.getX() + sticker.getPivotX();
            float scaleCenterY = sticker.getY() + sticker.getPivotY();
            canvas.save();
            matrix.setTranslate(sticker.getX(), sticker.getY());
            matrix.postScale(sticker.getScale(), sticker.getScale(), scaleCenterX, scaleCenterY);
            matrix.postRotate(sticker.getRotation(), scaleCenterX, scaleCenterY);
            canvas.concat(matrix);
            sticker.onSticker(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    public void setClipScale(float clipScale) {
        clipController.setClipScale(clipScale);
    }

    /**
     * Acts only in CLIP mode during an anchor drag; otherwise it returns null. It moves the anchor
     * by the last two arguments and sets clipChanged. It then returns a transform at the first two
     * arguments that fits the offset crop frame against the image's rotated bounds about the crop
     * centre.
     */
    public EditTransform buildClipTransform(float f, float f22, float f32, float f4) {
        if (this.mode != CTImageEditMode.CLIP || this.anchor == null) {
            return null;
        } else {
            this.clipChanged = true;
            clipController.dragAnchor(anchor, f32, f4);
            RectF rectF = new RectF();
            this.matrix.setRotate(this.getRotation(), this.cropRect.centerX(), this.cropRect.centerY());
            this.matrix.mapRect(rectF, imageRect);
            RectF rectF1 = clipController.getOffsetFrame(f, f22);
            EditTransform resultTransform = new EditTransform(f, f22, this.getScale(), this.getOrientation());
            resultTransform.concat(ImageEditUtil.fitTransform(rectF1, rectF, this.cropRect.centerX(), this.cropRect.centerY()));
            return resultTransform;
        }
    }


    public void onTouchStart(boolean isOnEdge) {
        dragging = true;
    }

    /**
     * In CLIP mode it puts the controller into the clipping state and returns true only when no
     * touch start was recorded, that is when dragging is false. In other modes it leaves clip mode
     * if that is still set and no touch is active, and returns false.
     */
    public boolean onTouchMove(float x, float y, boolean isOnEdge) {
        dragStarted = true;
        if (mode == CTImageEditMode.CLIP) {
            boolean b = !dragging;
            clipController.setResetting(false);
            clipController.setClipping(true);
            clipController.setRotating(false);
            return b;
        }
        if (clipMode && !dragging) {
            setClipMode(false);
        }
        return false;
    }

    public void onTouchEnd(boolean isOnEdge) {
        dragging = false;
        dragStarted = true;
    }

    /**
     * A zero width or height is ignored. The first usable size lays out the image. Later sizes
     * only shift both rects so the crop centre lands on the new view centre, without rescaling: a
     * centre at (500,500) in a view resized to 800x1200 moves by (-100,100).
     */
    public void setViewSize(float width, float height) {
        if (width != 0 && height != 0) {
            viewRect.set(0, 0, width, height);
            if (!ready) {
                initLayout(width, height);
            } else {
                matrix.setTranslate(viewRect.centerX() - cropRect.centerX(), viewRect.centerY() - cropRect.centerY());
                matrix.mapRect(imageRect);
                matrix.mapRect(cropRect);
            }
            clipController.setViewSize(width, height);
        }
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    /**
     * The active sticker is only unlinked from activeSticker; any other sticker is dropped from
     * the drawn list.
     */
    public void removeSticker(StickerListener sticker) {
        if (activeSticker == sticker) {
            activeSticker = null;
        } else {
            stickers.remove(sticker);
        }
    }

    public void dismissSticker(StickerListener sticker) {
        releaseSticker(sticker);
    }

    /**
     * 缩放
     *
     * @param scale
     * @param scaleCenterX
     * @param scaleCenterY
     */
    public void scaleBy(float scale, float scaleCenterX, float scaleCenterY) {
        // A factor of exactly 1 changes nothing.
        if (scale == 1f) {
            return;
        }
        //过大或过小时减缓缩放
        if (Math.max(cropRect.width(), cropRect.height()) >= 10000f
                || Math.min(cropRect.width(), cropRect.height()) <= 500f) {

            // Once either limit is met the factor is pulled halfway toward 1, so 1.2 becomes 1.1
            // and 0.8 becomes 0.9. The limits test the crop rect's current size in view pixels,
            // and the slowdown applies to zooming in and out alike.
            float factor = (1 - scale) / 2;
            scale += factor;
        }

        // The same scale goes to both rects and to every drawn sticker's frame. Each sticker's
        // scale grows by the factor, and its x and y shift by the distance its frame centre moved
        // from its old pivot point.
        matrix.setScale(scale, scale, scaleCenterX, scaleCenterY);
        matrix.mapRect(imageRect);
        matrix.mapRect(cropRect);
        imageRect.contains(cropRect);
        //缩放Stickers
        for (StickerListener sticker : stickers) {
            matrix.mapRect(sticker.getFrame());
            float sCenterX = sticker.getX() + sticker.getPivotX();
            float sCenterY = sticker.getY() + sticker.getPivotY();
            sticker.addScale(scale);
            sticker.setX(sticker.getX() + sticker.getFrame().centerX() - sCenterX);
            sticker.setY(sticker.getY() + sticker.getFrame().centerY() - sCenterY);
        }

    }

    public EditTransform getTransformAt(float x, float y) {
        // Overwrites cropRect with the offset crop frame turned back by the current rotation about
        // the crop centre. The point is then shifted by the gap between that new centre and the
        // offset frame's centre.
        RectF rectF = clipController.getOffsetFrame(x, y);
        matrix.setRotate(-1 * getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapRect(cropRect, rectF);
        float x_ = x + (cropRect.centerX() - rectF.centerX());
        float y_ = y + (cropRect.centerY() - rectF.centerY());

        return new EditTransform(x_, y_, getScale(), getRotation());
    }

    /**
     * 以裁剪框中心缩放
     *
     * @param scale
     */
    public void scaleAtCenter(float scale) {
        scaleAt(scale, cropRect.centerX(), cropRect.centerY());
    }

    public void scaleAt(float newScale, float x, float y) {
        // Turns an absolute scale into a relative factor: at a current scale of 0.5, a target of 1
        // calls scaleBy with 2.
        float scale = newScale / getScale();
        scaleBy(scale, x, y);
    }

    public float getScale() {
        // View pixels per bitmap pixel, taken from the image rect's width.
        return imageRect.width() * 1f / sourceBitmap.getWidth();
    }

    public <S extends StickerListener> void addSticker(S sticker) {
        if (sticker == null) {
            return;
        }
        activateSticker(sticker);

    }


    public void setStickerShowing(boolean stickerShowing) {
        this.stickerShowing = stickerShowing;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public void rotateTo90(int rotate) {
        // Snaps rotation plus the step to the nearest multiple of 90 and stores the result as
        // orientation; rotation itself stays as it was. With rotation 80 and a step of 90, 170/90
        // ≈ 1.89 rounds to 2, giving 180.
        orientation = 90 * Math.round((rotation + rotate) / 90f);
        clipController.reset(cropRect, getOrientation());
    }

    public void restoreBaseRect() {
        // Maps baseRect, which setMode saved in bitmap pixels, back to view coordinates with the
        // current scale and image corner, writing the result into cropRect. It restores
        // orientation to the rotation saved at that time and flags pendingReset for the next
        // non-clip buildTransform.
        float scale = getScale();
        matrix.setScale(scale, scale);
        matrix.postTranslate(imageRect.left, imageRect.top);
        matrix.mapRect(cropRect, baseRect);
        setOrientation(startRotation);
        pendingReset = true;
    }

    public Bitmap getOverlayBitmap() {
        return overlayBitmap;
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
    }

    public CTImageEditMode getMode() {
        return mode;
    }

    public void setMode(CTImageEditMode mode, ImageEditOptions options) {
        // The active sticker is released before switching. For CLIP, clip mode is set before mode
        // changes, and any clip config sets the guidelines and ratio. The starting rotation and
        // crop rect are saved for restoreBaseRect. Any other mode stops clipping, and choosing
        // MOSAIC first builds the mosaic bitmap.
        releaseSticker(activeSticker);
        if (mode == CTImageEditMode.CLIP) {
            setClipMode(true);
        }
        this.mode = mode;
        if (mode == CTImageEditMode.CLIP) {
            if (options != null) {
                CTImageEditClipConfig config = options.getClipConfig();
                if (config != null) {
                    clipController.setShowGuidelines(config.isShowGuidelines());
                    clipController.setClipRatio(config.getClipRatio());
                }
            }
            ensureMaskPaint();
            startRotation = getRotation();
            baseRect.set(cropRect);
            // 记录裁剪框在原图坐标系中的位置
            float f = 1 / getScale();
            matrix.setTranslate(-imageRect.left, -imageRect.top);
            matrix.postScale(f, f);
            matrix.mapRect(baseRect);
            clipController.reset(cropRect, getOrientation());
        } else {
            if (mode == CTImageEditMode.MOSAIC) {
                buildMosaic();
            }
            clipController.setClipping(false);
        }
    }


    public boolean isClipMode() {
        return clipMode;
    }

    public boolean isUncropped() {
        // Exact float comparison of all four edges.
        return cropRect.equals(imageRect);
    }

    public boolean isMosaicEmpty() {
        return mosaics.isEmpty();
    }

    public void addDrawAction(DrawAction da, float offsetX, float offsetY) {
        // Null is ignored. Only DOODLE and MOSAIC actions are kept; other modes are dropped after
        // their path has been transformed.
        if (da == null) {
            return;
        }
        // 把触摸坐标映射回原图坐标，画笔宽度同比缩放
        float f = 1 / getScale();

        // The order is fixed: apply the touch offset, undo the rotation about the crop centre,
        // move to the image corner, then divide by the scale. At scale 0.5 a stroke width of 20 is
        // stored as 40.
        matrix.setTranslate(offsetX, offsetY);
        matrix.postRotate(-getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.postTranslate(-imageRect.left, -imageRect.top);
        matrix.postScale(f, f);
        da.transform(matrix);
        switch (da.getMode()) {
            case DOODLE:
                da.setStrokeWidth(da.getStrokeWidth() * f);
                doodles.add(da);
                break;
            case MOSAIC:
                da.setStrokeWidth(da.getStrokeWidth() * f);
                mosaics.add(da);
                break;
            default:
                break;
        }
    }

    public void undoDoodle() {
        // Removes the most recent doodle stroke; an empty list is left alone.
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
        }
    }

    public boolean isDoodleEmpty() {
        return doodles.isEmpty();
    }

    /**
     * 清理涂鸦
     */
    public void clearDoodles() {
        if (!doodles.isEmpty()) {
            doodles.clear();
        }
    }

    /**
     * 移除最上层的马赛克
     */
    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
        }
    }

    /**
     * 清理Mosaic
     */
    public void clearMosaics() {
        if (!mosaics.isEmpty()) {
            mosaics.clear();
        }
    }

    public void dismissCurrentSticker() {
        releaseSticker(activeSticker);
    }

    public boolean isStickerShowing() {
        return stickerShowing;
    }

    public void normalizeRotation() {
        // orientation becomes rotation minus its remainder mod 360. Java's % keeps the sign, so
        // 450 gives 360 and -90 gives 0. The crop rect is then reset to the whole image.
        float subDegree = rotation % 360;

        orientation = rotation - subDegree;

        cropRect.set(imageRect);
        clipController.reset(cropRect, getOrientation());
    }


    public boolean hasClipHistory() {
        return clipController.hasHistory();
    }

    public void refitToView() {
    }

    public EditTransform createTransform(float x, float y) {
        // Uses rotation, whereas buildTransform starts from orientation.
        EditTransform resultTransform = new EditTransform(x, y, getScale(), getRotation());

        return resultTransform;
    }

    public EditTransform buildTransform(float x, float y) {
        // Starts from the current scale and orientation at the given offset, then concatenates a
        // correction. In CLIP mode the controller picks one of three: fill the offset crop frame
        // against the rotated crop bounds, fit it against itself rotated by orientation minus
        // rotation, or fit it within the rotated image bounds. In other modes the rotated crop
        // bounds are centred in the offset view.
        EditTransform resultTransform = new EditTransform(x, y, getScale(), getOrientation());
        if (mode == CTImageEditMode.CLIP) {
            RectF rectF = new RectF(clipController.getFrame());
            rectF.offset(x, y);
            if (clipController.needsFill()) {
                RectF rectF2 = new RectF();
                this.matrix.setRotate(this.getOrientation(), this.cropRect.centerX(), this.cropRect.centerY());
                this.matrix.mapRect(rectF2, cropRect);
                resultTransform.concat(ImageEditUtil.fillTransform(rectF, rectF2));
            } else {
                RectF rectF1 = new RectF();
                if (clipController.needsRotatedFit()) {
                    float orientation = this.getOrientation();
                    float rotation = this.getRotation();
                    float delta = orientation - rotation;
                    this.matrix.setRotate(delta, this.cropRect.centerX(), this.cropRect.centerY());
                    this.matrix.mapRect(rectF1, clipController.getOffsetFrame(x, y));
                    resultTransform.concat(ImageEditUtil.fitRotatedTransform(rectF, rectF1, cropRect.centerX(), cropRect.centerY()));
                } else {
                    this.matrix.setRotate(this.getOrientation(), this.cropRect.centerX(), this.cropRect.centerY());
                    this.matrix.mapRect(rectF1, imageRect);
                    resultTransform.concat(ImageEditUtil.fitTransform(rectF, rectF1, cropRect.centerX(), cropRect.centerY()));
                }
            }
        } else {// not clip
            RectF rectF1 = new RectF();
            this.matrix.setRotate(this.getOrientation(), this.cropRect.centerX(), this.cropRect.centerY());
            matrix.mapRect(rectF1, cropRect);
            RectF rectF = new RectF(viewRect);
            rectF.offset(x, y);
            resultTransform.concat(ImageEditUtil.centerTransform(rectF, rectF1, pendingReset));
            // pendingReset is passed once and then cleared, so only the first call after
            // restoreBaseRect sees it.
            pendingReset = false;
        }

        return resultTransform;
    }

}

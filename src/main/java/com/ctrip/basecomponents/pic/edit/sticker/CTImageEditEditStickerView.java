package com.ctrip.basecomponents.pic.edit.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the sticker views laid over the edited image. It keeps the sticker's scale, its showing
 * state and the callbacks of the edit view; subclasses supply the content as child views.
 */
public abstract class CTImageEditEditStickerView extends FrameLayout implements StickerListener {

    private float scale = 1f;

    private boolean showing = false;

    private RectF frame;

    private final List<Callback> callbacks = new ArrayList<>();

    public CTImageEditEditStickerView(Context context) {
        super(context);
    }

    public CTImageEditEditStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void addScale(float scale) {
        setScale(getScale() * scale);
    }

    @Override
    public boolean show() {
        if (showing) {
            return false;
        }
        showing = true;
        frame = null;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onShowing(this);
        }
        return true;
    }

    @Override
    public boolean remove() {
        boolean removed = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            removed |= callback.onRemove(this);
        }
        return removed;
    }

    @Override
    public boolean dismiss() {
        if (!showing) {
            return false;
        }
        showing = false;
        frame = null;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onDismiss(this);
        }
        return true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * The view's bounds after its scale about the pivot, in the parent's coordinates. Worked out
     * once per showing, so a caller may map it in place and read it back.
     */
    @Override
    public RectF getFrame() {
        if (frame == null) {
            frame = new RectF(0, 0, getWidth(), getHeight());
            Matrix matrix = new Matrix();
            matrix.setTranslate(getX(), getY());
            matrix.postScale(getScale(), getScale(), getX() + getPivotX(), getY() + getPivotY());
            matrix.mapRect(frame);
        }
        return frame;
    }

    @Override
    public void onSticker(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int count = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    /**
     * A dismissed sticker is drawn into the image by the editor (onSticker), so its own children
     * are drawn only while it is showing.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return isShowing() && super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }
}

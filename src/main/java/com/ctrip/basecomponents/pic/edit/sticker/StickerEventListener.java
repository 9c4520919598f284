package com.ctrip.basecomponents.pic.edit.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * A sticker's life on the edit view: shown (being edited), dismissed (drawn into the image) or removed.
 */
public interface StickerEventListener {

    boolean show();

    boolean remove();

    boolean dismiss();

    boolean isShowing();

    /**
     * The sticker's bounds in the edit view's coordinates.
     */
    RectF getFrame();

    /**
     * Draws the sticker's content onto the image canvas.
     */
    void onSticker(Canvas canvas);

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & StickerListener> void onDismiss(V stickerView);

        <V extends View & StickerListener> void onShowing(V stickerView);

        <V extends View & StickerListener> boolean onRemove(V stickerView);
    }
}

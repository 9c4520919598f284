/*
 * Merges BaseStickerListener and StickerEventListener into one type and declares nothing of its
 * own.
 */
package com.ctrip.basecomponents.pic.edit.sticker;

import com.ctrip.basecomponents.pic.edit.BaseStickerListener;

public interface StickerListener extends BaseStickerListener, StickerEventListener {
}

/*
 * Carries the data for a story image made of a sticker and a background, along with a top and a
 * bottom background colour. For both the sticker and the background it holds three forms side by
 * side: a URL, a local path and base64 data. Nothing here keeps these forms in step with each
 * other. Every setter returns the same instance, so several values can be set in one chained
 * expression.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPStoryImageBase64Model extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Colour values are kept as strings, and no format is checked here.
     */
    private String topBackgroundColor;
    private String bottomBackgroundColor;
    private String stickerUrl;
    private String backgroundUrl;
    private String stickerPath;
    private String backgroundPath;
    /**
     * Raw base64 text, stored and returned without decoding, unlike the image fields of
     * TPShareConfigModel.
     */
    private String stickerBase64Data;
    private String backgroundBase64Data;

    public String getStickerUrl() {
        return stickerUrl;
    }

    /**
     * Returns this rather than a copy, so every call in a chain changes the same object.
     */
    public TPStoryImageBase64Model setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
        return this;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public TPStoryImageBase64Model setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        return this;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public TPStoryImageBase64Model setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
        return this;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public TPStoryImageBase64Model setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
        return this;
    }

    public String getStickerBase64Data() {
        return stickerBase64Data;
    }

    public TPStoryImageBase64Model setStickerBase64Data(String stickerBase64Data) {
        this.stickerBase64Data = stickerBase64Data;
        return this;
    }

    public String getBackgroundBase64Data() {
        return backgroundBase64Data;
    }

    public TPStoryImageBase64Model setBackgroundBase64Data(String backgroundBase64Data) {
        this.backgroundBase64Data = backgroundBase64Data;
        return this;
    }

    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public TPStoryImageBase64Model setTopBackgroundColor(String topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
        return this;
    }

    public String getBottomBackgroundColor() {
        return bottomBackgroundColor;
    }

    public TPStoryImageBase64Model setBottomBackgroundColor(String bottomBackgroundColor) {
        this.bottomBackgroundColor = bottomBackgroundColor;
        return this;
    }
}

/*
 * Holds a text sticker's words and their colour, which is white unless one is given.
 */
package com.ctrip.basecomponents.pic.edit;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * The words of a text sticker and their colour.
 */
public class StickerText {

    private String content;

    private int color = Color.WHITE;

    public StickerText(String content) {
        this.content = content;
    }

    public StickerText(String content, int color) {
        this.content = content;
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * True for null or zero-length content; text made only of spaces still counts as not empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(content);
    }
}

package com.ctrip.basecomponents.pic.edit;

/**
 * Where a sticker sits on the image: its position, pivot, rotation and scale, as a View holds them.
 */
public interface BaseStickerListener {

    float getX();

    float getY();

    void setX(float x);

    void setY(float y);

    float getPivotX();

    float getPivotY();

    float getRotation();

    void setRotation(float rotation);

    float getScale();

    void setScale(float scale);

    /**
     * Multiplies the current scale by the given factor.
     */
    void addScale(float scale);
}

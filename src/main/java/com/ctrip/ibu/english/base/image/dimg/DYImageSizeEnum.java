/*
 * Preset width and height pairs for resized image requests, read by DYImageUtil through getW and
 * getH. They are listed in pairs where the second entry is 1.5 times the first on both sides, such
 * as 190x240 and 285x360.
 */
package com.ctrip.ibu.english.base.image.dimg;

/**
 * 动态图的尺寸配置
 */

public enum DYImageSizeEnum {
    w190h240(190, 240),
    w285h360(285, 360),

    w640h440(640, 440),
    w960h660(960, 660),

    w100h100(100, 100),
    w150h150(150, 150),

    w640h340(640, 340),
    w960h510(960, 510),

    w280h280(280, 280),
    w420h420(420, 420),

    w580h280(580, 280),
    w870h420(870, 420);

    private int w;
    private int h;


    DYImageSizeEnum(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public int getH() {
        return h;
    }

    public int getW() {
        return w;
    }
}

package com.ctrip.basecomponents.gallerydetail.model;

import java.io.Serializable;

/**
 * The size, in pixels, to which a gallery's images are scaled when they are loaded.
 */
public class ImageLoadSetImageResize implements Serializable {
    private final int width;
    private final int height;

    public ImageLoadSetImageResize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

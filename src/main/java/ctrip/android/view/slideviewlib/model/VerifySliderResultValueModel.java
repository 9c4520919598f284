package ctrip.android.view.slideviewlib.model;

import java.io.Serializable;

/**
 * Base64 images of the image-select check: the picture and the characters to tap in order.
 */
public class VerifySliderResultValueModel implements Serializable {
    public String big_image;
    public String small_image;
}

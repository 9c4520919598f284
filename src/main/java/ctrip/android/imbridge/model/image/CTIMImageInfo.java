package ctrip.android.imbridge.model.image;

import java.io.Serializable;

/**
 * One picture handed to the gallery: its thumbnail and large image URL and a caption.
 */
public class CTIMImageInfo implements Serializable {
    public String thumbImgUrl;
    public String largeImgUrl;
    public String imageDesc;
}

/*
 * Empty default callbacks for gallery close, scroll and description-click events; subclasses
 * override only what they need.
 */
package com.ctrip.basecomponents.gallerydetail;

import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageSelection;

public abstract class GalleryDetailListener {
    public void onClose() {}

    public void onScroll(ImageSelection selection) {}

    public void onDescriptionClick(ImageItem item) {}
}

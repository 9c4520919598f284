/*
 * Holds one photo as CRN and hybrid pages send it, and maps it to the gallery's ImageItem.
 */
package ctrip.business.plugin.crn.photobrowser;

import ctrip.base.ui.gallery.ImageItem;

/**
 * One photo as CRN and hybrid pages send it to the photo browser.
 */
public class CRNImageItem {

    public String imageTitle;
    public String imageDescription;
    public String titleJumpUrl;
    public String category;
    public String imageUrl;
    public String imageThumbnailUrl;

    /**
     * Copies fields one to one: the title becomes name, the full image URL becomes largeUrl and
     * the thumbnail URL becomes smallUrl; null fields stay null.
     */
    public ImageItem toImageItem() {
        ImageItem item = new ImageItem();
        item.name = imageTitle;
        item.description = imageDescription;
        item.titleJumpUrl = titleJumpUrl;
        item.category = category;
        item.largeUrl = imageUrl;
        item.smallUrl = imageThumbnailUrl;
        return item;
    }
}

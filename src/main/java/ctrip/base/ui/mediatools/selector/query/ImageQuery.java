/*
 * Limits BaseQuery pages to pictures, except for the all-videos album, which gives videos.
 */
package ctrip.base.ui.mediatools.selector.query;

/**
 * Pages through pictures only.
 */
public class ImageQuery extends BaseQuery {

    @Override
    protected boolean queryImages() {
        return true;
    }

    @Override
    protected boolean queryVideos() {
        return false;
    }
}

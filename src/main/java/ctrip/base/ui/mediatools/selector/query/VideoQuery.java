/*
 * Limits BaseQuery pages to videos, in one bucket or across all of them.
 */
package ctrip.base.ui.mediatools.selector.query;

/**
 * Pages through videos only.
 */
public class VideoQuery extends BaseQuery {

    @Override
    protected boolean queryImages() {
        return false;
    }

    @Override
    protected boolean queryVideos() {
        return true;
    }
}

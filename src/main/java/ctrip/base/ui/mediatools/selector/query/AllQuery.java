package ctrip.base.ui.mediatools.selector.query;

/**
 * Pages through pictures and videos together.
 */
public class AllQuery extends BaseQuery {

    @Override
    protected boolean queryImages() {
        return true;
    }

    @Override
    protected boolean queryVideos() {
        return true;
    }
}

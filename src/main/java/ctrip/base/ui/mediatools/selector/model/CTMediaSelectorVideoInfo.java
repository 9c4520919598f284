package ctrip.base.ui.mediatools.selector.model;

/**
 * A video of the media store; its cover is the first frame's thumbnail when the store has one.
 */
public class CTMediaSelectorVideoInfo extends CTMediaSelectorMediaInfo {

    /**
     * Length in milliseconds.
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

package ctrip.base.ui.mediatools.selector.model;

import java.util.List;

/**
 * Media handed in from outside to show in place of the queried lists.
 */
public class CTMediaSelectorRefreshParams {

    private List<CTMediaSelectorMediaInfo> mediaInfoList;

    public List<CTMediaSelectorMediaInfo> getMediaInfoList() {
        return mediaInfoList;
    }

    public void setMediaInfoList(List<CTMediaSelectorMediaInfo> mediaInfoList) {
        this.mediaInfoList = mediaInfoList;
    }
}

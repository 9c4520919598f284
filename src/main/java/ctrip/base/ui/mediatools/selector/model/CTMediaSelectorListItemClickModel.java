/*
 * A list page builds it for a tapped cell and hands it on through onMediaListItemClick. Position,
 * list and group type are fixed at construction; the tapped media is set afterwards and stays null
 * until then.
 */
package ctrip.base.ui.mediatools.selector.model;

import java.util.List;

/**
 * A tap on a list cell: where, on which page, the media tapped and the page's whole list.
 */
public class CTMediaSelectorListItemClickModel {

    private final int position;
    private final List<CTMediaSelectorMediaInfo> mediaInfoList;
    private final CTMediaSelectorGroupType groupType;
    private CTMediaSelectorMediaInfo currentMediaInfo;

    public CTMediaSelectorListItemClickModel(int position, List<CTMediaSelectorMediaInfo> mediaInfoList, CTMediaSelectorGroupType groupType) {
        this.position = position;
        // Kept as passed, not copied, so it is the page's list at the moment of the tap.
        this.mediaInfoList = mediaInfoList;
        this.groupType = groupType;
    }

    public int getPosition() {
        return position;
    }

    public List<CTMediaSelectorMediaInfo> getMediaInfoList() {
        return mediaInfoList;
    }

    public CTMediaSelectorGroupType getGroupType() {
        return groupType;
    }

    public CTMediaSelectorMediaInfo getCurrentMediaInfo() {
        return currentMediaInfo;
    }

    public void setCurrentMediaInfo(CTMediaSelectorMediaInfo currentMediaInfo) {
        this.currentMediaInfo = currentMediaInfo;
    }
}

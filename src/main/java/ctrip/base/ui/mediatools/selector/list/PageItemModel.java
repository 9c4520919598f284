/*
 * Names the group type of one pager page; the adapter builds each page from it and finds pages by
 * it.
 */
package ctrip.base.ui.mediatools.selector.list;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;

/**
 * One page of the selector's pager.
 */
public class PageItemModel {

    final CTMediaSelectorGroupType groupType;

    public PageItemModel(CTMediaSelectorGroupType groupType) {
        this.groupType = groupType;
    }

    public CTMediaSelectorGroupType getGroupType() {
        return groupType;
    }
}

/*
 * Callbacks from the selector to the screen holding it: a tapped cell, a change of drag direction
 * on a list, the page switched to, and the whole selection after each change.
 */
package ctrip.base.ui.mediatools.selector.listener;

import java.util.List;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorListItemClickModel;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorScrollDirection;

/**
 * What the selector tells the page that holds it.
 */
public interface OnMediaSelectorEventListener {

    void onMediaListItemClick(CTMediaSelectorListItemClickModel model);

    void onScrollDirectionChanged(CTMediaSelectorScrollDirection direction);

    void onPageSelected(CTMediaSelectorGroupType groupType);

    void onMediasSelectedDataChanged(List<CTMediaSelectorMediaInfo> mediaInfoList);
}

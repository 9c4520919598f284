package ctrip.base.ui.mediatools.selector.listener;

import java.util.List;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;

/**
 * Gets the media of the next page; an empty list when there is no more.
 */
public interface OnLoadNexPageDataListener {

    void onOnLoadNexPageDataComplete(List<CTMediaSelectorMediaInfo> mediaInfoList);
}

package ctrip.base.ui.mediatools.selector.list;

import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorListItemClickModel;

/**
 * What a list page asks of the selector widget that holds it, and tells it.
 */
public interface IMessageChannel {

    boolean cancelLoadDefaultData();

    CTMediaListSelectorEmptyState getEmptyState();

    SelectedMediaInfoListManager getSelectedMediaManager();

    boolean isForbiddenScroll();

    boolean isHideCheckBox();

    void onMediaListItemClick(CTMediaSelectorListItemClickModel model);

    /**
     * @param atTop   the list stood at its top when the drag began
     * @param fingerUp the finger moved up the screen
     */
    void onScrollDirectionChanged(boolean atTop, boolean fingerUp);
}

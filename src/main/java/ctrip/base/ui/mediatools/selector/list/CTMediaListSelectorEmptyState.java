package ctrip.base.ui.mediatools.selector.list;

import android.view.View;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;

/**
 * Gives the view a page shows when it has no media.
 */
public interface CTMediaListSelectorEmptyState {

    View getEmptyStateView(EmptyStateData data);

    class EmptyStateData {
        public CTMediaSelectorGroupType groupType;
        public boolean isDefaultAlbum;
        public boolean hasMediaPermissions;
        public boolean isAllMediaEmpty;
    }
}

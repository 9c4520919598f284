/*
 * Commands a holder sends to the media selector: loading albums and pages, refreshing with outside
 * media, switching pages, layout sizes and teardown. getSelectedMediaManager hands out the
 * selection itself, so the holder can read picks or add and remove them directly.
 */
package ctrip.base.ui.mediatools.selector.list;

import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.listener.OnAlbumQueryResultListener;
import ctrip.base.ui.mediatools.selector.listener.OnLoadNexPageDataListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorRefreshParams;

/**
 * What a holder (fragment, CRN view) may do with the media selector.
 */
public interface IMediaSelectorOperation {

    void forbiddenScroll(boolean forbiddenScroll);

    SelectedMediaInfoListManager getSelectedMediaManager();

    void loadAlbum(CTMediaSelectorAlbumInfo albumInfo);

    /**
     * The next page of that group type's list arrives through the listener.
     */
    void loadNexPage(CTMediaSelectorGroupType type, OnLoadNexPageDataListener listener);

    void onDestroy();

    void onMediaSelectComplete();

    void queryAlbumList(OnAlbumQueryResultListener listener);

    void refreshCollections(CTMediaSelectorRefreshParams params);

    void reload();

    void setCurrentItem(CTMediaSelectorGroupType type);

    void setListContentMarginBottom(int marginBottom);

    void setSelectorContentHeight(int height);
}

/*
 * Receives the album list that queryAlbumList produces.
 */
package ctrip.base.ui.mediatools.selector.listener;

import java.util.List;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;

public interface OnAlbumQueryResultListener {

    void onAlbumQueryResult(List<CTMediaSelectorAlbumInfo> albumInfoList);
}

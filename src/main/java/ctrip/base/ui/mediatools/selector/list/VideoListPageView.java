/*
 * A selector page of videos only: it supplies a VideoQuery as its query and reports VIDEO, which
 * the adapter uses to route commands by type and to hand it only videos in refreshAllCollections.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.content.Context;

import androidx.annotation.NonNull;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.query.BaseQuery;
import ctrip.base.ui.mediatools.selector.query.VideoQuery;

/**
 * The selector page that lists videos only.
 */
public class VideoListPageView extends MediaListBasePageView {

    public VideoListPageView(Context context, IMessageChannel messageChannel) {
        super(context, messageChannel);
    }

    @NonNull
    @Override
    public BaseQuery createQuery() {
        // A new query object on each call.
        return new VideoQuery();
    }

    @NonNull
    @Override
    public CTMediaSelectorGroupType getGroupType() {
        return CTMediaSelectorGroupType.VIDEO;
    }
}

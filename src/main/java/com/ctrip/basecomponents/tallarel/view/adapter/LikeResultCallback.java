/*
 * Receives the result of a like request started by LikeClickListener. It passes the result and
 * videoId, together with the listener's stored context, position and item, to the adapter's
 * updateMoreRecommendItemLikeStatus, which decides whether the like state flips.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;

public class LikeResultCallback implements CTTallaRelWidget.DataRequestCallback {

    final LikeClickListener likeClickListener;

    LikeResultCallback(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public <T> void onDataLoaded(DataRequestResult requestResult, String videoId, T data) {
        // Forwards the requestResult that is received, and
        // ignores data.
        likeClickListener.adapter.updateMoreRecommendItemLikeStatus(
                likeClickListener.context,
                requestResult,
                videoId,
                likeClickListener.position,
                likeClickListener.item);
    }
}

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
        // Always forwards DATA_REQUEST_RESULT_SUCCESS whatever requestResult is received, and
        // ignores data. Every callback therefore toggles the like state.
        likeClickListener.adapter.updateMoreRecommendItemLikeStatus(
                likeClickListener.context,
                DataRequestResult.DATA_REQUEST_RESULT_SUCCESS,
                videoId,
                likeClickListener.position,
                likeClickListener.item);
    }
}

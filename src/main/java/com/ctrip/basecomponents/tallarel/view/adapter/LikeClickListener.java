/*
 * Handles a tap on the like area of one recommended-goods card. It builds a TallaRelLikeInfo from
 * the adapter's articleId and the item captured when the card was bound. It then sends that info
 * through the adapter's operation listener as a like operation, along with a LikeResultCallback
 * that points back to this listener. Nothing is sent when the adapter has no listener or its
 * videoId is null or empty.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;

import app.goods.model.TallaRelItem;
import model.TallaRelLikeInfo;

/**
 * 点赞事件
 */
public class LikeClickListener implements View.OnClickListener{

    final TallaRelRecommendGoodsAdapter adapter;
    final TallaRelItem item;
    final int position;
    final Context context;

    LikeClickListener(TallaRelRecommendGoodsAdapter adapter,
                      TallaRelItem item,
                      int position,
                      Context context) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (adapter.tallaRelWidgetOperationButtonClickListener != null && !TextUtils.isEmpty(adapter.videoId)) {
            TallaRelLikeInfo tallaRelLikeInfo = new TallaRelLikeInfo();
            tallaRelLikeInfo.setArticleId(adapter.articleId);
            tallaRelLikeInfo.setName(item.getName());
            // This is the row index captured at bind time. LikeResultCallback later passes it to
            // notifyItemChanged.
            tallaRelLikeInfo.setPosition(this.position);
            tallaRelLikeInfo.setSelected(item.isSelected());
            // The item's getPosition() value is sent as the count. It is the same value the
            // adapter shows as the like count.
            tallaRelLikeInfo.setCount(item.getPosition());
            adapter.tallaRelWidgetOperationButtonClickListener.dispatchOperation(adapter.videoId,
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_MORE_RECOMMEND_LIKE,
                    new LikeResultCallback(this), tallaRelLikeInfo);
        }
    }
}

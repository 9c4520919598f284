/*
 * Drives a RecyclerView of recommended-goods cards followed by one optional footer row, using two
 * view types. Each full bind wires taps on the card, the avatar and the like area to the shared
 * operation listener, tagged with videoId. The like tap goes through LikeClickListener and
 * LikeResultCallback back into updateMoreRecommendItemLikeStatus. That method flips the item's
 * selected flag and count, then calls notifyItemChanged with a two-element payload, which the
 * payload bind reads to redraw only the like views. footerCount, either 0 or 1, is added to the
 * data size wherever the row count or the footer index is computed.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.basecomponents.tallarel.view.widget.CircleImageView;
import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.foundation.util.DeviceUtil;

import app.goods.model.Checkable2;
import app.goods.model.LocationInfo;
import app.goods.model.OptionItem;
import app.goods.model.TallaRelItem;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayOptionsFactory;
import app.util.StringResolver;
import app.util.ToastHelper;

public class TallaRelRecommendGoodsAdapter extends RecyclerView.Adapter {

    /**
     * These are the view type ids. getItemViewType returns FOOTER for any index at or past the
     * data size while footerCount is nonzero.
     */
    private static final int ITEM_VIEW_TYPE_FOOTER = 2;
    private static final int ITEM_VIEW_TYPE_NORMAL = 1;
    /**
     * The value is 1 while the footer row is counted and 0 while it is hidden.
     */
    private int footerCount = 1;
    /**
     * This stays null until setFooterText receives a non-empty value. While it is empty, the
     * footer layout keeps its inflated text.
     */
    private String footerText;
    private View.OnClickListener footerLayoutClickListener;

    /**
     * This may be null. The card click checks it before tracing.
     */
    private TallaRelTraceUtil mTallaRelTraceUtil;

    /**
     * Sets the cover to full width and a fixed height chosen by aspect ratio: 198dp by default, or
     * 178dp when width divided by height is greater than 1. For example, 400x300 gives 1.33 and so
     * 178dp, while 300x400 gives 0.75 and so 198dp. A positive width over a zero height is
     * infinity and picks 178dp; 0/0 is NaN, which compares false and keeps 198dp.
     */
    private void adjustImageCoverSize(View imageView, float width, float height) {
        // Heights are given in dp and converted to pixels for the current screen density.
        int coverHeight = DeviceUtil.getPixelFromDip(198.0f);
        float ratio = width / height;
        if (ratio > 1.0f) {
            coverHeight = DeviceUtil.getPixelFromDip(178.0f);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = coverHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Holds the card's child views, looked up once per inflated view and reused across binds.
     */
    public static class RecommendGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_recommend_goods_item;
        FrameLayout fl_video_goods_recommend_goods_item_user_avatar;
        ImageView im_video_goods_recommend_goods_item_pause_icon;
        ImageView im_video_goods_recommend_goods_item_pic;
        LinearLayout ll_video_goods_recommend_goods_item_position;
        ImageView im_video_goods_recommend_goods_item_notice_icon;
        TextView tv_video_goods_recommend_goods_item_notice;
        TextView tv_video_goods_recommend_goods_item_title;
        CircleImageView im_video_goods_recommend_goods_item_user_avatar;
        TextView tv_video_goods_recommend_goods_item_user_name;
        TextView tv_video_goods_recommend_goods_item_like_count;
        ImageView im_video_goods_recommend_goods_item_like_status;
        LinearLayout ll_video_goods_recommend_goods_item_like_status;
        /**
         * The full bind sets this only after the item passes its null checks. Detaching the view
         * unchecks this item.
         */
        TallaRelItem tallaRelRecommendGoodsItemData;
        ImageView im_tag_icon;

        public RecommendGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_recommend_goods_item = itemView.findViewById(R.id.rl_recommend_goods_item);
            fl_video_goods_recommend_goods_item_user_avatar = itemView.findViewById(R.id.fl_video_goods_recommend_goods_item_user_avatar);
            im_tag_icon = itemView.findViewById(R.id.im_tag_icon);
            im_video_goods_recommend_goods_item_pause_icon = itemView.findViewById(R.id.im_video_goods_recommend_goods_item_pause_icon);
            im_video_goods_recommend_goods_item_pic = itemView.findViewById(R.id.im_video_goods_recommend_goods_item_pic);
            ll_video_goods_recommend_goods_item_position = itemView.findViewById(R.id.ll_video_goods_recommend_goods_item_position);
            im_video_goods_recommend_goods_item_notice_icon = itemView.findViewById(R.id.im_video_goods_recommend_goods_item_notice_icon);
            tv_video_goods_recommend_goods_item_notice = itemView.findViewById(R.id.tv_video_goods_recommend_goods_item_notice);
            tv_video_goods_recommend_goods_item_title = itemView.findViewById(R.id.tv_video_goods_recommend_goods_item_title);
            im_video_goods_recommend_goods_item_user_avatar = itemView.findViewById(R.id.im_video_goods_recommend_goods_item_user_avatar);
            tv_video_goods_recommend_goods_item_user_name = itemView.findViewById(R.id.tv_video_goods_recommend_goods_item_user_name);
            tv_video_goods_recommend_goods_item_like_count = itemView.findViewById(R.id.tv_video_goods_recommend_goods_item_like_count);
            im_video_goods_recommend_goods_item_like_status = itemView.findViewById(R.id.im_video_goods_recommend_goods_item_like_status);
            ll_video_goods_recommend_goods_item_like_status = itemView.findViewById(R.id.ll_video_goods_recommend_goods_item_like_status);
        }
    }

    /**
     * The caller owns this list, and appendDataList grows it in place. When it is null,
     * getItemCount counts only the footer.
     */
    private List<TallaRelItem> recommendGoodsDataList;
    /**
     * These fields are package-visible so that LikeClickListener and LikeResultCallback can read
     * them directly.
     */
    CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener;
    String videoId;
    String articleId;

    public TallaRelRecommendGoodsAdapter(String videoId, String articleId, List<TallaRelItem> recommendGoodsDataList,
                                           CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener,
                                           TallaRelTraceUtil tallaRelTraceUtil) {
        this.videoId = videoId;
        this.articleId = articleId;
        this.recommendGoodsDataList = recommendGoodsDataList;
        this.tallaRelWidgetOperationButtonClickListener = tallaRelWidgetOperationButtonClickListener;
        this.mTallaRelTraceUtil = tallaRelTraceUtil;
    }

    /**
     * Appends in place and returns the new data size, which does not include the footer. For
     * example, with 10 items and 5 added, it notifies 5 insertions starting at index 10 and
     * returns 15, and the footer moves from index 10 to index 15.
     */
    public int appendDataList(List<TallaRelItem> dataList) {
        int lastSize = recommendGoodsDataList.size();
        recommendGoodsDataList.addAll(dataList);
        //lastSize等于0的话，其实就是之前数据为空，使用notifyDataSetChanged方法就可以了。
        //lastSize不等于0的话，使用notifyItemRangeInserted方法。
        int addSize = recommendGoodsDataList.size() - lastSize;
        if (lastSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(lastSize, addSize);
        }
        return recommendGoodsDataList.size();
    }

    /**
     * The footer is counted even when the list is null, so an empty or absent list still shows the
     * footer row while footerCount is 1.
     */
    @Override
    public int getItemCount() {
        if (recommendGoodsDataList == null) {
            return footerCount;
        }
        return recommendGoodsDataList.size() + footerCount;
    }

    /**
     * When footerCount is 0, every index is a normal card. When it is 1, the single index equal to
     * the data size is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (footerCount != 0 && position >= recommendGoodsDataList.size()) {
            return ITEM_VIEW_TYPE_FOOTER;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    /**
     * This is the partial bind. An empty payload list falls back to the full bind. Otherwise only
     * the first payload is read, and it is expected to be the list of Boolean selected and Integer
     * count built by updateMoreRecommendItemLikeStatus.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The payload values are written back into the item before drawing, so a later full
            // bind shows the same state.
            TallaRelItem item = recommendGoodsDataList.get(position);
            List changePayLoad = (List) payloads.get(0);
            boolean isLike = (boolean) changePayLoad.get(0);
            int selectCount = (int) changePayLoad.get(1);
            item.setSelected(isLike);
            item.setPosition(selectCount);
            // Only a card holder has like views to redraw. The item is still updated even when the
            // holder is not a card.
            if (holder instanceof RecommendGoodsViewHolder) {
                RecommendGoodsViewHolder recommendGoodsViewHolder = (RecommendGoodsViewHolder) holder;
                Context context = recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_title.getContext();
                // A count of zero or below hides the count text instead of showing it. The full
                // bind follows the same rule.
                if (item.getPosition() <= 0) {
                    recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setVisibility(View.GONE);
                } else {
                    recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setVisibility(View.VISIBLE);
                    recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setText(String.valueOf(item.getPosition()));
                }
                recommendGoodsViewHolder.im_video_goods_recommend_goods_item_like_status.setImageDrawable(
                        item.isSelected() ?
                                context.getResources().getDrawable(R.drawable.common_video_goods_icon_liked_selected) :
                                context.getResources().getDrawable(R.drawable.common_video_goods_icon_liked_unselected));
            }
        }
    }

    /**
     * The footer type inflates the no-more-data layout, and any other type inflates a card. Both
     * are inflated with attachToRoot false, so the RecyclerView adds them itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            //生成页脚 ViewHolder
            return new NoMoreDataViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_video_goods_common_item_no_more, parent, false));
        } else {
            //生成普通的 ViewHolder
            RecommendGoodsViewHolder recommendGoodsViewHolder = new RecommendGoodsViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.common_video_goods_recommend_goods_item, parent, false));
            return recommendGoodsViewHolder;
        }
    }

    /**
     * In a staggered grid, the footer must span all columns or it would sit in one column beside a
     * card. This applies only when the item's layout params are
     * StaggeredGridLayoutManager.LayoutParams.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        //FooterViewHolder 需要把 layoutParams.isFullSpan() 置为 true;
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (getItemViewType(holder.getLayoutPosition()) == ITEM_VIEW_TYPE_FOOTER) {
                gridLayoutParams.setFullSpan(true);
            }
        }

    }

    /**
     * When a card leaves the window, the item last bound to it is unchecked through Checkable2. A
     * holder whose bind returned early still holds its earlier item, or null.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof RecommendGoodsViewHolder) {
            RecommendGoodsViewHolder recommendGoodsViewHolder = (RecommendGoodsViewHolder) holder;
            Checkable2 cpCheckable = recommendGoodsViewHolder.tallaRelRecommendGoodsItemData;
            if (cpCheckable != null) {
                cpCheckable.setChecked(false);
            }
        }
    }

    /**
     * Ignores null or empty text. Otherwise it stores the text and listener and refreshes index
     * size - 1 + footerCount. That index is the footer when footerCount is 1; for example, with 10
     * items it refreshes index 10.
     */
    public void setFooterText(String footerText, View.OnClickListener footerLayoutClickListener) {
        if (!TextUtils.isEmpty(footerText)) {
            this.footerText = footerText;
            this.footerLayoutClickListener = footerLayoutClickListener;
            notifyItemChanged(recommendGoodsDataList.size() - 1 + footerCount);
        }
    }

    /**
     * Neither dismissFooter nor showFooter notifies the adapter, so the caller must refresh the
     * list before the changed row count shows on screen.
     */
    public void dismissFooter() {
        this.footerCount = 0;
    }

    public void showFooter() {
        this.footerCount = 1;
    }

    /**
     * This is the full bind. A card gets its texts, like state, cover, tag strip, tag icon, pause
     * icon and three click handlers. The footer gets its text and a click handler.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecommendGoodsViewHolder) {
            final TallaRelItem item = recommendGoodsDataList.get(position);
            // An item without detail returns before anything is set, including
            // tallaRelRecommendGoodsItemData.
            if (item == null || item.getDetail() == null) {
                return;
            }
            final LocationInfo user = item.getDetail();
            RecommendGoodsViewHolder recommendGoodsViewHolder = (RecommendGoodsViewHolder) holder;
            // The item is recorded on the holder so that onViewDetachedFromWindow can uncheck it
            // later.
            recommendGoodsViewHolder.tallaRelRecommendGoodsItemData = item;
            Context context = recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_title.getContext();
            // The title shows item.getUrl() and the name line shows the detail's getCode().
            // item.getPosition() is the like count, the same field that
            // updateMoreRecommendItemLikeStatus changes.
            recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_title.setText(item.getUrl());
            recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_user_name.setText(user.getCode());
            if (item.getPosition() <= 0) {
                recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setVisibility(View.GONE);
            } else {
                recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setVisibility(View.VISIBLE);
                recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_like_count.setText(String.valueOf(item.getPosition()));
            }
            recommendGoodsViewHolder.im_video_goods_recommend_goods_item_like_status.setImageDrawable(
                    item.isSelected() ?
                            context.getResources().getDrawable(R.drawable.common_video_goods_icon_liked_selected) :
                            context.getResources().getDrawable(R.drawable.common_video_goods_icon_liked_unselected));
            user.getExtraInfo();
            // A new LikeClickListener is created on each bind. It captures this bind's position
            // and item, and the like callback later passes them to notifyItemChanged.
            recommendGoodsViewHolder.ll_video_goods_recommend_goods_item_like_status.setOnClickListener(new LikeClickListener(this, item, position, context));
            // item.getType() and item.getCount() are passed as the cover width and height, so
            // their ratio picks the 178dp or 198dp height.
            adjustImageCoverSize(recommendGoodsViewHolder.im_video_goods_recommend_goods_item_pic, item.getType(), item.getCount());
            // The cover uses a 4dp RoundParams, is center-cropped, and is loaded from
            // item.getDesc().
            DisplayImageOptions coverOption = DisplayOptionsFactory.roundedItemOptions(new RoundParams(DeviceUtil.getPixelFromDip(4), 0, 0));
            recommendGoodsViewHolder.im_video_goods_recommend_goods_item_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CtripImageLoader.getInstance().displayImage(item.getDesc(),
                    recommendGoodsViewHolder.im_video_goods_recommend_goods_item_pic, coverOption);

            // A card tap does nothing without an operation listener. With one, it traces the click
            // only when a trace util exists, then dispatches the item with no result callback.
            // Unlike the like and avatar taps, it does not require a non-empty videoId.
            recommendGoodsViewHolder.rl_recommend_goods_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tallaRelWidgetOperationButtonClickListener != null) {
                        if (mTallaRelTraceUtil != null) {
                            mTallaRelTraceUtil.traceRecommendItemClick(position, videoId, articleId);
                        }
                        tallaRelWidgetOperationButtonClickListener.dispatchOperation(videoId, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_MORE_RECOMMEND_ITEM, null, item);
                    }
                }
            });
            // The position strip shows only when the tag exists and its code is non-empty. The
            // tag's code becomes its text, and the tag's key is loaded as its icon.
            OptionItem cpPoi = item.getTag();
            if (item.getTag() != null && !TextUtils.isEmpty(cpPoi.getCode())) {
                recommendGoodsViewHolder.ll_video_goods_recommend_goods_item_position.setVisibility(View.VISIBLE);
                recommendGoodsViewHolder.tv_video_goods_recommend_goods_item_notice.setText(cpPoi.getCode());
                recommendGoodsViewHolder.im_video_goods_recommend_goods_item_notice_icon.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(cpPoi.getKey(),
                        recommendGoodsViewHolder.im_video_goods_recommend_goods_item_notice_icon, DisplayOptionsFactory.recommendPoiOptions());
            } else {
                recommendGoodsViewHolder.ll_video_goods_recommend_goods_item_position.setVisibility(View.GONE);
            }
            // The tag icon is loaded from the detail's getDistrict() value and is hidden when that
            // value is empty.
            if (TextUtils.isEmpty(user.getDistrict())) {
                recommendGoodsViewHolder.im_tag_icon.setVisibility(View.GONE);
            } else {
                recommendGoodsViewHolder.im_tag_icon.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(user.getDistrict(),
                        recommendGoodsViewHolder.im_tag_icon, DisplayOptionsFactory.defaultPicOptions());
            }
            // An avatar tap sends the item's detail rather than the item. Like the like tap, it
            // requires a listener and a non-empty videoId.
            recommendGoodsViewHolder.fl_video_goods_recommend_goods_item_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tallaRelWidgetOperationButtonClickListener != null && !TextUtils.isEmpty(videoId)) {
                        tallaRelWidgetOperationButtonClickListener.dispatchOperation(videoId, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_DATA_LAYOUT, null, item.getDetail());
                    }
                }
            });
            // isEnabled() on the item decides whether the pause icon is shown over the cover.
            if (item.isEnabled()) {
                recommendGoodsViewHolder.im_video_goods_recommend_goods_item_pause_icon.setVisibility(View.VISIBLE);
            } else {
                recommendGoodsViewHolder.im_video_goods_recommend_goods_item_pause_icon.setVisibility(View.GONE);
            }

        } else if (holder instanceof NoMoreDataViewHolder) {
            // When the footer text is null or empty, the layout keeps whatever text it was
            // inflated with.
            if (!TextUtils.isEmpty(footerText)) {
                ((NoMoreDataViewHolder) holder).tv_footer.setText(footerText);
            }
            ((NoMoreDataViewHolder) holder).rl_footer_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // footerLayoutClickListener is read at click time, so a later setFooterText
                    // takes effect without rebinding.
                    if (footerLayoutClickListener != null) {
                        footerLayoutClickListener.onClick(((NoMoreDataViewHolder) holder).rl_footer_layout);
                    }
                }
            });
        }
    }

    /**
     * 更多视频推荐商品点赞状态变更
     */
    final void updateMoreRecommendItemLikeStatus(Context context,
                                                 DataRequestResult requestResult,
                                                 String videoId,
                                                 int position,
                                                 TallaRelItem item) {
        // Applies a like result. It does nothing if context, result or item is null, if the
        // position is negative, or if videoId is empty or differs, ignoring case, from the
        // adapter's own.
        if (context == null) return;
        if (requestResult == null) return;
        if (TextUtils.isEmpty(videoId) || !videoId.equalsIgnoreCase(this.videoId)) return;
        if (item == null) return;
        if (position < 0) return;
        // A network error leaves the state unchanged and shows nothing. A failure shows a toast
        // and also leaves the state unchanged.
        if (requestResult == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR) return;
        if (requestResult == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
            ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_like_failed));
            return;
        }
        // Any other result flips the like state. For example, an unliked item with count 5 becomes
        // liked with count 6, and a liked item with count 6 becomes unliked with count 5. Binds
        // hide any count of zero or below.
        item.setSelected(!item.isSelected());
        //视频商品点赞数量+1或-1
        if (item.isSelected()) {
            item.setPosition(item.getPosition() + 1);
        } else {
            item.setPosition(item.getPosition() - 1);
        }
        // The payload order must match the partial bind, which reads index 0 as a Boolean and
        // index 1 as an Integer. Passing a payload to notifyItemChanged normally routes to the
        // three-argument onBindViewHolder, so only the like views are redrawn.
        List<Object> changePayLoad = new ArrayList<>();
        changePayLoad.add(item.isSelected());
        changePayLoad.add(item.getPosition());
        notifyItemChanged(position, changePayLoad);
    }

}

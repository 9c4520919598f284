/*
 * Feeds a RecyclerView with a flat run of rows: an optional coupon strip at index 0, then goods or
 * group-title rows from the goods list, then an optional footer row. headerCount and footerCount
 * are each 0 or 1 and shift every index, so getItemCount, getItemViewType and onBindViewHolder all
 * subtract headerCount to reach the goods list. The goods list grows through appendDataList and is
 * replaced through refreshDataList, and setFooterText sets the footer's text and click handler.
 * Coupon exposure and swipe tracing run through a scroll listener attached to the nested coupon
 * list when the header is bound.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.model.CardInfo2;
import app.goods.model.TallaRelData;
import app.util.ListUtils;
import app.util.TallaRelUtils;

import com.ctrip.basecomponents.tallarel.view.holder.GoodsGroupTitleViewHolder;
import com.ctrip.basecomponents.tallarel.view.holder.GoodsListViewHolder;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.basecomponents.tallarel.view.widget.RecycleViewExposureStatisticsScrollListener;
import com.eltatro.train.R;

import java.util.List;
import java.util.Map;

public class TallaRelAllGoodsListAdapter extends RecyclerView.Adapter {

    private List<TallaRelData> tallaRelDataList;
    private List<CardInfo2> tallaRelCouponDataList;
    private final boolean noMentionedGoods;
    private final String bizType;
    private final String videoId;
    private final String articleId;
    private final Map<String, String> ext;
    private final CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener;
    private String footerText;
    private View.OnClickListener footerLayoutClickListener;

    private static final int ITEM_VIEW_TYPE_NORMAL = 1;
    private static final int ITEM_VIEW_TYPE_HEADER = 2;
    private static final int ITEM_VIEW_TYPE_FOOTER = 3;
    private static final int ITEM_VIEW_TYPE_GROUP_TITLE = 4;

    private TallaRelTraceUtil mTallaRelTraceUtil;

    /**
     * Shared between onBindViewHolder and the coupon scroll listener: the first visible coupon
     * index at the last bind or the last idle scroll.
     */
    private int firstVisibleCouponListItem = 0;
    /**
     * 1 only while a non-empty coupon list is shown as the header row, otherwise 0.
     */
    private int headerCount = 0;
    /**
     * Starts at 1, so the footer row is counted until dismissFooter sets it to 0.
     */
    private int footerCount = 1;

    public TallaRelAllGoodsListAdapter(String bizType, String videoId, String articleId, List<TallaRelData> tallaRelDataList, List<CardInfo2> tallaRelCouponDataList, boolean noMentionedGoods, Map<String, String> ext, CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener, TallaRelTraceUtil tallaRelTraceUtil) {
        this.bizType = bizType;
        this.videoId = videoId;
        this.articleId = articleId;
        this.tallaRelDataList = tallaRelDataList;
        this.tallaRelCouponDataList = tallaRelCouponDataList;
        this.noMentionedGoods = noMentionedGoods;
        // The header row exists only for a non-null, non-empty coupon list; otherwise headerCount
        // keeps its default of 0.
        if (tallaRelCouponDataList != null && !tallaRelCouponDataList.isEmpty()) {
            headerCount = 1;
        }
        this.tallaRelWidgetOperationButtonClickListener = tallaRelWidgetOperationButtonClickListener;
        this.ext = ext;
        mTallaRelTraceUtil = tallaRelTraceUtil;
    }

    /**
     * 添加数据
     *
     * @param tallaRelDataList 商品列表
     * @return 添加之后的商品列表长度
     */
    public int appendDataList(List<TallaRelData> tallaRelDataList, List<CardInfo2> tallaRelCouponDataList) {
        // Saved before it changes, so the notify choice below can tell whether the header row
        // appeared or went away.
        int oldHeaderCount = headerCount;
        // An empty coupon list hides the header but keeps the previous coupon list in the field. A
        // non-empty one replaces the field.
        if (!ListUtils.isEmpty(tallaRelCouponDataList)) {
            this.tallaRelCouponDataList = tallaRelCouponDataList;
            headerCount = 1;
        } else {
            headerCount = 0;
        }
        int oldSize = this.tallaRelDataList.size();
        this.tallaRelDataList.addAll(tallaRelDataList);
        int addSize = this.tallaRelDataList.size() - oldSize;
        // A first page or a header that appears or goes shifts every row, so all are refreshed.
        // Otherwise the new goods are inserted before the footer, and a kept header is rebound
        // with the new coupons.
        if (oldSize == 0 || oldHeaderCount != headerCount) {
            notifyDataSetChanged();
        } else {
            if (headerCount != 0) {
                notifyItemChanged(0);
            }
            // Example: 10 goods, header shown, 5 appended: rows 11 to 15 are inserted, just after
            // the old last goods row at index 10.
            notifyItemRangeInserted(oldSize + headerCount, addSize);
        }
        return this.tallaRelDataList.size();
    }

    public int getHeaderCount() {
        return headerCount;
    }

    /**
     * Only changes the count and does not notify, so the RecyclerView sees the change at the
     * caller's next notify call.
     */
    public void dismissFooter() {
        footerCount = 0;
    }

    @Override
    public int getItemCount() {
        // A null goods list yields only header plus footer. Example: 3 goods with header and
        // footer gives 5 rows.
        return (tallaRelDataList == null ? headerCount : tallaRelDataList.size() + headerCount) + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so index 0 is always the coupon strip while headerCount is 1.
        if (headerCount != 0 && position < headerCount) { //增加了headerCount条HEADER(券列表)
            return ITEM_VIEW_TYPE_HEADER;
        }
        // Any index past the last goods row is the footer. Example: header 1 and 3 goods make
        // index 4 the footer.
        if (footerCount != 0 && position >= (tallaRelDataList.size() + headerCount)) {
            return ITEM_VIEW_TYPE_FOOTER;
        }
        // A goods row becomes a group title only if its item is non-null, has a non-empty group
        // name and TallaRelUtils.isGroupTitle accepts it. Otherwise it falls through to a normal
        // row.
        if (position - headerCount < tallaRelDataList.size() && position - headerCount >= 0
                && tallaRelDataList.get(position - headerCount) != null && !TextUtils.isEmpty(tallaRelDataList.get(position - headerCount).getGroupName())
                && TallaRelUtils.isGroupTitle(tallaRelDataList.get(position - headerCount))) {
            return ITEM_VIEW_TYPE_GROUP_TITLE;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }


    public boolean ifFooterShow() {
        return footerCount == 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListViewHolder) {
            // Subtracting headerCount maps the adapter index back to the goods list. A null item
            // leaves the holder unbound.
            TallaRelData tallaRelData = tallaRelDataList.get(position - headerCount);
            if (tallaRelData == null) {
                return;
            }
            ((GoodsListViewHolder) holder).bind(bizType, videoId, articleId, position, noMentionedGoods, tallaRelData, ext, tallaRelWidgetOperationButtonClickListener, mTallaRelTraceUtil);
        } else if (holder instanceof NoMoreDataViewHolder) {
            // An empty or null footerText hides the text view but keeps the footer row itself.
            if (!TextUtils.isEmpty(footerText)) {
                ((NoMoreDataViewHolder) holder).tv_footer.setVisibility(View.VISIBLE);
                ((NoMoreDataViewHolder) holder).tv_footer.setText(footerText);
            } else {
                ((NoMoreDataViewHolder) holder).tv_footer.setVisibility(View.GONE);
            }
            ((NoMoreDataViewHolder) holder).rl_footer_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a later setFooterText takes
                    // effect even before the footer is rebound.
                    if (footerLayoutClickListener != null) {
                        footerLayoutClickListener.onClick(((NoMoreDataViewHolder) holder).rl_footer_layout);
                    }
                }
            });
        } else if (holder instanceof CouponListViewHolder) {
            if (tallaRelCouponDataList == null || tallaRelCouponDataList.isEmpty()) {
                return;
            }
            RecyclerView rc_coupon_list = ((CouponListViewHolder) holder).rc_coupon_list;
            if (rc_coupon_list.getLayoutManager() instanceof LinearLayoutManager) {
                // The starting first-visible index comes from the nested list's horizontal layout
                // manager, set in CouponListViewHolder. Later swipes are compared against it.
                firstVisibleCouponListItem = ((LinearLayoutManager) rc_coupon_list.getLayoutManager()).findFirstVisibleItemPosition();
            }
            rc_coupon_list.addOnScrollListener(new RecycleViewExposureStatisticsScrollListener() {
                @Override
                protected void onItemViewVisible(boolean visible, int position) {
                    if (visible) {
                        CardInfo2 headerData = tallaRelCouponDataList.get(position);
                        // isExposed on each coupon keeps show tracing to once per coupon until
                        // something resets the flag.
                        if (headerData == null || headerData.isExposed()) {
                            return;
                        }
                        headerData.setExposed(true);
                        if (mTallaRelTraceUtil != null) {
                            mTallaRelTraceUtil.traceCouponListItemShow(videoId, articleId, headerData.getCouponId(), headerData.getReceiveStatus(), headerData.getCouponType(), tallaRelCouponDataList.size());
                        }
                        // Coupons whose receive status is 1 get an extra get-coupon show trace on
                        // top of the item show trace.
                        if (headerData.getReceiveStatus() == 1 && mTallaRelTraceUtil != null) {
                            mTallaRelTraceUtil.traceCouponListGetCouponShow(videoId, articleId, headerData.getCouponId(), headerData.getReceiveStatus(), headerData.getCouponType());
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int currentFirstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Only idle states are compared. Example: moving from index 0 to 2 traces
                        // a left slip; moving from 2 back to 1 traces nothing but still stores 1.
                        if (currentFirstVisibleItem == firstVisibleCouponListItem) {
                            return;
                        }
                        if (currentFirstVisibleItem > firstVisibleCouponListItem) {
                            if (mTallaRelTraceUtil != null) {
                                mTallaRelTraceUtil.traceCouponListLeftSlip(videoId, articleId);
                            }
                        }
                        firstVisibleCouponListItem = currentFirstVisibleItem;
                    }
                }
            });
            // A new coupon adapter is built on every bind, so the strip always shows the list
            // currently held in tallaRelCouponDataList.
            rc_coupon_list.setAdapter(new TallaRelCouponListAdapter(bizType, videoId, articleId, tallaRelCouponDataList, tallaRelWidgetOperationButtonClickListener, mTallaRelTraceUtil));
        } else if (holder instanceof GoodsGroupTitleViewHolder){
            TallaRelData tallaRelData = tallaRelDataList.get(position - headerCount);
            if (tallaRelData == null) {
                return;
            }
            ((GoodsGroupTitleViewHolder) holder).bind(tallaRelData.title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types map one-to-one to holders; any unmatched type, including
        // ITEM_VIEW_TYPE_NORMAL, gets a goods row holder.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            return new CouponListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_video_goods_coupon_list, parent, false));
        }
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            return new NoMoreDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_video_goods_common_item_no_more, parent, false));
        }
        if (viewType == ITEM_VIEW_TYPE_GROUP_TITLE) {
            return GoodsGroupTitleViewHolder.create(parent);
        }
        return GoodsListViewHolder.create(parent);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof GoodsListViewHolder) {
            // Clearing the goods item's exposed flag when its row leaves the window leaves it
            // false for the next time that row is shown.
            if (((GoodsListViewHolder) holder).getTallaRelData() != null) {
                ((GoodsListViewHolder) holder).getTallaRelData().setExposed(false);
            }
        }
    }

    public static class CouponListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rc_coupon_list;

        public CouponListViewHolder(@NonNull View itemView) {
            super(itemView);
            rc_coupon_list = itemView.findViewById(R.ViewIds.rc_coupon_list);
            // The horizontal layout manager set here is what the LinearLayoutManager checks in
            // onBindViewHolder rely on.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rc_coupon_list.setLayoutManager(layoutManager);
        }
    }

    public void refreshDataList(List<TallaRelData> tallaRelDataList, List<CardInfo2> tallaRelCouponDataList) {
        // Same header rule as appendDataList: an empty coupon list hides the header without
        // clearing the stored coupons.
        if (!ListUtils.isEmpty(tallaRelCouponDataList)) {
            this.tallaRelCouponDataList = tallaRelCouponDataList;
            headerCount = 1;
        } else {
            headerCount = 0;
        }
        // The previous list object is emptied before the reference switches, so any other holder
        // of that old list sees it empty.
        this.tallaRelDataList.clear();
        this.tallaRelDataList = tallaRelDataList;
        notifyDataSetChanged();
    }

    public void setFooterText(String text, View.OnClickListener footerLayoutClickListener) {
        this.footerText = text;
        this.footerLayoutClickListener = footerLayoutClickListener;
        // With the footer shown this is the footer row. Example: 5 goods and a header give 5 - 1 +
        // 1 + 1 = 6, the footer's index. With footerCount 0 it targets the last row instead.
        notifyItemChanged(tallaRelDataList.size() - 1 + headerCount + footerCount);
    }

    public void showFooter() {
        // Like dismissFooter, it does not notify; the row count changes on the caller's next
        // notify call.
        footerCount = 1;
    }
}

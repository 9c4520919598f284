/*
 * Backs a vertical video feed RecyclerView with a list of GoodsVideo items, whose JSON payload is
 * parsed into TallaRelDetail on demand to pick a row type and to feed each holder's bind. Video
 * and live rows share VGMediaViewHolder, rows typed invalid use VGInvalidViewHolder, and a single
 * footer row can follow the data while footerCount is 1. The data list is held by reference and
 * changed in place by the append, prepend, remove and replace methods, and each of these issues
 * its matching RecyclerView notification. initItemPosition and needLoadNextPageData are shared
 * state that full binds read to flag the start row and the row after it. Payload binds, triggered
 * by updateTallaRelViewListData, only refresh a media holder's interactive state.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.tallarel.view.bean.MediaType;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig;
import com.ctrip.basecomponents.tallarel.view.config.VgPlayerConfig;
import com.ctrip.basecomponents.tallarel.view.holder.VGInvalidViewHolder;
import com.ctrip.basecomponents.tallarel.view.holder.VGMediaViewHolder;
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.eltatro.train.R;

import app.goods.model.GoodsVideo;
import app.goods.model.TabGroup;
import app.goods.model.TallaRelDetail;

import app.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器的 Adapter，支持上滑和下滑播放视频
 *
 */
public class TallaRelViewListAdapter extends RecyclerView.Adapter {
  /**
   * Live rows (2) are created with the same VGMediaViewHolder as video rows (1), and the separate
   * type only keeps them in separate recycling pools.
   */
  private static final int ITEM_VIEW_TYPE_MEDIA = 1;// 视频
  private static final int ITEM_VIEW_TYPE_LIVE = 2;//直播
  private static final int ITEM_VIEW_TYPE_INVALID = 3;//不提供商品链接

  /**
   * getItemViewType picks the footer type by position alone: any position at or past the data size
   * while footerCount is nonzero.
   */
  private static final int ITEM_VIEW_TYPE_FOOTER = 99;

  private final String bizType;
  private final String source;
  private final long seekPosition;
  /**
   * Stored by reference from the constructor, so appends, prepends, removals and replacements here
   * also change the list the caller passed in.
   */
  private final List<GoodsVideo> tallaRelViewDataList;
  private final CTTallaRelWidget.LoadDataListener loadDataListener;
  private final CTTallaRelWidgetLogicalConfig logicalConfig;
  private CTTallaRelWidgetDisplayConfig displayConfig;
  private final VgPlayerConfig videoPlayerProxy;
  private final CTTallaRelWidget.ListWidgetCallback tallaRelListWidgetShowListener;
  private final CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener;
  private final CTTallaRelWidget.GuideCallback tallaRelGuidePageShowListener;
  private final FirstShowFlag goodsCardDisplayManager;
  private final FragmentActivity fragmentActivity;
  private final String commentId;
  /**
   * Start row of the feed. A full bind marks this row as fromCommentJump and gives the row after
   * it a separate flag. It is set from logicalConfig in the constructor and replaced by
   * updateTallaRelViewListData.
   */
  private int initItemPosition = 0;
  private CTTallaRelWidget.TallaRelExtraConfig fullScreenListener;
  private final CTTallaRelWidget.FollowStatusCallback userFollowStatusUpdateListener;
  /**
   * Cleared by payload binds that refresh interactive state; a full bind passes it on only for the
   * start row.
   */
  private boolean needLoadNextPageData;//是否需要加载下一页数据的通知
  private TallaRelTraceUtil mTallaRelTraceUtil;

  /**
   * Either 0 or 1, set by showFooter and dismissFooter, and counted after the data rows.
   */
  private int footerCount = 0;

  public TallaRelViewListAdapter(FragmentActivity fragmentActivity, String bizType,String source, String tpCommentId,
                                   long seekPosition, boolean needLoadNextPageData,
                                   List<GoodsVideo> tallaRelViewDataList,
                                   CTTallaRelWidget.LoadDataListener loadDataListener,
                                   CTTallaRelWidgetDisplayConfig displayConfig,
                                   CTTallaRelWidgetLogicalConfig logicalConfig,
                                   VgPlayerConfig videoPlayerProxy,
                                   CTTallaRelWidget.ListWidgetCallback tallaRelListWidgetShowListener,
                                   CTTallaRelWidget.GuideCallback tallaRelGuidePageShowListener,
                                   CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener,
                                   FirstShowFlag goodsCardDisplayManager,
                                   CTTallaRelWidget.TallaRelExtraConfig fullScreenListener,
                                   CTTallaRelWidget.FollowStatusCallback userFollowStatusUpdateListener,
                                   TallaRelTraceUtil mTallaRelTraceUtil) {
    this.fragmentActivity = fragmentActivity;
    this.bizType = bizType;
    this.source = source;
    this.tallaRelViewDataList = tallaRelViewDataList;
    this.loadDataListener = loadDataListener;
    this.displayConfig = displayConfig;
    this.logicalConfig = logicalConfig;
    this.videoPlayerProxy = videoPlayerProxy;
    this.tallaRelListWidgetShowListener = tallaRelListWidgetShowListener;
    this.tallaRelGuidePageShowListener = tallaRelGuidePageShowListener;
    this.tallaRelWidgetOperationButtonClickListener = tallaRelWidgetOperationButtonClickListener;
    this.userFollowStatusUpdateListener = userFollowStatusUpdateListener;
    this.fullScreenListener = fullScreenListener;
    // A missing config or a negative scroll position leaves the start row at 0.
    if (logicalConfig != null && logicalConfig.getScrollToPosition() >= 0) {
      this.initItemPosition = logicalConfig.getScrollToPosition();
    }
    this.commentId = tpCommentId;
    this.seekPosition = seekPosition;
    this.mTallaRelTraceUtil = mTallaRelTraceUtil;
    this.goodsCardDisplayManager = goodsCardDisplayManager;
    this.needLoadNextPageData = needLoadNextPageData;
  }


  /**
   * 解析当前位置的数据
   *
   * @param currerntIndex 当前position
   * @return 解析后的数据
   */
  private TallaRelDetail getTallaRelViewDataFromList(int currerntIndex) {
    // An out-of-range index, including the footer's position, yields null instead of throwing.
    if (currerntIndex < 0
        || tallaRelViewDataList == null
        || currerntIndex > tallaRelViewDataList.size() - 1) {
      return null;
    }

    GoodsVideo currentItem = tallaRelViewDataList.get(currerntIndex);
    if (currentItem == null
        || TextUtils.isEmpty(currentItem.getJsonData())) {
      return null;
    }

    // Parses the JSON text afresh on every call, so getItemViewType and each bind parse
    // separately. The result may be null, and callers pass it on as is.
    return JSON.parseObject(currentItem.getJsonData(), TallaRelDetail.class);
  }


  /**
   * Reads index 1, which is reloadFlag when the payload comes from updateTallaRelViewListData. A
   * one-element list or a non-Boolean value throws, is caught, and yields false.
   */
  private boolean tryGetInteractiveLayoutVisibleCheckValueFromPayLoads(List<Object> payloadList) {
    if (payloadList == null || payloadList.isEmpty()) {
      return false;
    }

    try {
      return (boolean) payloadList.get(1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public void appendDataList(List<GoodsVideo> tabItemList) {
    if (tabItemList == null || tabItemList.isEmpty()) {
      return;
    }
    // Example: 3 existing rows plus 2 new ones notifies an insert of 2 at position 3. A list that
    // was empty before the append gets a full refresh instead.
    int oldItemCount = this.tallaRelViewDataList.size();
    tallaRelViewDataList.addAll(tabItemList);
    int newItemCount = tallaRelViewDataList.size() - oldItemCount;
    if (oldItemCount == 0) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(oldItemCount, newItemCount);
    }
  }

  public void dismissFooter() {
    footerCount = 0;
  }

  @Override
  public int getItemCount() {
    // A null list leaves only the footer row, if it is shown.
    return tallaRelViewDataList == null ? footerCount : tallaRelViewDataList.size() + footerCount;
  }

  @Override
  public int getItemViewType(int position) {
    // The footer check comes first, so a footer position is never parsed as data.
    if (footerCount != 0 && position >= tallaRelViewDataList.size()) {
      return ITEM_VIEW_TYPE_FOOTER;
    }
    TallaRelDetail itemModel = getTallaRelViewDataFromList(position);
    // Missing or unparsable data falls back to the video type.
    if (itemModel == null) {
      return ITEM_VIEW_TYPE_MEDIA;
    }
    if (MediaType.MEDIA_TYPE_LIVE.stringValue.equalsIgnoreCase(itemModel.getTitleHint())) {
      return ITEM_VIEW_TYPE_LIVE;
    }
    // Only a hotel text equal to "3" (any case) with an empty link url makes the row invalid; a
    // row with a link url stays a video row.
    if ("3".equalsIgnoreCase(itemModel.getHotelText()) && TextUtils.isEmpty(itemModel.getLinkUrl())) {
      return ITEM_VIEW_TYPE_INVALID;
    }
    return ITEM_VIEW_TYPE_MEDIA;
  }

  public void insertDataInStart(List<GoodsVideo> tabItemList) {
    if (tabItemList == null || tabItemList.isEmpty()) {
      return;
    }
    // oldItemCount holds the number of prepended items, not the old size. Example: prepending 2
    // items to 5 notifies an insert of 2 at position 0 and shifts the old rows to positions 2 to
    // 6.
    int oldItemCount = tabItemList.size();
    // Copies the current rows first, because clear would otherwise lose them before they are added
    // back.
    List<GoodsVideo> temp = new ArrayList<>(tallaRelViewDataList);
    tallaRelViewDataList.clear();
    tallaRelViewDataList.addAll(tabItemList);
    tallaRelViewDataList.addAll(temp);
    notifyItemRangeInserted(0, oldItemCount);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
    // No payload means a full rebind through the two-argument overload.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
      return;
    }
    if (!(holder instanceof VGMediaViewHolder)) {
      return;
    }
    // Expects the first payload to be a List whose first element selects the action;
    // updateTallaRelViewListData sends [GoodsVideo, reloadFlag]. Any further payloads that
    // RecyclerView merged in are ignored.
    List payloadItems = (List) payloads.get(0);
    Object payloadItem = payloadItems.get(0);
    // A GoodsVideo head refreshes the interactive views, with reloadFlag read from index 1, and
    // stops later full binds from requesting the next page. A "notifyOtherItemFollowStatus" head
    // only refreshes the follow state and leaves needLoadNextPageData as it is.
    if (payloadItem instanceof GoodsVideo) {//局部刷新数据
      needLoadNextPageData = false;
      ((VGMediaViewHolder) holder).updateInteractiveViewStatus(getTallaRelViewDataFromList(position),
          position, tryGetInteractiveLayoutVisibleCheckValueFromPayLoads(payloadItems));
    } else if (payloadItem.equals("notifyOtherItemFollowStatus")) {
      //刷新Item关注按钮状态
      ((VGMediaViewHolder) holder).notifyOtherItemFollowStatus(getTallaRelViewDataFromList(position));
    } else {
      // Any other head value takes the same path as a GoodsVideo head.
      needLoadNextPageData = false;
      ((VGMediaViewHolder) holder).updateInteractiveViewStatus(getTallaRelViewDataFromList(position),
          position, tryGetInteractiveLayoutVisibleCheckValueFromPayLoads(payloadItems));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Live and video types both reach the last branch.
    if (viewType == ITEM_VIEW_TYPE_FOOTER) {
      return new NoMoreDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_video_goods_common_item_no_more, parent, false));
    } else if (viewType == ITEM_VIEW_TYPE_INVALID) {
      return VGInvalidViewHolder.create(parent);
    } else {//视频和直播
      return VGMediaViewHolder.create(parent);
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // Attach, detach and recycle callbacks are forwarded only to media holders.
    if (holder instanceof VGMediaViewHolder) {
      ((VGMediaViewHolder) holder).onAttachWindow(holder);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Example: with initItemPosition 2, position 2 binds with fromCommentJump true and position 3
    // binds with the next-row flag true. A one-item list treats its only row as the start row,
    // whatever initItemPosition is.
    boolean fromCommentJump = position == initItemPosition || tallaRelViewDataList.size() == 1;
    if (holder instanceof VGMediaViewHolder) {
      VGMediaViewHolder itemViewHolder = (VGMediaViewHolder) holder;
      // The next-page request is passed only for the start row, and only while
      // needLoadNextPageData is still set.
      itemViewHolder.bind(
          bizType,
          needLoadNextPageData && fromCommentJump,
          fromCommentJump,
          position == initItemPosition + 1,
          position,
          commentId,
          seekPosition,
          getTallaRelViewDataFromList(position),
          loadDataListener,
          displayConfig,
          logicalConfig,
          videoPlayerProxy,
          goodsCardDisplayManager,
          tallaRelListWidgetShowListener,
          tallaRelGuidePageShowListener,
          tallaRelWidgetOperationButtonClickListener,
          userFollowStatusUpdateListener,
          fullScreenListener,
          mTallaRelTraceUtil);
    } else if (holder instanceof NoMoreDataViewHolder) {//底部footer
      NoMoreDataViewHolder itemView = (NoMoreDataViewHolder) holder;
      // Footer colours and text are set again on every bind.
      itemView.rl_footer_layout.setBackgroundColor(Color.BLACK);
      itemView.tv_footer.setTextColor(Color.WHITE);
      itemView.tv_footer.setText(StringResolver.getStringById(R.string.video_goods_no_more_notice));
    } else if (holder instanceof VGInvalidViewHolder) {//不提供商品链接
      VGInvalidViewHolder itemViewHolder = (VGInvalidViewHolder) holder;
      // Invalid rows receive only the display config, tracing and the operation-button listener,
      // not the player or paging callbacks.
      itemViewHolder.bind(getTallaRelViewDataFromList(position), displayConfig, mTallaRelTraceUtil, tallaRelWidgetOperationButtonClickListener);
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof VGMediaViewHolder) {
      ((VGMediaViewHolder) holder).onDetachWindow(holder);

    }
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder instanceof VGMediaViewHolder) {
      ((VGMediaViewHolder) holder).onRecycler(holder);
    }
  }

  public void removePreItem(int currentPage) {
    if (currentPage < 2) {
      return;
    }
    tallaRelViewDataList.remove(currentPage - 1);
    // Example: currentPage 3 removes index 2. A currentPage below 2 returns early, so index 0 is
    // never removed here.
    notifyItemRemoved(currentPage - 1);
  }

  public void setDisplayConfig(CTTallaRelWidgetDisplayConfig displayConfig) {
    // Rows bound later receive the new config; this method triggers no rebind itself.
    this.displayConfig = displayConfig;
  }

  public void showFooter() {
    // Only sets the count. The footer shows once RecyclerView next reads counts and types.
    this.footerCount = 1;
  }

  public void updateTallaRelViewListData(TabGroup tabGroup, int initItemPosition,
                                           boolean autoAdjustVideoPosition,
                                           boolean hideInteractiveLayout,
                                           boolean supportDualEffect,
                                           boolean reloadFlag) {
    // A null or empty group, or a start index outside the group, leaves the list and the configs
    // untouched.
    if (tabGroup == null || tabGroup.getItems() == null || tabGroup.getItems().isEmpty() ||
        initItemPosition < 0 || initItemPosition >= tabGroup.getItems().size()) {
      return;
    }

    tallaRelViewDataList.clear();
    tallaRelViewDataList.addAll(tabGroup.getItems());
    // These config changes reach every row bound afterwards, because binds pass these same config
    // objects.
    if (logicalConfig != null) {
      logicalConfig.setUnLoopPlayVideo(false);
      logicalConfig.setSupportDualEffect(supportDualEffect);
    }

    if (displayConfig != null) {
      displayConfig.setHideInteractiveLayout(hideInteractiveLayout);
      displayConfig.setAutoAdjustVideoPosition(autoAdjustVideoPosition);
    }
    this.initItemPosition = initItemPosition;
    // Layout read by the payload bind: index 0 is the start item and index 1 is reloadFlag.
    // notifyItemChanged delivers this list as one payload, so the bind reads payloads.get(0) as a
    // List.
    List<Object> payloads = new ArrayList<>();
    payloads.add(tabGroup.getItems().get(initItemPosition));
    payloads.add(reloadFlag);
    // The inserts cover every position except initItemPosition, which is notified as changed so
    // that its holder is refreshed by payload. Example: 5 items starting at index 2 insert 2 rows
    // at 0 and 2 at 3; starting at 0 inserts 4 at 1; starting at 4 inserts 4 at 0.
    if (initItemPosition == 0) {
      notifyItemRangeInserted(1, tabGroup.getItems().size() - 1);
    } else if (initItemPosition == tabGroup.getItems().size() - 1) {
      notifyItemRangeInserted(0, tabGroup.getItems().size() - 1);
    } else {
      notifyItemRangeInserted(0, initItemPosition);
      notifyItemRangeInserted(initItemPosition + 1, tabGroup.getItems().size() - initItemPosition - 1);
    }
    // Issued after the inserts, so initItemPosition refers to the final layout.
    notifyItemChanged(initItemPosition, payloads);
  }
}

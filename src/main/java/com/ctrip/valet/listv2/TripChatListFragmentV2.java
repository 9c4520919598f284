/*
 * Shows the signed-in user's chat conversations in a swipe-to-refresh RecyclerView, an empty view
 * when signed out or when there is nothing to show, and an optional NPS feedback entrance.
 * onResume, onHiddenChanged (when shown) and login changes all call onRefreshData. That method
 * waits for the IM SDK to finish initializing, then asks the presenter to load and requests the
 * NPS entrance. The presenter calls back into updateList, showEmptyView, the loading methods,
 * onItemDeleted and notifyItemClicked. The visible conversation count is published to
 * MessageHubCounter under a fixed tag, and it is set to zero whenever the empty view is shown.
 */
package com.ctrip.valet.listv2;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2;
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter;
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle;
import com.ctrip.ibu.framework.common.helpers.account.Source;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.common.view.widget.Dialog.CTMessageDialog;
import com.ctrip.valet.messagecenter.MessageCenterBaseFragment;
import com.ctrip.valet.messagecenter.MessageCenterEmptyView;
import com.ctrip.valet.messagecenter.widget.MarginDividerItemDecoration;
import com.ctrip.valet.modules.entrance.ValetEntrancer;
import com.ctrip.valet.widget.IMHorizontalSwipeView;
import com.google.android.material.snackbar.Snackbar;
import com.eltatro.train.R;

import conversation.ConversationUtil;
import app.unread.UnreadMessageManager;
import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.ConversationExtraManager;
import ctrip.android.imkit.manager.NPSManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.listener.IMSDKInitStatusListener;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import messagehub.MessageHubCounter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripChatListFragmentV2 extends MessageCenterBaseFragment implements
        MessageCenterEmptyView.OnEmptyViewClickListener,
        MessageCenterChatsRvAdapterV2.OnItemListListener {
    // Data
    private ChatListPresenter mPresenter = new ChatListPresenter();

    /**
     * Stays null until bindViews runs, so the methods the presenter calls check it first.
     */
    @Nullable private MessageCenterChatsRvAdapterV2 mAdapter;

    /**
     * Marked non-null but only assigned in bindViews, so showEmptyView and processNPSView assume
     * the views are already bound.
     */
    @NonNull private MessageCenterEmptyView mEmptyView;

    private View npsView;
    /**
     * Becomes true once an NPS response arrives, success or not, and stops further requests until
     * a signed-out refresh resets it.
     */
    private boolean npsGot;

    public static TripChatListFragmentV2 newInstance() {
        TripChatListFragmentV2 fragment = new TripChatListFragmentV2();
        return fragment;
    }

    /**
     * Clears and notifies only when the adapter exists and holds rows.
     */
    public void clearListData() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public PVPair getPVPair() {
        return new PVPair("10650021416", "chat_in_ibu");
    }

    @Override
    @Initializer
    public void bindViews(View view) {
        // Attaching first sets the presenter's view, so its callbacks can reach this fragment.
        mPresenter.attach(this);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        mEmptyView = view.findViewById(R.ViewIds.message_center_chats_empty_view);
        mEmptyView.setOnClickEmptyViewListener(this);
        mSwipeRefreshLayout = view.findViewById(R.ViewIds.message_center_chats_swipe_refresh_layout);
        mRecyclerView = view.findViewById(R.ViewIds.message_center_chats_recycler_view);
        // Starting a drag closes any row left swiped open.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    IMHorizontalSwipeView.closeAll(true);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new MarginDividerItemDecoration(getActivity(),
                R.drawable.valet_recycle_view_item_divider, DensityUtils.dp2px(56), DensityUtils.dp2px(12)));

        mAdapter = new MessageCenterChatsRvAdapterV2(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Content is the same swipe-refresh layout, so hiding content hides both the list and the
        // refresh spinner.
        mLayoutContent = view.findViewById(R.ViewIds.message_center_chats_swipe_refresh_layout);
        mFailedView = view.findViewById(R.ViewIds.view_failed);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1,
                R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);

        mAdapter.setOnItemClickListener(this);
        npsView = view.findViewById(R.ViewIds.message_center_chat_nps);
        npsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMLogWriterUtil.logNPSEntrance("o_implus_nps_entranceclick",
                        "msglist", null);
                NPSManager.instance().tapEntrance(getContext(), 0,
                        NPSManager.NPSScene.listTap);
            }
        });
    }

    /**
     * Key under which this list's conversation count is reported to MessageHubCounter.
     */
    private static final String TAG_NOTIFY_IM_LIST_COUNT = "message_hub_im_page_count";

    /**
     * With reloaded false, hides the entrance, resets the paddings and clears npsGot; the reset
     * runs only if the entrance was not already GONE. With reloaded true, requests the entrance
     * once and sizes the paddings from the result. For example, with v = 2 px the list padding is
     * 2, 2, 2, 4 when hidden, and the bottom grows by dp2px(70) when the entrance is displayed.
     */
    private void processNPSView(boolean reloaded) {
        int v = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1);
        if (!reloaded) {
            if (npsView.getVisibility() != View.GONE) {
                npsView.setVisibility(View.GONE);
                mEmptyView.setBottomPadding(0);
                mRecyclerView.setPadding(v, v, v, v * 2);
            }
            npsGot = false;
            return;
        }

        if (npsGot) {
            return;
        }

        final NPSManager.NPSScene scene = NPSManager.NPSScene.listEntrance;
        NPSManager.instance().getEntrance(scene, 0, new IMResultCallBack<NPSManager.NPSResponse>() {
            @Override
            public void onResult(ErrorCode errorCode, NPSManager.NPSResponse npsResponse, Exception e) {
                // Set before the error check, so a failed request is not retried until a
                // signed-out refresh resets it.
                npsGot = true;
                if (errorCode != ErrorCode.SUCCESS || npsResponse == null) {
                    return;
                }

                boolean displayInList = NPSManager.instance().isDisplayInList(npsResponse);
                npsView.setVisibility(displayInList ? View.VISIBLE : View.GONE);
                boolean hasCoins = npsResponse.hasCoins(scene);
                npsView.setBackgroundResource(hasCoins ? R.drawable.valet_message_center_nps_coin_bg : R.drawable.valet_message_center_nps_bg);
                IMImageView imgView = npsView.findViewById(R.ViewIds.nps_icon);
                imgView.setImageResource(hasCoins ? R.drawable.valet_message_center_nps_coin : R.drawable.valet_message_center_nps);
                IMTextView textView = npsView.findViewById(R.ViewIds.nps_title);
                textView.setText(npsResponse.feedbackTitle(scene));
                // The empty view and the list both get the extra bottom space, so neither is
                // covered by the entrance.
                int bottomPadding = displayInList ? DensityUtils.dp2px(70) : 0;
                mEmptyView.setBottomPadding(bottomPadding);
                mRecyclerView.setPadding(v, v, v, v * 2 + bottomPadding);
                if (displayInList) {
                    IMLogWriterUtil.logNPSEntrance("o_implus_nps_entranceshow",
                            "msglist", null);
                }
            }
        });
    }

    /**
     * Posted to the layout's queue and null-checked again inside, because the view may be released
     * before the runnable runs.
     */
    public void dismissLoading() {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void loginStateChanged(boolean isLogin, @Nullable MemberInfoLike userInfo) {
        LogUtils.d("onRefreshData-loginStateChanged", "onLoginStateChanged=" + isLogin);
        // Any login change, in or out, reloads with click time 0.
        onRefreshData(0);
    }

    public void notifyItemClicked(int position) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyItemClick(position);
    }

    @Override
    public void onClickItem(View v, int position) {
        // Closes open swipe rows before the tap is handled.
        IMHorizontalSwipeView.closeAll(true);
        if (mAdapter == null) {
            return;
        }
        // The position comes from the adapter, so the item is read from the adapter's own list,
        // not the presenter's.
        ChatConversation conversation = (ChatConversation) mAdapter.getMessageList().get(position);
        if (conversation == null) {
            ChatCommonUtil.showToast(I18nValetUtil.getString(R.string.key_results_failed));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "chat");
        map.put("subtype", "chat");
        map.put("subtypeid", conversation.getPartnerId());
        IMActionLogUtil.logTrace("c_tripmsglist_click", map);
        // Only special conversations are marked read locally before the chat opens.
        if (ConversationUtil.isSpecialConversation(conversation.getPartnerId())) {
            mPresenter.markItemRead(position);
        }
        ValetEntrancer.startChat(getContext(), conversation.getBizType(), conversation.getPartnerId(),
                conversation.getAvatar(), conversation.getTitle(), null, null);
    }

    @Override
    public void onDeleteItem(final View v, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "chat");
        IMActionLogUtil.logTrace("c_tripmsglist_longpress", map);
        CTMessageDialog.newInstance(getActivity()).setMessage(I18nValetUtil.getString(R.string.key_im_servicechat_deleteconfirm))
                .setPositiveText(I18nValetUtil.getString(R.string.key_im_servicechat_delete))
                .setNegativeText(I18nValetUtil.getString(R.string.key_im_servicechat_cancel))
                .setListener(new CTMessageDialog.OnMessageDialogListener() {

                    @Override
                    public boolean onClickPositive(CTMessageDialog ctMessageDialog) {
                        // The presenter removes the row and then calls back into onItemDeleted.
                        mPresenter.deleteItem(v, position);
                        return false;
                    }

                    @Override
                    public boolean onClickNegative(CTMessageDialog ctMessageDialog) {
                        ctMessageDialog.dismiss();
                        return true;
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before detaching, so no change event arrives after the view is
        // dropped.
        mPresenter.unregisterListener();
        mPresenter.detach();
    }

    @Override
    public void onEmptyViewLoginClicked() {
        AccountRouter.toLogin(getActivity(), new LoginBundle.Builder()
                .source(Source.MYCTRIP_MESSAGE_CENTER_CHART)
                .type(EBusinessTypeV2.Other).build());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.d("onRefreshData-onHiddenChanged", "IMLogin=" + isLogin());
            onRefreshData(0);
        }
    }

    /**
     * Runs after the presenter has removed the row from its own list. It recalculates unread
     * state, animates the removal and reports the adapter's remaining count. It shows the empty
     * view when that count reaches zero.
     */
    public void onItemDeleted(View swipeView, int position) {
        if (mAdapter == null) {
            return;
        }

        Snackbar snackbar = Snackbar
                .make(swipeView, I18nValetUtil.getString(R.string.key_myctrip_message_center_deleted_successfully), Snackbar.LENGTH_SHORT)
                .setAction("Action", null);
        snackbar.show();
        mAdapter.calculateUnread();
        mAdapter.notifyItemRemoved(position);
        int count = mAdapter.getMessageList().size();
        MessageHubCounter.getInstance().setCount(count, TAG_NOTIFY_IM_LIST_COUNT);
        if (count == 0) {
            showEmptyView();
        }
    }

    /**
     * Signed-out users get the empty view and a hidden NPS entrance. Otherwise a new init listener
     * is added on every call, and the load runs on the UI thread whether or not initialization
     * succeeded.
     */
    @Override
    protected void onRefreshData(long clickTime) {
        IMHorizontalSwipeView.closeAll(true);
        if (!isLogin()) {
            showEmptyView();
            processNPSView(false);
            return;
        }
        IMSDK.addIMSDKInitStatusListener(new IMSDKInitStatusListener() {
            private void loadAfterInit(long clickTime) {
                // Passing true shows the refresh spinner while conversations load.
                mPresenter.loadConversations(true, clickTime);
                processNPSView(true);
            }

            @Override
            public void finishInited(boolean success) {
                LogUtils.d("onRefreshData", "IMLogin=" + isLogin());
                ThreadUtils.runOnUiThread(() -> loadAfterInit(clickTime));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onRefreshData-onResume", "IMLogin=" + isLogin());
        onRefreshData(0);
    }

    @SuppressLint("infer")
    @Override
    public void onUnreadChanged(int cnt) {
        LogUtil.d("unreadMsg conversation = " + cnt);
        // Forwards unread changes to the shared unread manager with the reason listRefresh.
        UnreadMessageManager.onConversationsChanged(getContext(), "listRefresh");
    }

    @Override
    public void setNPSViewShow(boolean o) {

    }

    @Override
    public void showContentView() {
        super.showContentView();
    }

    /**
     * Hides the list, shows the empty view in its chat mode and resets the published count to
     * zero.
     */
    public void showEmptyView() {
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.GONE);
        }
        mEmptyView.setChatPage(true);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.initByData();
        MessageHubCounter.getInstance().setCount(0, TAG_NOTIFY_IM_LIST_COUNT);
    }

    public void showFailView() {
        super.showFailedView();
    }

    /**
     * Posted like dismissLoading, so spinner changes keep the order in which they were requested.
     */
    public void showLoading() {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * A missing adapter, activity, list or RecyclerView logs an empty display and stops. Otherwise
     * the list is prepared again, because change events reach here without the preparation the
     * load path applies. unreadSize counts conversations, not messages: unread counts of 5, 0 and
     * 2 give 2.
     */
    public void updateList(List<ChatConversation> conversationList2) {
        if (mAdapter == null || getActivity() == null || conversationList2 == null   || mRecyclerView == null) {
            logListShow("chat", 0, 0);
            return;
        }

        List<ChatConversation> conversationList = ConversationUtil.prepareConversations(conversationList2);
        int unreadSize = 0;
        for (ChatConversation conversation : conversationList) {
            if (conversation.getUnReadCount() > 0) {
                unreadSize = unreadSize + 1;
            }
        }
        logListShow("chat", conversationList.size(), unreadSize);
        mAdapter.update(conversationList, true);

        if (conversationList.size() == 0) {
            showEmptyView();
        } else {
            MessageHubCounter.getInstance().setCount(conversationList.size(), TAG_NOTIFY_IM_LIST_COUNT);
            mLayoutContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // Name matching may finish later and call back with renamed conversations, so the
            // adapter update is posted to the UI thread.
            final ConversationExtraManager extraManager = new ConversationExtraManager();
            extraManager.matchName(conversationList,
                    new ConversationExtraManager.SharkNameChangedListener() {
                        @Override
                        public void onNameChanged(final List<ChatConversation> conversationList) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.update(conversationList, true);
                                }
                            });
                        }
                    });
        }
    }

    @Override
    protected void attachSimpleTouchListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.valet_fragment_chat_listv2;
    }

    @Override
    protected void onItemTouchCallBackSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

}

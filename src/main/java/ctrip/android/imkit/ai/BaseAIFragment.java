package ctrip.android.imkit.ai;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.ai.adaptar.RelativeQAListAdapter;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatVoIPManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.RecyclerViewDecoration;
import ctrip.android.imkit.widget.chat.ChatMessageInputBar;
import ctrip.android.imkit.widget.quickinput.IMQuickInputView;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
import ctrip.android.imlib.sdk.implus.ai.BU;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * Robot Message Related Actions
 */
public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {

    protected JSONObject preCardInfo;
    protected TitleLayout customTitleLayout = TitleLayout.Default_Order;
    protected AIQuestionSyncManager qaSyncManager;
    protected RecyclerView relateQAList;
    protected RelativeQAListAdapter relateQAAdapter;
    protected boolean needUpdateRelQList;
    private boolean changeAgentMessageShown = false;
    protected FrameLayout order_layout;
    protected String orderActionBusUrl;
    protected String callAgentParams;
    protected String sceneCode;
    protected boolean rateEnabled = false;
    protected boolean closeEnabled = false;
    protected BU respBU;

    protected IMQuickInputView quickInputView;

    protected String customAI_SupplierId;
    protected String customAI_SupplierPid;
    protected String customAI_SupplierName;
    protected int customAI_UserLevel;
    protected IMMessage earliestUnreadHistoryMsg;
    protected IMMessage latestHistoryMsg;
    protected View qaStatusBarMask;
    private boolean isSendChangeAgentMessage = false;

    public enum TitleLayout {
        Default, Default_Order
    }

    private void addFakeRecommendHotel(String imageUrl, String h5Url, String hotelInfo, final org.json.JSONObject orderInfo, final boolean isFromUser, final boolean isHistory, final long timestamp) {
        try {
            if (StringUtil.isEmpty(imageUrl)) {
                imageUrl = IMTextUtil.getString(R.string.imkit_ai_similar_hotel_around);
            }

            // This writes into the caller's orderInfo object. A null orderInfo, or a put failure,
            // falls into the catch below, and no card is added.
            orderInfo.put("realReqUrl", h5Url);
            // A zero timestamp means "now". The fake card is always stamped 1 ms after the chosen
            // time, so a timestamp of 1000 becomes 1001.
            long realTimestamp = timestamp;
            if (timestamp == 0) {
                realTimestamp = System.currentTimeMillis();
            }
            ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(imageUrl, "CBZ0007", false, hotelInfo, realTimestamp + 1, "android_fake_hotel_recommend_message_local_id", orderInfo, isFromUser, false, true, false);
            // The keyboard is hidden only when the input is empty, so a half-typed draft keeps it
            // open.
            if (TextUtils.isEmpty(chatMessageInputBar.getInputText())) {
                InputMethodUtils.hideSoftKeyboard(chatMessageInputBar);
            }
            // Only live, user-initiated cards scroll the list. History replays and cards not from
            // the user leave the scroll position alone.
            if (!isHistory && isFromUser) {
                scrollToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据订单信息更新订单卡片
     */
    private void afterUpdateOrderInfo(@Nullable AIOrderInfo orderInfo) {
        // This runs even for a null orderInfo, before the card is rebuilt or cleared.
        parseAIOrderInfo(orderInfo);
        if(orderInfo != null) {
            JSONObject orderObj = new JSONObject();
            orderObj.put("bu", customAI_BU);
            orderObj.put("title", orderInfo.title);
            orderObj.put("desc", orderInfo.getDesc());
            orderObj.put("amount", orderInfo.amount);
            orderObj.put("price", orderInfo.price);
            orderObj.put("currency", orderInfo.currency);
            orderObj.put("ctype", "ORD");
            orderObj.put("cid", orderInfo.orderID);
            orderObj.put("orderActionUrl", orderInfo.orderActionUrl);
            // Supplier fields fall back to "", so the card always carries these keys as strings.
            orderObj.put("supplierId", !TextUtils.isEmpty(customAI_SupplierId) ? customAI_SupplierId : "");
            orderObj.put("supplierPid", !TextUtils.isEmpty(customAI_SupplierPid) ? customAI_SupplierPid : "");
            orderObj.put("supplierName", !TextUtils.isEmpty(customAI_SupplierName) ? customAI_SupplierName : "");
            this.orderInfo = orderObj;
        } else {
            this.orderInfo = null;
        }
        // No order marks the chat as pre-sale ("1"). Having an order clears that mark.
        preSale = orderInfo == null ? "1" : "";
        sendGetQuickInputTip();
        if (quickInputView != null) {
            quickInputView.onChatStatusChange(isChatRobotMode, isPreSaleChat());
        }
        initCallEntrance();
    }

    /**
     * The changeAgentMessageShown flag keeps add and remove balanced. The message is added at most
     * once while eta is 0, a title is present and mode is 0, and it is removed once when that
     * stops holding. A null lastChatStatus leaves everything as it is.
     */
    private void checkChangeAgent() {
        if (needChangeAgentMessage()) {
            if (lastChatStatus != null) {
                if ((lastChatStatus.eta == 0 && !TextUtils.isEmpty(lastChatStatus.notReplyCommentTitle)) && lastChatStatus.mode == 0) {
                    if (!changeAgentMessageShown) {
                        ((ChatDetailContact.IPresenter) mPresenter).addUIChangeAgentMessage(lastChatStatus.notReplyCommentTitle, lastChatStatus.notReplyCommentBtn);
                        changeAgentMessageShown = true;
                    }
                } else {
                    if (changeAgentMessageShown) {
                        ((ChatDetailContact.IPresenter) mPresenter).removeUIChangeAgentMessage();
                        changeAgentMessageShown = false;
                    }
                }
            }
        }
    }

    private void checkWaitingMsg() {
        // This is the counterpart of the change-agent check. The waiting message needs eta above
        // 0, whereas the change-agent message needs eta equal to 0. Any other status removes it.
        if (lastChatStatus.eta > 0 && !TextUtils.isEmpty(lastChatStatus.waitingComment) && lastChatStatus.mode == 0) {
            LogUtil.d("ChatMode_StatusBack", "pre showWaiting Msg");
            showWaitingMsg();
        } else {
            removeWaitingMsg();
        }
    }

    private void initCallEntrance() {
        // When the biz type is not used, the call button's visibility and listener stay as they
        // were.
        if (!usedBizType()) {
            return;
        }

        if (needCallAgentEntrance2O()) {
            callAgent.setVisibility(View.VISIBLE);
            // The first argument is true when the button is shown and false when it is clicked.
            IMLogWriterUtil.logCallBtn(true, chatId, String.valueOf(bizType), fromPageCode, currentChatStatus(), getSessionId());
            // Each call replaces the previous click listener, so repeated updates do not stack
            // handlers.
            callAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatVoIPManager.showCallAgentWindow(getContext(), callAgentParams, getSessionId(), getOrderIdStr(), bizType, generatePageCode());
                    IMLogWriterUtil.logCallBtn(false, chatId, String.valueOf(bizType), fromPageCode, currentChatStatus(), getSessionId());
                }
            });
        } else {
            callAgent.setVisibility(View.GONE);
        }
    }

    private void initRelateQView() {
        ViewStub stub = (ViewStub) $(getView(), R.id_2.relative_qa_stub);
        // Touching any input sub-view hides the related-question list and its mask, and stops
        // further list updates. This is installed even when the stub is absent.
        chatMessageInputBar.setOnSubViewTouched(new ChatMessageInputBar.OnSubViewTouched() {
            @Override
            public void onTouched(int type) {
                if (relateQAList != null) {
                    relateQAList.setVisibility(View.GONE);
                }
                if (qaStatusBarMask != null) {
                    qaStatusBarMask.setVisibility(View.GONE);
                }
                needUpdateRelQList = false;
            }
        });
        if (stub != null) {
            FixedLinearLayoutManager manager = new FixedLinearLayoutManager(getContext());
            // With reverse layout, the first adapter item sits at the bottom, next to the input
            // bar.
            manager.setReverseLayout(true);
            RecyclerViewDecoration decoration = new RecyclerViewDecoration();
            decoration.setSize(1);
            decoration.setColor(ResourceUtil.getColor(getContext(), R.color.imkit_divider_bg));
            relateQAAdapter = new RelativeQAListAdapter(getContext());

            relateQAAdapter.setItemClickListener(new RelativeQAListAdapter.ItemClickListener() {
                @Override
                public void onClick(int index, AIQuestion question) {
                    sendRelativeQA(question);
                    IMLogWriterUtil.logRelQClick((ChatDetailContact.IPresenter) mPresenter, currentChatStatus(), question);
                }
            });

            relateQAList = (RecyclerView) stub.inflate();

            /**初始化和navi bar之间的mask*/
            qaStatusBarMask = $(getView(), R.id_2.qa_mask);
            ViewGroup.LayoutParams params = qaStatusBarMask.getLayoutParams();
            if (params != null) {
                // The mask is as tall as the status bar. Without layout params its height is left
                // unchanged.
                params.height = DensityUtils.getStatusBarHeight(getContext());
            }

            relateQAList.addItemDecoration(decoration);
            relateQAList.setLayoutManager(manager);
            relateQAList.setAdapter(relateQAAdapter);
            relateQAList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (relateQAList != null) {
                        relateQAList.setVisibility(View.GONE);
                    }
                    if (qaStatusBarMask != null) {
                        qaStatusBarMask.setVisibility(View.GONE);
                    }
                    needUpdateRelQList = false;
                    // Returning false leaves the touch unconsumed, so it keeps its normal handling
                    // after the list hides.
                    return false;
                }
            });
        }
    }
}

/*
 * Runs the robot customer-service chat page on top of AIGroupChatFragment. It turns typed text,
 * media, picked questions, BU choices and order changes into robot requests, built as CBZ06 custom
 * messages, RobotItem or RobotParam, and keeps the order, supplier and token fields in step with
 * incoming order events. Picking an order flows from onEvent(ActionOrderChangeEvent) through
 * parseOrder and updateCurrentThread to reBindSession and sendRobotAfterRebind, each step starting
 * inside the previous network callback. Polling callbacks switch between robot and agent modes,
 * which turn suggestion lists, the quick input bar, rating and call entrances on or off. Welcome,
 * FAQ, progress and revisit cards are local messages whose timestamp offsets fix their order.
 */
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import ctrip.android.imdomain.model.ChatQAMultiModel;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.model.IMKitRateParams;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imdomain.utils.CustomAIModelUtil;
import ctrip.android.imkit.commonview.listener.IMOrderClickListener;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.ChatDetailStartManager;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.BindSessionAPI;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.CustomChatAPI;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMThreadInfo;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.text.Editable;
import com.alibaba.fastjson.JSON;
import ctrip.android.imdomain.model.UIMessageParams;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.widget.chat.ChatEBKHighLightHolder;
import ctrip.android.imkit.widget.chat.ChatUserOrderSelectHolder;
import ctrip.android.imkit.widget.chat.ChatUserQAMessageHolder;
import ctrip.android.imkit.widget.chat.ChatUserRevisitAgentHolder;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.Revisit;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.msg.MessageBuilderException;
import org.jivesoftware.smack.packet.id.StandardStanzaIdSource;
import org.json.JSONException;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.presenter.ChatMessageUtil;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.RobotItem;
import ctrip.android.imlib.sdk.implus.ai.RobotParam;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imbridge.model.selfmenu.IActionData;
import ctrip.android.imkit.viewmodel.MoreBtnType;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.extend.ChatExtendViewListener;
import ctrip.android.imkit.manager.NPSManager;
import ctrip.android.imkit.viewmodel.IMMoreBtnModel;
import ctrip.android.imkit.widget.quickinput.InputModel;
import ctrip.android.imkit.widget.quickinput.QuickInputDataManager;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInputAPI;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.utils.APPUtil;
import java.util.ArrayList;
import accessibility.AccessibilityHelper;
import android.os.Bundle;
import ctrip.android.imdomain.model.event.ActionSendSelectBUEvent;
import ctrip.android.imkit.mbconfig.InvoiceEntranceConfig;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.ai.CheckStatusAPI;
import ctrip.android.imlib.sdk.implus.ai.ScoreFlag;
import org.greenrobot.eventbus.Subscribe;
import ctrip.android.imdomain.model.event.ActionIMChangeAgentEvent;
import ctrip.android.imkit.mbconfig.SensitiveWordConfig;
import ctrip.android.imlib.sdk.implus.ai.AIAnnouncementAPI;
import ctrip.android.imlib.sdk.implus.ai.CtripAgentAPI;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.widget.chat.ChatUserQAFakeHolder;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogParams;
import ctrip.android.imkit.widget.dialog.orders.PageType;
import ctrip.android.imkit.widget.dialog.orders.TabType;
import ctrip.android.imlib.sdk.implus.ai.CommonFAQAPIV2;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import ctrip.android.imdomain.model.event.AIChatMoreQEvent;
import ctrip.android.imkit.viewmodel.events.ActionAIRecHotel;
import ctrip.android.imdomain.model.event.ActionCallCtripAgent;
import ctrip.android.imdomain.model.event.ActionEBKSettingEvent;
import ctrip.android.imdomain.model.event.ActionOrderUpdateEvent;
import ctrip.android.imdomain.model.event.ActionQAUnlikeEvent;
import ctrip.android.imdomain.model.event.ActionQuitAgentTransfer;
import ctrip.android.imdomain.model.event.ActionRequestRateMode;
import ctrip.android.imkit.fragment.EBKSettingFragment;
import ctrip.android.imkit.manager.CouponAPIManager;
import ctrip.android.imkit.viewmodel.events.ActionC2BQEditEvent;
import ctrip.android.imkit.widget.dialog.IMKitC2BQADialog;
import ctrip.android.imlib.sdk.implus.ai.AIRecHotelAPI;
import ctrip.android.imlib.sdk.implus.ai.BUOrderAPI;
import ctrip.android.imlib.sdk.implus.ai.Product;

/**
 * Robot Message Related Actions
 */
public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {

    /**
     * Card payload taken from the start options. checkFakeCardMsg adds it once as a local card and
     * then sets it to null, so a later startPrepareAIPage does not add it again.
     */
    protected JSONObject preCardInfo;
    /**
     * Default_Order makes initTitleLayout build the order bar and lets updateOrderLayout run. Any
     * other value makes updateOrderLayout return before touching the UI, and order_layout stays
     * null.
     */
    protected TitleLayout customTitleLayout = TitleLayout.Default_Order;
    /**
     * Created in onActivityCreated and fed typed text from afterTextChanged. Results come back
     * through onRelQBack, and clean() stops it before the base cleanup.
     */
    protected AIQuestionSyncManager qaSyncManager;
    protected RecyclerView relateQAList;
    protected RelativeQAListAdapter relateQAAdapter;
    /**
     * Set when a related-question sync is sent. It is cleared when the user touches the input bar
     * sub-views or the list. onRelQBack drops any answer that arrives while it is false, so a
     * touch keeps the list closed even if a response lands afterwards.
     */
    protected boolean needUpdateRelQList;
    /**
     * Tracks whether the change-agent prompt is currently in the message list, so checkChangeAgent
     * calls add or remove only once for each change of status.
     */
    private boolean changeAgentMessageShown = false;
    /**
     * Set only by initTitleLayout for the Default_Order layout. updateOrderLayoutView returns
     * early while it is null.
     */
    protected FrameLayout order_layout;
    protected String orderActionBusUrl;
    /**
     * Comes from the start options. A non-empty value in an after-sale chat makes initCallEntrance
     * show the call button, and the click passes it on to the call window.
     */
    protected String callAgentParams;
    protected String sceneCode;
    /**
     * Cached enable states for the rating and close buttons. initQuickInputB reads them back
     * whenever it rebuilds the quick bar, so a rebuild keeps the current state.
     */
    protected boolean rateEnabled = false;
    protected boolean closeEnabled = false;
    /**
     * Responsible BU from the start options. getChannelDesc uses its channel name, and
     * callBUOnAIMsg hands it to command execution.
     */
    protected BU respBU;

    protected IMQuickInputView quickInputView;

    /**
     * The supplier fields go into robot params, FAQ requests and the thread extend JSON. When a
     * new order or product carries a non-empty supplier id, that id replaces this one and pid and
     * name are reset to empty.
     */
    protected String customAI_SupplierId;
    protected String customAI_SupplierPid;
    protected String customAI_SupplierName;
    protected int customAI_UserLevel;
    /**
     * Loaded from the message DB in onCreate, relative to the last message id in the start
     * options. They set the divider position in checkDividerUIMsg and the fallback scroll target
     * for the FAQ cards.
     */
    protected IMMessage earliestUnreadHistoryMsg;
    protected IMMessage latestHistoryMsg;
    /**
     * Mask shown over the status-bar strip together with the suggestion list. It is hidden
     * whenever the list is hidden.
     */
    protected View qaStatusBarMask;
    /**
     * Set when onEvent(ActionIMChangeAgentEvent) sends a CBZ46 message through the presenter.
     * messageSent clears it on the first SENT CBZ46 message and then sends the robot change-agent
     * request.
     */
    private boolean isSendChangeAgentMessage = false;

    /**
     * Title bar variants. Only Default_Order adds the order summary view and allows order bar
     * updates.
     */
    public enum TitleLayout {
        Default,
        Default_Order;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Adds a local hotel recommendation card. An empty image url is replaced by a localized
     * string, and the H5 url is stored in orderInfo under realReqUrl. A zero timestamp becomes the
     * current time, and one millisecond is added so the card sorts right after the message at that
     * time: timestamp 1000 gives 1001.
     */
    private void addFakeRecommendHotel(String imageUrl, String h5Url, String hotelInfo, final org.json.JSONObject orderInfo, final boolean isFromUser, final boolean isHistory, final long timestamp) {
        try {
            if (StringUtil.isEmpty(imageUrl)) {
                imageUrl = IMTextUtil.getString(R.string.imkit_ai_similar_hotel_around);
            }

            orderInfo.put("realReqUrl", h5Url);
            long realTimestamp = timestamp;
            if (timestamp == 0) {
                realTimestamp = System.currentTimeMillis();
            }
            ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(imageUrl, "CBZ0007", false, hotelInfo, realTimestamp + 1, "android_fake_hotel_recommend_message_local_id", orderInfo, isFromUser, false, true, false);
            // The keyboard is hidden only while the input box is empty. When the user has typed
            // text it stays open.
            if (TextUtils.isEmpty(chatMessageInputBar.getInputText())) {
                InputMethodUtils.hideSoftKeyboard(chatMessageInputBar);
            }
            // Only new cards triggered by the user scroll the list to the bottom. History replays
            // and other cards leave the scroll position alone.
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
        // parseAIOrderInfo refreshes the customAI_ order fields and the title order bar first. The
        // JSON built below uses the same keys as updateCurrentThread and becomes the orderInfo
        // that start options and related-question sync send.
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
            orderObj.put("supplierId", !TextUtils.isEmpty(customAI_SupplierId) ? customAI_SupplierId : "");
            orderObj.put("supplierPid", !TextUtils.isEmpty(customAI_SupplierPid) ? customAI_SupplierPid : "");
            orderObj.put("supplierName", !TextUtils.isEmpty(customAI_SupplierName) ? customAI_SupplierName : "");
            this.orderInfo = orderObj;
        } else {
            this.orderInfo = null;
        }
        // A null order marks the chat as pre-sale with "1", and any order clears the flag. The
        // quick bar, its robot and pre-sale status, and the call button all read this flag, so
        // they are refreshed after it.
        preSale = orderInfo == null ? "1" : "";
        sendGetQuickInputTip();
        if (quickInputView != null) {
            quickInputView.onChatStatusChange(isChatRobotMode, isPreSaleChat());
        }
        initCallEntrance();
    }

    /**
     * Shows the change-agent prompt when the latest status has mode 0, eta 0 and a non-empty
     * notReplyCommentTitle. It removes the prompt as soon as any of those stops holding. Nothing
     * happens until the first status has arrived.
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

    /**
     * Private and called only from onChatStatusCallBack, after lastChatStatus has been set, so the
     * field is non-null here. A waiting tip is shown while queued in mode 0 with eta above 0 and a
     * waiting comment, and removed otherwise.
     */
    private void checkWaitingMsg() {
        if (lastChatStatus.eta > 0 && !TextUtils.isEmpty(lastChatStatus.waitingComment) && lastChatStatus.mode == 0) {
            LogUtil.d("ChatMode_StatusBack", "pre showWaiting Msg");
            showWaitingMsg();
        } else {
            removeWaitingMsg();
        }
    }

    /**
     * Leaves the button untouched when usedBizType() is false. Otherwise the button shows only for
     * after-sale chats that received callAgentParams. Showing and every click are logged, and the
     * click opens the call window with the current session, order id and page code.
     */
    private void initCallEntrance() {
        if (!usedBizType()) {
            return;
        }

        if (needCallAgentEntrance2O()) {
            callAgent.setVisibility(View.VISIBLE);
            IMLogWriterUtil.logCallBtn(true, chatId, String.valueOf(bizType), fromPageCode, currentChatStatus(), getSessionId());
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

    /**
     * Wires the related-question list. Touches on the input bar's sub-views and on the list itself
     * hide the list and the mask and clear needUpdateRelQList. When the stub is not found, the
     * list, adapter and mask stay null.
     */
    private void initRelateQView() {
        ViewStub stub = (ViewStub) $(getView(), R.id.relative_qa_stub);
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
            // Reverse layout places item 0 at the bottom, next to the input bar, so the best
            // suggestion is nearest the text being typed.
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
            qaStatusBarMask = $(getView(), R.id.qa_mask);
            // The mask takes the status bar height. If the view has no layout params yet, its
            // layout height is left as it is.
            ViewGroup.LayoutParams params = qaStatusBarMask.getLayoutParams();
            if (params != null) {
                params.height = DensityUtils.getStatusBarHeight(getContext());
            }

            relateQAList.addItemDecoration(decoration);
            relateQAList.setLayoutManager(manager);
            relateQAList.setAdapter(relateQAAdapter);
            // Returning false does not consume the touch, so the RecyclerView still receives the
            // event after the list has been hidden.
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
                    return false;
                }
            });
        }
    }
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When proxy reports
     * isSupported, the method returns at once, with result.result for non-void methods, and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends one media message to the robot endpoint. Content that buildMultiMediaMsgReq_B cannot
     * map gives null and is dropped silently. On SUCCESS only the response's session id is kept.
     * Exceptions from building or sending are logged and never shown to the user.
     */
    private void internalSendMediaMsgToAI_B(final ImkitChatMessage imkitChatMessage) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage}, this, changeQuickRedirect, false, 37374, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        try {
            RobotMessageAPI.RobotMessageRequest msgRequest = buildMultiMediaMsgReq_B(imkitChatMessage);
            if (msgRequest == null) {
                return;
            }
            IMHttpClientManager.instance().sendRequest(msgRequest, RobotMessageAPI.RobotMessageResponse.class,
                    new IMResultCallBack<RobotMessageAPI.RobotMessageResponse>() {
                        @Override
                        public void onResult(ErrorCode errorCode, RobotMessageAPI.RobotMessageResponse response, Exception e) {
                            if (PatchProxy.proxy(new Object[]{errorCode, response, e}, this, changeQuickRedirect, false, 37537, new Class[]{ErrorCode.class, RobotMessageAPI.RobotMessageResponse.class,
                                    Exception.class}).isSupported) {
                                return;
                            }

                            if (errorCode == ErrorCode.SUCCESS) {
                                updateSessionId(response.sessionId);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.e("sendTextMessage failed:", e.getMessage());
        }
    }

    /**
     * Runs on the UI thread through updateOrderLayout. With a valid order id and a title it
     * rebuilds the bar, logs an exposure, and the click opens the order and logs
     * c_implus_toporder. Otherwise the bar is hidden only when isShowDialog is true, so the false
     * path from parseFakeBOrder leaves a shown bar in place.
     */
    private void updateOrderLayoutView(final String title, String desp1, String orderActionUrl, String status, boolean isShowDialog) {
        if (PatchProxy.proxy(new Object[]{title, desp1, orderActionUrl, status, new Byte(isShowDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37459, new Class[]{String.class, String.class, String.class, String.class, boolean.class}).isSupported) {
            return;
        }
        if (order_layout == null) {
            return;
        }
        if (validOrderId() && !TextUtils.isEmpty(title)) {
            AIOrderInfo aiOrderInfo = new AIOrderInfo();
            aiOrderInfo.desp1 = desp1;
            aiOrderInfo.title = title;
            aiOrderInfo.orderActionUrl = orderActionUrl;
            aiOrderInfo.status = status;
            ChatBaseFAQUtil.updateOrderView(getContext(), order_layout, aiOrderInfo, new IMOrderClickListener() {
                @Override
                public void onClick(final View v, final AIOrderInfo aiOrderInfo) {
                    if (PatchProxy.proxy(new Object[]{v, aiOrderInfo}, this, changeQuickRedirect, false, 37492, new Class[]{View.class, AIOrderInfo.class}).isSupported) {
                        return;
                    }
                    if (aiOrderInfo == null) {
                        return;
                    }
                    IMKitPopOrders.jumpOrder(getContext(), aiOrderInfo, bizType);
                    Map<String, Object> map = new HashMap<>();
                    map.put("bizType", getBizType());
                    map.put("channel", getBu());
                    map.put("sessionid", getSessionId());
                    IMActionLogUtil.logTrace("c_implus_toporder", map);
                }
            });
            order_layout.setVisibility(View.VISIBLE);
            Map<String, Object> map = new HashMap<>();
            map.put("bizType", getBizType());
            map.put("channel", getBu());
            map.put("sessionid", getSessionId());
            IMActionLogUtil.logTrace("o_imlus_toporder", map);
        } else {
            if (isShowDialog) {
                order_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the no-service toast only when ret is false; true does nothing.
     */
    private void noRecDataToast(boolean ret) {
        if (PatchProxy.proxy(new Object[]{new Byte(ret ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37398, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (!ret) {
            ChatCommonUtil.showToast(R.string.imkit_ai_ebk_no_service_avaliable);
        }
    }

    /**
     * Applies the order block of a FAQ response. The supplier id is overwritten even with null,
     * and the order id only when valid. The bar is refreshed with show=false, so an order without
     * a title does not hide a bar that is already shown.
     */
    private void parseFakeBOrder(ChatQAMultiModel.Order order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 37397, new Class[]{ChatQAMultiModel.Order.class}).isSupported) {
            return;
        }
        if (order == null) {
            return;
        }
        String orderTitle = order.title;
        String orderDesc = order.desc;
        String status = order.status;
        String orderActionUrl = order.orderActionUrl;
        customAI_SupplierId = order.supplierId;
        if (validOrderId(order.orderId)) {
            customAI_OrderId = order.orderId;
        }
        updateOrderLayout(false, orderTitle, orderDesc, status, orderActionUrl);
    }

    /**
     * Opens the rating dialog for needRateMember. Without a member, the rate entry is disabled
     * and, when needReturn is true, the page closes at once. The tag sent is over6 when leaving
     * the page and button otherwise. Both submit and cancel close the page when needReturn is
     * true.
     */
    private void rateCurrentService(boolean needReturn, final View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(needReturn ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 37366, new Class[]{boolean.class, View.class}).isSupported) {
            return;
        }
        InputMethodUtils.hideSoftKeyboard(view);
        chatMessageInputBar.resetPosition();

        if (needRateMember == null) {
            this.enableCommentEnterView(false);
            if (needReturn) {
                super.back();
            }
            return;
        }
        Member master = CustomAIModelUtil.getMasterFromMembers(receiverMembers, false);
        boolean isBot = UserRoleV2Util.isMaybeBot(needRateMember.uid, needRateMember.rolesv2);
        IMKitRateParams.ServiceUser user = new IMKitRateParams.ServiceUser();
        user.chatId = generateChatId();
        user.isExclusive = isExclusiveMode;
        user.avatar = needRateMember.avatar;
        user.name = needRateMember.nick;
        user.uid = needRateMember.uid;
        user.isBot = isBot;
        user.isSupplier = UserRoleV2Util.isSupplierAgent(needRateMember.rolesv2);
        ChatScoreAPI.ScoreType scoreType = getCurrentScoreType(user.isBot, user.isSupplier);
        // In exclusive mode with a master present, the master's avatar and nick replace those of
        // the member being rated. The uid and bot flags stay the rated member's.
        if (isExclusiveMode && master != null) {
            user.avatar = master.avatar;
            user.name = master.nick;
        }
        popRateDialog(null, user, scoreType,
                this.ratingDefaultScore, needRateFlag != null ? needRateFlag.workSheetId : "", getSessionId(), needReturn ? "over6" : "button", new IMKitRateParams.OnRateListener() {
                    @Override
                    public void onSubmit(IMResultCallBack.ErrorCode errorCode) {
                        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 37531, new Class[]{IMResultCallBack.ErrorCode.class}).isSupported) {
                            return;
                        }
                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                            enableCommentEnterView(false);
                            // hasScored is set only when the flag's agentId equals the rated uid,
                            // ignoring case, so a pending rating for another agent stays pending.
                            if (user != null && needRateFlag != null && StringUtil.equalsIgnoreCase(user.uid, needRateFlag.agentId)) {
                                needRateFlag.hasScored = true;
                            }
                            if (needReturn) {
                                BaseAIFragment.super.back();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37532, new Class[0]).isSupported) {
                            return;
                        }
                        if (needReturn) {
                            BaseAIFragment.super.back();
                        }
                    }
                });
    }

    /**
     * Rebinds the session to the new thread: orderType is AS with an order and PS without one.
     * Session id, thread id, pre-sale flag and the follow-up robot message change only on SUCCESS.
     * The selection listener, FAQ refresh, quick bar fetch and resource update run whatever the
     * result, so the picker always gets an answer.
     */
    private void reBindSession(final String threadId, final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{threadId, event}, this, changeQuickRedirect, false, 37413, new Class[]{String.class, ActionOrderChangeEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        final AIOrderInfo orderInfo = event.orderInfo;
        String orderId = orderInfo == null ? null : orderInfo.orderID;
        String orderType = orderInfo == null ? "PS" : "AS";
        IMHttpClientManager.instance().sendRequest(
                new BindSessionAPI.ReBindSessionRequest(chatId, getSessionId(), bizType, threadId, orderId, getSupplierId(), orderType),
                BindSessionAPI.ReBindSessionResponse.class, new IMResultCallBack<BindSessionAPI.ReBindSessionResponse>() {
                    @Override
                    public void onResult(ErrorCode code, BindSessionAPI.ReBindSessionResponse response, Exception exception) {
                        if (PatchProxy.proxy(new Object[]{code, response, exception}, this, changeQuickRedirect, false, 37495, new Class[]{ErrorCode.class, BindSessionAPI.ReBindSessionResponse.class,
                                Exception.class}).isSupported) {
                            return;
                        }
                        if (code == ErrorCode.SUCCESS) {
                            if (response != null && response.session != null) {
                                updateSessionId(response.session.sid);
                            }
                            refreshThreadID(threadId);
                            preSale = orderInfo == null ? "1" : "";
                            if (quickInputView != null) {
                                quickInputView.onChatStatusChange(isChatRobotMode, isPreSaleChat());
                            }
                            sendRobotAfterRebind(event, orderInfo);
                        }
                        if (event.clickListener != null) {
                            // noneOrderService 3 is the product path, so the product callback
                            // fires instead of the order one.
                            if (event.noneOrderService == 3) {
                                event.clickListener.onProductSelect(event.productInfo, event.index);
                            } else {
                                event.clickListener.onOrderSelect(event.orderInfo, event.index);
                            }
                        }
                        // Order cards with orderCardType above 0 request the FAQ again with
                        // needOrderOnly true. addFakeFAQToUI_C2O then only applies the order and
                        // tokens and adds no cards.
                        if (orderInfo != null && orderInfo.orderCardType > 0) {
                            sendGetCommonFAQ(false, null, true, null);
                        }
                        sendGetQuickInputTip();
                        updateResourceFlag();
                    }
                });
    }

    /**
     * Hides the list and mask, clears the input, and posts the chosen question as an
     * AIChatQuestionEvent with the REL_Q scene. The relationGuid serves as question key and
     * selects the robot command. The actual send happens in whatever subscribes to that event.
     */
    private void sendRelativeQA(final AIQuestion aiQuestion) {
        if (PatchProxy.proxy(new Object[]{aiQuestion}, this, changeQuickRedirect, false, 37369, new Class[]{AIQuestion.class}).isSupported) {
            return;
        }
        relateQAList.setVisibility(View.GONE);
        if (qaStatusBarMask != null) {
            qaStatusBarMask.setVisibility(View.GONE);
        }
        chatMessageInputBar.setInputText("");
        AIMsgModel aiMsgModel = new AIMsgModel();
        aiMsgModel.questionKey = aiQuestion.relationGuid;
        aiMsgModel.questionValue = aiQuestion.question;
        aiMsgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(aiMsgModel.questionKey);
        aiMsgModel.msgScene = AIMsgModel.MsgScene.REL_Q.getScene();
        AIChatQuestionEvent event = new AIChatQuestionEvent(aiMsgModel, AIChatQuestionEvent.QSource.REL_FAQ);
        EventBusManager.post(event);
    }

    /**
     * Restarts the chat with a FAQ aiParam holding the order id when valid, the profile and both
     * tokens. It returns true at once, and the outcome arrives in the callback. Only SUCCESS with
     * status code 0 and a group marks startChatSucceeded and re-runs setupChatOptions and
     * startPrepareAIPage.
     */
    private boolean startChatOnCreate(final boolean callAgent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(callAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37381, new Class[]{boolean.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (aiParam == null) {
            aiParam = new JSONObject();
        }
        aiParam.put("key", "FAQ");
        if (validOrderId()) {
            aiParam.put("orderid", getOrderIdStr());
        }
        aiParam.put("profile", generateProfile());
        aiParam.put("aitoken", customAI_AIToken);
        aiParam.put("thirdPartytoken", customAI_ThirdPartyToken);
        aiChatOption = getCustomAIChatOption();
        IMPlusManager.startChatForRestartChat(getContext(), aiChatOption, new IMResultCallBack<CustomChatAPI.StartChatResponse>() {
            @Override
            public void onResult(ErrorCode errorCode, CustomChatAPI.StartChatResponse response, Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, e}, this, changeQuickRedirect, false, 37480, new Class[]{ErrorCode.class, CustomChatAPI.StartChatResponse.class,
                        Exception.class}).isSupported) {
                    return;
                }
                if (errorCode != ErrorCode.SUCCESS) {
                    return;
                }
                if (response == null || response.status.code != 0) {
                    return;
                }
                if (response.group == null) {
                    return;
                }
                startChatSucceeded = true;
                ChatStartOptions chatStartOptions = IMPlusManager.parseChatOptionsFromStartChat(chatId, bizType, null, response);
                setupChatOptions(chatStartOptions);
                startPrepareAIPage(false);
                // With callAgent true, start mode 6 makes the next sent message call an agent (see
                // setMessageParams), and any mode other than 4 calls an agent right away with
                // source channelEntrance.
                if (callAgent && chatStartOptions != null) {
                    needAgentWhenSendMsg = chatStartOptions.currentMode == 6;
                    if (chatStartOptions.currentMode != 4) {
                        callAgentBySendAIMsg("channelEntrance");
                    }
                }
            }
        });
        return true;
    }

    /**
     * The listed bizTypes get null, so the order dialog receives no trip order list url. Every
     * other bizType gets the shared order list url.
     */
    private String tripOrderUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37458, new Class[0]);
        if (result.isSupported) return (String) result.result;

        // Business types that have no order list
        List<Integer> notOrderListBizTypes = Arrays.asList(2220, 2221, 2232, 2233, 2234, 2235);
        if (notOrderListBizTypes.contains(bizType)) {
            return null;
        }

        return IMPlusUtil.getOrderListUrl();
    }

    /**
     * Builds the thread extend JSON. Order fields are added only when an order exists, and
     * supplier fields are always added, as empty strings when missing. The JSON is stored as
     * orderInfo and a new thread is created. A failed create or empty thread id still answers the
     * selection listener but skips rebinding.
     */
    private void updateCurrentThread(final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37412, new Class[]{ActionOrderChangeEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        AIOrderInfo orderInfo = event.orderInfo;
        IMThreadInfo imThreadInfo = new IMThreadInfo();
        JSONObject obj = new JSONObject();
        obj.put("bu", customAI_BU);
        if (orderInfo != null) {
            obj.put("title", orderInfo.title);
            obj.put("desc", orderInfo.getDesc());
            obj.put("amount", orderInfo.amount);
            obj.put("price", orderInfo.price);
            obj.put("currency", orderInfo.currency);
            obj.put("ctype", "ORD");
            obj.put("cid", orderInfo.orderID);
            obj.put("orderActionUrl", orderInfo.orderActionUrl);
        }
        obj.put("supplierId", !TextUtils.isEmpty(customAI_SupplierId) ? customAI_SupplierId : "");
        obj.put("supplierPid", !TextUtils.isEmpty(customAI_SupplierPid) ? customAI_SupplierPid : "");
        obj.put("supplierName", !TextUtils.isEmpty(customAI_SupplierName) ? customAI_SupplierName : "");

        this.orderInfo = obj;
        imThreadInfo.setExtend(obj.toString());
        imThreadInfo.setSubject(customAI_BU);
        imThreadInfo.setNativeLink(ChatDetailStartManager.getGroupChatSchema(bizType + "", chatId, "", "", ""));
        IMSDK.getService(IMChatService.class).createThread(imThreadInfo, new IMResultCallBack<IMThreadInfo>() {
            @Override
            public void onResult(ErrorCode errorCode, IMThreadInfo imThreadInfo, Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, imThreadInfo, e}, this, changeQuickRedirect, false, 37493, new Class[]{ErrorCode.class, IMThreadInfo.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode != ErrorCode.SUCCESS || imThreadInfo == null || TextUtils.isEmpty(imThreadInfo.getThreadId())) {
                    if (event.clickListener != null) {
                        if (event.noneOrderService == 3) {
                            event.clickListener.onProductSelect(event.productInfo, event.index);
                        } else {
                            event.clickListener.onOrderSelect(event.orderInfo, event.index);
                        }
                    }
                } else {
                    reBindSession(imThreadInfo.getThreadId(), event);
                }
            }
        });
    }

    /**
     * The log code follows orderSelectCount: 10 and 11 have fixed codes, and other values use
     * needAIAnswer to pick the AI or plain comment code. The hotel recommendation handler passes
     * 12 with true, which logs o_implus_aicustomercomment. The count is appended to the local id
     * so each kind has its own card. A non-JSON ext throws JSONException to the caller.
     */
    public void addFakeEBKHighLight(String title, String content, int orderSelectCount, boolean showArrow, String ext, boolean needAIAnswer) throws JSONException {
        if (PatchProxy.proxy(new Object[]{title, content, new Integer(orderSelectCount), new Byte(showArrow ? (byte) 1 : (byte) 0), ext, new Byte(needAIAnswer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37400, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        ChatEBKHighLightHolder.logCard(true, orderSelectCount == 10 ? "o_implus_bookinghotelreason" : orderSelectCount == 11 ? "o_implus_hotelarticle" : needAIAnswer ? "o_implus_aicustomercomment" : "o_implus_customercomment", getSessionId(), customAI_SupplierId, chatId);
        ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage("酒店亮点", title, false, content, "android_fake_high_light_hotel_message_local_id" + orderSelectCount, new org.json.JSONObject(ext), true);
    }

    /**
     * Turns a FAQ response into local cards. Tokens and the order are applied first, and with
     * onlyTransfer the method stops there. Each card is added only when its data is present. The
     * list is sorted and refreshed once if any card was added, and it scrolls to the bottom even
     * when an exception was swallowed.
     */
    public void addFakeFAQToUI_C2O(String senderID, org.json.JSONObject jsonObject, boolean onlyTransfer, long targetTimestamp) {
        if (PatchProxy.proxy(new Object[]{senderID, jsonObject, new Byte(onlyTransfer ? (byte) 1 : (byte) 0), new Long(targetTimestamp)}, this, changeQuickRedirect, false, 37443, new Class[]{String.class, org.json.JSONObject.class, Boolean.TYPE, Long.TYPE}).isSupported) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        final String aiToken = jsonObject.optString("aiToken");
        final String thirdPartToken = jsonObject.optString("thirdPartyToken");
        updateAIToken(aiToken, thirdPartToken);

        // A malformed order string leaves order null, which parseFakeBOrder ignores.
        ChatQAMultiModel.Order order = null;
        try {
            order = JSON.parseObject(jsonObject.optString("order"), ChatQAMultiModel.Order.class);
        } catch (Exception e) {
        }
        try {
            parseFakeBOrder(order);
            if (onlyTransfer) {
                return;
            }

            // Base time for every card below. It is 0 when the response has no timestamp, unless
            // the firstAuthor branch replaces it.
            long monitorFlowTime = jsonObject.optLong("timestamp", 0);
            long targetMsgTimestamp = monitorFlowTime;
            String scrollTargetMsgId = "";

            // When firstAuthor is true and the response has no timestamp, the base becomes
            // targetTimestamp, the request time from sendGetCommonFAQ, and the scroll target comes
            // from the cached flowing message id. The cache is then cleared, so it is used once.
            // Without an id, the earliest unread history message is used, and otherwise the
            // divider's local id.
            if (firstAuthor) {

                if (monitorFlowTime <= 0) {
                    // jsonObject 里取不到 timestamp，使用传入的时间戳和缓存的 messageId
                    targetMsgTimestamp = targetTimestamp;
                    scrollTargetMsgId = ChatConstants.instance().getCurrentFlowingMsgId();
                }

                if (TextUtils.isEmpty(scrollTargetMsgId)) {
                    if (earliestUnreadHistoryMsg != null) {
                        scrollTargetMsgId = earliestUnreadHistoryMsg.getMessageId();
                    } else {
                        scrollTargetMsgId = "android_fake_ui_divider_msg";
                    }
                }

                updateScrollTargetMsgId(scrollTargetMsgId);
                ChatConstants.instance().setCurrentFlowingMsgId(null);
                monitorFlowTime = targetMsgTimestamp;
            }

            final boolean isFAQActionB = IMPlusUtil.isFAQActionB();

            // 各卡片时间戳偏移，决定卡片排序
            long timeStampForFAQ = monitorFlowTime + (isFAQActionB ? 3 : 2);
            // Worked example with base 1000 and isFAQActionB true: order select 1001, tools 1002,
            // FAQ 1003, process 1004, progress 1005, revisit agent 1006, robot entrance 1007,
            // welcome 1000. With isFAQActionB false, FAQ and tools swap to 1002 and 1003.
            long timeStampForCommonTools = monitorFlowTime + (isFAQActionB ? 2 : 3);
            long timeStampForProcess = monitorFlowTime + 4;
            long timeStampForHumanCard = monitorFlowTime + 1;
            long timeStampForProgress = monitorFlowTime + 5;
            long timeStampForRevisitAgent = monitorFlowTime + 6;
            long timeStampForRobotEntrance = monitorFlowTime + 7;

            //欢迎语
            String welcomeMsg = jsonObject.optString("welcomeMsg");
            boolean showWelcome = !TextUtils.isEmpty(welcomeMsg);

            //展示订单选择框
            boolean showOrderSelect = false;

            // A revisit of type CARD turns on the order select card. PS suppresses the welcome
            // message and logs a non-order enquiry. A missing or malformed revisit keeps both
            // defaults.
            try {
                Revisit revisit = JSON.parseObject(jsonObject.optString("revisit"), Revisit.class);
                if (revisit != null) {
                    if ("CARD".equals(revisit.type)) {
                        showOrderSelect = true;
                    } else if ("PS".equals(revisit.type)) {
                        showWelcome = false;
                        ChatUserOrderSelectHolder.nonOrderEnquire(chatId, 2);
                    }
                }
            } catch (Exception e) {
            }

            //进度
            boolean showProgress = false;
            org.json.JSONObject progress = jsonObject.optJSONObject("progress");
            if (progress != null) {
                org.json.JSONArray progressArr = progress.optJSONArray("progressInfoList");
                showProgress = progressArr != null && progressArr.length() > 0;
            }

            boolean showProcess = false;
            org.json.JSONObject faqAnswer = jsonObject.optJSONObject("faqAnswer");
            // When FakeDataUtil.canGoTestCode() is true, local test data replaces the response's
            // faqAnswer.
            if (FakeDataUtil.canGoTestCode()) {
                faqAnswer = FakeDataUtil.getFakeProcessNew();
            }
            if (faqAnswer != null) {
                org.json.JSONArray decorates = faqAnswer.optJSONArray("decorates");
                if (decorates != null && decorates.length() > 0) {
                    showProcess = true;
                }
                // aiAnswerExt is created when absent and given the current order id when one is
                // set. The response's AI token is copied into faqAnswer next to it. Failures here
                // are swallowed and leave the process card as it is.
                try {
                    org.json.JSONObject aiAnswerExt = faqAnswer.optJSONObject("aiAnswerExt");
                    if (aiAnswerExt == null) {
                        aiAnswerExt = new org.json.JSONObject();
                    }
                    String str = getOrderIdStr();
                    if (!TextUtils.isEmpty(str)) {
                        aiAnswerExt.put("orderId", str);
                    }
                    faqAnswer.put("aiAnswerExt", aiAnswerExt);
                    faqAnswer.put("aiToken", aiToken);
                } catch (Exception e) {
                }
            }

            //常见问题
            boolean showQA = false;
            boolean needShowCommonTools = false;
            org.json.JSONObject faq = jsonObject.optJSONObject("faq");
            if (faq != null) {
                org.json.JSONArray questionList = faq.optJSONArray("questionList");
                showQA = questionList != null && questionList.length() > 0;
            }

            // isNeedCommToolsFaq "1" requests the tools card. Outside robot mode the next block
            // keeps that request only when FAQ questions exist too.
            org.json.JSONObject extData = jsonObject.optJSONObject("extData");
            if (extData != null && TextUtils.equals(extData.optString("isNeedCommToolsFaq"), "1")) {
                needShowCommonTools = true;
            }

            // 非人机模式下，只有存在常见问题时才展示工具卡片
            if (!isChatRobotMode) {
                if (showQA && needShowCommonTools) {
                    needShowCommonTools = true;
                } else {
                    needShowCommonTools = false;
                }
            }


            boolean showRobotEntrance = false;
            org.json.JSONObject robotCard = jsonObject.optJSONObject("robotCard");
            if (robotCard != null) {
                showRobotEntrance = true;
            }


            final String subTitle = jsonObject.optString("revisitHumanCardTitle");
            final String subBtn = jsonObject.optString("revisitHumanCardBtn");

            String revisitAgent = ChatUserRevisitAgentHolder.getExt(subTitle, subBtn);
            boolean hideRevisitAgent = TextUtils.isEmpty(revisitAgent);

            //欢迎语
            if (showWelcome) {
                try {
                    org.json.JSONObject tmpObj = new org.json.JSONObject();
                    tmpObj.put("hasWaitingActions", showQA);
                    UIMessageParams welcomeParams = new UIMessageParams(welcomeMsg, "welcome_c2o", tmpObj);
                    welcomeParams.isSelf = false;
                    welcomeParams.senderID = senderID;
                    welcomeParams.timeStamp = monitorFlowTime;
                    // The welcome card has a fixed local id and uses the base time without an
                    // offset, so it sorts ahead of every offset card.
                    welcomeParams.localId = "android_fake_common_QA_train_order_welcome_message_local_id";
                    welcomeParams.replaceToBottom = true;
                    welcomeParams.keepOnBottom = false;
                    welcomeParams.refresh = false;
                    welcomeParams.sort = false;
                    welcomeParams.hideAvatar = hideAvatar();
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(welcomeParams);
                } catch (Exception e) {
                }
            }

            //订单选择框
            if (showOrderSelect) {
                try {
                    UIMessageParams params = new UIMessageParams("Check User Order", "fake_check_order", jsonObject, getSessionId(), "1");
                    params.isSelf = false;
                    params.senderID = senderID;
                    params.timeStamp = timeStampForHumanCard;
                    params.localId = "android_fake_ui_order_select";
                    params.replaceToBottom = true;
                    params.keepOnBottom = false;
                    params.refresh = false;
                    params.sort = false;
                    params.hideAvatar = true;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(params);
                } catch (Exception e) {
                }
            } else {
                // Without the order select card, the scroll target chosen above is applied again.
                updateScrollTargetMsgId(scrollTargetMsgId);
            }

            if (showQA) {
                // FAQ sits at +2 or +3 and process at +4, so the comparison is true in both
                // variants. The FAQ card's hasWaitingActions therefore equals showProgress ||
                // showProcess.
                boolean hasWaitingAction = showProgress || (timeStampForFAQ < timeStampForProcess && showProcess);
                try {
                    jsonObject.put("hasWaitingActions", hasWaitingAction);
                    UIMessageParams qaParams = new UIMessageParams("常见问题", "fake_faq_b", jsonObject);
                    qaParams.isSelf = false;
                    qaParams.senderID = senderID;
                    qaParams.timeStamp = timeStampForFAQ;
                    qaParams.localId = "android_fake_common_QA_train_order_message_local_id";
                    qaParams.replaceToBottom = true;
                    qaParams.keepOnBottom = false;
                    qaParams.refresh = false;
                    qaParams.sort = false;
                    qaParams.hideAvatar = true;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(qaParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (showProcess) {
                try {
                    ChatUserQAMessageHolder.clearCacheModels("CBZ04_PROCESS");
                    // Here the comparison is false in both variants (+4 against +2 or +3), so the
                    // process card's hasWaitingActions equals showProgress.
                    faqAnswer.put("hasWaitingActions", showProgress || (timeStampForProcess < timeStampForFAQ && showQA));
                    UIMessageParams params = new UIMessageParams("自助服务进度", "CBZ04_PROCESS", faqAnswer, getSessionId(), "1");
                    params.isSelf = false;
                    params.senderID = senderID;
                    // Process, progress and revisit cards get a fresh stanza id on every call. The
                    // welcome, order select, FAQ and robot entrance cards use fixed local ids.
                    params.localId = StandardStanzaIdSource.DEFAULT.getNewStanzaId();
                    params.replaceToBottom = false;
                    params.refresh = false;
                    params.hideAvatar = true;
                    params.timeStamp = timeStampForProcess;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(params);
                } catch (Exception e) {
                }
            }

            if (needShowCommonTools) {
                // checkWaitingActions adds the tools card with type PROBLEM at its offset time.
                checkWaitingActions(true, "PROBLEM", senderID, timeStampForCommonTools);
            }

            if (showProgress) {
                try {
                    UIMessageParams params = new UIMessageParams("自助服务进度", "CBZ62_FAKE", progress);
                    params.isSelf = false;
                    params.senderID = senderID;
                    params.localId = StandardStanzaIdSource.DEFAULT.getNewStanzaId();
                    params.replaceToBottom = false;
                    params.refresh = false;
                    params.timeStamp = timeStampForProgress;
                    params.hideAvatar = true;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(params);
                } catch (Exception e) {
                }
            }

            if (!hideRevisitAgent) {
                try {
                    org.json.JSONObject ext;
                    ext = new org.json.JSONObject(revisitAgent);
                    UIMessageParams revisitParams = new UIMessageParams("Revisit Agent", "revisit_agent", ext);
                    revisitParams.isSelf = false;
                    revisitParams.senderID = senderID;
                    revisitParams.localId = StandardStanzaIdSource.DEFAULT.getNewStanzaId();
                    revisitParams.replaceToBottom = false;
                    revisitParams.refresh = false;
                    revisitParams.hideAvatar = true;
                    revisitParams.timeStamp = timeStampForRevisitAgent;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(revisitParams);
                    IMLogWriterUtil.logRevisitAgent("o_implus_rechatcard_agent");
                } catch (Exception e) {
                }
            }

            if (showRobotEntrance) { // 机器人转人工卡片
                try {
                    // robotCard's ext must be a JSON string. Otherwise the card is skipped and the
                    // stack trace is printed.
                    String title = robotCard.optString("title");
                    String action = robotCard.optString("action");
                    String extStr = robotCard.optString("ext");
                    org.json.JSONObject ext = new org.json.JSONObject(extStr);
                    UIMessageParams params = new UIMessageParams(title, action, ext, getSessionId(), "1");
                    params.isSelf = false;
                    params.senderID = senderID;
                    params.timeStamp = timeStampForRobotEntrance;
                    params.localId = "android_fake_robot_card_local_id";
                    params.replaceToBottom = false;
                    params.refresh = false;
                    params.hideAvatar = true;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The cards were added with refresh off, and several with sort off, so one sort and
            // refresh here puts them in timestamp order.
            if (showWelcome || showOrderSelect || showQA || showProgress || showProcess || !hideRevisitAgent || showRobotEntrance) {
                ((ChatDetailContact.IPresenter) mPresenter).sortOrigMessages();
                ((ChatDetailContact.IPresenter) mPresenter).refreshMessages();
            }

        } catch (Exception e) {
        }

        scrollToBottom();
    }

    /**
     * Runs after every edit of the input box. Outside robot mode the suggestion list and mask are
     * hidden. Otherwise the text is synced with the session, both tokens, the pre-sale flag and
     * orderInfo. An empty edit is synced too, and onRelQBack then hides the list.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 37424, new Class[]{Editable.class}).isSupported) {
            return;
        }
        if (!needRelQ()) {
            relateQAList.setVisibility(View.GONE);
            if (qaStatusBarMask != null)
                qaStatusBarMask.setVisibility(View.GONE);
            return;
        }
        if (qaSyncManager != null) {
            // Set before the sync so that onRelQBack accepts the answer to this request.
            needUpdateRelQList = true;
            qaSyncManager.syncQA(editable.toString(), getSessionId(),
                    customAI_ThirdPartyToken, customAI_AIToken, preSale, orderInfo);
        }
    }

    /**
     * Robot mode, an agent already present, or no polling manager all take the normal back path.
     * While waiting for an agent, a wait accepted by checkShowQuitConfirm pops the quit confirm
     * dialog, and true consumes the back press.
     */
    @Override
    public boolean back() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37406, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (isChatRobotMode || hasAgent) {
            return super.back();
        }
        if (customAI_PollingManager == null) {
            return super.back();
        }
        long waitingSecs = customAI_PollingManager.getWaitingSecs();
        if (checkShowQuitConfirm(waitingSecs)) {
            popQuitConfirmDialog(true, true, waitingSecs, true);
            return true;
        } else {
            return super.back();
        }
    }

    /**
     * Builds a CBZ06 custom message whose ext is the shared aiParam, changed in place. Optional
     * keys are removed when empty so values from an earlier message do not leak into this one.
     * Because getCustomAIChatOption passes the same aiParam object, these edits also reach the
     * next chat start. Returns null when MessageBuilder fails.
     */
    @Override
    public IMMessage buildCustomMessageB(AIMsgModel qaModel, IMMessage mess, int adapter, int customer, String profile) {
        Object[] objArr = {qaModel, mess, new Integer(adapter), new Integer(customer), profile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {AIMsgModel.class, IMMessage.class, Integer.TYPE, Integer.TYPE, String.class};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 37377, clsArr);
        if (result.isSupported) {
            return (IMMessage) result.result;
        }
        if (qaModel == null) {
            qaModel = new AIMsgModel();
        }

        final AIMsgModel model = qaModel;

        try {
            final JSONObject attachObj = new JSONObject();
            attachObj.put("title", model.questionValue);
            if (aiParam == null) {
                aiParam = new JSONObject();
            }
            aiParam.put("disclaimer", model.disclaimer);
            aiParam.put("profile", profile);
            // orderid is removed when the current id is invalid, so a cleared order stops being
            // sent.
            if (validOrderId()) {
                aiParam.put("orderid", getOrderIdStr()); //订单号
            } else {
                aiParam.remove("orderid");
            }
            aiParam.put("aiMsgType", model.qType);
            aiParam.put("customerType", customer);

            aiParam.put("rateSolveCode", model.solvedCode);
            if (!TextUtils.isEmpty(model.rateTags)) {
                aiParam.put("rateTags", model.rateTags);
            } else {
                aiParam.remove("rateTags");
            }
            if (!TextUtils.isEmpty(model.msgScene)) {
                aiParam.put("msgScene", model.msgScene);
            } else {
                aiParam.remove("msgScene");
            }
            if (!TextUtils.isEmpty(model.passthrough)) {
                aiParam.put("passthrough", model.passthrough);
            } else {
                aiParam.remove("passthrough");
            }

            aiParam.put("orderInfo", JSON.toJSON(model.aiOrderInfo)); //订单信息
            aiParam.put("productInfo", JSON.toJSON(model.aiProductInfo)); //商品信息

            // uiType is orderCard when an order is attached, productCard for a product only, and
            // empty otherwise. The order wins when both are set.
            String uiType = "";
            if (model.aiOrderInfo != null) {
                uiType = "orderCard";
            } else if (model.aiProductInfo != null) {
                uiType = "productCard";
            }
            aiParam.put("uiType", uiType);

            // Per-question tokens win, and empty ones fall back to the fragment's current tokens.
            setAIParamCommonKeyB(aiParam, model.currentQAIToken, model.currentQTPToken);

            attachObj.put("action", "CBZ06");
            attachObj.put("ext", aiParam);

            return MessageBuilder.creatCustomMessage(generateConversationType(), chatId, attachObj.toString());
        } catch (MessageBuilderException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks the robot command, scene and title by content class first, then by the SPEECH or YO_YO
     * msgType. Anything else returns null and is not sent. The ext carries the serialized local
     * message as userbody, and from=audio2Txt marks audio-to-text messages.
     */
    @Override
    public RobotMessageAPI.RobotMessageRequest buildMultiMediaMsgReq_B(ImkitChatMessage localMessage) throws Exception {
        if (localMessage == null || localMessage.getContent() == null)
            return null;
        AIMsgModel aiMsgModel = null;
        IMMessageContent imMessageContent = localMessage.getContent();
        RobotMessageAPI.AICMD cmdtype = null;
        AIMsgModel.MsgScene msgtype = null;
        String title = null;
        JSONObject item = new JSONObject();
        if (imMessageContent instanceof IMImageMessage) {
            cmdtype = RobotMessageAPI.AICMD.PICTURE;
            msgtype = AIMsgModel.MsgScene.PICTURE;
            title = "图片消息";
        } else if (imMessageContent instanceof IMAudioMessage) {
            cmdtype = RobotMessageAPI.AICMD.VOICE;
            msgtype = AIMsgModel.MsgScene.VOICE;
            title = "语音消息";
        } else if (imMessageContent instanceof IMFileMessage) {
            cmdtype = RobotMessageAPI.AICMD.FILE;
            msgtype = AIMsgModel.MsgScene.FILE;
            title = "文件消息";
        } else if (imMessageContent instanceof IMLocationMessage) {
            cmdtype = RobotMessageAPI.AICMD.LOCATION;
            msgtype = AIMsgModel.MsgScene.LOCATION;
            title = "位置消息";
        } else if (imMessageContent instanceof IMCardMessage) {
            cmdtype = RobotMessageAPI.AICMD.CARD;
            msgtype = AIMsgModel.MsgScene.CARD;
            title = "卡片消息";
        } else if (imMessageContent instanceof IMVideoMessage) {
            cmdtype = RobotMessageAPI.AICMD.VIDEO;
            msgtype = AIMsgModel.MsgScene.VIDEO;
            title = "视频消息";
        } else if (localMessage.msgType == ImkitChatMessage.SpecialUIMsgType.SPEECH) {
            cmdtype = RobotMessageAPI.AICMD.SPEECH;
            msgtype = AIMsgModel.MsgScene.SPEECH;
            title = "语音转写消息";
        } else if (localMessage.msgType == ImkitChatMessage.SpecialUIMsgType.YO_YO) {
            cmdtype = RobotMessageAPI.AICMD.YOUYOU;
            msgtype = AIMsgModel.MsgScene.YOUYOU;
            title = "游游表情";
        } else {
            return null;
        }

        aiMsgModel = new AIMsgModel();
        aiMsgModel.aiCmd = cmdtype;
        aiMsgModel.msgScene = msgtype.getScene();

        JSONObject ext = new JSONObject();
        boolean filterBuilder = true;
        String content = MessageUtil.getXmppMessageBody(localMessage, filterBuilder);
        ext.put("userbody", content);
        ext.put("from", ChatMessageUtil.isAudio2Text(localMessage) ? "audio2Txt" : "normal");
        item.put("ext", ext);
        setAIParamCommonKeyB(ext, customAI_AIToken, customAI_ThirdPartyToken);
        item.put("title", title);
        item.put("action", "CBZ06");

        // The CBZ06 wrapper itself becomes a message with bizType and, when known, the thread id.
        // Its body text is the robot's userMessage. The request also carries the local message id
        // and the LLM flag.
        String subMsg = item.toString();
        IMMessage customMsg = MessageBuilder.creatCustomMessage(generateConversationType(), chatId, subMsg);
        customMsg.setBizType(String.valueOf(bizType));
        if (!TextUtils.isEmpty(customerThreadID))
            customMsg.setThreadId(customerThreadID);
        String robotUserMessage = MessageUtil.getXmppMessageBody(customMsg, filterBuilder);// 用户message
        RobotItem robotItem = buildRobotItem(robotUserMessage, aiMsgModel);
        // 封装requestBean
        return new RobotMessageAPI.RobotMessageRequest(isFromLlm(), robotItem, localMessage.getLocalId(), customerThreadID);
    }

    /**
     * Fills empty question tokens from the fragment's current ones, defaults the command to MATCH
     * and builds the params. The model passed in is modified. A null model gives a MATCH item
     * carrying the current tokens.
     */
    @Override
    public RobotItem buildRobotItem(String userMessage, AIMsgModel msgModel) {
        if (msgModel == null)
            msgModel = new AIMsgModel();

        if (TextUtils.isEmpty(msgModel.currentQAIToken))// 上层没有实时传递必须值的补充
            msgModel.currentQAIToken = customAI_AIToken;
        if (TextUtils.isEmpty(msgModel.currentQTPToken))
            msgModel.currentQTPToken = customAI_ThirdPartyToken;

        RobotMessageAPI.AICMD cmd = msgModel.aiCmd == null ? RobotMessageAPI.AICMD.MATCH : msgModel.aiCmd;
        RobotItem robotMessage = new RobotItem();
        robotMessage.robotCommand = cmd.getCmd();
        robotMessage.userMessage = userMessage;
        robotMessage.robotParam = buildRobotParam(msgModel);
        return robotMessage;
    }


    /**
     * multiRoundType 3 sends the multi-round input and relationGuid. Any other positive value
     * sends only the multi-round input, and 0 or below sends only relationGuid: type 2 gets
     * botInputData and botInputType but no relationGuid. The rest copies the chat, order, product,
     * supplier, locale, token and location context.
     */
    @Override
    public RobotParam buildRobotParam(AIMsgModel msgModel) {
        if (msgModel == null)
            return super.buildRobotParam(msgModel);
        RobotParam robot = new RobotParam();
        int multiRoundType = msgModel.multiRoundType;
        if (multiRoundType == 3) {
            robot.botInputData = msgModel.multiData;
            robot.botInputType = msgModel.multiType;
            robot.relationGuid = msgModel.questionKey;
        } else if (multiRoundType > 0) {
            robot.botInputData = msgModel.multiData;
            robot.botInputType = msgModel.multiType;
        } else {
            robot.relationGuid = msgModel.questionKey;
        }
        robot.questionId = msgModel.questionId;
        robot.category = msgModel.category;
        robot.bizType = bizType;
        robot.groupId = chatId;
        robot.orderId = getOrderIdStr();
        robot.productId = customAI_ProductId;
        robot.pageFrom = fromPageCode;
        robot.channel = customAI_BU;
        robot.locale = IMLocaleUtil.getLocale();
        robot.supplierId = customAI_SupplierId;
        robot.supplierPid = customAI_SupplierPid;
        robot.entrance = msgModel.entrance;

        robot.aiToken = msgModel.currentQAIToken;
        robot.imToken = msgModel.currentQTPToken;
        robot.passThrough = msgModel.passthrough;

        robot.ext = generateProfile();
        robot.coordinate = IMPlusUtil.getCooForRobotParam();
        return robot;

    }

    /**
     * Runs the bus command when url and status are present. For pushed (subscribed) orders, the id
     * must also be valid and equal the current order ignoring case, or a cannot-operate toast
     * appears. Incomplete input is silent in production and toasts in other environments.
     */
    @Override
    public void callBUOnAIMsg(String busUrl, String orderID, String orderStatus, boolean isSubscribe) {

        if (!TextUtils.isEmpty(busUrl)
                && (!isSubscribe || validOrderId(orderID))
                && !TextUtils.isEmpty(orderStatus)) {
            if (isSubscribe) {
                //判断push回来的订单是否和当前请求订单一致
                if (!StringUtil.equalsIgnoreCase(orderID, getOrderIdStr())) {
                    ChatCommonUtil.showToast(R.string.key_im_servicechat_cannotopreate);
                    return;
                }
            }
            //打开BusURL
            AICMDExecuteModel cmdExecuteModel = new AICMDExecuteModel();
            cmdExecuteModel.chatId = chatId;
            cmdExecuteModel.sessionId = getSessionId();
            cmdExecuteModel.bizType = bizType;
            cmdExecuteModel.respBU = respBU;
            ChatBaseFAQUtil.executeCMD(getContext(), cmdExecuteModel, orderStatus, busUrl, orderID);
        } else if (IMSDK.getSDKOptions().envType != EnvType.PRD) {
            ChatCommonUtil.showToast(R.string.key_im_servicechat_cannotopreate);
        }
    }

    /**
     * An invalid id or empty action returns silently, and a mismatched id toasts. The call passes
     * the order id and "action/" plus the action to orderActionBusUrl. An async result of "1"
     * shows the success toast, and any other result shows the failure toast.
     */
    @Override
    public void callHotelOnAIMsg(String action, String orderID) {
        if (TextUtils.isEmpty(action) || !validOrderId(orderID))
            return;
        //判断push回来的订单是否和当前请求订单一致
        if (!StringUtil.equalsIgnoreCase(orderID, getOrderIdStr())) {
            ChatCommonUtil.showToast(R.string.key_im_servicechat_cannotopreate);
            return;
        }

        Bus.asyncCallData(
                getContext(),
                orderActionBusUrl,
                new BusObject.AsyncCallResultListener() {
                    @Override
                    public void asyncCallResult(String result, Object... params) {
                        if (TextUtils.equals(result, "1"))
                            ChatCommonUtil.showToast(R.string.key_im_servicechat_orderaction_success);
                        else
                            ChatCommonUtil.showToast(R.string.key_im_servicechat_orderaction_failed);
                    }
                },
                orderID,
                "action/" + action
        );

    }


    /**
     * Drives the title avatar only when message avatars are hidden and the avatar view exists. The
     * second getMaster argument is false only while currentChatStatus() is agent.
     */
    @Override
    public void changeAvatar(List<Member> memberList) {
        if (!hideAvatar())
            return;
        if (mTitleAvatar == null)
            return;
        boolean useAgent = Arrays.asList(new String[]{"agent"}).contains(currentChatStatus());
        Member one = null;
        boolean isGroup = false;
        one = UserRoleV2Util.getMaster(memberList, !useAgent);
        // Without a master, a group-style member is built from the conversation's avatar and
        // partner id.
        if (one == null && conversationInfo != null) {
            // no master among the members: fall back to the conversation's own avatar
            isGroup = true;
            one = new Member();
            one.avatar = conversationInfo.getAvatarUrl();
            one.uid = conversationInfo.getPartnerId();
        }
        // Nothing is redrawn when the chosen member equals currentMaster. This keeps repeated
        // status polls from reloading the image.
        if (one == null || one.equals(currentMaster)) {
            return;
        }
        if (isGroup) {
            IMImageLoaderUtil.displayGroupAvatar(one.avatar, mTitleAvatar);
        } else {
            IMImageLoaderUtil.displayChatAvatar(one.avatar, mTitleAvatar, UserRoleV2Util.isMaybeBot(one.uid, one.rolesv2));
        }
        currentMaster = one;
    }

    /**
     * The divider sits one millisecond before the earliest unread history message, or one after
     * the latest one, so it sorts between history and new messages. Unread history received at
     * 5000 puts it at 4999. The label depends on robot mode and on whether history is shown;
     * hidden history uses NBZ0004.
     */
    @Override
    public void checkDividerUIMsg(boolean open) {
        if (isChatRobotMode) {

            if (checkShowHistoryMessage()) {
                if (earliestUnreadHistoryMsg != null)
                    ((ChatDetailContact.IPresenter) mPresenter).addUIDividerSysMessage(IMTextUtil.getString(R.string.key_im_servicechat_newmessage), "NBZ0003", earliestUnreadHistoryMsg.getReceivedTime() - 1, open);
                else if (latestHistoryMsg != null)
                    ((ChatDetailContact.IPresenter) mPresenter).addUIDividerSysMessage(IMTextUtil.getString(R.string.key_im_servicechat_historyseperator), "NBZ0003", latestHistoryMsg.getReceivedTime() + 1, open);
            } else {
                if (latestHistoryMsg != null)
                    ((ChatDetailContact.IPresenter) mPresenter).addUIDividerSysMessage(IMTextUtil.getString(R.string.key_im_servicechat_chathistory), "NBZ0004", latestHistoryMsg.getReceivedTime() + 1, open);
            }
        } else {
            if (earliestUnreadHistoryMsg != null)
                ((ChatDetailContact.IPresenter) mPresenter).addUIDividerSysMessage(IMTextUtil.getString(R.string.key_im_servicechat_comebackwelcome), "NBZ0003", earliestUnreadHistoryMsg.getReceivedTime() - 1, open);
            else if (latestHistoryMsg != null)
                ((ChatDetailContact.IPresenter) mPresenter).addUIDividerSysMessage(IMTextUtil.getString(R.string.key_im_servicechat_comebackwelcome), "NBZ0003", latestHistoryMsg.getReceivedTime() + 1, open);
        }
    }

    /**
     * Converts the fastjson card to org.json through its string form and adds it only when it has
     * a title. preCardInfo is cleared either way, even after a parse error, so the card is tried
     * at most once.
     */
    public void checkFakeCardMsg() {
        if (preCardInfo != null) {
            try {
                org.json.JSONObject payload = new org.json.JSONObject(preCardInfo.toString());
                if (!TextUtils.isEmpty(payload.optString("title")))//判断卡片信息是否符合
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage("房型信息", "CBZ0002", payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
            preCardInfo = null;
        }
    }

    /**
     * History is hidden only when onCreate set needPtLoadData and the chat is in robot mode with a
     * used biz type.
     */
    @Override
    public boolean checkShowHistoryMessage() {
        if (needPtLoadData && isChatRobotMode && usedBizType())
            return false;
        return true;
    }

    /**
     * Returns false once the dialog has been shown. Otherwise a polling manager must exist and
     * PollingManager.isConfirmTimeWait must accept the wait time.
     */
    @Override
    public boolean checkShowQuitConfirm(long chatForeWaitTime) {
        if (quitConfirmDialogShown)
            return false;

        return customAI_PollingManager != null && PollingManager.isConfirmTimeWait(chatForeWaitTime);
    }

    /**
     * Opens the full order and product picker with searchType 2 and shows it even when empty.
     * source is recorded for logging.
     */
    @Override
    public boolean chooseOtherOrder(String source) {
        IMOrderDialogCloseData bean = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
        bean.sourceCallPop = source;
        return chooseOtherOrder(bean, true, new IMOrderDialogReqData(2), null);
    }

    /**
     * pageCleaned makes a second call a no-op, so the sync manager is stopped once before the base
     * cleanup.
     */
    @Override
    public void clean() {
        if (pageCleaned)
            return;
        if (qaSyncManager != null)
            qaSyncManager.stop();
        super.clean();
    }

    /**
     * Logs the continue click. Pre-sale chats first open the order picker without showing it when
     * empty. The service continues whatever happens there: an order, a product or a failure.
     * After-sale chats continue directly.
     */
    @Override
    public void continueChat(View blockView) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("bizType", String.valueOf(bizType));
        dataMap.put("gid", chatId);
        dataMap.put("scene", getCurrentScene());
        dataMap.put("sessionid", getSessionId());
        IMActionLogUtil.logTrace("c_implus_contniue", dataMap);

        //售前 触发订单选择
        if (isPreSaleChat()) {
            IMOrderDialogCloseData bean = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
            bean.sourceCallPop = "continue";
            chooseOtherOrder(bean, false, new IMOrderDialogReqData(2), new IMOrderSelectListener() {
                @Override
                public void onOrderSelect(AIOrderInfo orderInfo, int senceType) {
                    continueProcessService(blockView);
                }

                @Override
                public void onProductSelect(AIProductInfo orderInfo, int senceType) {
                    continueProcessService(blockView);
                }

                @Override
                public void onFailed() {
                    continueProcessService(blockView);
                }
            });
        } else
            continueProcessService(blockView);
    }

    /**
     * Restarts polling and the page with the entrance FAQ, re-enables input and hides the block
     * view.
     */
    public void continueProcessService(View blockView) {
        LogUtil.d("liuzk_blockChat", "continue process chat");
        startPrepareAIPage(true);
        enableInputBar(true, false);
        if (blockView != null) blockView.setVisibility(View.GONE);
    }

    /**
     * Puts the FAQORDER command in both the key and the command. A null model becomes a new one,
     * so callers must use the returned model.
     */
    public AIMsgModel customOrderChangeMsgKey(AIMsgModel originModel) {
        if (originModel == null) {
            originModel = new AIMsgModel();
        }
        originModel.questionKey = RobotMessageAPI.AICMD.FAQORDER.getCmd();
        originModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(originModel.questionKey);
        return originModel;
    }

    /**
     * Product changes use the PRODUCTCARD key with the ANSWER command. As with the order variant,
     * callers must use the returned model.
     */
    public AIMsgModel customProductChangeMsgKey(AIMsgModel originModel) {
        if (originModel == null) {
            originModel = new AIMsgModel();
        }
        originModel.questionKey = "PRODUCTCARD";
        originModel.aiCmd = RobotMessageAPI.AICMD.ANSWER;
        return originModel;
    }

    public TitleLayout customTitleLayout() {
        return customTitleLayout;
    }

    /**
     * 关闭会话按钮是否可用
     */
    @Override
    public void enableCloseCustomBTN(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 37433, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Returns before storing anything when no close button is used, so closeEnabled keeps its
        // old value. The stored value is reused by initQuickInputB.
        if (!needCloseBTN()) {
            return;
        }
        this.closeEnabled = enable;
        if (quickInputView != null) {
            quickInputView.enableClose(this.closeEnabled);
        }

    }

    /**
     * 评价入口是否可用
     */
    @Override
    public void enableCommentEnterView(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 37432, new Class[]{boolean.class}).isSupported) {
            return;
        }
        //如果aibiztype不存在，则不处理
        if (enable && !usedBizType()) {
            return;
        }
        //会话关闭的情况下，不使用评价入口
        if (sessionClosed()) {
            enable = false;
        }
        //不需要评价入口时不处理
        if (!needCommentEntrance()) {
            return;
        }

        // Checks run in order: enabling needs a used biz type, a closed session forces false, and
        // without a comment entrance nothing is stored. enable=true in a closed session stores
        // false. The value and the rating flag's buttonTag go to the quick bar.
        this.rateEnabled = enable;
        if (quickInputView != null) {
            quickInputView.enableRate(this.rateEnabled, needRateFlag != null ? needRateFlag.buttonTag : null);
        }

    }

    /**
     * 关闭语音输入，只保留文字输入
     */
    @Override
    public void generateInputOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37417, new Class[0]).isSupported) {
            return;
        }
        // Base options are built first. Audio input is then turned off and the bar is set to input
        // only, and the gift button shows only in the main app.
        super.generateInputOptions();
        if (inputOptions != null) {
            inputOptions.needAudioInput = false;
            inputOptions.inputState = ChatMessageInputBar.InputState.INPUT_ONLY;
            inputOptions.needGift = APPUtil.isMainAPP();
        }

    }

    @Override
    public String generatePageCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37457, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return IMPageCodeUtil.getIMPlusChatPageCode();
    }

    /**
     * 默认消息栏底部padding
     */
    @Override
    public int getMsgListBottomPadding() {
        // Quick bar height plus 15dp, plus the waiting tip's measured height while it is shown: a
        // 60px tip adds 60. Before layout the tip's height reads 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37450, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int offSet = 0;
        if (waitingMessageShown && waitingLayout != null) {
            offSet = waitingLayout.getHeight();
        }
        return DensityUtils.getPxForRes(R.dimen.imkit_quick_input_view_height) + DensityUtils.dp2px(15.0) + offSet;
    }

    @Override
    public String getSupplierId() {
        return this.customAI_SupplierId;
    }

    /**
     * True only for after-sale chats that received callAgentParams. initCallEntrance reads it.
     */
    public boolean needCallAgentEntrance2O() {
        boolean needAgentEntrance2O = false;

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37449, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!isPreSaleChat() && !TextUtils.isEmpty(callAgentParams)) {
            needAgentEntrance2O = true;
        }
        return needAgentEntrance2O;
    }

    /**
     * Requests the NPS entrance. When it should show in chat, a feedback button joins the more
     * panel, show and click are logged, and a tag drawable is added when the response carries
     * coins.
     */
    @Override
    public void initMoreNPSEntrance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37365, new Class[0]).isSupported) {
            return;
        }
        NPSManager.instance().getEntrance(NPSManager.NPSScene.chatEntrance, bizType, new IMResultCallBack<NPSManager.NPSResponse>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, NPSManager.NPSResponse npsResponse, Exception ex) {
                if (PatchProxy.proxy(new Object[]{errorCode, npsResponse, ex}, this, changeQuickRedirect, false, 37528,
                        new Class[]{IMResultCallBack.ErrorCode.class, NPSManager.NPSResponse.class, Exception.class}).isSupported) {
                    return;
                }
                if (NPSManager.instance().isDisplayInChat(npsResponse)) {
                    IMLogWriterUtil.logNPSEntrance("o_implus_nps_entranceshow", "chatplus",
                            (ChatDetailContact.IPresenter) mPresenter);
                    IMMoreBtnModel model = new IMMoreBtnModel();
                    model.listener = new ChatExtendViewListener() {
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37530,
                                    new Class[]{View.class}).isSupported) {
                                return;
                            }
                            IMLogWriterUtil.logNPSEntrance("o_implus_nps_entranceclick", "chatplus",
                                    (ChatDetailContact.IPresenter) mPresenter);
                            NPSManager.instance().tapEntrance(getContext(), NPSManager.NPSScene.chatTap, null,
                                    getSessionId(), bizType, null);
                        }
                    };
                    model.iconCode = IconFontUtil.icon_more_nps;
                    model.text = IMTextUtil.getString(R.string.key_imfeedback);
                    model.priority = MoreBtnType.NPS.getPriority();
                    model.viewId = R.ViewIds.chat_more_nps;
                    if (npsResponse.hasCoins(NPSManager.NPSScene.chatEntrance)) {
                        model.tagRes = R.drawable.imkit_chat_more_nps_tag;
                    }
                    addExtendButton(model);
                }
            }
        });
    }

    /**
     * 初始化快捷栏
     *
     * @param response 快捷栏数据，为空时使用空列表
     */
    public void initQuickInputB(AIQuickInputAPI.AIQuickInputResponse response) {
        // Rebuilds the quick bar from the response actions, using an empty list for a null
        // response, and looks up the view once. Every flag comes from current state fields, so
        // sendGetQuickInputTip re-runs this after mode, order or rating changes. Rate, contact,
        // order, history and item clicks return while aiAskForbidden() is true.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37436,
                new Class[]{AIQuickInputAPI.AIQuickInputResponse.class}).isSupported) {
            return;
        }
        List<AIQuickInput.QuickAction> actionList = null;
        if (response == null) {
            actionList = new ArrayList<>();
        } else {
            actionList = response.getActions();
        }

        if (quickInputView == null) {
            quickInputView = (IMQuickInputView) $(getView(), R.ViewIds.quick_input);
        }
        if (quickInputView == null) {
            return;
        }
        quickInputView.setLLm(isFromLlm());
        quickInputView.setVisibility(View.VISIBLE);

        // 初始化model
        InputModel model = new InputModel();
        model.resultList = actionList;
        model.isChatRobotMode = isChatRobotMode;
        model.isPreSale = isPreSaleChat();
        model.needRateButton = needCommentEntrance();
        model.rateEnabled = rateEnabled;
        model.rateButtonTag = needRateFlag != null ? needRateFlag.buttonTag : null;
        model.needCloseBtn = needCloseBTN();
        model.closeEnabled = closeEnabled;

        //能取到选择订单接口地址时才需要订单按钮
        model.needOrderBtn = !TextUtils.isEmpty(getChooseOrderUrl());
        //快捷栏需要客服入口，仅机器人模式下可用
        model.needAgentBtn = true;
        // The agent button is always present but enabled only in robot mode.
        model.agentEnabled = isChatRobotMode;

        model.chatId = chatId;
        model.sessionId = getSessionId();
        model.suppilerId = customAI_SupplierId;

        this.quickInputView.initDataNew((ChatDetailContact.IPresenter) mPresenter, model, new AIQuickInput.InputClick() {
            @Override
            public void onClickRate(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37507,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                if (aiAskForbidden()) return;
                onClickedRATE_BTN(false, view);
            }

            @Override
            public void onClickClose(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37512,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                IMLogWriterUtil.logScreenAction((ChatDetailContact.IPresenter) mPresenter, "quickmenu");
                BaseAIFragment.this.onCloseBtnClick();
            }

            @Override
            public void onClickContact(AIQuickInput.ExtInfo contactVendorExtInfo) {
                if (PatchProxy.proxy(new Object[]{contactVendorExtInfo}, this, changeQuickRedirect, false, 37513,
                        new Class[]{AIQuickInput.ExtInfo.class}).isSupported) {
                    return;
                }
                if (aiAskForbidden()) return;
                BaseAIFragment.this.onClickContact(contactVendorExtInfo);
            }

            @Override
            public void onChooseOrder(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37508,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                if (aiAskForbidden()) {
                    return;
                }
                String topicFrom = "menu";

                chooseOtherOrder(topicFrom);
            }

            @Override
            public void onClickWechat(IActionData wechatData, View view) {

            }

            @Override
            public void onOrderShow(boolean showOrder) {
                if (PatchProxy.proxy(new Object[]{new Byte(showOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 37509, new Class[]{boolean.class}).isSupported) {
                    return;
                }
                // Server commands decide whether the order and history entrances exist.
                // needOrderEntrance returns the order value, and judgeNeedHistory reads the
                // history one.
                showOrderFromServerCmd = showOrder;
                changeTitleLayoutOrderLayout();
            }

            @Override
            public void onHistoryShow(boolean showHistory) {
                if (PatchProxy.proxy(new Object[]{new Byte(showHistory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 37516, new Class[]{boolean.class}).isSupported) {
                    return;
                }
                showHistoryFromServerCmd = showHistory;
                judgeNeedHistory();
            }

            @Override
            public void onChooseHistory(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37515,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                if (aiAskForbidden()) {
                    return;
                }
                String topicFrom = "quickHistory";
                gotoAIServiceAIList(topicFrom);
            }

            @Override
            public void onClickItem(int pos, int actionCount, IActionData actionData) {
                if (PatchProxy.proxy(new Object[]{new Integer(pos), new Integer(actionCount), actionData}, this,
                        changeQuickRedirect, false, 37506,
                        new Class[]{int.class, int.class, IActionData.class}).isSupported) {
                    return;
                }
                if (actionData == null || aiAskForbidden() || !(actionData instanceof AIQuickInput.QuickAction)) {
                    return;
                }
                AIQuickInput.QuickAction act = (AIQuickInput.QuickAction) actionData;
                AIQuickInput.AIQ aiq = act.aiInfo;

                QuickInputDataManager.processQuickInputTip(getContext(), (ChatDetailContact.IPresenter) mPresenter,
                        act.toOriginModel(), getBusUrl(), customAI_BU);
                //按类别打点
                String category = act.getCategory();
                // faq items log pos + 1 - actionCount, and orderAction items log pos + 1. With pos
                // 5 and actionCount 3, a faq click logs 3 and an orderAction click logs 6. Other
                // categories log a marketing event using the action type.
                switch (category) {
                    case "faq": {
                        //推荐问打点
                        QuickInputDataManager.logSectionClick("c_implus_bottommenuright_detail", (ChatDetailContact.IPresenter) mPresenter,
                                String.valueOf(pos + 1 - actionCount), actionData.getTitle(), aiq != null ? aiq.relationGuid : "",
                                actionData.getTag(), actionData.getItemId());
                    }
                    break;
                    case "orderAction": {
                        //订单问题打点
                        QuickInputDataManager.logSectionClick("c_implus_bottommenuleft_detail", (ChatDetailContact.IPresenter) mPresenter,
                                String.valueOf(pos + 1), actionData.getTitle(), aiq != null ? aiq.relationGuid : "",
                                actionData.getTag(), actionData.getItemId());
                    }
                    break;
                    default: {
                        //其他类别的营销菜单打点
                        String eventCode = "c_implus_marketingmenu";
                        String topicFrom = act.type;
                        IMQuickInputView.logQuickInputEBK(false, eventCode, chatId, getSessionId(), customAI_SupplierId, topicFrom);

                    }

                }
            }

            @Override
            public void onSwitchBiztypeShow(boolean show) {
                if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 37511, new Class[]{boolean.class}).isSupported) {
                    return;
                }
                changeTitleLayoutSwitchBiztypeLayout(show);
            }

            @Override
            public void onSwitchBiztype(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37510,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                IMLogWriterUtil.logSwitchBiztypeClick("c_implus_bottombiz", (ChatDetailContact.IPresenter) mPresenter);
                showSelectBuDialog(null, null, true);
            }

            @Override
            public void onClickAgent(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37514,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // callAgentWithCheck gates the call. The source is tagged specialmenu.
                if (callAgentWithCheck()) {
                    String callEntrance = "specialmenu";
                    callAgentBySendAIMsg(callEntrance);
                }
            }
        });

    }

    /**
     * Skips the entrance FAQ when a question, image info or shared message came with the page.
     * Non-EBK chats request the normal FAQ. EBK chats request the hot FAQ unless an application is
     * pending, which the default here never reports.
     */
    @Override
    public void getEntranceFakeFAQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37364, new Class[0]).isSupported) {
            return;
        }
        if (aiQuestion != null) {
            return;
        }
        if (!TextUtils.isEmpty(aiImageInfoStr)) {

            return;
        }
        if (((ChatDetailContact.IPresenter) mPresenter).hasSharedMessage()) {
            return;
        }
        //EBK会话在申请中时不请求FAQ
        if (!isEBKChat()) {
            sendGetCommonFAQ(false, null, null);
        } else if (!isApplyingChatFromEBKHotel()) {
            sendGetCommonFAQ(true, null, null);
        }

    }

    //=====================================获取第一条faq ===========================================
    @Override
    public String getCustomAIFakeFAQTitle() {
        // Only bizType 1105 has a default answer title; every other biz type returns null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37430, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (bizType == 1105) {
            return IMTextUtil.getString(R.string.imkit_ai_faq_default_answer);
        } else {
            return null;
        }

    }

    /**
     * 获取渠道描述，服务端未返回时使用customAI_BU
     */
    public String getChannelDesc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37451, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String channelName = respBU != null ? respBU.channel : null;
        return TextUtils.isEmpty(channelName) ? customAI_BU : channelName;
    }

    //=======订单部分的跳转接口=======

    public String getChooseOrderUrl() {
        // Relative url for the order dialog request. Its non-emptiness also turns on the quick
        // bar's order button.
        return "13500/chooseOrder.json";
    }

    @Override
    public String getBusUrl() {
        return orderActionBusUrl;
    }

    @Override
    public IMPlusManager.InternalOption getCustomAIChatOption() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37446, new Class[0]);
        if (result.isSupported) {
            return (IMPlusManager.InternalOption) result.result;
        }
        // Context for starting or restarting a chat. It shares the same aiParam and orderInfo
        // objects that other methods keep editing.
        IMPlusManager.InternalOption op = new IMPlusManager.InternalOption();
        op.sceneCode = this.sceneCode;
        op.bizType = bizType;
        op.aiParam = aiParam;
        op.groupId = chatId;
        op.threadId = customerThreadID;
        //携带订单信息
        op.orderInfo = orderInfo;
        op.bu = customAI_BU;
        op.fromBU = fromBu;
        op.pageCode = IMPageCodeUtil.getIMListPageCode();
        return op;
    }

    @Override
    public IMMessage getLastMsgInDB() {
        return latestHistoryMsg;
    }

    /**
     * 初始化标题栏的样式
     */
    @Override
    public void initTitleLayout() {
        // Shows the avatar area while message avatars are hidden. Only Default_Order finds the
        // order frame, adds the order view and enables large-font scaling on it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37372, new Class[0]).isSupported) {
            return;
        }
        super.initTitleLayout();
        TitleLayout titleLayout = customTitleLayout();
        if (hideAvatar()) {
            $(getView(), R.ViewIds.title_avatar_layout).setVisibility(View.VISIBLE);
        }

        if (titleLayout == TitleLayout.Default_Order) {
            order_layout = (FrameLayout) $(getView(), R.ViewIds.chat_title_order);
            View orderView = ChatBaseFAQUtil.getOrderView(getContext());
            if (orderView != null) {
                order_layout.addView(orderView);
            }
            AccessibilityHelper.setLargeFontScale(order_layout, true);
        }
    }

    /**
     * Media is forwarded to the robot only in robot mode. With an agent, this path sends nothing.
     */
    @Override
    public void internalSendMediaMsgToAI(ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 37373,
                new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        if (!isChatRobotMode) {
            return;
        }
        internalSendMediaMsgToAI_B(message);
    }

    @Override
    public void messageSent(IMMessage message, final MessageSendStatus status) {
        if (PatchProxy.proxy(new Object[]{message, status}, this, changeQuickRedirect, false, 37422,
                new Class[]{IMMessage.class, MessageSendStatus.class}).isSupported) {
            return;
        }
        // Base handling runs first. A SENT CBZ46 message while a change-agent send is pending
        // clears the flag and sends the robot request with no event, so the entrance is
        // changeAgentEntrance.
        super.messageSent(message, status);

        if (status == MessageSendStatus.SENT) {

            if (isSendChangeAgentMessage) {
                IMMessageContent content = message.getContent();
                if (content instanceof IMCustomMessage) {
                    IMCustomMessage iMCustomMessage = (IMCustomMessage) content;
                    try {
                        JSONObject jsonObject = JSON.parseObject(iMCustomMessage.getContent());
                        if (StringUtil.equalsIgnoreCase(jsonObject.getString("action"), "CBZ46")) {
                            isSendChangeAgentMessage = false;
                            sendChangeAgentMessage(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outside the main app, a page opened from a push restarts the chat before anything else
        // is set up.
        if (!APPUtil.isMainAPP() && fromPush) {
            startChatOnCreate();
        }

        //初始化评论
        enableCommentEnterView(false);
        initRelateQView();

        chatMessageInputBar.addTextChangeListener(this);

        // The sync manager is created after the suggestion view exists. Its answers go back to
        // this fragment through onRelQBack.
        qaSyncManager = new AIQuestionSyncManager(bizType, fromPageCode, chatId, customAI_BU,
                AIQuestionSyncManager.DEFAULT_QA_SIZE, this);


        chatMessageInputBar.setGiftClickListener(() -> requestGifts(null, false));

        // When FakeDataUtil.canGoTestCode() is true, the back arrow runs IMPlusUtil.functionTest
        // instead of its usual action.
        if (FakeDataUtil.canGoTestCode()) {
            ivBack.setOnClickListener(view -> {
                IMPlusUtil.functionTest((ChatDetailContact.IPresenter) mPresenter);
            });
        }

        initCallEntrance();

        if (blockChat()) {
            initChatContinueView();
        }

        // The first mode comes from the entrance values. Polling corrects it later in
        // onChatStatusCallBack.
        setChatRobotMode(new PollingManager.ChatMode(entranceAIMode, hasAgent), "setupChatOptions");

        if (needStartSteps()) {
            startPrepareAIPage(false);
        }
    }

    @Override
    public void onChatStatusCallBack(CheckStatusAPI.CheckChatStatusResponse response) {
        LogUtil.d("PollingManager", "onChatStatusCallBack");
        if (response == null) {
            return;
        }
        // With no session in the response or no earlier status, sessionChange defaults to true.
        boolean sessionChange = (response.session != null && lastChatStatus != null) ? lastChatStatus.sessionChanged(response.session.sid) : true;
        // A change is detected on the first status, a new session, robot mode receiving mode 0,
        // the agent side receiving mode 1 when the robot is supported and closing is allowed, any
        // mode change, or eta crossing zero in mode 0. Mode 0 with eta going from 30 to 0 counts
        // as a change, because queueing ended.
        boolean statusChange = lastChatStatus == null ||
                sessionChange ||
                (isChatRobotMode && response.mode == 0) ||
                (!isChatRobotMode && response.mode == 1 && supportRobot && !isDisallowClose) ||    //可以进入bot 状态
                (lastChatStatus.mode != response.mode) ||
                (lastChatStatus.mode == 0 && (lastChatStatus.eta > 0) != (response.eta > 0)); //agent 状态本地需要本地计时则上报状态需要变化
        LogUtil.d("ChatMode_StatusBack", "res mode = " + response.mode + ", res eta = " + response.eta + ", isChatRobotMode" + isChatRobotMode);
        // Replaced before checkChangeAgent and checkWaitingMsg, which both read it.
        lastChatStatus = response;
        updateStartServiceTime(lastChatStatus.startServiceTime());  //更新轮询回来的链接建立时间
        checkChangeAgent();
        if (statusChange) {
            onQueue = (response.mode == 0) && (response.eta > 0);
            // Mode 1 means robot. Mode 0 with eta at most 0 fills the slot that hasAgent fills in
            // onActivityCreated, meaning an agent is serving.
            PollingManager.ChatMode chatMode = new PollingManager.ChatMode(response.mode == 1,
                    response.mode == 0 && response.eta <= 0);

            chatMode.sessionChanged = sessionChange;
            setChatRobotMode(chatMode, "onChatStatusCallBack");
            if (quickInputView != null) {
                quickInputView.onChatStatusChange(isChatRobotMode, isPreSaleChat());
            }
        }
        changeTranslateStatusWithMode();
        if (lastChatStatus.session != null) {
            super.updateSessionId(lastChatStatus.session.sid);
        }
        // Locks or unlocks input to match chatStopped(). tripFinished changes nothing when the bar
        // is already in that state.
        tripFinished(chatStopped());
        checkWaitingMsg();  //检查等待提示等待
        // receiverMembers is replaced by the response members before changeAvatar reads them.
        changeAvatar(receiverMembers = response.members);
    }

    @Override
    public boolean needFileSendEntrance() {
        // The file entrance is offered only outside robot mode.
        return !isChatRobotMode;
    }

    @Override
    public boolean needInvoiceSendEntrance() {
        return InvoiceEntranceConfig.needInvoice(bizType);
    }

    @Override
    public boolean needOrderEntrance() {
        return showOrderFromServerCmd;
    }

    public boolean needRelQ() {
        // Suggestions follow typing only in robot mode.
        return isChatRobotMode;
    }

    @Override
    public void onRelQBack(IMResultCallBack.ErrorCode errorCode, List<AIQuestion> data, String aiToken, String xPassJson) {
        // Tokens are refreshed on every success, even when the list is then dropped.
        if (errorCode != IMResultCallBack.ErrorCode.SUCCESS) return;
        updateAIToken(aiToken, xPassJson);
        if (relateQAList == null) return;
        if (!needUpdateRelQList) {
            return;
        }
        // Results show only while suggestions are still wanted, the data is non-empty and the box
        // still holds text. An answer that arrives after the box was cleared hides the list
        // instead.
        boolean isEditEmpty = chat_input == null || chat_input.getText() == null ||
                TextUtils.isEmpty(chat_input.getText().toString());
        if (data != null && data.size() > 0 && !isEditEmpty) {
            relateQAAdapter.setData(bizType, getSessionId(), customAI_AIToken, currentChatStatus(), data);
            relateQAList.setVisibility(View.VISIBLE);
            // The status-bar mask appears only for non-LLM chats.
            if (!isFromLlm() && qaStatusBarMask != null) {
                qaStatusBarMask.setVisibility(View.VISIBLE);
            }
        } else {
            relateQAList.setVisibility(View.GONE);
            if (qaStatusBarMask != null) {
                qaStatusBarMask.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a BU choice for this chat. botInputData becomes the key and botInputDataKvs the kvs
     * of the user-input JSON; malformed kvs become an empty object. Bottom-bar picks send ANSWER
     * with key BUSELECT and round type 3, other picks send QTYPE with round type 1. The local
     * bizType holds botInputType and hides the field here.
     */
    @Subscribe
    public void onEvent(ActionSendSelectBUEvent event) {
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            return;
        }
        String questionKey = event.botInputData;
        String bizType = event.botInputType;
        String value = event.questionValue;
        String kvs = event.botInputDataKvs;
        AIMsgModel aiText = new AIMsgModel();
        //设置该消息是一条快捷化BU选择消息
        aiText.msgScene = AIMsgModel.MsgScene.BU_CHANGE.getScene();

        JSONObject userInput = new JSONObject();
        JSONObject kvsObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(kvs)) kvsObject = JSON.parseObject(kvs);
        } catch (Exception e) {

        }
        userInput.put("key", questionKey);
        userInput.put("kvs", kvsObject);

        RobotMessageAPI.AICMD cmdType;
        if (event.isFromBottom) {
            cmdType = RobotMessageAPI.AICMD.ANSWER;
            aiText.questionKey = "BUSELECT";
            aiText.updateMultiRound(bizType, userInput.toString(), 3);
        } else {
            cmdType = RobotMessageAPI.AICMD.QTYPE;
            aiText.updateMultiRound(bizType, userInput.toString(), 1);
        }

        aiText.aiCmd = cmdType;
        aiText.entrance = cmdType.getCmd();
        aiText.questionValue = value;
        realSendAIText(aiText, null, true);
    }

    /**
     * Acts only outside robot mode, for customized sends, and before a chat has started. When the
     * robot is not supported, the chat is started with callAgent true.
     */
    @Override
    public void preSendMessage(boolean needCustomizeSend) {
        if (isChatRobotMode) { //机器人状态下不校验
            return;
        }
        if (!needCustomizeSend) return;

        //链接建立后不处理
        if (startChatSucceeded) {
            return;
        }
        if (!supportRobot) {
            startChatOnCreate(true);
        }
    }

    /**
     * Stores the member to rate and the flag. Rating is enabled only when scoring is needed, not
     * yet done, and there is a member. The quick bar is refetched when setNeedBuFoot returns true.
     */
    @Override
    public void onRateStatusCallBack(ScoreFlag scoreFlag, ChatScoreAPI.CheckScoreStatusResponse scoreResponse) {
        LogUtil.d("PollingManager", "onRateStatusCallBack");
        Member scoreMember = scoreResponse != null ? scoreResponse.scoreMember : null;
        needRateMember = scoreMember;
        needRateFlag = scoreFlag;
        enableCommentEnterView(scoreFlag != null && scoreFlag.needScored && !scoreFlag.hasScored && scoreMember != null);

        if (setNeedBuFoot(scoreResponse != null && TextUtils.equals(scoreResponse.isNeedBuFoot, "1"))) {
            sendGetQuickInputTip();
        }
    }

    public void onCloseBtnClick() {
        ((ChatDetailContact.IPresenter) mPresenter).onCloseBtnClick(true, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (chatOptions != null) {
            fromPageCode = chatOptions.fromPageCode;
            // History messages are read from the DB relative to lastMsgIdInDB before
            // super.onCreate runs.
            earliestUnreadHistoryMsg = CTChatMessageDbStore.instance().earliestUnreadMsgBeforeIDInConversation(chatOptions.lastMsgIdInDB, chatOptions.chatId);
            latestHistoryMsg = CTChatMessageDbStore.instance().latestHisMsgBeforeIDInConversation(chatOptions.lastMsgIdInDB, chatOptions.chatId);
            // needPtLoadData becomes true for mode at most 2, hidden history, configAgentMode 1
            // and no unread history. checkShowHistoryMessage then hides history in robot mode.
            if (chatOptions.currentMode <= 2 && needHideHisMsg() &&
                    chatOptions.configAgentMode == 1 &&
                    earliestUnreadHistoryMsg == null) {
                //不显示历史消息的场景下，人工服务就不需要获取db数据
                needPtLoadData = true;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling follows page visibility only when it was started on create.
        if (needStartPollingManagerWhenCreate() && customAI_PollingManager != null) {
            customAI_PollingManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needStartPollingManagerWhenCreate() && customAI_PollingManager != null) {
            customAI_PollingManager.onPause();
        }
    }

    public boolean needHideHisMsg() {
        // History stays visible for chats opened from the IM list or a push. Every other entry
        // page hides it.
        if (Arrays.asList(IMPageCodeUtil.getIMListPageCode(), IMPageCodeUtil.getIMPushPageCode()).contains(fromPageCode)) {
            return false;
        }
        return true;
    }

    //点击联系我们
    public void onClickContact(AIQuickInput.ExtInfo extInfo) {
        // Needs an email or a phone, either a binding code or a telephone. The DID number is
        // fetched first, and the contact sheet opens in its callback with didNumber as given,
        // whatever the error code.
        if (extInfo == null) {
            return;
        }
        IMLogWriterUtil.logVendorContactClick("c_implus_vendor_contact", (ChatDetailContact.IPresenter) mPresenter);
        boolean hasEmail = !TextUtils.isEmpty(extInfo.emailAddress);
        boolean hasPhone = !TextUtils.isEmpty(extInfo.bindingCode) || !TextUtils.isEmpty(extInfo.telephone);
        if (!hasEmail && !hasPhone) {
            return;
        }
        IMResultCallBack<String> didCallBack = new IMResultCallBack<String>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, String didNumber, Exception e) {
                ChatVoIPManager.callBusinessWithEmailAndTel(getActivity(), getSessionId(), getOrderIdStr(), didNumber,
                        extInfo.emailAddress, extInfo.appLocalWidgetTitle, extInfo.contactVendorEmailTitle, extInfo.contactVendorPhoneTitle);
            }
        };
        Utils.getDidNumber(getSessionId(), extInfo.bindingCode, extInfo.telephone, didCallBack);
    }

    /**
     * Reads an order card JSON into the customAI_ fields. bu wins over biz, and customAI_BU is
     * kept when both are empty. ctype ORD sets the order id when valid, and PRD sets the product
     * id. Supplier id and name are overwritten even with null.
     */
    public void parseOrder(JSONObject orderJson) {
        if (orderJson == null) {
            return;
        }

        customAI_OrderDesc = orderJson.getString("desc");
        customAI_OrderTitle = orderJson.getString("title");
        customAI_OrderStatus = orderJson.getString("status");
        customAI_Url = orderJson.getString("orderActionUrl");

        String bu = orderJson.getString("bu");
        String biz = orderJson.getString("biz");
        if (!TextUtils.isEmpty(bu)) {
            customAI_BU = bu;
        } else if (!TextUtils.isEmpty(biz)) {
            customAI_BU = biz;
        }

        customAI_SupplierId = orderJson.getString("supplierId");
        customAI_SupplierName = orderJson.getString("supplierName");


        String cid = orderJson.getString("cid");
        String ctype = orderJson.getString("ctype");

        if (TextUtils.equals("ORD", ctype)) {
            if (validOrderId(cid)) {
                customAI_OrderId = cid;
            }
        } else if (TextUtils.equals("PRD", ctype)) {
            customAI_ProductId = cid;
        }

        // supplierPid falls back to the key supllierPid when absent.
        if (orderJson.containsKey("supplierPid")) {
            customAI_SupplierPid = orderJson.getString("supplierPid");
        } else {
            customAI_SupplierPid = orderJson.getString("supllierPid");
        }

        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
    }

    /**
     * A null order clears title, status, description and url to empty and the order id to null,
     * but keeps the supplier. A non-empty supplier id replaces the supplier and resets pid and
     * name. A non-empty passJson replaces the third-party token.
     */
    public void parseAIOrderInfo(@Nullable AIOrderInfo aiOrderInfo) {
        if (aiOrderInfo != null) {
            updateAIToken(customAI_AIToken, aiOrderInfo.passJson);
        }
        customAI_OrderTitle = aiOrderInfo != null ? aiOrderInfo.title : "";
        customAI_OrderStatus = aiOrderInfo != null ? aiOrderInfo.status : "";
        customAI_OrderDesc = aiOrderInfo != null ? aiOrderInfo.getDesc() : "";
        customAI_Url = aiOrderInfo == null ? "" : aiOrderInfo.orderActionUrl;
        customAI_OrderId = (aiOrderInfo != null && validOrderId(aiOrderInfo.orderID)) ? aiOrderInfo.orderID : null;

        String supplierId = aiOrderInfo != null ? aiOrderInfo.supplierId : "";
        if (!TextUtils.isEmpty(supplierId)) {
            customAI_SupplierId = supplierId;
            customAI_SupplierPid = "";
            customAI_SupplierName = "";
        }

        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
    }
    /**
     * Applies start options. Members are copied into a new list and set hasAgent, the order string
     * is parsed, and tokens and session id are taken. A stopped chat locks input.
     * startChatSucceeded is set whenever options are non-null, and buType is always set.
     */
    @Override
    public void setupSubClassChatOptions(ChatStartOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 37371, new Class[]{ChatStartOptions.class}).isSupported) {
            return;
        }
        if (options != null) {
            respBU = options.respBU;
            this.callAgentParams = options.callAgentParams;
            if (options.members != null) {
                receiverMembers = new ArrayList<>(options.members);
                updateGroupAgentFlag();
            }
            if (!TextUtils.isEmpty(options.aiOrderStr)) {
                orderInfo = JSON.parseObject(options.aiOrderStr);
                parseOrder(orderInfo);
            }
            startChatSucceeded = true;

            updateSessionId(options.aiSessionId);
            if (!TextUtils.isEmpty(options.bu)) {
                customAI_BU = options.bu;
            }
            customAI_UserLevel = options.aiUserLevel;
            if (options.members != null) {
                if (options.members.size() >= 0) {
                    for (int i = 0; i < options.members.size(); i++) {
                        Member member = options.members.get(i);
                        if (member != null && UserRoleV2Util.isMasterAgent(member.rolesv2)) {
                            hasAgent = true;
                        }
                    }
                }
            }
            preCardInfo = options.preCardInfo;

            // 售前会话且订单号有效时隐藏订单栏
            if (!isEBKChat() && !fromBu && isPreSaleChat() && validOrderId()) {
                if (order_layout != null) {
                    order_layout.setVisibility(View.GONE);
                }
            }

            customAI_ThirdPartyToken = options.thirdPartyToken;
            customAI_OrigToken = options.originToken;

            if (chatStopped()) {
                tripFinished(true);
            }
        }
        buType = String.valueOf(bizType);
    }


    /**
     * Gets the polling manager for this chat and session, which reports to this fragment, and
     * starts polling when configured. It then requests the optional entrance FAQ, the quick bar
     * and the announcement, adds the pending card and calls sendGetShortCuts. Called from
     * onActivityCreated, the restart callback and continueProcessService.
     */
    @Override
    public void startPrepareAIPage(boolean needEntranceFaq) {
        if (PatchProxy.proxy(new Object[]{new Byte(needEntranceFaq ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37362, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        String profile = generateProfile();
        customAI_PollingManager = PollingManager.instance(chatId, bizType, getSessionId(), profile, this);
        if (needStartPollingManagerWhenCreate()) {
            customAI_PollingManager.startPollingSchedule(true, needCommentEntrance());
        }

        if (needEntranceFaq) {
            getEntranceFakeFAQ();
        }
        sendGetQuickInputTip();
        sendGetAnnouncement();
        checkFakeCardMsg();
        sendGetShortCuts();

    }

    /**
     * Writes the given tokens, falling back to the fragment's current ones when they are empty.
     */
    public void setAIParamCommonKeyB(JSONObject param, String token, String thirdPartyToken) {
        if (PatchProxy.proxy(new Object[]{param, token, thirdPartyToken}, this, changeQuickRedirect, false, 37376, new Class[]{JSONObject.class, String.class, String.class}).isSupported) {
            return;
        }
        param.put("aitoken", TextUtils.isEmpty(token) ? customAI_AIToken : token);
        param.put("thirdPartytoken", TextUtils.isEmpty(thirdPartyToken) ? customAI_ThirdPartyToken : thirdPartyToken);
    }

    @Override
    public void setMessageParams(IMMessage message) {

        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 37416, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        // System messages pass untouched after the base handling.
        super.setMessageParams(message);

        if (message != null && message.getContent() != null && message.getContent() instanceof IMCustomSysMessage) {
            return;
        }
        // While needAgentWhenSendMsg is set (start mode 6), each sent message calls an agent with
        // source channelEntrance. CBZ06 messages with aiMsgType "1" and CHT01 messages are the
        // exceptions. Non-custom content triggers the call too.
        if (needAgentWhenSendMsg) {
            if (message.getContent() instanceof IMCustomMessage) {
                IMCustomMessage oldContent = (IMCustomMessage) message.getContent();
                if (oldContent != null) {
                    JSONObject obj = JSON.parseObject(oldContent.getContent());
                    if (obj != null) {
                        String action = obj.getString("action");
                        if (TextUtils.equals(action, "CBZ06")) {
                            JSONObject ext = obj.getJSONObject("ext");
                            if (ext != null) {
                                if (TextUtils.equals(ext.getString("aiMsgType"), "1")) {
                                    return;
                                }
                            }
                        } else if (TextUtils.equals(action, "CHT01")) {
                            return;
                        }

                    }

                }
            }

            String callAgentSource = "channelEntrance";
            callAgentBySendAIMsg(callAgentSource);
        }
    }


    @Override
    public void sendCallCtripAgent(String callAgentSource, String profile) {
        if (PatchProxy.proxy(new Object[]{callAgentSource, profile}, this, changeQuickRedirect, false, 37434, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // An empty profile is generated. Only failures are shown, as a generic toast.
        if (TextUtils.isEmpty(profile)) {
            profile = generateProfile();
        }

        IMHttpClientManager.instance().sendRequest(
                new CtripAgentAPI.CtripAgentRequest(chatId, bizType, customerThreadID, getSessionId(), callAgentSource, profile),
                CtripAgentAPI.CtripAgentResponse.class, new IMResultCallBack<CtripAgentAPI.CtripAgentResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;


                    @Override
                    public void onResult(ErrorCode errorCode, CtripAgentAPI.CtripAgentResponse ctripAgentResponse, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, ctripAgentResponse, e}, this, changeQuickRedirect, false, 37501, new Class[]{ErrorCode.class, CtripAgentAPI.CtripAgentResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        if (errorCode != ErrorCode.SUCCESS) {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                    }
                });

    }

    /**
     * With FOOT tools enabled, the bar is fetched and built on the UI thread. Otherwise it is
     * built at once with no actions. Either way initQuickInputB runs, so the bar reflects current
     * state.
     */
    @Override
    public void sendGetQuickInputTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37435, new Class[0]).isSupported) {
            return;
        }
        if (needComTools("FOOT")) {
            sendGetQuickInputTipB("FOOT", new IMResultCallBack<AIQuickInputAPI.AIQuickInputResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(ErrorCode errorCode, AIQuickInputAPI.AIQuickInputResponse quickInputResponse, Exception e) {
                    if (PatchProxy.proxy(new Object[]{errorCode, quickInputResponse, e}, this, changeQuickRedirect, false, 37503, new Class[]{ErrorCode.class, AIQuickInputAPI.AIQuickInputResponse.class, Exception.class}).isSupported) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37505, new Class[0]).isSupported) {
                                return;
                            }
                            initQuickInputB(quickInputResponse);
                        }
                    });
                }
            });
        } else {
            initQuickInputB(null);
        }
    }

    /**
     * Chooses the follow-up robot message after rebinding. Plain orders (orderCardType at most 0)
     * send ORDER_CHANGE using closeData's question id, else closeData's multi-round input, else
     * FAQORDER. Without an order, noneOrderService 1 sends a non-order FAQ text, 2 sends nothing,
     * 3 sends PRODUCT_CHANGE, and other values send the bare ORDER_CHANGE model.
     */
    public void sendRobotAfterRebind(ActionOrderChangeEvent event, AIOrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{event, orderInfo}, this, changeQuickRedirect, false, 37414, new Class[]{ActionOrderChangeEvent.class, AIOrderInfo.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        AIMsgModel msgModel = null;
        String localOrderTips = "";
        if (orderInfo == null || orderInfo.orderCardType <= 0) {
            msgModel = new AIMsgModel();
            msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
            if (orderInfo != null) {
                if (event.closeData != null && !event.closeData.noValidData()) {
                    if (!TextUtils.isEmpty(event.closeData.orderRelativeQID)) {
                        msgModel.questionKey = event.closeData.orderRelativeQID;
                        msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
                    } else {
                        msgModel.updateMultiRound(event.closeData.orderRelativeInputType, event.closeData.orderRelativeInputData, 1);
                        msgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
                    }
                } else {
                    msgModel = customOrderChangeMsgKey(msgModel);
                }
                msgModel.aiOrderInfo = orderInfo;
                msgModel.questionValue = orderInfo.getContentForCBZ06(IMTextUtil.getString(R.string.key_common_chat_label_send_choose_order_id));

            } else {
                //无订单场景
                if (event.noneOrderService == 1) {
                    //无需订单咨询
                    msgModel.questionKey = RobotMessageAPI.AICMD.FAQ.getCmd();
                    msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
                    localOrderTips = IMTextUtil.getString(R.string.key_im_advisory_nothOrderbtn);
                    if (TextUtils.isEmpty(localOrderTips)) {
                        // English fallback when the localized text is empty.
                        localOrderTips = "Non-Order Enquiry";
                    }
                    msgModel.questionValue = localOrderTips;
                } else if (event.noneOrderService == 2) {
                    msgModel = null;
                } else if (event.noneOrderService == 3) {
                    //产品变更场景
                    if (event.closeData != null && !event.closeData.noValidData()) {
                        msgModel.updateMultiRound(event.closeData.orderRelativeInputType, event.closeData.orderRelativeInputData, 1);
                        msgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
                    } else {
                        msgModel = customProductChangeMsgKey(msgModel);
                    }

                    msgModel.msgScene = AIMsgModel.MsgScene.PRODUCT_CHANGE.getScene();
                    msgModel.aiProductInfo = event.productInfo;
                    msgModel.questionValue = msgModel.aiProductInfo.getContentForCBZ06(IMTextUtil.getString(R.string.key_common_chat_label_send_choose_order_id));
                }
            }
        } else {
            // orderCardType 1 sends the event's prepared custom card instead of a robot text.
            // Higher types send ORDER_CHANGE through closeData or FAQORDER.
            if (orderInfo.orderCardType == 1) {
                //订单信息更新卡片
                mPresenter.sendCustomMessage(event.newOrderMsgTitle, event.newOrderMsgAction, event.newOrderMsgExt);
            } else {
                msgModel = new AIMsgModel();
                msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
                if (event.closeData != null && !event.closeData.noValidData()) {
                    msgModel.updateMultiRound(event.closeData.orderRelativeInputType, event.closeData.orderRelativeInputData, 1);
                    msgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
                } else {
                    msgModel = customOrderChangeMsgKey(msgModel);
                }
                msgModel.aiOrderInfo = orderInfo;
                msgModel.questionValue = orderInfo.getContentForCBZ06(IMTextUtil.getString(R.string.key_common_chat_label_send_choose_order_id));
            }
        }

        if (msgModel != null) {
            realSendAIText(msgModel, null, true);
        }
    }


    @Override
    public void sendTextMessage(String textString, boolean isClickQMenu, boolean isSubQuestion) {
        if (PatchProxy.proxy(new Object[]{textString, new Byte(isClickQMenu ? (byte) 1 : (byte) 0), new Byte(isSubQuestion ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37380, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // Text that hits this bizType's sensitive-word config is blocked with a dialog, showing
        // the config tip or else the default tip.
        SensitiveWordConfig.Model sensitiveWordModel = SensitiveWordConfig.getInValidateModel(bizType, textString);
        if (sensitiveWordModel != null) {
            String tips = StringUtil.getFirstNonNullString(
                    sensitiveWordModel.tip,
                    IMTextUtil.getString(getContext(), R.string.imkit_sensitive_word_tip)
            );
            IMDialogUtil.showNotifyDialog(getContext(), tips, null);
            return;
        }
        AIMsgModel msgModel = new AIMsgModel();
        msgModel.questionValue = textString;
        msgModel.questionKey = "AI";
        msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
        msgModel.msgScene = AIMsgModel.MsgScene.TEXT.getScene();
        //记录用户输入
        IMLogWriterUtil.logInputQ(mPresenter, textString, isClickQMenu, isSubQuestion);
        realSendAIText(msgModel, null, true);
    }

    @Override
    public void sendGetCommonFAQ(boolean isHotFAQ, String orderID, IMResultCallBack<org.json.JSONObject> callBack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHotFAQ ? (byte) 1 : (byte) 0), orderID, callBack}, this, changeQuickRedirect, false, 37441, new Class[]{Boolean.TYPE, String.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        // The three-argument form always passes needOrderOnly false, so the full set of cards is
        // built.
        sendGetCommonFAQ(isHotFAQ, orderID, false, callBack);
    }

    public void sendChangeAgentMessage(ActionIMChangeAgentEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37423, new Class[]{ActionIMChangeAgentEvent.class}).isSupported) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37497, new Class[0]).isSupported) {
                    return;
                }
                beforeChangeAgent(true);

                AIMsgModel model = new AIMsgModel();
                model.questionValue = "更换客服";
                model.questionKey = RobotMessageAPI.AICMD.CHANGEAGENT.getCmd();
                model.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(model.questionKey);
                // The entrance is the event's failedReason when there is an event, and
                // changeAgentEntrance otherwise, as from messageSent.
                model.entrance = (event == null) ? "changeAgentEntrance" : event.failedReason;
                model.msgScene = AIMsgModel.MsgScene.AGENT.getScene();
                callAgentBySendAI(model, new IMResultCallBack<RobotMessageAPI.RobotMessageResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ErrorCode errorCode, RobotMessageAPI.RobotMessageResponse robotMessageResponse, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, robotMessageResponse, e}, this, changeQuickRedirect, false, 37498, new Class[]{ErrorCode.class, RobotMessageAPI.RobotMessageResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        // The change ends whatever the result. With an event, its holder status is
                        // reset. On SUCCESS the session id is updated and that message is deleted.
                        afterChangeAgent(false);
                        if (event != null && mPresenter != null) {
                            event.imkitChatMessage.currentHolderStatus = 0;
                            if (errorCode == ErrorCode.SUCCESS) {
                                updateSessionId(robotMessageResponse.sessionId);
                                mPresenter.actionDeleteMessage(event.imkitChatMessage);
                            }
                        }
                    }
                });


            }


        });

    }

    public void tripFinished(boolean isPos) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPos ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37454, new Class[]{boolean.class}).isSupported)
            return;
        // The bar changes only when its enabled state equals isPos, meaning a change is needed.
        // With an enabled bar, isPos true locks it, and a second call finds it disabled and
        // returns.
        if (this.chatMessageInputBar == null) return;
        // 输入栏状态已与目标一致时不再处理
        if (this.chatMessageInputBar.isEnabled() != isPos)
            return;
        // Locked input shows the stop tip from the chat options, or else the default. Unlocking
        // restores customInputTip().
        String stopInputTip = "";
        if (chatOptions != null) {
            stopInputTip = chatOptions.stopChatInputTip;
        }

        if (TextUtils.isEmpty(stopInputTip)) {
            stopInputTip = IMTextUtil.getString(R.string.imkit_ai_chat_schedule_finished);
        }
        String InputTip = customInputTip();
        this.chatMessageInputBar.setInputTip(isPos ? stopInputTip : InputTip);
        this.chatMessageInputBar.setEnabled(!isPos);
    }

    public void sendGetAnnouncement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37447, new Class[0]).isSupported) {
            return;
        }
        IMHttpClientManager.instance().sendRequest(
                new AIAnnouncementAPI.GetServiceBulletinRequest(bizType),
                AIAnnouncementAPI.GetServiceBulletinResponse.class, new IMResultCallBack<AIAnnouncementAPI.GetServiceBulletinResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ErrorCode errorCode, AIAnnouncementAPI.GetServiceBulletinResponse getServiceBulletinResponse, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, getServiceBulletinResponse, e}, this, changeQuickRedirect, false, 37523, new Class[]{ErrorCode.class, AIAnnouncementAPI.GetServiceBulletinResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        // Only SUCCESS with status code 0 and a non-empty list updates the
                        // announcement. Anything else is ignored silently.
                        if (errorCode != ErrorCode.SUCCESS || getServiceBulletinResponse == null || getServiceBulletinResponse.status == null || getServiceBulletinResponse.status.code != 0) {
                            return;
                        }
                        if (Utils.notEmptyList(getServiceBulletinResponse.serviceBulletinList)) {
                            updateAnnouncement(getServiceBulletinResponse.serviceBulletinList, null);
                        }

                    }
                });
    }

    @Override
    public void updateAIToken(String token, String thpToken) {
        if (PatchProxy.proxy(new Object[]{token, thpToken}, this, changeQuickRedirect, false, 37444, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // Empty values never overwrite stored tokens, so updating one token keeps the other.
        if (!TextUtils.isEmpty(token)) {
            customAI_AIToken = token;
        }
        if (!TextUtils.isEmpty(thpToken)) {
            customAI_ThirdPartyToken = thpToken;
        }
    }

    public void updateGroupAgentFlag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37415, new Class[0]).isSupported) {
            return;
        }
        // hasAgent follows whether receiverMembers contains a master.
        hasAgent = CustomAIModelUtil.getMasterFromMembers(this.receiverMembers, false) != null;
    }

    public void updateOrderLayout(final boolean show, final String title, final String des1,
                                  final String status, final String url) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), title, des1, status, url}, this, changeQuickRedirect, false, 37411, new Class[]{Boolean.TYPE, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        if (customTitleLayout() != TitleLayout.Default_Order) {
            return;
        }
        // Posts to the UI thread so network callbacks can call this. Note the argument order
        // changes: status comes before url and show goes last.
        ThreadUtils.runOnUiThread(() -> updateOrderLayoutView(title, des1, url, status, show));
    }

    @Override
    public boolean updateSessionId(String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 37401, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The polling manager gets the new id first, keeping it on the same session as the page.
        // Then the base class stores the id and its result is returned.
        PollingManager pollingManager = this.customAI_PollingManager;
        if (pollingManager != null) {
            pollingManager.updateSessionId(sessionId);
        }
        return super.updateSessionId(sessionId);
    }

    @Override
    public void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37455, new Class[0]).isSupported) {
            return;
        }
        super.updateTitleBar();
        // The title avatar is refreshed from the current members after the base update.
        changeAvatar(this.receiverMembers);
    }

    public void sendGetCommonFAQ(boolean isFAQ, String message, boolean needOrderOnly, IMResultCallBack<org.json.JSONObject> callBack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFAQ ? (byte) 1 : (byte) 0), message, new Byte(needOrderOnly ? (byte) 1 : (byte) 0), callBack}, this, changeQuickRedirect, false, 37442, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, IMResultCallBack.class}).isSupported) {
            return;
        }
        // Clears cached FAQ models and records the request time. addFakeFAQToUI_C2O uses that time
        // as the base when the response has no timestamp.
        ChatUserQAFakeHolder.clearCacheModels();
        com.alibaba.fastjson.JSONObject supplierInfo = new com.alibaba.fastjson.JSONObject();//供应商信息
        supplierInfo.put("supplierid", customAI_SupplierId);
        supplierInfo.put("supplierpid", customAI_SupplierPid);
        String supplierInfoStr = supplierInfo.toJSONString();
        String curLocale = IMLocaleUtil.getLocale();
        final long timeStamp = System.currentTimeMillis();


        // A caller's callback replaces the default one. The default hides the loading dialog,
        // adopts a returned session id, and adds cards on the UI thread only when a bot uid is
        // known.
        IMResultCallBack<org.json.JSONObject> callBack2 = callBack != null ? callBack : new IMResultCallBack<org.json.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final ErrorCode errorCode, final org.json.JSONObject jsonObject, final Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, jsonObject, e}, this, changeQuickRedirect, false, 37520, new Class[]{ErrorCode.class, org.json.JSONObject.class, Exception.class}).isSupported) {
                    return;
                }
                BaseAIFragment.this.refreshLoadingDialog(false);
                ThreadUtils.runOnUiThread(() -> {
                    if (PatchProxy.proxy(new Object[]{errorCode, jsonObject, new Byte(needOrderOnly ? (byte) 1 : (byte) 0), new Long(timeStamp)}, this, changeQuickRedirect, false, 37522, new Class[]{ErrorCode.class, org.json.JSONObject.class, Boolean.TYPE, Long.TYPE}).isSupported) {
                        return;
                    }
                    if (errorCode == ErrorCode.SUCCESS && jsonObject != null) {
                        if (jsonObject.has("sessionId")) {
                            BaseAIFragment.this.updateSessionId(jsonObject.optString("sessionId"));
                        }
                        String botUID = BaseAIFragment.this.getBotUID();
                        if (!TextUtils.isEmpty(botUID)) {
                            BaseAIFragment.this.addFakeFAQToUI_C2O(botUID, jsonObject, needOrderOnly, timeStamp);
                        }
                    }
                });

            }
        };

        String getMode = getCurrentScene();
        String faqExtInfo = this.chatOptions == null ? null : chatOptions.faqExtInfo;
        CommonFAQAPIV2.GetCommonProblemsRequest b = new CommonFAQAPIV2.GetCommonProblemsRequest(bizType, fromPageCode, chatId,
                getOrderIdStr(), getSessionId(), generateCoordinate(), message, customAI_AIToken,
                customAI_ThirdPartyToken,
                supplierInfoStr,
                curLocale,
                customAI_BU,
                getMode,
                checkShowHistoryMessage(),
                null,
                faqExtInfo
        );
        CommonFAQAPIV2.sendGetCommonFAQV2(b, callBack2);
    }

    @Override
    public boolean chooseOtherOrder(IMOrderDialogCloseData closeData, IMOrderDialogReqData reqData, final IMOrderSelectListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{closeData, reqData, clickListener}, this, changeQuickRedirect, false, 37403, new Class[]{IMOrderDialogCloseData.class, IMOrderDialogReqData.class, IMOrderSelectListener.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Always shows the picker even when it is empty.
        return chooseOtherOrder(closeData, true, reqData, clickListener);
    }

    public boolean chooseOtherOrder(IMOrderDialogCloseData closeData, boolean showPopOnEmpty, IMOrderDialogReqData reqData, final IMOrderSelectListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{closeData, new Byte(showPopOnEmpty ? (byte) 1 : (byte) 0), reqData, clickListener}, this, changeQuickRedirect, false, 37404, new Class[]{IMOrderDialogCloseData.class, Boolean.TYPE, IMOrderDialogReqData.class, IMOrderSelectListener.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Clicks within 300 ms return true without opening anything.
        if (Utils.isFastClick(300)) {
            return true;
        }
        if (closeData == null) {
            closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
        }
        // Order comes first when the order entrance is on and the scene is not product-only.
        // History and Favorite follow when the history entrance is on and the scene is not
        // order-only. Both on with ALLSelect_Order gives Order, History, Favorite and defaults to
        // Order.
        boolean needHisEntrance = needHistoryEntrance() && closeData.scene != IMOrderDialogCloseData.Scene.OrderSelect;
        boolean needOrderEntrance = needOrderEntrance() && closeData.scene != IMOrderDialogCloseData.Scene.ProductSelect;
        List<TabType> tabTypes = new ArrayList<>();
        if (needHisEntrance) {
            tabTypes.addAll(Arrays.asList(TabType.History, TabType.Favorite));
        }
        if (needOrderEntrance) {
            tabTypes.add(0, TabType.Order);
        }
        boolean defaultOnOrder = true;
        TabType defaultType = null;
        if (!Utils.emptyList(tabTypes)) {
            defaultType = tabTypes.get(0);
            // ALLSelect_History switches the default to History and logs the history button
            // instead.
            if (closeData.scene == IMOrderDialogCloseData.Scene.ALLSelect_History) {
                defaultOnOrder = false;
                defaultType = TabType.History;
            }
        }
        if (defaultOnOrder) {
            IMLogWriterUtil.logOrderChooseBtn((ChatDetailContact.IPresenter) this.mPresenter, currentChatStatus());
        } else {
            IMLogWriterUtil.logHistoryChooseBtn((ChatDetailContact.IPresenter) this.mPresenter, currentChatStatus());
        }
        refreshLoadingDialog(true);
        String currentOrderId = reqData != null ? reqData.currentOrderId : null;
        // Without reqData, searchType 2 is used. Only 1 counts as search, which drops the trip
        // order list and the search-history entrance.
        int searchType = reqData != null ? reqData.searchType : 2;
        boolean bySearch = searchType == 1;
        IMOrderDialogParams params = new IMOrderDialogParams();
        params.bu = customAI_BU;
        params.bizType = bizType;
        params.chatId = generateChatId();
        params.sessionId = getSessionId();
        params.currentOid = TextUtils.isEmpty(currentOrderId) ? getOrderIdStr() : currentOrderId;
        params.requestOrderUrl = getChooseOrderUrl();
        params.thpToken = getTPToken();
        params.searchType = searchType;
        params.tripOrderUrl = !bySearch ? tripOrderUrl() : null;
        params.supportTabs = tabTypes;
        TabType finalDefaultType1 = defaultType;
        params.defaultTab = finalDefaultType1;
        params.orderIds = closeData.relativeReqOrderList;

        final IMOrderDialogCloseData finalCcloseData = closeData;

        final boolean finalBySearch = bySearch;
        return IMKitPopOrders.chooseOrderAndProduct(params, finalDefaultType1, new IMResultCallBack<IMOrderDialogParams>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(ErrorCode errorCode, IMOrderDialogParams result, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, result, exception}, this, changeQuickRedirect, false, 37490, new Class[]{ErrorCode.class, IMOrderDialogParams.class, Exception.class}).isSupported) {
                    return;
                }
                BaseAIFragment.this.refreshLoadingDialog(false);
                if (errorCode == ErrorCode.SUCCESS) {
                    boolean supportSearchOrder = result.orderConfig != null && result.orderConfig.needSearchOrder;
                    // Empty results call onFailed. With showPopOnEmpty false nothing opens, and
                    // otherwise the empty picker still shows.
                    if (result.emptyData()) {
                        if (clickListener != null) {
                            clickListener.onFailed();
                        }
                        if (!showPopOnEmpty){
                            return;
                        }
                    }

                    boolean needSearchHisEntrance = !finalBySearch && !Utils.emptyList(result.searchInfos);
                    final String callSource = finalCcloseData.sourceCallPop;
                    final String msgId = finalCcloseData.msgIdCallPop;
                    IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
                    showParam.supportTabs = tabTypes;
                    showParam.defaultTab = finalDefaultType1;
                    showParam.bySearch = finalBySearch ? "T" : "F";
                    showParam.withSearchHisEntrance = needSearchHisEntrance;

                    // The page type follows the tab the server picked. Search mode overrides it
                    // with SearchResult after logging.
                    if (result.defaultTab == TabType.History) {
                        result.pageType = PageType.ViewHistory;
                        IMLogWriterUtil.logOrderPopShow(null, result.historyInfos, showParam,
                                callSource, msgId);
                    } else if (result.defaultTab == TabType.Favorite) {
                        result.pageType = PageType.Favorite;
                        IMLogWriterUtil.logOrderPopShow(null, result.favoriteInfos, showParam,
                                callSource, msgId);
                    } else {
                        result.pageType = PageType.OrderList;
                        IMLogWriterUtil.logOrderPopShow(finalBySearch ? result.searchInfos : result.orderInfos,
                                null, showParam, callSource, msgId);
                    }

                    IMKitPopOrders popOrders = new IMKitPopOrders(getContext(), getBizType(), BaseAIFragment.this.currentChatStatus(), getSessionId());
                    // The non-order button shows only in after-sale chats where the user helper's
                    // needAsTurnPs() is true.
                    result.needNonOrderBtn = !isPreSaleChat() && CTIMHelperHolder.getUserHelper().needAsTurnPs();
                    result.supportSearchOrder = supportSearchOrder && !finalBySearch;
                    result.closeData = finalCcloseData;
                    result.sourceCallPop = callSource;
                    result.msgIdCallPop = msgId;
                    if (finalBySearch) result.pageType = PageType.SearchResult;
                    popOrders.showOrders((ChatDetailContact.IPresenter) mPresenter, getContext(), generateChatId(),
                            result, clickListener);
                } else {
                    ChatCommonUtil.showCommonErrorToast();
                    if (clickListener != null) {
                        clickListener.onFailed();
                    }
                }
            }
        });
    }

    @Override
    public boolean startChatOnCreate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37382, new Class[0]);
        if (proxy.isSupported) return (Boolean) proxy.result;
        // Restarts without calling an agent.
        return startChatOnCreate(false);
    }

    @Subscribe
    public void onEvent(final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37386, new Class[]{ActionOrderChangeEvent.class}).isSupported) {
            return;
        }
        // Only events for this chat and while asking is allowed. Non-order choices are logged, and
        // a plain selection without an order is dropped.
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            return;
        }
        if (aiAskForbidden()) {
            return;
        }
        if (event.noneOrderService > 0) {
            IMLogWriterUtil.logNoneOrderSelect((ChatDetailContact.IPresenter) this.mPresenter, event.noneOrderSource, currentChatStatus(), event.source);
        } else if (event.noneOrderService == 0) {
            if (event.orderInfo == null) {
                return;
            }
        }
        // An order with an app jump url opens that url instead of changing the chat's order.
        if (event.orderInfo != null && event.orderInfo.jumpUrl != null && !TextUtils.isEmpty(event.orderInfo.jumpUrl.app)) {
            ChatH5Util.openUrl(getContext(), event.orderInfo.jumpUrl.app, null);
        } else {
            parseOrder(event);
        }
    }

    /**
     * Works like parseAIOrderInfo, but takes the supplier from the product when there is no order.
     * It then starts updateCurrentThread, which leads to rebinding and the robot follow-up.
     */
    public void parseOrder(final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37410, new Class[]{ActionOrderChangeEvent.class}).isSupported || event == null) {
            return;
        }
        AIOrderInfo orderInfo = event.orderInfo;
        if (orderInfo != null) {
            updateAIToken(customAI_AIToken, orderInfo.passJson);
        }

        customAI_OrderTitle = orderInfo != null ? orderInfo.title : "";
        customAI_OrderStatus = orderInfo != null ? orderInfo.status : "";
        customAI_OrderDesc = orderInfo != null ? orderInfo.getDesc() : "";
        customAI_Url = orderInfo != null ? orderInfo.orderActionUrl : "";
        customAI_OrderId = orderInfo != null && validOrderId(orderInfo.orderID) ? orderInfo.orderID : null;
        String supplierId = orderInfo != null ? orderInfo.supplierId : "";
        if (orderInfo == null) {
            AIProductInfo productInfo = event.productInfo;
            supplierId = productInfo != null ? productInfo.supplierId : "";
        }
        if (!TextUtils.isEmpty(supplierId)) {
            customAI_SupplierId = supplierId;
            customAI_SupplierPid = "";
            customAI_SupplierName = "";
        }
        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
        updateCurrentThread(event);
    }

    private static final String CHANGE_AGENT_MESSAGE_ID = "CBZ46";

    /**
     * Empty hook for subclasses. onEvent(ActionEBKSettingEvent) calls it for PAGE_OPEN.
     */
    public void openEBKSettingPage() {
    }

    /**
     * Overridable switches that return their defaults here. Subclasses change them to turn off
     * entrance FAQ, change-agent prompts, polling on create or announcements.
     */
    public boolean needEntranceFAQ() {
        return true;
    }

    public boolean needChangeAgentMessage() {
        return true;
    }

    public boolean needStartPollingManagerWhenCreate() {
        return true;
    }

    public boolean needAIAnnouncement() {
        return true;
    }


    public void sendGetShortCuts() {
    }

    @Override
    public int generateAIMessageType() {
        return 7;
    }

    @Override
    public boolean isFromLlm() {
        return false;
    }

    @Override
    public boolean mergeUsername() {
        return true;
    }

    @Override
    public boolean hideAvatar() {
        return true;
    }

    public boolean isApplyingChatFromEBKHotel() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Subscribe
    public void onEvent(ActionOrderUpdateEvent event) {
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // clear drops the order. clear_changeBiztype_local also wipes the supplier fields and the
        // BU first. set with an id fetches that order and applies it.
        if ("clear".equals(event.orderOper)) {
            this.afterUpdateOrderInfo(null);
        } else if ("clear_changeBiztype_local".equals(event.orderOper)) {
            customAI_SupplierId = "";
            customAI_SupplierName = "";
            customAI_SupplierPid = "";
            customAI_BU = "";
            this.afterUpdateOrderInfo(null);
        } else if ("set".equals(event.orderOper) && !TextUtils.isEmpty(event.setOrderId)) {
            IMHttpClientManager.instance().sendRequest(
                    new BUOrderAPI.BUOrderAPIRequest(bizType, event.setOrderId),
                    BUOrderAPI.BUOrderAPIResponse.class,
                    new IMResultCallBack<BUOrderAPI.BUOrderAPIResponse>() {

                        @Override
                        public void onResult(ErrorCode errorCode, BUOrderAPI.BUOrderAPIResponse response, Exception exception) {
                            if (errorCode == ErrorCode.SUCCESS && response != null && response.status != null) {
                                if (response.status.code == 0) {
                                    // When getDesc() is empty, desp1 is filled from desc before
                                    // the order is applied.
                                    if (response.order != null && TextUtils.isEmpty(response.order.getDesc())) {
                                        response.order.desp1 = response.order.desc;
                                    }
                                    afterUpdateOrderInfo(response.order);
                                    return;
                                } else if (response.status.code == -1) {
                                    ChatCommonUtil.showToast(R.string.key_im_cannotopreate2);
                                    return;
                                }
                            }
                            // This runs for every failure that does not return above. A status
                            // code of -1 shows only its specific toast.
                            ChatCommonUtil.showCommonErrorToast();
                        }
                    }
            );
        }
    }

    @Subscribe
    public void onEvent(AIChatMoreQEvent event) {
        if (event == null) {
            return;
        }

        if (!StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // Only actionType 1 is handled, by opening the order picker with source faq.
        switch (event.actionType) {
            case 1: {
                chooseOtherOrder("faq");
                break;
            }

            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ActionRequestRateMode event) {
        if (event == null) {
            return;
        }

        // Forces one chat-status poll and one rate-status poll. Unlike most handlers it is not
        // filtered by chat id.
        if (customAI_PollingManager != null) {
            customAI_PollingManager.postGetChatStatusOnce();
            customAI_PollingManager.postGetRateStatusOnce();
        }
    }

    @Subscribe
    public void onEvent(ActionCallCtripAgent event) {
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // While input is locked, a toast explains that service has ended, using the chat option's
        // text or else the default, and no agent is requested.
        if (chatMessageInputBar != null && !chatMessageInputBar.isEnabled()) {
            String stopAgentTip = 
                    chatOptions != null ? chatOptions.stopChatActionToast : null;

            ChatCommonUtil.showToast(TextUtils.isEmpty(stopAgentTip) ?
                    IMTextUtil.getString(R.string.imkit_ai_chat_schedule_finished_with_no_service) :
                    stopAgentTip);
            return;
        }

        // The event's agentUid is passed as the call source and passJson as the profile.
        sendCallCtripAgent(event.agentUid, event.passJson);
    }

    @Subscribe
    public void onEvent(ActionQuitAgentTransfer event) {
        if (event == null) {
            return;
        }

        if (!StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // Logs the queue exit with the waiting count, then shows the quit confirm dialog with the
        // current waiting seconds.
        if (customAI_PollingManager != null) {
            IMLogWriterUtil.logCommonWaiting(mPresenter, "c_implus_queue_exit", String.valueOf(customAI_PollingManager.getWaitingQC()));
            popQuitConfirmDialog(false, false, customAI_PollingManager.getWaitingSecs(), true);
        }
    }

    @Subscribe
    public void onEvent(ActionQAUnlikeEvent event) {
        if (event == null) {
            return;
        }

        if (!StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        IMLogWriterUtil.logRobotUseless(mPresenter);

        // The left button only logs that no agent was wanted. The right button calls an agent with
        // the event's robotReason as source and logs that.
        IMDialogUtil.showCommonConfirmDialog(
                this.getContext(),
                IMTextUtil.getString(R.string.imkit_ai_robot_bad_confirm_to_agent),
                null,
                IMTextUtil.getString(R.string.imkit_ai_agent_call),
                IMTextUtil.getString(R.string.imkit_ai_agent_quit),
                new IMDialogUtil.MultiDialogCallback() {
                    @Override
                    public void onLeftClick() {
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("sessionid", getSessionId());
                        properties.put("biztype", bizType);
                        IMActionLogUtil.logCode("c_implus_robotuseless_noagent", properties);
                    }

                    @Override
                    public void onRightClick() {
                        callAgentBySendAIMsg(event.robotReason);
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("sessionid", getSessionId());
                        properties.put("biztype", bizType);
                        IMActionLogUtil.logCode("c_implus_robotuseless_agent", properties);
                    }
                }
        );
    }

    @Subscribe
    public void onEvent(ActionC2BQEditEvent event) {
        if (event == null) {
            return;
        }

        // Compares against chatId directly and case-sensitively, unlike the other handlers, which
        // use generateChatId ignoring case.
        if (!TextUtils.equals(event.chatId, chatId)) {
            return;
        }

        new IMKitC2BQADialog(getContext(), event.originQ, mPresenter, event.dialogListener).show();
    }

    @Subscribe
    public void onEvent(ActionAIRecHotel event) {
        // Handled only in EBK chats. Without silenceLoad, a loading dialog covers the request.
        if (!isEBKChat()) {
            return;
        }

        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        if (!event.silenceLoad) {
            refreshLoadingDialog(true);
        }
        
            AIRecHotelAPI.sendGetRec(event.recUrl, event.params, new IMResultCallBack<org.json.JSONObject>() {

                @Override
                public void onResult(ErrorCode errorCode, org.json.JSONObject jsonObject, Exception e) {
                    if (!event.silenceLoad) {
                        refreshLoadingDialog(false);
                    }
                    
                    if (FakeDataUtil.canGoTestCode()) {
                        FakeDataUtil.makeFakeRecData(jsonObject);
                    }

                    if (errorCode == ErrorCode.SUCCESS && jsonObject != null) {
                        // An empty body or empty outputs ends here. On first load the title style
                        // is removed first.
                        JSONObject responseJson = JSON.parseObject(jsonObject.optString("responseJsonBody"));
                        if (responseJson == null || responseJson.isEmpty()) {
                            if (event.isFirstLoader) {
                                BaseAIFragment.this.removeTitleStyle(event.silenceLoad);
                                LogUtil.e("BaseAIFragment", "Hotel recommend result is empty!!!");
                            }
                            return;
                        }

                        String title = responseJson.getString("outputTitle");
                        JSONArray outputs = JSON.parseArray(responseJson.getString("outputs"));
                        if (outputs == null || outputs.isEmpty()) {
                            if (event.isFirstLoader) {
                                BaseAIFragment.this.removeTitleStyle(event.silenceLoad);
                                LogUtil.e("BaseAIFragment", "Hotel recommend data is empty!!!");
                            }
                            return;
                        }

                        boolean hasComment = false;
                        boolean hasRec = false;
                        JSONArray validRecArr = new JSONArray();
                        JSONArray validCmtArr = new JSONArray();

                        try {
                            // Items of type 3 with a product that parses count as recommendations.
                            // Type 12 items count as comments. Empty or unparsable items are
                            // skipped, but any exception abandons the whole result.
                            for (int i = 0; i < outputs.size(); ++i) {
                                JSONObject output = outputs.getJSONObject(i);
                                if (output == null || output.isEmpty()) {
                                    continue;
                                }
                                String outputData = output.getString("outputData");
                                if (outputData == null) {
                                    continue;
                                }
                                JSONObject dataJson = JSON.parseObject(outputData);
                                if (dataJson == null) {
                                    continue;
                                }
                                int type = dataJson.getInteger("type");

                                if (type == 3) {
                                    String productStr = dataJson.getString("product");
                                    Product product = JSON.parseObject(productStr, new TypeReference<Product>() {
                                    });
                                    // At most three recommendations are kept, and later valid
                                    // products are ignored.
                                    if (product != null && validRecArr.size() < 3) {
                                        validRecArr.add(output);
                                        hasRec = true;
                                    }
                                } else if (type == 12) {
                                    validCmtArr.add(dataJson);
                                    hasComment = true;
                                }
                            }

                            // On first load, fewer than three recommendations removes the title
                            // style, rewrites outputs to the valid ones and drops the
                            // recommendation card. With two valid products, comments can still
                            // show.
                            if (event.isFirstLoader && validRecArr.size() < 3) {
                                BaseAIFragment.this.removeTitleStyle(event.silenceLoad);
                                LogUtil.e("BaseAIFragment", "Hotel recommend effective data size < 3!!!");
                                responseJson.put("outputs", validRecArr);
                                jsonObject.put("responseJsonBody", responseJson);
                                hasRec = false;
                            }
                        } catch (Exception e1) {
                            if (event.isFirstLoader) {
                            BaseAIFragment.this.removeTitleStyle(event.silenceLoad);
                        }
                            return;
                        }

                        if (!hasComment && !hasRec) {
                            return;
                        }

                        // Cards are added only when a bot uid is known.
                        String masterHotelId = getBotUID();
                        if (TextUtils.isEmpty(masterHotelId)) {
                            return;
                        }

                        if (hasRec) {
                            BaseAIFragment.this.addFakeAIHotelRecCard(title, event.recUrl, masterHotelId, jsonObject, event.isFirstLoader, event.silenceLoad, event.msgReceiveTime);
                        }

                        if (hasComment) {
                            try {
                                JSONObject temp = new JSONObject();
                                temp.put("comments", validCmtArr);
                                temp.put("commentTitle", title);
                                // Comments go out as a highlight card with count 12 and
                                // needAIAnswer true, which picks the AI comment log code.
                                BaseAIFragment.this.addFakeEBKHighLight("CBZ0008", masterHotelId, 12, true, temp.toString(), true);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        // Errors toast only for visible loads, and the reason is always logged.
                        if (!event.silenceLoad) {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                        LogUtil.e("AIRecHotelAPI is fail reason=" + (e != null ? e.getMessage() : null));
                    }
                }
            });
       
    }

    
    @Subscribe
    public void onEvent(ActionEBKSettingEvent event) {
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }
        
        // PAGE_OPEN calls the hook. Any other action sets push on or off for this supplier, and
        // failures toast.
        if (event.action == ActionEBKSettingEvent.Action.PAGE_OPEN) {
            openEBKSettingPage();
        } else {
            boolean isOpen = event.action == ActionEBKSettingEvent.Action.SWITCH_OPEN;
            
            EBKSettingFragment.setPushState(bizType,  chatId, customAI_SupplierId, isOpen, true, new IMResultCallBack<CouponAPIManager.SetCouponPushResponse>() {
                
                @Override
                public void onResult(ErrorCode errorCode, CouponAPIManager.SetCouponPushResponse response, Exception e) {
                    if (errorCode != ErrorCode.SUCCESS ) {
                        ChatCommonUtil.showCommonErrorToast();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(ActionIMChangeAgentEvent event) {
        // sendAIDirect sends the robot request at once. Otherwise a CBZ46 message is sent first,
        // and messageSent finishes the switch once that message is SENT.
        if (event.sendAIDirect) {
            sendChangeAgentMessage(event);
        } else {
            mPresenter.sendCustomMessage("更换客服", CHANGE_AGENT_MESSAGE_ID, null);
            isSendChangeAgentMessage = true;
        }
    }
}

package ctrip.android.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.valet.channel.ChannelChooseDialog;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.map.CTIMLatLng;
import ctrip.android.imbridge.model.map.MapModel;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.model.event.ActionDeleteMessageEvent;
import ctrip.android.imdomain.model.event.ActionForwardMessageEvent;
import ctrip.android.imdomain.model.event.ChatFileMessageClickEvent;
import ctrip.android.imdomain.model.event.LocationImageClickEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.FilePreviewActivity;
import ctrip.android.imkit.adapter.ChatRecyclerAdapter;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.presenter.ChatDetailPresenter;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.IMMoreBtnModel;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.chat.ChatMessageInputBar;
import ctrip.android.imkit.widget.dialog.announcement.OnAnnounceClick;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.callback.IMBuSelectListener;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.OrderMessage;
import ctrip.android.imlib.sdk.implus.ai.AIAnnouncement;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotParam;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.imlib.sdk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * The chat detail page that every single, group and AI chat page builds on: it reads the start
 * options, inflates the title bar, message list and input bar, holds the chat's identity (chat id,
 * bizType, session) and answers the presenter and message holders through ChatDetailContact.IView.
 * The many "need..." and "is..." hooks give the plain answer of an ordinary chat; the business and
 * AI pages override them.
 */
public abstract class BaseChatFragment extends BasePresenterFragment<ChatDetailContact.IPresenter> implements ChatDetailContact.IView {

    private static final String KEY_CHAT_OPTIONS = "chatOptions";

    protected ChatStartOptions chatOptions;
    protected String chatId;
    protected int bizType;
    protected String buType;
    protected String myUID;
    protected String sessionId;
    protected String fromPageCode;
    protected boolean fromPush;
    protected boolean fromBu;
    /** Extra parameters for AI requests, from the options' aiParamStr. */
    protected JSONObject aiParam;
    protected String aiImageInfoStr;
    protected String preSale;
    /** A message handed over by a share, sent once the page is set up. */
    protected IMMessage sharedMessage;
    protected IMUserInfo partnerUserInfo;
    protected IMConversation conversationInfo;
    protected ChatMessageInputBar.InputOptions inputOptions;

    protected View rootView;
    protected View ivBack;
    protected TextView tvTitle;
    protected ImageView mTitleAvatar;
    protected IMKitFontView settingView;
    protected RecyclerView rvChats;
    protected ChatRecyclerAdapter chatRecyclerAdapter;
    protected ChatMessageInputBar chatMessageInputBar;
    protected EditText chat_input;
    protected View waitingLayout;
    protected View callAgent;
    protected boolean pageCleaned;
    /** Set when the page must not show the stored messages (they come from the server instead). */
    protected boolean needPtLoadData;
    /** The message the list scrolls to once it is loaded (a pushed or searched message). */
    protected String scrollTargetMsgId;
    protected final List<IMMoreBtnModel> extendButtons = new ArrayList<>();

    /**
     * Stores the start options as the fragment's arguments, so they survive a re-creation, and
     * applies them at once.
     */
    public void setArguments(ChatStartOptions options) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CHAT_OPTIONS, options);
        setArguments(bundle);
        setupChatOptions(options);
    }

    public void setupChatOptions(ChatStartOptions options) {
        chatOptions = options;
        if (options != null) {
            chatId = options.chatId;
            bizType = options.bizType;
            fromPush = options.fromPush;
            fromBu = options.fromBU;
            fromPageCode = options.fromPageCode;
            preSale = options.preSale;
            aiImageInfoStr = options.aiImgInfoStr;
            sharedMessage = options.chatMessage;
            if (!TextUtils.isEmpty(options.aiParamStr)) {
                try {
                    aiParam = JSON.parseObject(options.aiParamStr);
                } catch (Exception e) {
                    LogUtil.e("BaseChatFragment", "bad aiParamStr: " + e.getMessage());
                }
            }
        }
        buType = String.valueOf(bizType);
        setupSubClassChatOptions(options);
    }

    /** Lets a subclass read its own fields from the start options. */
    public void setupSubClassChatOptions(ChatStartOptions options) {
    }

    public abstract String generateChatId();

    public abstract ConversationType generateConversationType();

    @Override
    public ChatDetailContact.IPresenter createPresenter() {
        return new ChatDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (chatOptions == null && getArguments() != null) {
            Object options = getArguments().getSerializable(KEY_CHAT_OPTIONS);
            if (options instanceof ChatStartOptions) {
                setupChatOptions((ChatStartOptions) options);
            }
        }
        myUID = ChatUserManager.getLoginUid();
        super.onCreate(savedInstanceState);
        // The page and its subclasses take their events (group info, members, questions) from
        // the bus while the page lives.
        EventBusManager.register(this);
        // The presenter hears the messages the chat service receives while the page lives.
        IMSDK.getService(IMChatService.class).addChatListener((ChatDetailPresenter) mPresenter, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imkit_fragment_chat, container, false);
        ivBack = rootView.findViewById(R.id.chat_back);
        tvTitle = rootView.findViewById(R.id.chat_title);
        mTitleAvatar = rootView.findViewById(R.id.title_avatar_layout);
        settingView = rootView.findViewById(R.id.settingView);
        rvChats = rootView.findViewById(R.id.list_recyclerView);
        chatMessageInputBar = rootView.findViewById(R.id.input_pan);
        chat_input = rootView.findViewById(R.id.chat_input);
        waitingLayout = rootView.findViewById(R.id.waiting_layout);
        callAgent = rootView.findViewById(R.id.call_agent_layout);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleLayout();
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onLeftClick());
        }
        chatRecyclerAdapter = new ChatRecyclerAdapter(getContext(), mPresenter, ((ChatDetailPresenter) mPresenter).getMessages());
        chatRecyclerAdapter.setChatId(generateChatId());
        if (rvChats != null) {
            rvChats.setLayoutManager(new LinearLayoutManager(getContext()));
            rvChats.setPadding(rvChats.getPaddingLeft(), rvChats.getPaddingTop(), rvChats.getPaddingRight(), getMsgListBottomPadding());
            rvChats.setAdapter(chatRecyclerAdapter);
        }
        generateInputOptions();
        if (chatMessageInputBar != null) {
            chatMessageInputBar.setInputOptions(inputOptions);
            chatMessageInputBar.setOnSendText(text -> {
                sendTextMessage(text, false, false);
                chatMessageInputBar.setInputText("");
            });
        }
        if (chatOptions != null && !TextUtils.isEmpty(chatOptions.chatTitle)) {
            updateTitleText(chatOptions.chatTitle);
        }
        updateTitleBar();
        if (!needPtLoadData) {
            mPresenter.reLoadChatMessages();
        }
    }


    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        IMSDK.getService(IMChatService.class).removeChatListener((ChatDetailPresenter) mPresenter, null);
        clean();
        super.onDestroy();
    }

    /** A file message of this chat was tapped (its holder posts this): its preview page opens. */
    @Subscribe
    public void onEvent(ChatFileMessageClickEvent event) {
        IMMessage message = event.message;
        if (message == null || !(message.getContent() instanceof IMFileMessage) || !StringUtil.equalsIgnoreCase(message.getPartnerJId(), generateChatId())) {
            return;
        }
        IMFileMessage file = (IMFileMessage) message.getContent();
        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        intent.putExtra(FilePreviewActivity.FILE_URL, file.getFileUrl());
        intent.putExtra(FilePreviewActivity.FILE_NAME, file.getFileName());
        intent.putExtra(FilePreviewActivity.FILE_SIZE, file.getFileSize());
        intent.putExtra(FilePreviewActivity.FILE_PATH, file.getFilePath());
        intent.putExtra(FilePreviewActivity.MSG_ID, message.getMessageId());
        intent.putExtra(FilePreviewActivity.MSG_LOCAL_ID, message.getLocalId());
        intent.putExtra(FilePreviewActivity.MSG_BIZ_TYPE, message.getBizType());
        intent.putExtra(FilePreviewActivity.MSG_REC_TIME, message.getReceivedTime());
        intent.putExtra(FilePreviewActivity.SELF_MESSAGE, event.isSelf);
        startActivity(intent);
    }

    /** The map picture of a location message was tapped: the place is shown on the map page. */
    @Subscribe
    public void onEvent(LocationImageClickEvent event) {
        IMLocationMessage loc = event.locationMessage;
        MapModel mapModel = new MapModel();
        mapModel.position = new CTIMLatLng(loc.getLat(), loc.getLng(), CTIMLatLng.LatLngType.GCJ02.getType().equalsIgnoreCase(loc.getCooType()) ? CTIMLatLng.LatLngType.GCJ02 : CTIMLatLng.LatLngType.WGS84);
        mapModel.address = loc.getAddress();
        mapModel.poiName = loc.getPoiname();
        mapModel.country = loc.getCountry();
        mapModel.city = loc.getCity();
        mapModel.imageUrl = loc.getThumburl();
        CTIMHelperHolder.getMapHelper().showLocation(getActivity(), mapModel);
    }

    /** A message of this chat chosen to forward from its pop menu: the conversations to forward it to are listed. */
    @Subscribe
    public void onEvent(ActionForwardMessageEvent event) {
        if (StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            addFragment(ShareListFragment.newInstance(chatId, ShareListFragment.ShareType.TRANSMIT, null, event.message));
        }
    }

    /** A message of this chat deleted from its pop menu (or a rating card closed) leaves the list and the store. */
    @Subscribe
    public void onEvent(ActionDeleteMessageEvent event) {
        if (StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            mPresenter.actionDeleteMessage(event.message instanceof ImkitChatMessage ? (ImkitChatMessage) event.message : ImkitChatMessage.parse(event.message));
        }
    }

    /** Releases what the page holds once it closes. */
    public void clean() {
        pageCleaned = true;
    }

    // ------------------------------------------------------------------ title bar

    public void initTitleLayout() {
    }

    public void updateTitleBar() {
    }

    public void updateTitleText(String title) {
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
        }
    }

    public void onLeftClick() {
        if (!back()) {
            dismissSelf();
        }
    }

    public void onRightClick() {
    }

    /** Return true when the page handled back itself. */
    public boolean back() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return back();
    }

    public void changeAvatar(List<Member> memberList) {
    }

    /**
     * Shows the announcement bar for the given announcements; clicks go to the listener. Only the
     * first announcement is shown.
     */
    public void initAIAnnouncementView(List<AIAnnouncement> announcements, OnAnnounceClick listener) {
        if (announcements == null || announcements.isEmpty() || rootView == null) {
            return;
        }
        AIAnnouncement first = announcements.get(0);
        TextView bar = rootView.findViewById(R.id.chat_notify_layout);
        if (bar == null) {
            return;
        }
        bar.setText(TextUtils.isEmpty(first.title) ? first.content : first.title + " " + first.content);
        bar.setVisibility(View.VISIBLE);
        bar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem();
                listener.onClickClose();
            }
            bar.setVisibility(View.GONE);
        });
    }

    // ------------------------------------------------------------------ message list

    /**
     * Adds a button to the input bar's "more" panel; the panel shows them by priority, highest
     * first.
     */
    public void addExtendButton(IMMoreBtnModel model) {
        if (model == null) {
            return;
        }
        extendButtons.add(model);
        Collections.sort(extendButtons, (a, b) -> Integer.compare(b.priority, a.priority));
    }

    public List<IMMoreBtnModel> getExtendButtons() {
        return extendButtons;
    }

    public int getMsgListBottomPadding() {
        return 0;
    }

    public void scrollToBottom() {
        if (rvChats != null && rvChats.getAdapter() != null && rvChats.getAdapter().getItemCount() > 0) {
            rvChats.scrollToPosition(rvChats.getAdapter().getItemCount() - 1);
        }
    }

    /** The presenter changed the message list: redraw it and follow the newest message. */
    public void onMessagesChanged() {
        if (chatRecyclerAdapter == null) {
            return;
        }
        if (rvChats != null && rvChats.isComputingLayout()) {
            // Asked from a holder while the list binds it: redrawn once the list is laid out.
            rvChats.post(this::onMessagesChanged);
            return;
        }
        chatRecyclerAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void updateScrollTargetMsgId(String msgId) {
        scrollTargetMsgId = msgId;
    }

    /** Re-sends a message that failed (autoResend: without the user's tap). */
    public void reSendChatMessage(IMMessage message, boolean autoResend) {
        if (message == null) {
            return;
        }
        ((ChatDetailPresenter) mPresenter).actionDeleteMessage(ImkitChatMessage.parse(message));
        message.setSendStatus(ctrip.android.imlib.sdk.constant.MessageSendStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        ((ChatDetailPresenter) mPresenter).sendMessage(message, true, null, null, null);
    }

    /** The user pulled the list down for older messages. */
    public void onPullToRefresh() {
        mPresenter.reLoadChatMessages();
    }

    /** Called after the message list was reloaded from the database. */
    public void onMessageReload() {
    }

    public void checkDividerUIMsg(boolean open) {
    }

    // ------------------------------------------------------------------ input

    /** Refreshes the quick-input row; pages with one override this. */
    @Override
    public void updateQuickInput(Long timestamp) {
    }

    public void generateInputOptions() {
        inputOptions = new ChatMessageInputBar.InputOptions();
    }

    public void enableInputBar(boolean enable, boolean clearText) {
        if (chatMessageInputBar == null) {
            return;
        }
        chatMessageInputBar.setEnabled(enable);
        if (clearText) {
            chatMessageInputBar.setInputText("");
        }
    }

    /** The hint shown in the empty input field; null keeps the layout's own. */
    public String customInputTip() {
        return null;
    }

    public void preSendMessage(boolean needCustomizeSend) {
    }

    public void sendTextMessage(String textString, boolean isClickQMenu, boolean isSubQuestion) {
    }

    public void setMessageParams(IMMessage message) {
    }

    public void messageSent(IMMessage message, ctrip.android.imlib.sdk.constant.MessageSendStatus status) {
    }

    public boolean isSendTypingMessage() {
        return false;
    }

    // ------------------------------------------------------------------ page hooks

    public String chatScene() {
        return "";
    }

    public boolean isBaseBizChatPage() {
        return false;
    }

    public boolean isFromLlm() {
        return false;
    }

    public boolean needReadTag() {
        return true;
    }

    public boolean needVoIPEntrance() {
        return false;
    }

    public boolean needOrderEntrance() {
        return false;
    }

    public boolean needFileSendEntrance() {
        return false;
    }

    public boolean needInvoiceSendEntrance() {
        return false;
    }

    public boolean isEBKChat() {
        return false;
    }

    public boolean isPreSaleChat() {
        return TextUtils.equals(preSale, "1");
    }

    /** An order id is valid when it is a positive number. */
    public boolean validOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return false;
        }
        try {
            return Long.parseLong(orderId.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean validOrderId() {
        return validOrderId(getOrderIdStr());
    }

    /** Whether resuming the page restyles the status bar (pages shown over others keep it). */
    public boolean shouldResumeStatusBar() {
        return true;
    }

    @Override
    public void resumeStatusBar() {
        if (shouldResumeStatusBar()) {
            super.resumeStatusBar();
        }
    }

    @Override
    public Map<String, Object> generatePageInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("chatId", chatId);
        info.put("bizType", String.valueOf(bizType));
        return info;
    }

    // ------------------------------------------------------------------ ChatDetailContact.IView

    @Override
    public int getBizType() {
        return bizType;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    /** Stores a new session id; returns true when it differs from the one held. */
    @Override
    public boolean updateSessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.equals(this.sessionId, sessionId)) {
            return false;
        }
        this.sessionId = sessionId;
        return true;
    }

    @Override
    public String getPageId() {
        return generatePageCode();
    }

    @Override
    public String getOrderIdStr() {
        return null;
    }

    @Override
    public String getBotUID() {
        return null;
    }

    @Override
    public String currentChatStatus() {
        return "";
    }

    @Override
    public String generateProfile() {
        return chatOptions != null ? chatOptions.profile : null;
    }

    @Override
    public String getCustomAIFakeFAQTitle() {
        return null;
    }

    @Override
    public int getPageTranslateStatus() {
        return 0;
    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @Override
    public Member getMemberForUid(String uid) {
        return null;
    }

    @Override
    public IMMessage getLastMsgInDB() {
        if (chatOptions == null || TextUtils.isEmpty(chatOptions.lastMsgIdInDB)) {
            return null;
        }
        return CTChatMessageDbStore.instance().latestHisMsgBeforeIDInConversation(chatOptions.lastMsgIdInDB, chatId);
    }

    @Override
    public boolean hideAvatar() {
        return false;
    }

    @Override
    public boolean mergeUsername() {
        return false;
    }

    @Override
    public boolean isPreviewChat() {
        return false;
    }

    @Override
    public boolean isIMPlusPage() {
        return false;
    }

    @Override
    public boolean supportRecallMsg() {
        return true;
    }

    @Override
    public boolean supportForwardMsg() {
        return true;
    }

    @Override
    public boolean needTransTextMsg() {
        // Text messages offer the translate action (the IM config's switch still governs it).
        return true;
    }

    @Override
    public boolean needLikeUnlike() {
        return false;
    }

    @Override
    public boolean sessionClosed() {
        return false;
    }

    @Override
    public boolean chatStopped() {
        return false;
    }

    @Override
    public boolean checkShowHistoryMessage() {
        return true;
    }

    private final java.util.Set<String> shownEBKCards = new java.util.HashSet<>();

    @Override
    public boolean isEBKCardMsgShown(String messageId, String localId) {
        return shownEBKCards.contains(messageId + "_" + localId);
    }

    @Override
    public void markEBKCardMsgShown(String messageId, String localId) {
        shownEBKCards.add(messageId + "_" + localId);
    }

    @Override
    public void removeWaitingMsg() {
    }

    @Override
    public void showToastOnChat(int type, String text) {
        if (!TextUtils.isEmpty(text) && getContext() != null) {
            android.widget.Toast.makeText(getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean chooseOtherOrder(IMOrderDialogCloseData closeData, IMOrderDialogReqData reqData, IMOrderSelectListener clickListener) {
        return false;
    }

    /** The business-line chooser, from the footer (submitOnSelect) or an answer's card; the pick goes to this chat. */
    @Override
    public void showSelectBuDialog(ChatQADecorate.RobotCardParam params, IMBuSelectListener listener, boolean submitOnSelect) {
        GetBuSelectItemsAPI.BUOrderAPIRequestModel request = new GetBuSelectItemsAPI.BUOrderAPIRequestModel(bizType, chatId, getSessionId(), generatePageCode(),
                submitOnSelect ? GetBuSelectItemsAPI.SCENE_BOTTOM_ENTER : GetBuSelectItemsAPI.SCENE_ANSWER_FLOAT, null);
        new ChannelChooseDialog(getContext(), params, request, generateChatId(), submitOnSelect, listener).show();
    }

    @Override
    public RobotParam buildRobotParam(AIMsgModel msgModel) {
        return new RobotParam();
    }

    @Override
    public void callAIByNotDBMsg(AIMsgModel msgModel, IMMessage message) {
    }

    @Override
    public void callBUOnAIMsg(String busUrl, String orderID, String orderStatus, boolean isSubscribe) {
    }

    @Override
    public void callHotelOnAIMsg(String action, String orderID) {
    }

    @Override
    public void gotoOrderDetail(OrderMessage orderDetail) {
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}

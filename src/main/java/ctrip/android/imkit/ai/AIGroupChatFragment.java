package ctrip.android.imkit.ai;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.model.IMKitRateParams;
import ctrip.android.imdomain.model.event.AIRateMessageClickEvent;
import ctrip.android.imdomain.model.event.ActionRateFinishEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.presenter.ChatDetailPresenter;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imkit.widget.dialog.ratev3.IMKitRateDialogV3;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.RobotItem;
import ctrip.android.imlib.sdk.llm.SendMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.msg.MessageBuilderException;
import ctrip.android.imlib.sdk.utils.MessageUtil;

import org.greenrobot.eventbus.Subscribe;
import ctrip.android.imkit.fragment.GroupChatFragment;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIAnnouncement;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInputAPI;
import ctrip.android.imlib.sdk.implus.ai.CheckStatusAPI;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.implus.ai.ScoreFlag;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * A group chat served by the AI (robot) and, on request, by agents: the state every AI page keeps
 * (mode, agent, session tokens, rating, the order in talk, polling) and the hooks BaseAIFragment
 * fills in. The answers here are those of a page that has not started an AI chat yet.
 */
public abstract class AIGroupChatFragment extends GroupChatFragment {

    protected IMPlusManager.InternalOption aiChatOption;
    /** A question handed over by the entrance, asked once the chat starts. */
    protected AIQuestion aiQuestion;
    protected String customAI_BU;
    protected String customAI_AIToken;
    protected String customAI_ThirdPartyToken;
    protected String customAI_OrigToken;
    protected String customAI_OrderId;
    protected String customAI_ProductId;
    protected String customAI_OrderTitle;
    protected String customAI_OrderDesc;
    protected String customAI_OrderStatus;
    protected String customAI_Url;
    protected PollingManager customAI_PollingManager;
    protected String customerThreadID;
    /** The order in talk, as the start options or the order picker gave it. */
    protected JSONObject orderInfo;
    protected List<Member> receiverMembers;
    protected Member currentMaster;
    protected Member needRateMember;
    protected ScoreFlag needRateFlag;
    protected int ratingDefaultScore;
    protected CheckStatusAPI.CheckChatStatusResponse lastChatStatus;
    /** The mode the entrance asked for: true opens in robot mode. */
    protected boolean entranceAIMode = true;
    protected boolean isChatRobotMode;
    protected boolean hasAgent;
    protected boolean onQueue;
    protected boolean supportRobot = true;
    protected boolean isDisallowClose;
    protected boolean isExclusiveMode;
    protected boolean firstAuthor;
    protected boolean needAgentWhenSendMsg;
    protected boolean startChatSucceeded;
    protected boolean quitConfirmDialogShown;
    protected boolean waitingMessageShown;
    protected boolean showOrderFromServerCmd;
    protected boolean showHistoryFromServerCmd;
    protected String startServiceTime;
    /** The business line's footer menu shows in the quick-input row. */
    protected boolean needBuFoot;

    @Override
    public void setupChatOptions(ChatStartOptions options) {
        if (options != null) {
            customAI_BU = options.bu;
            startServiceTime = options.startServiceTime;
            needBuFoot = options.needBuFoot;
            customerThreadID = options.threadId;
            if (!TextUtils.isEmpty(options.aiQAValue)) {
                aiQuestion = new AIQuestion();
                aiQuestion.question = options.aiQAValue;
                aiQuestion.relationGuid = options.aiQAKey;
            }
        }
        super.setupChatOptions(options);
    }

    @Override
    public boolean needSettingView() {
        return false;
    }

    @Override
    public boolean needChooseAction() {
        return false;
    }

    @Override
    public boolean isIMPlusPage() {
        return true;
    }

    // ------------------------------------------------------------------ state of the chat

    public String getBu() {
        return customAI_BU;
    }

    public String getTPToken() {
        return customAI_ThirdPartyToken;
    }

    /** The scene reported with traces: robot, queueing or agent. */
    public String getCurrentScene() {
        if (isChatRobotMode) {
            return "robot";
        }
        return onQueue ? "queue" : "agent";
    }

    /** Whether the chat's bizType is one the AI service is set up for. */
    public boolean usedBizType() {
        return IMPlusUtil.isBaseIMPlus(bizType);
    }

    /** The profile's coordinate part, for the AI requests. */
    public String generateCoordinate() {
        return IMPlusUtil.addCoordinateToProfile(null, null, String.valueOf(bizType), null);
    }

    /** Asking the AI is refused while the chat is stopped or closed. */
    public boolean aiAskForbidden() {
        return chatStopped() || sessionClosed();
    }

    public boolean blockChat() {
        return chatStopped();
    }

    public void initChatContinueView() {
    }

    public boolean needStartSteps() {
        return true;
    }

    public boolean needCloseBTN() {
        return false;
    }

    public boolean needCommentEntrance() {
        return false;
    }

    public boolean needHistoryEntrance() {
        return false;
    }

    /** The common tools row of a position: the footer's ("FOOT") when the start's config asks for it. */
    public boolean needComTools(String position) {
        return chatOptions != null && "FOOT".equals(position) && chatOptions.menuComTools;
    }

    public boolean startChatOnCreate() {
        return false;
    }

    public boolean checkShowQuitConfirm(long chatForeWaitTime) {
        return false;
    }

    public void popQuitConfirmDialog(boolean fromBack, boolean needQuit, long waitingSecs, boolean showCancel) {
        quitConfirmDialogShown = true;
    }

    public void changeTranslateStatusWithMode() {
    }

    public void checkWaitingActions(boolean show, String type, String senderId, long timestamp) {
    }

    public void showWaitingMsg() {
        waitingMessageShown = true;
        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWaitingMsg() {
        waitingMessageShown = false;
        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.GONE);
        }
    }

    public void refreshThreadID(String threadId) {
        if (!TextUtils.isEmpty(threadId)) {
            customerThreadID = threadId;
        }
    }

    public void updateResourceFlag() {
    }

    /** When the service of the current session started, as the last status gave it. */
    public void updateStartServiceTime(String startServiceTime) {
        if (!TextUtils.isEmpty(startServiceTime)) {
            this.startServiceTime = startServiceTime;
        }
    }

    /** Sets whether the business line's footer menu shows; true when that changed. */
    public boolean setNeedBuFoot(boolean need) {
        boolean changed = needBuFoot != need;
        needBuFoot = need;
        return changed;
    }

    public void updateAIToken(String token, String thpToken) {
        customAI_AIToken = token;
        customAI_ThirdPartyToken = thpToken;
    }

    public void updateAnnouncement(List<AIAnnouncement> announcements, ctrip.android.imkit.widget.dialog.announcement.OnAnnounceClick listener) {
        initAIAnnouncementView(announcements, listener);
    }

    public void removeTitleStyle(boolean silence) {
    }

    // ------------------------------------------------------------------ hooks BaseAIFragment fills in

    public IMPlusManager.InternalOption getCustomAIChatOption() {
        return aiChatOption;
    }

    public void startPrepareAIPage(boolean needEntranceFaq) {
    }

    public void getEntranceFakeFAQ() {
    }

    public String getBusUrl() {
        return null;
    }

    public String getSupplierId() {
        return null;
    }

    public int generateAIMessageType() {
        return 0;
    }

    public void continueChat(View blockView) {
    }

    public void enableCloseCustomBTN(boolean enable) {
    }

    public void enableCommentEnterView(boolean enable) {
    }

    public void initMoreNPSEntrance() {
    }

    public boolean chooseOtherOrder(String source) {
        return false;
    }

    public void sendGetQuickInputTip() {
    }

    public void sendGetQuickInputTipB(String position, IMResultCallBack<AIQuickInputAPI.AIQuickInputResponse> callBack) {
        IMHttpClientManager.instance().sendRequest(
                new AIQuickInputAPI.AIQuickInputRequest(chatId, bizType, getSessionId(), position, customAI_BU, customAI_AIToken,
                        customAI_ThirdPartyToken, getOrderIdStr()),
                AIQuickInputAPI.AIQuickInputResponse.class, callBack);
    }

    public void sendGetCommonFAQ(boolean isHotFAQ, String orderID, IMResultCallBack<org.json.JSONObject> callBack) {
    }

    public void sendCallCtripAgent(String callAgentSource, String profile) {
    }

    public boolean callAgentWithCheck() {
        return !hasAgent && !onQueue;
    }

    public void callAgentBySendAIMsg(String callAgentSource) {
        sendCallCtripAgent(callAgentSource, generateProfile());
    }

    public void callAgentBySendAI(AIMsgModel model, IMResultCallBack<RobotMessageAPI.RobotMessageResponse> callBack) {
        realSendAIText(model, callBack, false);
    }

    public void beforeChangeAgent(boolean loading) {
        refreshLoadingDialog(loading);
    }

    public void afterChangeAgent(boolean loading) {
        refreshLoadingDialog(loading);
    }

    /**
     * Sends a question to the AI service: a text message of the question is shown in the chat
     * (when addToList) and goes out with the robot request built from the model.
     */
    public void realSendAIText(AIMsgModel msgModel, final IMResultCallBack<RobotMessageAPI.RobotMessageResponse> callBack, boolean addToList) {
        if (msgModel == null || TextUtils.isEmpty(msgModel.questionValue)) {
            return;
        }
        IMMessage message;
        try {
            message = MessageBuilder.createSendMessage(generateConversationType(), chatId, IMTextMessage.obtain(msgModel.questionValue));
        } catch (MessageBuilderException e) {
            LogUtil.e("AIGroupChatFragment", "question not sent: " + e.getMessage());
            return;
        }
        message.setBizType(String.valueOf(bizType));
        if (!TextUtils.isEmpty(customerThreadID)) {
            message.setThreadId(customerThreadID);
        }
        RobotItem robotItem = buildRobotItem(MessageUtil.getXmppMessageBody(message, true), msgModel);
        RobotMessageAPI.RobotMessageRequest request = new RobotMessageAPI.RobotMessageRequest(isFromLlm(), robotItem, message.getLocalId(), customerThreadID);
        ((ChatDetailPresenter) mPresenter).sendMessage(message, addToList, request, getLLMQuestionRequest(), new IMSendMessageCallBack() {
            @Override
            public void onSent(IMMessage sent, MessageSendStatus status, String error) {
                if (callBack != null) {
                    boolean ok = status == MessageSendStatus.SENT;
                    callBack.onResult(ok ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED, null,
                            ok ? null : new Exception(error));
                }
            }
        });
    }

    /** The robot request of a question: the command (MATCH unless the model names one), the message and the parameters. */
    public RobotItem buildRobotItem(String userMessage, AIMsgModel msgModel) {
        if (msgModel == null) {
            msgModel = new AIMsgModel();
        }
        RobotMessageAPI.AICMD cmd = msgModel.aiCmd == null ? RobotMessageAPI.AICMD.MATCH : msgModel.aiCmd;
        RobotItem item = new RobotItem();
        item.robotCommand = cmd.getCmd();
        item.userMessage = userMessage;
        item.robotParam = buildRobotParam(msgModel);
        return item;
    }

    /** The request of the LLM agent the question goes to instead of the robot; null for the robot. */
    public SendMessage.Request getLLMQuestionRequest() {
        return null;
    }

    /** A question asked from anywhere on the page (menus, related questions, answers) is sent here. */
    @Subscribe
    public void onEvent(AIChatQuestionEvent event) {
        if (event == null || event.question == null || aiAskForbidden()) {
            return;
        }
        realSendAIText(event.question, null, true);
    }

    /** A rating the server does not report into the chat is sent as the user's rating message. */
    @Subscribe
    public void onEvent(ActionRateFinishEvent event) {
        if (event == null || event.msgModel == null || event.chatId == null || !event.chatId.equalsIgnoreCase(chatId)) {
            return;
        }
        realSendAIText(event.msgModel, null, true);
    }

    /** A score picked on a rating card of this chat opens the rating dialog for the card's sender. */
    @Subscribe
    public void onEvent(AIRateMessageClickEvent event) {
        if (!StringUtil.equalsIgnoreCase(event.chatId, chatId)) {
            return;
        }
        IMKitRateParams.ServiceUser user = new IMKitRateParams.ServiceUser();
        user.chatId = chatId;
        user.uid = event.chatMessage.getSenderJId();
        IMGroupMember member = IMSDK.getService(IMGroupService.class).groupMember(user.uid, chatId);
        if (member != null) {
            user.name = member.getDisPlayPersonName();
            user.avatar = member.getPortraitUrl();
        }
        user.isBot = ChatScoreAPI.ScoreType.BOT.name().equalsIgnoreCase(event.scoreType);
        user.isSupplier = ChatScoreAPI.ScoreType.SUPPLIER.name().equalsIgnoreCase(event.scoreType);
        popRateDialog(event.chatMessage, user, getCurrentScoreType(user.isBot, user.isSupplier), event.score,
                String.valueOf(event.id), event.sessionId, "card", null);
    }

    /** Sets who answers the chat now, as the entrance or the last status said. */
    public void setChatRobotMode(PollingManager.ChatMode mode, String from) {
        if (mode == null) {
            return;
        }
        isChatRobotMode = mode.isRobot;
        hasAgent = mode.hasAgent;
        LogUtil.d("ChatMode", from + ": robot=" + isChatRobotMode + ", agent=" + hasAgent + ", sessionChanged=" + mode.sessionChanged);
        updateTitleBar();
    }

    /** Robot, supplier agent or trip agent, in that order. */
    public ChatScoreAPI.ScoreType getCurrentScoreType(boolean isBot, boolean isSupplier) {
        if (isBot) {
            return ChatScoreAPI.ScoreType.BOT;
        }
        return isSupplier ? ChatScoreAPI.ScoreType.SUPPLIER : ChatScoreAPI.ScoreType.AGENT;
    }

    /** Opens the rating dialog for the given member of the chat. */
    public void popRateDialog(IMMessage rateMessage, IMKitRateParams.ServiceUser user, ChatScoreAPI.ScoreType scoreType, int score,
                              String workSheetId, String sessionId, String source, IMKitRateParams.OnRateListener listener) {
        if (getContext() == null || user == null) {
            return;
        }
        IMKitRateParams.SubmitRateModel model = new IMKitRateParams.SubmitRateModel();
        model.scoreType = scoreType;
        model.agentId = user.uid;
        model.groupId = chatId;
        model.sessionId = sessionId;
        model.messageId = rateMessage != null ? rateMessage.getMessageId() : null;
        model.workSheetId = workSheetId;
        model.bizType = bizType;
        model.score = score;
        model.triggerSource = source;
        new IMKitRateDialogV3(getContext(), mPresenter, user, rateMessage, score, model, listener).show();
    }

    public void requestGifts(String source, boolean fromUser) {
    }

    public void onClickedRATE_BTN(boolean fromUser, View view) {
    }

    public void changeTitleLayoutOrderLayout() {
    }

    public void changeTitleLayoutSwitchBiztypeLayout(boolean show) {
    }

    public void judgeNeedHistory() {
    }

    public void gotoAIServiceAIList(String topicFrom) {
    }

    public void addFakeAIHotelRecCard(String title, String url, String hotelId, org.json.JSONObject ext, boolean isFirstLoader, boolean silence, long timestamp) {
    }

    /** Sends a picture, video or file the user chose to the AI service; AI pages build the request. */
    public void internalSendMediaMsgToAI(ImkitChatMessage message) {
    }

    /** The robot request for a media message; null when this page sends none. */
    public RobotMessageAPI.RobotMessageRequest buildMultiMediaMsgReq_B(ImkitChatMessage localMessage) throws Exception {
        return null;
    }

    public IMMessage buildCustomMessageB(AIMsgModel qaModel, IMMessage mess, int adapter, int customer, String profile) {
        return mess;
    }
}

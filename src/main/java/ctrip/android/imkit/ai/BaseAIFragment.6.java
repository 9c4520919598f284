package ctrip.android.imkit.ai;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.imdomain.model.event.ActionSendSelectBUEvent;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ai.adaptar.RelativeQAListAdapter;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatVoIPManager;
import ctrip.android.imkit.mbconfig.InvoiceEntranceConfig;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.quickinput.IMQuickInputView;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.CheckStatusAPI;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.implus.ai.ScoreFlag;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAIFragment extends AIGroupChatFragment
        implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {

    protected RecyclerView relateQAList;
    protected View qaStatusBarMask;
    protected RelativeQAListAdapter relateQAAdapter;
    protected IMMessage earliestUnreadHistoryMsg;
    protected IMMessage latestHistoryMsg;
    protected AIQuestionSyncManager qaSyncManager;

    protected String customAI_SupplierId;
    protected String customAI_SupplierPid;
    protected String customAI_SupplierName;
    protected IMQuickInputView quickInputView;
    protected boolean needUpdateRelQList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outside the main app, a chat opened from a push is started right away.
        if (!APPUtil.isMainAPP() && fromPush) {
            startChatOnCreate();
        }

        //初始化评论
        enableCommentEnterView(false);
        initRelateQView();

        chatMessageInputBar.addTextChangeListener(this);

        qaSyncManager = new AIQuestionSyncManager(bizType, fromPageCode, chatId, customAI_BU,
                AIQuestionSyncManager.DEFAULT_QA_SIZE, this);


        chatMessageInputBar.setGiftClickListener(() -> requestGifts(null, false));

        if (FakeDataUtil.canGoTestCode()) {
            ivBack.setOnClickListener(view -> {
                IMPlusUtil.functionTest((ChatDetailContact.IPresenter) mPresenter);
            });
        }

        initCallEntrance();

        if (blockChat()) {
            initChatContinueView();
        }

        // Sets the initial mode from the entrance before any polling result arrives.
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
        // A response without a session, or the first response, counts as a session change.
        boolean sessionChange = (response.session != null && lastChatStatus != null) ? lastChatStatus.sessionChanged(response.session.sid) : true;
        // Computed against the previous lastChatStatus before it is replaced below. A null
        // lastChatStatus short-circuits the chain, so the later lastChatStatus.mode reads never
        // see null. In mode 0, a flip of eta between positive and non-positive (queue versus
        // served) also counts as a change.
        boolean statusChange = lastChatStatus == null ||
                sessionChange ||
                (isChatRobotMode && response.mode == 0) ||
                (!isChatRobotMode && response.mode == 1 && supportRobot && !isDisallowClose) ||    //可以进入bot 状态
                (lastChatStatus.mode != response.mode) ||
                (lastChatStatus.mode == 0 && (lastChatStatus.eta > 0) != (response.eta > 0)); //agent 状态本地需要本地计时则上报状态需要变化
        LogUtil.d("ChatMode_StatusBack", "res mode = " + response.mode + ", res eta = " + response.eta + ", isChatRobotMode" + isChatRobotMode);
        // Replaced only after statusChange is computed; every call from here on sees the new
        // response.
        lastChatStatus = response;
        updateStartServiceTime(lastChatStatus.startServiceTime());  //更新轮询回来的链接建立时间
        checkChangeAgent();
        if (statusChange) {
            // Queueing means mode 0 with a positive eta. Mode 0 with eta <= 0 is passed as the
            // agent flag below, and mode 1 as robot mode.
            onQueue = (response.mode == 0) && (response.eta > 0);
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
        tripFinished(chatStopped());
        checkWaitingMsg();  //检查等待提示等待
        changeAvatar(receiverMembers = response.members);
    }

    @Override
    public boolean needFileSendEntrance() {
        // The file entrance is hidden while the robot is answering.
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

    /**
     * Related questions are offered only in robot mode.
     */
    public boolean needRelQ() {
        return isChatRobotMode;
    }

    @Override
    public void onRelQBack(IMResultCallBack.ErrorCode errorCode, List<AIQuestion> data, String aiToken, String xPassJson) {
        // The token is updated on any successful result, even when the list view is missing or
        // updates are off.
        if (errorCode != IMResultCallBack.ErrorCode.SUCCESS) return;
        updateAIToken(aiToken, xPassJson);
        if (relateQAList == null) return;
        if (!needUpdateRelQList) {
            return;
        }
        // Results that arrive after the input has been cleared are hidden instead of shown for
        // stale text.
        boolean isEditEmpty = chat_input == null || chat_input.getText() == null ||
                TextUtils.isEmpty(chat_input.getText().toString());
        if (data != null && data.size() > 0 && !isEditEmpty) {
            relateQAAdapter.setData(bizType, getSessionId(), customAI_AIToken, currentChatStatus(), data);
            relateQAList.setVisibility(View.VISIBLE);
            // The mask is shown only outside LLM chats but is always hidden in the else branch.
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

    @Subscribe
    public void onEvent(ActionSendSelectBUEvent event) {
        // Events for other chats are ignored; the chat id is compared case-insensitively.
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            return;
        }
        String questionKey = event.botInputData;
        // This local bizType shadows the fragment's bizType field for the rest of the method.
        String bizType = event.botInputType;
        String value = event.questionValue;
        String kvs = event.botInputDataKvs;
        AIMsgModel aiText = new AIMsgModel();
        //设置该消息是一条快捷化BU选择消息
        aiText.msgScene = AIMsgModel.MsgScene.BU_CHANGE.getScene();

        JSONObject userInput = new JSONObject();
        JSONObject kvsObject = new JSONObject();
        try {
            // Malformed or empty kvs leaves an empty object, so "kvs" is always present in
            // userInput.
            if (!TextUtils.isEmpty(kvs)) kvsObject = JSON.parseObject(kvs);
        } catch (Exception e) {

        }
        userInput.put("key", questionKey);
        userInput.put("kvs", kvsObject);

        RobotMessageAPI.AICMD cmdType;
        // Bottom-bar selections go out as ANSWER with question key "BUSELECT" and round 3. Others
        // go out as QTYPE with round 1.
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

    @Override
    public void preSendMessage(boolean needCustomizeSend) {
        if (isChatRobotMode) { //机器人状态下不校验
            return;
        }
        // A chat is started on send only when it is customised, not yet established, not in robot
        // mode, and the robot is unsupported.
        if (!needCustomizeSend) return;

        //链接建立后不处理
        if (startChatSucceeded) {
            return;
        }
        if (!supportRobot) {
            startChatOnCreate(true);
        }
    }

    @Override
    public void onRateStatusCallBack(ScoreFlag scoreFlag, ChatScoreAPI.CheckScoreStatusResponse scoreResponse) {
        LogUtil.d("PollingManager", "onRateStatusCallBack");
        Member scoreMember = scoreResponse != null ? scoreResponse.scoreMember : null;
        needRateMember = scoreMember;
        needRateFlag = scoreFlag;
        // The comment entry needs a pending, unscored rating and a member to rate.
        enableCommentEnterView(scoreFlag != null && scoreFlag.needScored && !scoreFlag.hasScored && scoreMember != null);

        // The quick input tip is refetched only when setNeedBuFoot reports true; the flag is set
        // only when isNeedBuFoot equals "1".
        if (setNeedBuFoot(scoreResponse != null && TextUtils.equals(scoreResponse.isNeedBuFoot, "1"))) {
            sendGetQuickInputTip();
        }
    }

    public void onCloseBtnClick() {
        ((ChatDetailContact.IPresenter) mPresenter).onCloseBtnClick(true, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These fields are set before super.onCreate, so they are already in place while the
        // superclass creates.
        if (chatOptions != null) {
            fromPageCode = chatOptions.fromPageCode;
            earliestUnreadHistoryMsg = CTChatMessageDbStore.instance().earliestUnreadMsgBeforeIDInConversation(chatOptions.lastMsgIdInDB, chatOptions.chatId);
            latestHistoryMsg = CTChatMessageDbStore.instance().latestHisMsgBeforeIDInConversation(chatOptions.lastMsgIdInDB, chatOptions.chatId);
            // DB loading is skipped only in the hidden-history case (modes up to 2, agent config
            // 1, no unread history).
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
        // The polling manager follows the fragment's resume and pause only when polling starts at
        // creation.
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
        // History is shown only when the chat was opened from the IM list page or the push page.
        if (Arrays.asList(IMPageCodeUtil.getIMListPageCode(), IMPageCodeUtil.getIMPushPageCode()).contains(fromPageCode)) {
            return false;
        }
        return true;
    }

    //点击联系我们
    public void onClickContact(AIQuickInput.ExtInfo extInfo) {
        if (extInfo == null) {
            return;
        }
        IMLogWriterUtil.logVendorContactClick("c_implus_vendor_contact", (ChatDetailContact.IPresenter) mPresenter);
        boolean hasEmail = !TextUtils.isEmpty(extInfo.emailAddress);
        // A phone contact exists if either a binding code or a telephone number is given.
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
        // bu takes precedence over biz; if both are empty, customAI_BU keeps its previous value.
        if (!TextUtils.isEmpty(bu)) {
            customAI_BU = bu;
        } else if (!TextUtils.isEmpty(biz)) {
            customAI_BU = biz;
        }

        customAI_SupplierId = orderJson.getString("supplierId");
        customAI_SupplierName = orderJson.getString("supplierName");


        String cid = orderJson.getString("cid");
        String ctype = orderJson.getString("ctype");

        // cid means an order id for ctype "ORD" and a product id for "PRD". An invalid order id
        // leaves customAI_OrderId unchanged, and other ctypes leave both fields unchanged.
        if (TextUtils.equals("ORD", ctype)) {
            if (validOrderId(cid)) {
                customAI_OrderId = cid;
            }
        } else if (TextUtils.equals("PRD", ctype)) {
            customAI_ProductId = cid;
        }

        // Falls back to the key spelled "supllierPid" when "supplierPid" is absent.
        if (orderJson.containsKey("supplierPid")) {
            customAI_SupplierPid = orderJson.getString("supplierPid");
        } else {
            customAI_SupplierPid = orderJson.getString("supllierPid");
        }

        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
    }

    /**
     * A null info clears title, status, description and URL to "" and the order id to null, but
     * keeps the supplier fields.
     */
    public void parseAIOrderInfo(@Nullable AIOrderInfo aiOrderInfo) {
        if (aiOrderInfo != null) {
            // The existing AI token is kept; only the pass JSON is replaced.
            updateAIToken(customAI_AIToken, aiOrderInfo.passJson);
        }
        customAI_OrderTitle = aiOrderInfo != null ? aiOrderInfo.title : "";
        customAI_OrderStatus = aiOrderInfo != null ? aiOrderInfo.status : "";
        customAI_OrderDesc = aiOrderInfo != null ? aiOrderInfo.getDesc() : "";
        customAI_Url = aiOrderInfo == null ? "" : aiOrderInfo.orderActionUrl;
        customAI_OrderId = (aiOrderInfo != null && validOrderId(aiOrderInfo.orderID)) ? aiOrderInfo.orderID : null;

        String supplierId = aiOrderInfo != null ? aiOrderInfo.supplierId : "";
        // Supplier fields change only with a non-empty supplierId; pid and name are then reset
        // because they belonged to the previous supplier.
        if (!TextUtils.isEmpty(supplierId)) {
            customAI_SupplierId = supplierId;
            customAI_SupplierPid = "";
            customAI_SupplierName = "";
        }

        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
    }
}

package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imdomain.model.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.presenter.ChatMessageUtil;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.BU;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotItem;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.implus.ai.RobotParam;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {
    protected AIQuestionSyncManager qaSyncManager;
    protected String customAI_SupplierId;
    protected String customAI_SupplierPid;
    protected TitleLayout customTitleLayout = TitleLayout.Default_Order;
    protected IMMessage latestHistoryMsg;

    protected IMMessage earliestUnreadHistoryMsg;

    protected JSONObject preCardInfo;

    protected String orderActionBusUrl;

    protected BU respBU;

    public enum
    TitleLayout {
        Default,
        Default_Order,
    }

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
        // The local message's own body travels inside ext as "userbody", with "from" marking
        // whether it came from audio-to-text.
        String content = MessageUtil.getXmppMessageBody(localMessage, filterBuilder);
        ext.put("userbody", content);
        ext.put("from", ChatMessageUtil.isAudio2Text(localMessage) ? "audio2Txt" : "normal");
        item.put("ext", ext);
        setAIParamCommonKeyB(aiParam, customAI_AIToken, customAI_ThirdPartyToken);
        item.put("title", title);
        item.put("action", "CBZ06");

        String subMsg = item.toString();
        // The JSON item is wrapped in a custom message whose body, not the raw local message,
        // becomes the robot's user message.
        IMMessage customMsg = MessageBuilder.creatCustomMessage(generateConversationType(), chatId, subMsg);
        customMsg.setBizType(String.valueOf(bizType));
        if (!TextUtils.isEmpty(customerThreadID))
            customMsg.setThreadId(customerThreadID);
        String robotUserMessage = MessageUtil.getXmppMessageBody(customMsg, filterBuilder);// 用户message
        RobotItem robotItem = buildRobotItem(robotUserMessage, aiMsgModel);
        // 封装requestBean
        return new RobotMessageAPI.RobotMessageRequest(isFromLlm(), robotItem, localMessage.getLocalId(), customerThreadID);
    }

    @Override
    public RobotItem buildRobotItem(String userMessage, AIMsgModel msgModel) {
        if (msgModel == null)
            msgModel = new AIMsgModel();

        if (TextUtils.isEmpty(msgModel.currentQAIToken))// 上层没有实时传递必须值的补充
            msgModel.currentQAIToken = customAI_AIToken;
        if (TextUtils.isEmpty(msgModel.currentQTPToken))
            msgModel.currentQTPToken = customAI_ThirdPartyToken;

        // With no command set, the request is sent as MATCH.
        RobotMessageAPI.AICMD cmd = msgModel.aiCmd == null ? RobotMessageAPI.AICMD.MATCH : msgModel.aiCmd;
        RobotItem robotMessage = new RobotItem();
        robotMessage.robotCommand = cmd.getCmd();
        robotMessage.userMessage = userMessage;
        robotMessage.robotParam = buildRobotParam(msgModel);
        return robotMessage;
    }


    @Override
    public RobotParam buildRobotParam(AIMsgModel msgModel) {
        // With no model, the parent's parameters are used and none of the fragment fields below
        // are added.
        if (msgModel == null)
            return super.buildRobotParam(msgModel);
        RobotParam robot = new RobotParam();
        int multiRoundType = msgModel.multiRoundType;
        // Type 3 sends both the multi-round input and the relation key. Any other positive type
        // sends only the multi-round input, and zero or negative sends only the relation key.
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
                        // The bus reports "1" for success; any other result, including null,
                        // counts as failure.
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


    @Override
    public void changeAvatar(List<Member> memberList) {
        if (!hideAvatar())
            return;
        if (mTitleAvatar == null)
            return;
        // The agent-side master is looked up only while the chat status is exactly "agent".
        boolean useAgent = Arrays.asList(new String[]{"agent"}).contains(currentChatStatus());
        Member one = null;
        boolean isGroup = false;
        one = UserRoleV2Util.getMaster(memberList, !useAgent);
        // With no master and no conversation info, one stays null and the avatar is left as is.
        if (one == null && conversationInfo != null) {
            // no master among the members: fall back to the conversation's own avatar
            isGroup = true;
            one = new Member();
            one.avatar = conversationInfo.getAvatarUrl();
            one.uid = conversationInfo.getPartnerId();
        }
        // Redraws only when the master changed, which relies on Member.equals; currentMaster is
        // updated only after drawing.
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

    @Override
    public void checkDividerUIMsg(boolean open) {
        if (isChatRobotMode) {

            // The divider time is offset by one from a real message so it sorts beside it. An
            // earliest unread at 1000 puts the divider at 999, just above it; a latest history
            // message at 1000 puts it at 1001, just below.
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

    public void checkFakeCardMsg() {
        if (preCardInfo != null) {
            try {
                // The stored fastjson object is re-parsed into an org.json object through its
                // string form, which is what the presenter takes.
                org.json.JSONObject payload = new org.json.JSONObject(preCardInfo.toString());
                // Cards without a title are not shown.
                if (!TextUtils.isEmpty(payload.optString("title")))//判断卡片信息是否符合
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage("房型信息", "CBZ0002", payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared whether or not the card was shown or parsing failed, so a pending card is
            // tried only once.
            preCardInfo = null;
        }
    }

    @Override
    public boolean checkShowHistoryMessage() {
        // History is hidden only when all three conditions hold; any one of them failing shows it.
        if (needPtLoadData && isChatRobotMode && usedBizType())
            return false;
        return true;
    }

    @Override
    public boolean checkShowQuitConfirm(long chatForeWaitTime) {
        // The confirm is offered at most once while the shown flag stays set, and only when a
        // polling manager exists.
        if (quitConfirmDialogShown)
            return false;

        return customAI_PollingManager != null && PollingManager.isConfirmTimeWait(chatForeWaitTime);
    }

    @Override
    public boolean chooseOtherOrder(String source) {
        IMOrderDialogCloseData bean = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
        bean.sourceCallPop = source;
        return chooseOtherOrder(bean, true, new IMOrderDialogReqData(2), null);
    }

    @Override
    public void clean() {
        // Repeat calls do nothing once the page is cleaned. The question sync is stopped before
        // the parent clean runs.
        if (pageCleaned)
            return;
        if (qaSyncManager != null)
            qaSyncManager.stop();
        super.clean();
    }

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
     * Restarts page setup, re-enables input and hides the blocking view when one is given.
     */
    public void continueProcessService(View blockView) {
        LogUtil.d("liuzk_blockChat", "continue process chat");
        startPrepareAIPage(true);
        enableInputBar(true, false);
        if (blockView != null) blockView.setVisibility(View.GONE);
    }

    /**
     * Reuses and mutates the given model, creating one on null. The command is derived from the
     * key so the two stay consistent.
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
     * Mutates and returns the given model; the key and command are set independently here.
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
}

package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.model.event.ActionIMChangeAgentEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.mbconfig.SensitiveWordConfig;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIAnnouncementAPI;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInputAPI;
import ctrip.android.imlib.sdk.implus.ai.BU;
import ctrip.android.imlib.sdk.implus.ai.CtripAgentAPI;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import ctrip.android.kit.utils.IMDialogUtil;

/**
 * Abstract base for AI chat screens. It applies start options, starts polling and side requests,
 * and routes text, order-change and change-agent actions to the AI service.
 */
public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected BU respBU;
    protected JSONObject preCardInfo;
    protected int customAI_UserLevel;
    protected FrameLayout order_layout;
    protected String callAgentParams;
    @Override
    public void setupSubClassChatOptions(ChatStartOptions options) {
        // If a Robust patch reports the call as supported, the patch has already handled it and
        // the original body is skipped. Every method here begins this way.
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 37371, new Class[]{ChatStartOptions.class}).isSupported) {
            return;
        }
        // With null options only buType is updated, and every other field keeps its previous
        // value.
        if (options != null) {
            respBU = options.respBU;
            this.callAgentParams = options.callAgentParams;
            // receiverMembers is replaced only when members are supplied, and is set before
            // updateGroupAgentFlag runs.
            if (options.members != null) {
                receiverMembers = options.members;
                updateGroupAgentFlag();
            }
            // An empty aiOrderStr leaves orderInfo as it was. Malformed JSON makes fastjson throw
            // here.
            if (!TextUtils.isEmpty(options.aiOrderStr)) {
                orderInfo = JSON.parseObject(options.aiOrderStr);
                parseOrder(orderInfo);
            }
            // This is set for any non-null options, before the session id and tokens are applied.
            startChatSucceeded = true;

            updateSessionId(options.aiSessionId);
            // The previous customAI_BU is kept unless a non-empty bu is given.
            if (!TextUtils.isEmpty(options.bu)) {
                customAI_BU = options.bu;
            }
            customAI_UserLevel = options.aiUserLevel;
            if (options.members != null) {
                if (options.members.size() >= 0) {
                    // hasAgent is only ever set to true here, never cleared. A true value from
                    // earlier stays, and one master agent among the members is enough.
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

            // This runs after the tokens are stored. A stopped chat disables the input bar and
            // shows the stop tip.
            if (chatStopped()) {
                tripFinished(true);
            }
        }
        // This runs even when options is null.
        buType = String.valueOf(bizType);
    }


    @Override
    public void startPrepareAIPage(boolean needEntranceFaq) {
        if (PatchProxy.proxy(new Object[]{new Byte(needEntranceFaq ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37362, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        String profile = generateProfile();
        // The polling manager captures the profile and current session id at creation. Session
        // changes after this point are not passed to it here.
        customAI_PollingManager = PollingManager.instance(chatId, bizType, getSessionId(), profile, this);
        if (needStartPollingManagerWhenCreate()) {
            customAI_PollingManager.startPollingSchedule(true, needCommentEntrance());
        }

        // The four requests below are started without waiting for one another.
        if (needEntranceFaq) {
            getEntranceFakeFAQ();
        }
        sendGetQuickInputTip();
        sendGetAnnouncement();
        checkFakeCardMsg();
        sendGetShortCuts();

    }

    /**
     * A non-empty argument wins; null or empty falls back to the stored token. The key names go
     * into the request as written, so keep their exact casing.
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
        super.setMessageParams(message);

        // System messages never trigger an agent call.
        if (message != null && message.getContent() != null && message.getContent() instanceof IMCustomSysMessage) {
            return;
        }
        // When an agent is needed, every other send also calls the agent with source
        // "channelEntrance". The exceptions are CBZ06 messages whose ext.aiMsgType is "1", and
        // CHT01 messages.
        if (needAgentWhenSendMsg) {
            if (message.getContent() instanceof IMCustomMessage) {
                IMCustomMessage oldContent = (IMCustomMessage) message.getContent();
                if (oldContent != null) {
                    // The custom content is parsed as JSON. Content that is not valid JSON makes
                    // fastjson throw.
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
        // A null or empty profile is rebuilt so the request always carries one.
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
                        // Only failure is handled, with a generic toast. A successful response is
                        // not read here.
                        if (errorCode != ErrorCode.SUCCESS) {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                    }
                });

    }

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
                    // The response is handed over on the UI thread even on error, so
                    // initQuickInputB may receive null.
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
            // Without FOOT tools, the quick input is initialised synchronously with null.
            initQuickInputB(null);
        }
    }

    public void sendRobotAfterRebind(ActionOrderChangeEvent event, AIOrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{event, orderInfo}, this, changeQuickRedirect, false, 37414, new Class[]{ActionOrderChangeEvent.class, AIOrderInfo.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        AIMsgModel msgModel = null;
        String localOrderTips = "";
        // An order card type of 0 or below, or a missing order, sends an AI text. Type 1 sends a
        // plain order card, and any other type sends an AI text with order-change data.
        if (orderInfo == null || orderInfo.orderCardType <= 0) {
            msgModel = new AIMsgModel();
            msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
            if (orderInfo != null) {
                if (event.closeData != null && !event.closeData.noValidData()) {
                    // An order-relative question id is used as the key. Without one, the input
                    // type and data are sent as a multi-round QTYPE question.
                    if (!TextUtils.isEmpty(event.closeData.orderRelativeQID)) {
                        msgModel.questionKey = event.closeData.orderRelativeQID;
                        msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
                    } else {
                        msgModel.updateMultiRound(event.closeData.orderRelativeInputType, event.closeData.orderRelativeInputData, 1);
                        msgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
                    }
                } else {
                    // The hook returns the model to use, so its result replaces msgModel.
                    msgModel = customOrderChangeMsgKey(msgModel);
                }
                msgModel.aiOrderInfo = orderInfo;
                // This is set after the hook, so it overrides any questionValue the hook set.
                msgModel.questionValue = orderInfo.getContentForCBZ06(IMTextUtil.getString(R.string.key_common_chat_label_send_choose_order_id));

            } else {
                //无订单场景
                if (event.noneOrderService == 1) {
                    //无需订单咨询
                    msgModel.questionKey = RobotMessageAPI.AICMD.FAQ.getCmd();
                    msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
                    localOrderTips = IMTextUtil.getString(R.string.key_im_advisory_nothOrderbtn);
                    if (TextUtils.isEmpty(localOrderTips)) {
                        // English fallback when the string resource resolves to empty.
                        localOrderTips = "Non-Order Enquiry";
                    }
                    msgModel.questionValue = localOrderTips;
                } else if (event.noneOrderService == 2) {
                    // Mode 2 sends nothing. Any mode other than 1, 2 or 3 still sends the model
                    // with only the order-change scene set.
                    msgModel = null;
                } else if (event.noneOrderService == 3) {
                    //产品变更场景
                    if (event.closeData != null && !event.closeData.noValidData()) {
                        msgModel.updateMultiRound(event.closeData.orderRelativeInputType, event.closeData.orderRelativeInputData, 1);
                        msgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
                    } else {
                        msgModel = customProductChangeMsgKey(msgModel);
                    }

                    // The scene is set after the hook, so PRODUCT_CHANGE applies whatever the hook
                    // chose.
                    msgModel.msgScene = AIMsgModel.MsgScene.PRODUCT_CHANGE.getScene();
                    msgModel.aiProductInfo = event.productInfo;
                    msgModel.questionValue = msgModel.aiProductInfo.getContentForCBZ06(IMTextUtil.getString(R.string.key_common_chat_label_send_choose_order_id));
                }
            }
        } else {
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
        // A message matching a sensitive word is blocked and never logged or sent. The configured
        // tip wins over the built-in resource text.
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
        // Free text always goes out with key "AI" and the TEXT scene.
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
        // Same as the four-argument call with the extra flag fixed to false.
        sendGetCommonFAQ(isHotFAQ, orderID, false, callBack);
    }

    public void sendChangeAgentMessage(ActionIMChangeAgentEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37423, new Class[]{ActionIMChangeAgentEvent.class}).isSupported) {
            return;
        }
        // The whole change-agent sequence runs on the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37497, new Class[0]).isSupported) {
                    return;
                }
                // beforeChangeAgent(true) runs before the request, and afterChangeAgent(false)
                // runs in the callback whatever the result.
                beforeChangeAgent(true);

                AIMsgModel model = new AIMsgModel();
                model.questionValue = "更换客服";
                model.questionKey = RobotMessageAPI.AICMD.CHANGEAGENT.getCmd();
                model.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(model.questionKey);
                // Without an event the entrance is the fixed "changeAgentEntrance". Otherwise the
                // event's failedReason is sent as the entrance.
                model.entrance = (event == null) ? "changeAgentEntrance" : event.failedReason;
                model.msgScene = AIMsgModel.MsgScene.AGENT.getScene();
                callAgentBySendAI(model, new IMResultCallBack<RobotMessageAPI.RobotMessageResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ErrorCode errorCode, RobotMessageAPI.RobotMessageResponse robotMessageResponse, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, robotMessageResponse, e}, this, changeQuickRedirect, false, 37498, new Class[]{ErrorCode.class, RobotMessageAPI.RobotMessageResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        afterChangeAgent(false);
                        if (event != null && mPresenter != null) {
                            // The holder status is reset on any result. Only on success is the
                            // session id taken from the response and the triggering message
                            // deleted.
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

    /**
     * isPos true disables the input bar and shows the stop tip. False re-enables it with
     * customInputTip().
     */
    public void tripFinished(boolean isPos) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPos ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37454, new Class[]{boolean.class}).isSupported)
            return;
        if (this.chatMessageInputBar == null) return;
        // 输入栏状态已与目标一致时不再处理
        if (this.chatMessageInputBar.isEnabled() != isPos)
            return;
        String stopInputTip = "";
        // The tip from chatOptions is preferred. The built-in "finished" string is used when it is
        // null or empty.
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
                        // Any failure, missing status or non-zero status code is ignored silently,
                        // and the announcement is left unchanged.
                        if (errorCode != ErrorCode.SUCCESS || getServiceBulletinResponse == null || getServiceBulletinResponse.status == null || getServiceBulletinResponse.status.code != 0) {
                            return;
                        }
                        // An empty or null list does not clear an existing announcement.
                        if (Utils.notEmptyList(getServiceBulletinResponse.serviceBulletinList)) {
                            updateAnnouncement(getServiceBulletinResponse.serviceBulletinList, null);
                        }

                    }
                });
    }
}

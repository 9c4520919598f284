package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import ctrip.android.imdomain.model.ChatQAMultiModel;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.model.IMKitRateParams;
import ctrip.android.imdomain.model.ImkitChatMessage;
import ctrip.android.imdomain.model.event.AIChatQuestionEvent;
import ctrip.android.imdomain.utils.CustomAIModelUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.commonview.listener.IMOrderClickListener;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.ChatDetailStartManager;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imkit.widget.quickinput.IMQuickInputView;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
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
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected RecyclerView relateQAList;
    protected View qaStatusBarMask;
    protected FrameLayout order_layout;
    protected IMQuickInputView quickInputView;
    protected String customAI_SupplierId;
    protected String customAI_SupplierPid;
    protected String customAI_SupplierName;

    private void internalSendMediaMsgToAI_B(final ImkitChatMessage imkitChatMessage) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage}, this, changeQuickRedirect, false, 37374, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        try {
            RobotMessageAPI.RobotMessageRequest msgRequest = buildMultiMediaMsgReq_B(imkitChatMessage);
            // A null request means there is nothing to send, so no call is made.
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

                            // Only a successful reply updates the session id; other results are
                            // ignored.
                            if (errorCode == ErrorCode.SUCCESS) {
                                updateSessionId(response.sessionId);
                            }
                        }
                    });
        } catch (Exception e) {
            // Any failure while building or sending is logged and swallowed, so the caller never
            // sees it.
            LogUtils.e("sendTextMessage failed:", e.getMessage());
        }
    }

    private void updateOrderLayoutView(final String title, String desp1, String orderActionUrl, String status, boolean isShowDialog) {
        if (PatchProxy.proxy(new Object[]{title, desp1, orderActionUrl, status, new Byte(isShowDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37459, new Class[]{String.class, String.class, String.class, String.class, boolean.class}).isSupported) {
            return;
        }
        if (order_layout == null) {
            return;
        }
        // The order bar is shown only with a valid order id and a non-empty title. Otherwise it is
        // hidden only when isShowDialog is true, so a false call keeps the current visibility.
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
                    // Clicks log c_implus_toporder, while each update that shows the bar logs
                    // o_imlus_toporder.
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

    private void noRecDataToast(boolean ret) {
        if (PatchProxy.proxy(new Object[]{new Byte(ret ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37398, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The toast appears only for a false result; true does nothing.
        if (!ret) {
            ChatCommonUtil.showToast(R.string.imkit_ai_ebk_no_service_avaliable);
        }
    }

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
        // The supplier id is overwritten even when the order carries none. The order id is
        // replaced only when valid, so an invalid id keeps the previous one.
        customAI_SupplierId = order.supplierId;
        if (validOrderId(order.orderId)) {
            customAI_OrderId = order.orderId;
        }
        updateOrderLayout(false, orderTitle, orderDesc, status, orderActionUrl);
    }

    private void rateCurrentService(boolean needReturn, final View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(needReturn ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 37366, new Class[]{boolean.class, View.class}).isSupported) {
            return;
        }
        // The keyboard is hidden and the input bar reset before either path, whether or not a
        // dialog follows.
        InputMethodUtils.hideSoftKeyboard(view);
        chatMessageInputBar.resetPosition();

        // With no member to rate there is no dialog. The comment entry is disabled and, if
        // needReturn is set, the page goes back at once.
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
        // In exclusive mode the master's avatar and nick replace the rated member's, while uid,
        // isBot and isSupplier still describe the rated member.
        if (isExclusiveMode && master != null) {
            user.avatar = master.avatar;
            user.name = master.nick;
        }
        // The source tag is "over6" on the back-navigation path and "button" otherwise. The work
        // sheet id falls back to an empty string when there is no rate flag.
        popRateDialog(null, user, scoreType,
                this.ratingDefaultScore, needRateFlag != null ? needRateFlag.workSheetId : "", getSessionId(), needReturn ? "over6" : "button", new IMKitRateParams.OnRateListener() {
                    @Override
                    public void onSubmit(IMResultCallBack.ErrorCode errorCode) {
                        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 37531, new Class[]{IMResultCallBack.ErrorCode.class}).isSupported) {
                            return;
                        }
                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                            enableCommentEnterView(false);
                            // hasScored is set only when the rated uid matches the flag's agent,
                            // compared ignoring case, so rating another member leaves the flag
                            // unscored.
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
                        // Cancelling still leaves the page when needReturn is set, so going back
                        // never depends on a submitted rating.
                        if (needReturn) {
                            BaseAIFragment.super.back();
                        }
                    }
                });
    }

    private void reBindSession(final String threadId, final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{threadId, event}, this, changeQuickRedirect, false, 37413, new Class[]{String.class, ActionOrderChangeEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        final AIOrderInfo orderInfo = event.orderInfo;
        String orderId = orderInfo == null ? null : orderInfo.orderID;
        // Order type is "PS" when no order is attached and "AS" when one is. The same null check
        // later sets preSale to "1" only in the no-order case, so the two must stay in step.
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
                            // The session id changes only when the reply carries a session. The
                            // thread id, preSale and quick input refresh on any success.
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
                        // This runs whatever the rebind result, so the caller's selection listener
                        // always fires once. It reports a product selection when noneOrderService
                        // is 3 and an order selection otherwise.
                        if (event.clickListener != null) {
                            if (event.noneOrderService == 3) {
                                event.clickListener.onProductSelect(event.productInfo, event.index);
                            } else {
                                event.clickListener.onOrderSelect(event.orderInfo, event.index);
                            }
                        }
                        // Common FAQ is fetched again only for orders with a positive card type.
                        // Quick input tips and the resource flag refresh even after a failed
                        // rebind.
                        if (orderInfo != null && orderInfo.orderCardType > 0) {
                            sendGetCommonFAQ(false, null, true, null);
                        }
                        sendGetQuickInputTip();
                        updateResourceFlag();
                    }
                });
    }

    private void sendRelativeQA(final AIQuestion aiQuestion) {
        if (PatchProxy.proxy(new Object[]{aiQuestion}, this, changeQuickRedirect, false, 37369, new Class[]{AIQuestion.class}).isSupported) {
            return;
        }
        // The list, the mask and the typed text are cleared before the question goes out as a
        // REL_FAQ event.
        relateQAList.setVisibility(View.GONE);
        if (qaStatusBarMask != null) {
            qaStatusBarMask.setVisibility(View.GONE);
        }
        chatMessageInputBar.setInputText("");
        AIMsgModel aiMsgModel = new AIMsgModel();
        // The AI command is looked up from the question key, so it always follows relationGuid.
        aiMsgModel.questionKey = aiQuestion.relationGuid;
        aiMsgModel.questionValue = aiQuestion.question;
        aiMsgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(aiMsgModel.questionKey);
        aiMsgModel.msgScene = AIMsgModel.MsgScene.REL_Q.getScene();
        AIChatQuestionEvent event = new AIChatQuestionEvent(aiMsgModel, AIChatQuestionEvent.QSource.REL_FAQ);
        EventBusManager.post(event);
    }

    private boolean startChatOnCreate(final boolean callAgent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(callAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37381, new Class[]{boolean.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // An existing aiParam is reused, so keys from earlier calls survive unless overwritten
        // here. orderid is added only when the order id is valid.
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
                // This is set only after the error code, a zero status code and a non-null group
                // all pass. Any earlier return leaves the page without chat options.
                startChatSucceeded = true;
                ChatStartOptions chatStartOptions = IMPlusManager.parseChatOptionsFromStartChat(chatId, bizType, null, response);
                setupChatOptions(chatStartOptions);
                startPrepareAIPage(false);
                // Mode 6 makes the next sent message request an agent. Any mode other than 4,
                // including 6, also requests an agent at once with "channelEntrance" as the
                // source.
                if (callAgent && chatStartOptions != null) {
                    needAgentWhenSendMsg = chatStartOptions.currentMode == 6;
                    if (chatStartOptions.currentMode != 4) {
                        callAgentBySendAIMsg("channelEntrance");
                    }
                }
            }
        });
        // This always returns true; whether the chat actually started is known only inside the
        // callback.
        return true;
    }

    private String tripOrderUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37458, new Class[0]);
        if (result.isSupported) return (String) result.result;

        // Business types that have no order list
        List<Integer> notOrderListBizTypes = Arrays.asList(2220, 2221, 2232, 2233, 2234, 2235);
        // Listed biz types get null instead of the shared order list URL.
        if (notOrderListBizTypes.contains(bizType)) {
            return null;
        }

        return IMPlusUtil.getOrderListUrl();
    }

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
        // Supplier fields are always written, as empty strings when unset, while order fields are
        // added only when an order is attached.
        obj.put("supplierId", !TextUtils.isEmpty(customAI_SupplierId) ? customAI_SupplierId : "");
        obj.put("supplierPid", !TextUtils.isEmpty(customAI_SupplierPid) ? customAI_SupplierPid : "");
        obj.put("supplierName", !TextUtils.isEmpty(customAI_SupplierName) ? customAI_SupplierName : "");

        // The extend string is taken from the object at this point, so later changes to
        // this.orderInfo do not reach the thread.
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
                // A failed or empty thread creation skips the rebind but still notifies the
                // selection listener, so the selection is never dropped. On success reBindSession
                // notifies it instead.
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
}

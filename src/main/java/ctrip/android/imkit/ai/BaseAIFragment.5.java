package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import ctrip.android.imbridge.model.selfmenu.IActionData;
import ctrip.android.imdomain.model.ImkitChatMessage;
import ctrip.android.imdomain.model.MoreBtnType;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.extend.ChatExtendViewListener;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.manager.NPSManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.viewmodel.IMMoreBtnModel;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.chat.ChatMessageInputBar;
import ctrip.android.imkit.widget.quickinput.IMQuickInputView;
import ctrip.android.imkit.widget.quickinput.InputModel;
import ctrip.android.imkit.widget.quickinput.QuickInputDataManager;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInputAPI;
import ctrip.android.imlib.sdk.implus.ai.BU;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityHelper;

/**
 * This is the base AI chat screen: it wires the quick input bar, the rate and close entrances, the
 * title order view and the fallback for transferring to an agent.
 */
public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher,
        PollingManager.PollingStatusListener {
    /**
     * This is set by the Robust hotfix framework; each non-trivial method first asks PatchProxy
     * whether a patch handles the call, and if so it returns the patched result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected IMQuickInputView quickInputView;
    protected IMMessage latestHistoryMsg;

    /**
     * 标题栏自定义样式
     */
    protected TitleLayout customTitleLayout = TitleLayout.Default_Order;

    /**
     * 订单标题栏布局
     */
    protected FrameLayout order_layout;

    /**
     * 是否显示评价入口
     */
    protected boolean rateEnabled = false;
    /**
     * 是否显示关闭会话入口
     */
    protected boolean closeEnabled = false;
    /**
     * 订单相关的业务URL
     */
    protected String orderActionBusUrl;

    /**
     * 转人工参数
     */
    protected String callAgentParams;

    protected BU respBU;

    /**
     * 是否触发转人工兜底
     */
    private boolean isSendChangeAgentMessage = false;

    protected String sceneCode;

    protected String customAI_SupplierId;

    /**
     * 关闭会话按钮是否可用
     */
    @Override
    public void enableCloseCustomBTN(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 37433, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Without a close button the request is ignored and closeEnabled keeps its previous value.
        if (!needCloseBTN()) {
            return;
        }
        this.closeEnabled = enable;
        // If the view is not built yet, the stored flag reaches it through the model in
        // initQuickInputB.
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

        // The field is kept so initQuickInputB can seed the model if the quick input view is
        // created later.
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
        super.generateInputOptions();
        if (inputOptions != null) {
            // Voice input is turned off and only text input is kept; the gift entry is shown only
            // in the main app.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37450, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int offSet = 0;
        // The waiting layout height is added only while it is shown, and getHeight() is 0 until
        // that view has been laid out.
        if (waitingMessageShown && waitingLayout != null) {
            offSet = waitingLayout.getHeight();
        }
        // Padding is the quick input height plus 15dp plus the waiting offset; for example, a
        // waiting layout of 120px adds 120 to the first two terms.
        return DensityUtils.getPxForRes(R.dimen.imkit_quick_input_view_height) + DensityUtils.dp2px(15.0) + offSet;
    }

    @Override
    public String getSupplierId() {
        return this.customAI_SupplierId;
    }

    public boolean needCallAgentEntrance2O() {
        boolean needAgentEntrance2O = false;

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37449, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Pre-sale chats never get this entrance, and neither do chats with empty callAgentParams.
        if (!isPreSaleChat() && !TextUtils.isEmpty(callAgentParams)) {
            needAgentEntrance2O = true;
        }
        return needAgentEntrance2O;
    }

    @Override
    public void initMoreNPSEntrance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37365, new Class[0]).isSupported) {
            return;
        }
        // The result arrives through a callback, so the NPS button can be added after the rest of
        // the more-panel.
        NPSManager.instance().getEntrance(NPSManager.NPSScene.chatEntrance, bizType, new IMResultCallBack<NPSManager.NPSResponse>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, NPSManager.NPSResponse npsResponse, Exception ex) {
                if (PatchProxy.proxy(new Object[]{errorCode, npsResponse, ex}, this, changeQuickRedirect, false, 37528,
                        new Class[]{IMResultCallBack.ErrorCode.class, NPSManager.NPSResponse.class, Exception.class}).isSupported) {
                    return;
                }
                // The NPS button is added only when the response says it should be shown in chat.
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
                    // The tag drawable is added only when the chat entrance scene has coins.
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
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37436,
                new Class[]{AIQuickInputAPI.AIQuickInputResponse.class}).isSupported) {
            return;
        }
        List<AIQuickInput.QuickAction> actionList = null;
        // A null response becomes an empty action list, so the view is still shown with its fixed
        // buttons.
        if (response == null) {
            actionList = new ArrayList<>();
        } else {
            actionList = response.getActions();
        }

        // The view is looked up lazily; if the layout has no quick_input view, nothing is
        // initialized and the flags stay only in the fields.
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
        // The agent button is always present but only enabled in robot mode.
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
                // Items that are not a QuickAction, and any click while asking is forbidden, are
                // dropped with nothing processed or logged.
                if (actionData == null || aiAskForbidden() || !(actionData instanceof AIQuickInput.QuickAction)) {
                    return;
                }
                AIQuickInput.QuickAction act = (AIQuickInput.QuickAction) actionData;
                AIQuickInput.AIQ aiq = act.aiInfo;

                // Tip processing runs for every accepted item, before the category-specific
                // logging.
                QuickInputDataManager.processQuickInputTip(getContext(), (ChatDetailContact.IPresenter) mPresenter,
                        act.toOriginModel(), getBusUrl(), customAI_BU);
                //按类别打点
                String category = act.getCategory();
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
                // The agent is called through a message only when callAgentWithCheck() allows it.
                if (callAgentWithCheck()) {
                    String callEntrance = "specialmenu";
                    callAgentBySendAIMsg(callEntrance);
                }
            }
        });

    }

    @Override
    public void getEntranceFakeFAQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37364, new Class[0]).isSupported) {
            return;
        }
        // The entrance FAQ is not requested when a question, image info or shared message already
        // exists.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37430, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every other biz type gets null.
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
        // The channel from the server wins; customAI_BU is used when respBU is null or its channel
        // is empty.
        String channelName = respBU != null ? respBU.channel : null;
        return TextUtils.isEmpty(channelName) ? customAI_BU : channelName;
    }

    //=======订单部分的跳转接口=======

    public String getChooseOrderUrl() {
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
        // The options carry the IM list page code, not the chat page code returned by
        // generatePageCode().
        op.pageCode = IMPageCodeUtil.getIMListPageCode();
        return op;
    }

    @Override
    public IMMessage getLastMsgInDB() {
        return latestHistoryMsg;
    }

    public enum TitleLayout {
        Default,
        Default_Order;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 初始化标题栏的样式
     */
    @Override
    public void initTitleLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37372, new Class[0]).isSupported) {
            return;
        }
        super.initTitleLayout();
        // The layout comes from customTitleLayout(), not directly from the field, so subclasses
        // can change it.
        TitleLayout titleLayout = customTitleLayout();
        if (hideAvatar()) {
            $(getView(), R.ViewIds.title_avatar_layout).setVisibility(View.VISIBLE);
        }

        // The order view is added only for Default_Order; Default leaves order_layout unassigned
        // here.
        if (titleLayout == TitleLayout.Default_Order) {
            order_layout = (FrameLayout) $(getView(), R.ViewIds.chat_title_order);
            View orderView = ChatBaseFAQUtil.getOrderView(getContext());
            if (orderView != null) {
                order_layout.addView(orderView);
            }
            AccessibilityHelper.setLargeFontScale(order_layout, true);
        }
    }

    @Override
    public void internalSendMediaMsgToAI(ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 37373,
                new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        // Null messages are ignored, and media is forwarded to the AI only in robot mode.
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
        // The base class handles the send status first, before the fallback check.
        super.messageSent(message, status);

        if (status == MessageSendStatus.SENT) {

            // Only SENT is checked; a failed or pending send leaves the fallback flag unchanged.
            if (isSendChangeAgentMessage) {
                IMMessageContent content = message.getContent();
                if (content instanceof IMCustomMessage) {
                    IMCustomMessage iMCustomMessage = (IMCustomMessage) content;
                    try {
                        // A null or malformed payload throws here and the catch below swallows it,
                        // so the flag stays set and the fallback can still fire on a later sent
                        // message.
                        JSONObject jsonObject = JSON.parseObject(iMCustomMessage.getContent());
                        if (StringUtil.equalsIgnoreCase(jsonObject.getString("action"), "CBZ46")) {
                            // The flag is cleared before sending, so the fallback message goes out
                            // at most once each time the flag is set, and only after a sent custom
                            // message whose action is CBZ46, compared ignoring case.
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

}

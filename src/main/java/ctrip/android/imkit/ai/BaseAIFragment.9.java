package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.eltatro.train.R;
import ctrip.android.imdomain.model.event.AIChatMoreQEvent;
import ctrip.android.imdomain.model.event.ActionAIRecHotel;
import ctrip.android.imdomain.model.event.ActionCallCtripAgent;
import ctrip.android.imdomain.model.event.ActionEBKSettingEvent;
import ctrip.android.imdomain.model.event.ActionIMChangeAgentEvent;
import ctrip.android.imdomain.model.event.ActionOrderUpdateEvent;
import ctrip.android.imdomain.model.event.ActionQAUnlikeEvent;
import ctrip.android.imdomain.model.event.ActionQuitAgentTransfer;
import ctrip.android.imdomain.model.event.ActionRequestRateMode;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.fragment.EBKSettingFragment;
import ctrip.android.imkit.manager.CouponAPIManager;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.viewmodel.events.ActionC2BQEditEvent;
import ctrip.android.imkit.widget.dialog.IMKitC2BQADialog;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.AIRecHotelAPI;
import ctrip.android.imlib.sdk.implus.ai.BUOrderAPI;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.Product;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.utils.IMDialogUtil;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base for AI chat screens. It reacts to bus events for its own chat, and subclasses tune
 * behaviour through the need* hooks, which all default to true.
 */
public abstract class BaseAIFragment extends AIGroupChatFragment implements
        AIQuestionSyncManager.RelQCallBack,
        TextWatcher,
        PollingManager.PollingStatusListener {

    private boolean isSendChangeAgentMessage = false;

    private static final String CHANGE_AGENT_MESSAGE_ID = "CBZ46";

    public void openEBKSettingPage() {
    }

    public enum TitleLayout {
        Default,

        Default_Order
    }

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

    protected String customAI_SupplierId;
    protected String customAI_SupplierName;
    protected String customAI_SupplierPid;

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
        // Events are matched to this chat case-insensitively against generateChatId(). The C2BQ
        // edit handler instead compares exactly with the chatId field.
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // "clear" keeps the supplier and BU fields. "clear_changeBiztype_local" resets them to
        // empty strings before clearing the order.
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
                                    // If getDesc() is empty, the raw desc field is copied into
                                    // desp1 before the order is applied.
                                    if (response.order != null && TextUtils.isEmpty(response.order.getDesc())) {
                                        response.order.desp1 = response.order.desc;
                                    }
                                    afterUpdateOrderInfo(response.order);
                                    return;
                                } else if (response.status.code == -1) {
                                    ChatCommonUtil.showToast(R.string.key_im_cannotopreate2);
                                }
                            }
                            // This runs for every failure that does not return above. A status
                            // code of -1 therefore shows its specific toast and then the common
                            // error toast.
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

        // Only actionType 1 is handled. It opens the other-order chooser with the "faq" source.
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

        // Both chat status and rate status are requested once. Nothing happens if polling was
        // never started.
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

        // While the input bar is disabled, agent calls are refused. The toast uses
        // chatOptions.stopChatActionToast, or the default string when that is null or empty.
        if (chatMessageInputBar != null && !chatMessageInputBar.isEnabled()) {
            String stopAgentTip = 
                    chatOptions != null ? chatOptions.stopChatActionToast : null;

            ChatCommonUtil.showToast(TextUtils.isEmpty(stopAgentTip) ?
                    IMTextUtil.getString(R.string.imkit_ai_chat_schedule_finished_with_no_service) :
                    stopAgentTip);
            return;
        }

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

        if (customAI_PollingManager != null) {
            // The waiting count is logged before the confirm dialog opens, so it reflects the
            // queue at the moment of the request.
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
                        // The agent is called with the robot's reason before the choice is logged.
                        // The left button only logs.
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

        if (!TextUtils.equals(event.chatId, chatId)) {
            return;
        }

        new IMKitC2BQADialog(getContext(), event.originQ, mPresenter, event.dialogListener).show();
    }

    @Subscribe
    public void onEvent(ActionAIRecHotel event) {
        if (!isEBKChat()) {
            return;
        }

        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }

        // Silent loads show no loading dialog and no error toast.
        if (!event.silenceLoad) {
            refreshLoadingDialog(true);
        }
        
            AIRecHotelAPI.sendGetRec(event.recUrl, event.params, new IMResultCallBack<org.json.JSONObject>() {

                @Override
                public void onResult(ErrorCode errorCode, org.json.JSONObject jsonObject, Exception e) {
                    // The dialog is dismissed before any early return below, so a non-silent load
                    // never leaves it showing.
                    if (!event.silenceLoad) {
                        refreshLoadingDialog(false);
                    }
                    
                    // This test hook can rewrite jsonObject before it is read, so it must stay
                    // ahead of parsing.
                    if (FakeDataUtil.canGoTestCode()) {
                        FakeDataUtil.makeFakeRecData(jsonObject);
                    }

                    if (errorCode == ErrorCode.SUCCESS && jsonObject != null) {
                        // responseJsonBody arrives as a JSON string inside the org.json wrapper,
                        // so it is parsed again with fastjson. If the body is empty or missing, no
                        // card is added, and on the first load the title style is removed.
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
                                // Unboxing a missing "type" throws. The catch below then discards
                                // the whole response, not just that entry.
                                int type = dataJson.getInteger("type");

                                if (type == 3) {
                                    String productStr = dataJson.getString("product");
                                    Product product = JSON.parseObject(productStr, new TypeReference<Product>() {
                                    });
                                    // An entry with type 3 is kept only if its "product" parses
                                    // into a Product. The whole output wrapper is stored, not
                                    // dataJson. At most three are kept, and any further ones are
                                    // dropped without notice.
                                    if (product != null && validRecArr.size() < 3) {
                                        validRecArr.add(output);
                                        hasRec = true;
                                    }
                                } else if (type == 12) {
                                    // Type-12 entries have no cap. Unlike recommendations, the
                                    // parsed dataJson is collected rather than the wrapper.
                                    validCmtArr.add(dataJson);
                                    hasComment = true;
                                }
                            }

                            // This runs only on the first load. Because validRecArr is capped at
                            // 3, a size below 3 means too few usable products. For example, two
                            // valid products out of five outputs remove the title style and clear
                            // hasRec, so no recommendation card is shown. Later loads show a card
                            // even with one or two products.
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

                        // Both cards are keyed by the bot UID. Without it nothing is added, even
                        // when valid data exists.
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
                                // The comments and the shared outputTitle are packed into one
                                // payload. A failure here is only printed and does not undo the
                                // recommendation card added above.
                                BaseAIFragment.this.addFakeEBKHighLight("CBZ0008", masterHotelId, 12, true, temp.toString(), true);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        if (!event.silenceLoad) {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                        LogUtil.e("AIRecHotelAPI is fail reason=" + e.getMessage());
                    }
                }
            });
       
    }

    
    @Subscribe
    public void onEvent(ActionEBKSettingEvent event) {
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, this.generateChatId())) {
            return;
        }
        
        if (event.action == ActionEBKSettingEvent.Action.PAGE_OPEN) {
            openEBKSettingPage();
        } else {
            // Every action other than PAGE_OPEN is treated as a switch. Only SWITCH_OPEN enables
            // push, and any other value disables it. Success is silent and errors show a toast.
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
        // A direct event goes straight to sendChangeAgentMessage. Otherwise the request is sent as
        // a custom user message and isSendChangeAgentMessage records that it went out that way.
        if (event.sendAIDirect) {
            sendChangeAgentMessage(event);
        } else {
            mPresenter.sendCustomMessage("更换客服", CHANGE_AGENT_MESSAGE_ID, null);
            isSendChangeAgentMessage = true;
        }
    }
}

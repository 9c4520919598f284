package ctrip.android.imkit.ai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import ctrip.android.imdomain.model.ChatQAMultiModel;
import ctrip.android.imdomain.model.UIMessageParams;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.widget.chat.ChatEBKHighLightHolder;
import ctrip.android.imkit.widget.chat.ChatUserOrderSelectHolder;
import ctrip.android.imkit.widget.chat.ChatUserQAMessageHolder;
import ctrip.android.imkit.widget.chat.ChatUserRevisitAgentHolder;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.Revisit;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.msg.MessageBuilderException;
import org.jivesoftware.smack.packet.id.StanzaIdUtil;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseAIFragment extends AIGroupChatFragment
        implements TextWatcher, AIQuestionSyncManager.RelQCallBack, PollingManager.PollingStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected AIQuestionSyncManager qaSyncManager;
    protected RecyclerView relateQAList;
    protected boolean needUpdateRelQList;
    protected View qaStatusBarMask;
    protected IMMessage earliestUnreadHistoryMsg;

    protected String customAI_SupplierId;

    public void addFakeEBKHighLight(String title, String content, int orderSelectCount, boolean showArrow, String ext, boolean needAIAnswer) throws JSONException {
        // When a Robust patch supplies this method it runs instead, and the body is skipped.
        // Boolean arguments are boxed as byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{title, content, new Integer(orderSelectCount), new Byte(showArrow ? (byte) 1 : (byte) 0), ext, new Byte(needAIAnswer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37400, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // The log key depends on orderSelectCount 10 or 11 first, then on needAIAnswer. It is
        // written before ext is parsed, so it is logged even when ext is invalid.
        ChatEBKHighLightHolder.logCard(true, orderSelectCount == 10 ? "o_implus_bookinghotelreason" : orderSelectCount == 11 ? "o_implus_hotelarticle" : needAIAnswer ? "o_implus_aicustomercomment" : "o_implus_customercomment", getSessionId(), customAI_SupplierId, chatId);
        ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage("酒店亮点", title, false, content, "android_fake_high_light_hotel_message_local_id" + orderSelectCount, new org.json.JSONObject(ext), true);
    }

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

        ChatQAMultiModel.Order order = null;
        try {
            // A missing or unparsable order leaves order null, and null is still passed to
            // parseFakeBOrder.
            order = JSON.parseObject(jsonObject.optString("order"), ChatQAMultiModel.Order.class);
        } catch (Exception e) {
        }
        try {
            parseFakeBOrder(order);
            // Tokens and the order are still applied, but the method returns before any card is
            // built or scrollToBottom runs.
            if (onlyTransfer) {
                return;
            }

            long monitorFlowTime = jsonObject.optLong("timestamp", 0);
            long targetMsgTimestamp = monitorFlowTime;
            String scrollTargetMsgId = "";

            // Without a positive "timestamp", the passed targetTimestamp and the cached flowing
            // message id are used. If there is still no id, it falls back to the earliest unread
            // history message, then to the divider id.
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
                // The cached flowing id is cleared so it is used by only one call.
                ChatConstants.instance().setCurrentFlowingMsgId(null);
                // If "timestamp" was positive this keeps its value. Otherwise cards are placed
                // relative to targetTimestamp. Outside firstAuthor a missing timestamp stays 0, so
                // the cards get 0 to 7.
                monitorFlowTime = targetMsgTimestamp;
            }

            // Card order comes only from these offsets. With monitorFlowTime 1000 and isFAQActionB
            // true: welcome 1000, order select 1001, common tools 1002, FAQ 1003, process 1004,
            // progress 1005, revisit agent 1006, robot entrance 1007. When isFAQActionB is false,
            // FAQ and common tools swap to 1002 and 1003.
            final boolean isFAQActionB = IMPlusUtil.isFAQActionB();

            // 各卡片时间戳偏移，决定卡片排序
            long timeStampForFAQ = monitorFlowTime + (isFAQActionB ? 3 : 2);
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

            try {
                Revisit revisit = JSON.parseObject(jsonObject.optString("revisit"), Revisit.class);
                if (revisit != null) {
                    // "CARD" shows the order select card. "PS" hides the welcome message and logs
                    // a non-order enquiry instead.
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
                JSONArray progressArr = progress.optJSONArray("progressInfoList");
                showProgress = progressArr != null && progressArr.length() > 0;
            }

            boolean showProcess = false;
            org.json.JSONObject faqAnswer = jsonObject.optJSONObject("faqAnswer");
            // In test mode the server faqAnswer is replaced by fake data.
            if (FakeDataUtil.canGoTestCode()) {
                faqAnswer = FakeDataUtil.getFakeProcessNew();
            }
            if (faqAnswer != null) {
                JSONArray decorates = faqAnswer.optJSONArray("decorates");
                if (decorates != null && decorates.length() > 0) {
                    showProcess = true;
                }
                // The process card payload always gets an aiAnswerExt object and the aiToken.
                // orderId is added only when non-empty.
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
                JSONArray questionList = faq.optJSONArray("questionList");
                showQA = questionList != null && questionList.length() > 0;
            }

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
            // The revisit agent card is shown only when getExt returns a non-empty string.
            boolean hideRevisitAgent = TextUtils.isEmpty(revisitAgent);

            //欢迎语
            if (showWelcome) {
                try {
                    org.json.JSONObject tmpObj = new org.json.JSONObject();
                    // The welcome message is flagged as having waiting actions only when the FAQ
                    // card follows.
                    tmpObj.put("hasWaitingActions", showQA);
                    UIMessageParams welcomeParams = new UIMessageParams(welcomeMsg, "welcome_c2o", tmpObj);
                    welcomeParams.isSelf = false;
                    welcomeParams.senderID = senderID;
                    welcomeParams.timeStamp = monitorFlowTime;
                    // Welcome, order select, FAQ and robot cards use fixed local ids, so each call
                    // reuses the same id. Process, progress and revisit cards get a new stanza id
                    // every time.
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
                // Outside firstAuthor scrollTargetMsgId is still the empty string here.
                updateScrollTargetMsgId(scrollTargetMsgId);
            }

            if (showQA) {
                // Process is always at +4 and FAQ at +2 or +3, so the comparison is always true.
                // This reduces to showProgress || showProcess.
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
                    // Cached process models are dropped before the new process card is added.
                    ChatUserQAMessageHolder.clearCacheModels("CBZ04_PROCESS");
                    // With the current offsets process never comes before FAQ, so this reduces to
                    // showProgress alone.
                    faqAnswer.put("hasWaitingActions", showProgress || (timeStampForProcess < timeStampForFAQ && showQA));
                    UIMessageParams params = new UIMessageParams("自助服务进度", "CBZ04_PROCESS", faqAnswer, getSessionId(), "1");
                    params.isSelf = false;
                    params.senderID = senderID;
                    params.localId = StanzaIdUtil.newStanzaId();
                    params.replaceToBottom = false;
                    params.refresh = false;
                    params.hideAvatar = true;
                    params.timeStamp = timeStampForProcess;
                    ((ChatDetailContact.IPresenter) mPresenter).addUICustomMessage(params);
                } catch (Exception e) {
                }
            }

            if (needShowCommonTools) {
                checkWaitingActions(true, "PROBLEM", senderID, timeStampForCommonTools);
            }

            if (showProgress) {
                try {
                    UIMessageParams params = new UIMessageParams("自助服务进度", "CBZ62_FAKE", progress);
                    params.isSelf = false;
                    params.senderID = senderID;
                    params.localId = StanzaIdUtil.newStanzaId();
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
                    revisitParams.localId = StanzaIdUtil.newStanzaId();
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
                    String title = robotCard.optString("title");
                    String action = robotCard.optString("action");
                    String extStr = robotCard.optString("ext");
                    // A missing or invalid "ext" throws here and only the robot card is skipped.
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

            // Every card above is added with sort and refresh off. The list is sorted and
            // refreshed once here, only when at least one card was added.
            if (showWelcome || showOrderSelect || showQA || showProgress || showProcess || !hideRevisitAgent || showRobotEntrance) {
                ((ChatDetailContact.IPresenter) mPresenter).sortOrigMessages();
                ((ChatDetailContact.IPresenter) mPresenter).refreshMessages();
            }

        } catch (Exception e) {
        }

        // This runs even when card building stopped on an exception.
        scrollToBottom();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 37424, new Class[]{Editable.class}).isSupported) {
            return;
        }
        // relateQAList must be non-null here. qaStatusBarMask may be null.
        if (!needRelQ()) {
            relateQAList.setVisibility(View.GONE);
            if (qaStatusBarMask != null)
                qaStatusBarMask.setVisibility(View.GONE);
            return;
        }
        if (qaSyncManager != null) {
            // The flag is set before the sync request starts. Nothing is requested when
            // qaSyncManager is null.
            needUpdateRelQList = true;
            qaSyncManager.syncQA(editable.toString(), getSessionId(),
                    customAI_ThirdPartyToken, customAI_AIToken, preSale, orderInfo);
        }
    }

    @Override
    public boolean back() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37406, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Robot mode, an assigned agent, or no polling manager all fall back to the default back
        // handling.
        if (isChatRobotMode || hasAgent) {
            return super.back();
        }
        if (customAI_PollingManager == null) {
            return super.back();
        }
        long waitingSecs = customAI_PollingManager.getWaitingSecs();
        // When a quit confirmation is due, back is consumed and the dialog shows the current
        // waiting seconds.
        if (checkShowQuitConfirm(waitingSecs)) {
            popQuitConfirmDialog(true, true, waitingSecs, true);
            return true;
        } else {
            return super.back();
        }
    }

    @Override
    public IMMessage buildCustomMessageB(AIMsgModel qaModel, IMMessage mess, int adapter, int customer, String profile) {
        Object[] objArr = {qaModel, mess, new Integer(adapter), new Integer(customer), profile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {AIMsgModel.class, IMMessage.class, Integer.TYPE, Integer.TYPE, String.class};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 37377, clsArr);
        if (result.isSupported) {
            return (IMMessage) result.result;
        }
        // A null model is replaced by an empty one, so every field below reads its default.
        if (qaModel == null) {
            qaModel = new AIMsgModel();
        }

        final AIMsgModel model = qaModel;

        try {
            final JSONObject attachObj = new JSONObject();
            attachObj.put("title", model.questionValue);
            // aiParam is a field reused across messages. Optional keys are removed when absent so
            // values from an earlier message do not carry over.
            if (aiParam == null) {
                aiParam = new JSONObject();
            }
            aiParam.put("disclaimer", model.disclaimer);
            aiParam.put("profile", profile);
            // orderid is sent only when validOrderId passes, and otherwise removed.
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

            String uiType = "";
            // An order card takes precedence over a product card. uiType stays empty when neither
            // is present.
            if (model.aiOrderInfo != null) {
                uiType = "orderCard";
            } else if (model.aiProductInfo != null) {
                uiType = "productCard";
            }
            aiParam.put("uiType", uiType);

            setAIParamCommonKeyB(aiParam, model.currentQAIToken, model.currentQTPToken);

            attachObj.put("action", "CBZ06");
            attachObj.put("ext", aiParam);

            return MessageBuilder.creatCustomMessage(generateConversationType(), chatId, attachObj.toString());
        } catch (MessageBuilderException e) {
            e.printStackTrace();
            // Callers receive null when the message cannot be built.
            return null;
        }
    }
}

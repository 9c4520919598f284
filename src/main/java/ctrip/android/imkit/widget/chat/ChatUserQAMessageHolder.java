/*
 * Renders one AI question-and-answer chat message and decides between a streaming path and a
 * finished path. setData resets the state kept for each bind and gets a ChatQAMessageModel from
 * getQaModel, which reads it from a shared static cache or parses it from the message JSON. A
 * streaming model registers with IMFlowDataManager and shows a loading dot. Its updates arrive in
 * onFlow, queue in pendingQAModels, and refreshPendingMsg draws them one at a time. A finished
 * model is drawn by setNormalAnswer, followed by its extras: the C2B block, question list,
 * original message, buttons and menu. Buttons meant to be clicked once are grouped by tag in
 * needDisableViews, so disableViews can grey every view under a tag and persist the tag with the
 * message.
 */
package ctrip.android.imkit.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.eltatro.train.R;

import accessibility.AccessibilityHelper;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMRNEventCallback;
import ctrip.android.imbridge.model.url.ChatUrlParams;
import ctrip.android.imdomain.commonview.model.IMAILinkType;
import ctrip.android.imdomain.commonview.model.IMICMD;
import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.AIChatMoreQEvent;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imkit.viewmodel.events.ActionAIRecHotel;
import ctrip.android.imdomain.model.event.ActionCheckRcvEvent;
import ctrip.android.imdomain.model.event.ActionFinishChatEvent;
import ctrip.android.imdomain.model.event.ActionOrderUpdateEvent;
import ctrip.android.imdomain.model.event.ActionSendSelectBUEvent;
import ctrip.android.imdomain.model.event.ActionVacQAnswerEvent;
import ctrip.android.imkit.viewmodel.events.IMKitToAgentEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imdomain.widget.chat.qa.QAType;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.commonview.model.IMAIAutoPop;
import ctrip.android.imkit.commonview.model.IMAIBtnData;
import ctrip.android.imkit.commonview.model.IMAIBtnType;
import ctrip.android.imkit.commonview.model.IMAICMD;
import ctrip.android.imkit.commonview.model.IMAICMDV2;
import ctrip.android.imkit.commonview.model.IMAILinkData;
import ctrip.android.imkit.commonview.model.IMBUFloat;
import ctrip.android.imkit.commonview.model.IMBUSelectFloat;
import ctrip.android.imkit.commonview.model.IMQListViewModel;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.dependent.ChatVoIPManager;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.manager.IMLoadingManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.viewmodel.events.ActionC2BQEditEvent;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imkit.viewmodel.events.ChatFloatWebEvent;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.IMQAExtraView;
import ctrip.android.imkit.widget.RCLayout.IMKitRCLinearLayout;
import ctrip.android.imkit.widget.chat.qa.ChatQaView;
import ctrip.android.imkit.widget.dialog.IMKitAIUnlikeSuggestDialog;
import ctrip.android.imkit.widget.dialog.IMKitC2BQADialog;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imkit.widget.flow.IMFlowDataListener;
import ctrip.android.imkit.widget.flow.IMFlowDataManager;
import ctrip.android.imkit.widget.flow.IMFlowStatus;
import ctrip.android.imkit.widget.flow.IMFlowViewShowListener;
import ctrip.android.imkit.widget.flow.IMSSERequest;
import ctrip.android.imkit.widget.listener.ChatTransferListener;
import ctrip.android.imkit.widget.loading.IMDotLoadingManager;
import ctrip.android.imkit.widget.loading.IMDotLoadingView;
import ctrip.android.imkit.widget.process.IMProcessNew;
import ctrip.android.imkit.widget.process.IMProcessViewManager;
import ctrip.android.imlib.sdk.callback.IMBuSelectListener;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.implus.ai.C2BQuestionAPI;
import ctrip.android.imlib.sdk.implus.ai.EvaluateRobotAPI;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.implus.ai.Status;
import ctrip.android.imlib.sdk.implus.ai.URLCheckAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.Base64Util;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMLinearLayout;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IMFlowDataListener so IMFlowDataManager can deliver stream events for the message id
 * registered in setFlowAnswer(). onFlow, onFail and onStatusError ignore any id other than
 * messageId(); onClose does not compare ids and only checks whether the loading dot is still
 * shown.
 */
public class ChatUserQAMessageHolder extends BaseChatUserMessageHolder<IMMessageContent>
        implements IMFlowDataListener {
    private static final String TAG = "ChatUserQAMessageHolder";
    protected IMKitRCLinearLayout qaHolder;
    protected View answerSectionView;
    protected IMTextView answerSourceView;
    protected LinearLayout answerBGLayout;
    protected LinearLayout faqBgLayout;
    protected FlexboxLayout menuLayout;
    protected View guessTitle;
    protected ChatQaView qaView;
    protected IMLinearLayout llActionBtns;
    protected FrameLayout agentOrderLayout1;
    protected FrameLayout agentOrderLayout2;
    protected int bizType;
    /**
     * Starts true on every setData and is switched off by any content beyond plain text: the C2B
     * block, the bottom view, the menu, or a finish callback without links.
     * adjustAnswerAndFaqBgLayout reads it to choose between a full-width bubble and a wrap_content
     * bubble.
     */
    protected boolean onlyTextAnswerContent = true;

    /**
     * Static map shared by every holder instance, so a rebind of the same message reuses its
     * parsed model. Keys are the message id plus isChildHolder, "CBZ04_PROCESS" for that action,
     * or the id plus "origin" for original-message models. It is created lazily and set to null by
     * clearCacheModels with an empty id.
     */
    protected static Map<String, ChatQAMessageModel> cacheModel;
    /**
     * Ids of messages already rendered once as newly received; checkFromTcp(true) adds to it so
     * later binds of the same message are not treated as new. It is shared by all holders and
     * emptied on every clearCacheModels call.
     */
    private static Set<String> msgIdSet = ConcurrentHashMap.newKeySet();

    /**
     * Model of the message currently bound; setData replaces it, and the terminal statuses of
     * onFlow replace it with the final streamed model.
     */
    private ChatQAMessageModel qaModel;
    /**
     * Ext object of the bound message; disableViews appends disabled tags to its "disableBtn"
     * array and prepareErrorModel reads the nested fallback message from it.
     */
    private JSONObject extJson;
    private JSONObject contentJson;
    private String messageTitle;
    /**
     * Action code of the bound message; isLeisure checks it against CBZ04 and CBZ10, and the agent
     * button treats CBZ65 specially.
     */
    private String msgAction;
    private ViewGroup likeViewGroup;
    private LayoutInflater inflate;
    private View c2bLayout;
    private LinearLayout llC2BActions;
    private String c2bDefaultQ;
    private LinearLayout answerLayout;
    private IMDotLoadingView loadingView;
    /**
     * True while refreshPendingMsg is walking the queue, so checkPendingMsg does not start a
     * second walk over the same models.
     */
    private boolean pendingMsgRefreshing;
    /**
     * Streamed models waiting to be drawn; created in onFlow, set to null in setData and cleared
     * by stopPendingMsg.
     */
    private List<ChatQAMessageModel> pendingQAModels;
    /**
     * Index of the next model in pendingQAModels to draw; advanced only in the done callback of
     * the previous draw.
     */
    private int pendingRefreshIndex;
    /**
     * Maps each disable tag to every view registered under it by markAsBtnOnlyClickOnce, so one
     * click can disable all copies. It is set to null on each setData so views from an earlier
     * bind are not touched.
     */
    private Map<String, List<View>> needDisableViews;
    /**
     * Floats opened through the flight-change check, keyed by float URL, so a later
     * ChatFloatWebEvent close can find the content and send its close callback.
     */
    protected Map<String, IMBUFloat> floatMap;
    private ChatBaseFAQUtil.AnswerListener answerListener;
    /**
     * Fallback model parsed from the ext "msg" field by prepareErrorModel. It is used as the
     * answer for an "error" status message and replayed through onFlow by onFail and
     * onStatusError.
     */
    private ChatQAMessageModel timeoutQAModel;

    protected IMQAExtraView qaExtraView;
    protected View originAnswerView;

    /**
     * Looks up all sub-views once for the lifetime of the holder and registers with EventBus. That
     * registration is paired with the unregister in onReleaseHolder.
     */
    public ChatUserQAMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);

        qaHolder = (IMKitRCLinearLayout) itemView.findViewById(R.ViewIds.chat_qa_layout);
        // 长按弹出操作菜单
        qaHolder.setOnLongClickListener(onPopWindowLongClickListener);

        // The answer section is built by ChatBaseFAQUtil and placed inside qaHolder; setAnswer
        // later fills this same view for each model.
        answerSectionView = ChatBaseFAQUtil.getAnswerSectionView(baseContext);
        if (answerSectionView != null) {
            qaHolder.addView(answerSectionView);
        }
        answerSourceView = answerSectionView.findViewById(R.ViewIds.chat_qa_answer_source);

        // The override of setupHolderWidth in this class is empty, so this call has no effect; the
        // real width is applied by adjustAnswerAndFaqBgLayout.
        setupHolderWidth(qaHolder, true);

        answerBGLayout = (LinearLayout) itemView.findViewById(R.ViewIds.chat_qa_answer_layout);
        faqBgLayout = (LinearLayout) itemView.findViewById(R.ViewIds.faq_bg_layout);
        menuLayout = (FlexboxLayout) itemView.findViewById(R.ViewIds.chat_fl_menu);
        guessTitle = itemView.findViewById(R.ViewIds.chat_qa_guess_title);
        qaView = (ChatQaView) itemView.findViewById(R.ViewIds.chat_qa_list);
        llActionBtns = (IMLinearLayout) itemView.findViewById(R.ViewIds.chat_qa_action_btns);
        agentOrderLayout1 = (FrameLayout) itemView.findViewById(R.ViewIds.agent_order_1);
        agentOrderLayout2 = (FrameLayout) itemView.findViewById(R.ViewIds.agent_order_2);
        inflate = LayoutInflater.from(context);
        answerLayout = (LinearLayout) itemView.findViewById(R.ViewIds.chat_qa_answers);

        qaExtraView = (IMQAExtraView) itemView.findViewById(R.ViewIds.qa_extra_content);
        setupHolderWidth(qaExtraView, true, true);
        qaExtraView.initViews();

        // Makes the guess-title view reachable by accessibility focus so screen readers announce
        // the suggested-questions header.
        AccessibilityHelper.enableAccessibilityFocus(guessTitle);

        // 注册事件
        EventBusManager.register(this);
    }

    /**
     * Returns false for an empty chat id, and nothing is dialed. In processAIButtonClick that
     * false makes onAIBtnClick show the low-version toast; the text-link path ignores the result.
     * baseContext is cast to Activity, so the holder must be built with an Activity context.
     */
    private boolean callVoIPWithinQA(String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return false;
        }
        ChatVoIPManager.callAgentByVoIP((Activity) baseContext, chatId, mMsgOrPageSessionId, IMPlusUtil.flightVoIPVersion(bizType), getOrderId());
        return true;
    }

    /**
     * Returns true when the button must be treated as disabled, and false for a null answer or an
     * empty status. When the message session changed or the chat stopped, it applies only to types
     * listed by disableOnceSessionInvalid. Otherwise it applies when the chat status is "agent"
     * and the type is listed by disableOnceIntoAgent. With toast true (the click path), it shows
     * toast 5 or 2 and disables every view under the answer's tag. With toast false (the creation
     * path), it quietly disables only btnView.
     */
    private boolean checkBtnDisableStatus(ChatQAMessageModel.Answer answer, View btnView, String status, boolean toast) {
        if (answer == null || TextUtils.isEmpty(status)) {
            return false;// 不禁用
        }
        // 检查session是否有效
        if (isMsgSessionChanged(baseMessage, baseMessageContent) || presenter.getView().chatStopped()) {
            if (IMAIBtnType.disableOnceSessionInvalid(status)) {
                if (toast) {
                    presenter.getView().showToastOnChat(5, null);
                    disableViews(Arrays.asList(answer.btnDisableIndex()), true, null);
                } else {
                    setViewUIDisabled(btnView, true, null);
                }
                return true;
            }
        } else {
            // 检查当前chat的状态是否有效
            String currentStatus = presenter.getView().currentChatStatus();
            // Arrays.asList(...).contains acts as a null-tolerant equality test against "agent"; a
            // null status simply does not match.
            if (Arrays.asList("agent").contains(currentStatus) && IMAIBtnType.disableOnceIntoAgent(status)) {
                if (toast) {
                    presenter.getView().showToastOnChat(2, null);
                    disableViews(Arrays.asList(answer.btnDisableIndex()), true, null);
                } else {
                    setViewUIDisabled(btnView, true, null);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Starts draining the queue only when no drain is running. A running drain re-reads
     * pendingQAModels.size() after each item, so models appended meanwhile are still drawn. The
     * log line reads the list size, so callers must have created pendingQAModels first, as onFlow
     * does.
     */
    private void checkPendingMsg() {
        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "refreshPendingMsg, index = " + pendingRefreshIndex + ", size = " + pendingQAModels.size());
        if (pendingMsgRefreshing) {
            return;
        }
        refreshPendingMsg();
    }

    /**
     * An empty id drops the whole cache. Otherwise only the exact key is removed, and keys
     * carrying an isChildHolder or "origin" suffix stay. msgIdSet is cleared in both cases, so
     * every message can again count as newly received.
     */
    public static void clearCacheModels(String msgId) {
        if (cacheModel != null) {
            if (TextUtils.isEmpty(msgId)) {
                cacheModel.clear();
                cacheModel = null;
            } else {
                cacheModel.remove(msgId);
            }
        }
        if (msgIdSet != null) {
            msgIdSet.clear();
        }
    }

    /**
     * Uses the float's submit JSON on COMPLETE and its close JSON for any other close type. A
     * parse failure leaves object null and nothing is sent. Only a "CBK" type (case-insensitive)
     * sends a silent AI question: not stored as a chat message, with round type 2, the "data"
     * field as the multi-round data and the "url" field as the multi-round type.
     */
    private void closeBUFloat(IMBUFloat.CloseType closeType, IMBUFloat floatContent) {
        com.alibaba.fastjson.JSONObject object = null;
        try {
            if (closeType == IMBUFloat.CloseType.COMPLETE) {
                object = JSON.parseObject(floatContent.submit);
            } else {
                object = JSON.parseObject(floatContent.close);
            }
        } catch (Exception ignored) {
        }
        if (object != null && "CBK".equalsIgnoreCase(object.getString("type"))) {
            AIQModel q = new AIQModel();
            q.multiData = object.getString("data");
            q.multiType = object.getString("url");
            q.multiRoundType = 2;
            q.questionStr = "User Close Float";
            q.msgScene = AIMsgModel.MsgScene.CLOSE_FLOAT;
            presenter.getView().callAIByNotDBMsg(ChatBaseFAQUtil.buildAIQuestionModel(qaModel.getTPToken(), qaModel.getAIToken(), q), null);
        }
    }

    /**
     * Builds a 30dp-high C2B button, solid when hollow is false and outlined otherwise. It has
     * 10dp horizontal padding, 5dp vertical padding (10dp shifted right by one) and a 10dp end
     * margin. It is registered under action.action, so a tag already disabled on the model makes
     * it start selected, with the unclickable listener in place of the normal one. A null action
     * returns null.
     */
    private IMTextView createAction(final ChatQAMessageModel.C2BAction action, boolean hollow, View.OnClickListener listener, View.OnClickListener unclickable) {
        if (action == null) {
            return null;
        }
        String name = action.name;
        IMTextView tv = new IMTextView(baseContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (!hollow) {
            tv.setTextColor(ResourceUtil.getColorStateList(baseContext, R.color.imkit_new_common_button_solid_text));
            tv.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
        } else {
            tv.setTextColor(ResourceUtil.getColorStateList(baseContext, R.color.imkit_new_common_button_stroke_text));
            tv.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
        }
        tv.setGravity(Gravity.CENTER);
        // Despite the name, padding16 holds 10dp; the >> 1 below halves it for the top and bottom
        // padding.
        int padding16 = DensityUtils.dp2px(10.0);
        int height30 = DensityUtils.dp2px(baseContext, 30.0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height30);
        lp.setMargins(0, 0, padding16, 0);
        tv.setPadding(padding16, padding16 >> 1, padding16, padding16 >> 1);
        tv.setLayoutParams(lp);
        tv.setIncludeFontPadding(false);
        tv.setText(name);
        tv.setOnClickListener(listener);
        markAsBtnOnlyClickOnce(action.action, tv, true, unclickable);
        return tv;
    }

    /**
     * For each tag: records it on qaModel, disables every view registered under it, and appends it
     * to the ext "disableBtn" array. The whole array is then handed to
     * ChatBaseFAQUtil.onBTNDisable with the message. Nothing happens when no view was ever
     * registered or the tag list is empty. The same tag may be appended again if disabled twice.
     * Any exception is printed and swallowed.
     */
    private void disableViews(List<String> disableTags, boolean enable, View.OnClickListener tapUnavailableListener) {
        if (needDisableViews == null || Utils.emptyList(disableTags)) {
            return;
        }
        try {
            JSONArray disableArray = extJson.optJSONArray("disableBtn");
            for (String item : disableTags) {
                qaModel.addToDisableBtn(item);
                List<View> views = needDisableViews.get(item);
                if (!Utils.emptyList(views)) {
                    for (View v : views) {
                        setViewUIDisabled(v, enable, tapUnavailableListener);
                    }
                }
                if (disableArray == null) {
                    disableArray = new JSONArray();
                }
                disableArray.put(item);
            }
            ChatBaseFAQUtil.onBTNDisable(baseMessage, disableArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With enable true, adds the 18x4dp dot animation, with 11dp side margins and 16.5dp vertical
     * margins, but only while answerLayout is empty, so repeated calls never stack dots. With
     * enable false, removes the dot and sets the title suffix back to the typing text, since
     * streaming continues.
     */
    private void enableLoading(boolean enable) {
        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "enableLoading, enable = " + enable);
        if (enable) {
            if (loadingView == null) {
                loadingView = new IMDotLoadingView(baseContext);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(18.0), DensityUtils.dp2px(4.0));
            lp.setMarginStart(DensityUtils.dp2px(11.0));
            lp.setMarginEnd(DensityUtils.dp2px(11.0));
            lp.topMargin = DensityUtils.dp2px(16.5);
            lp.bottomMargin = DensityUtils.dp2px(16.5);
            if (answerLayout.getChildCount() <= 0) {
                answerLayout.addView(loadingView, lp);
                loadingView.startAnim();
            }
        } else {
            if (loadingView != null) {
                answerLayout.removeView(loadingView);
            }
            updateUserInfoTitle(true, false);
        }
    }

    /**
     * Fills the execution model with the chat, session and message ids, then runs the command
     * asynchronously. Only a SUCCESS result asks the view to call the BU with the answer URL, the
     * order, the command's SOA URL and the check-order flag. It returns true for any non-null
     * command, before the result is known.
     */
    private boolean executeCMD(IMAICMD qaBTNCMD, String answerUrl, String answerOrd) {
        if (qaBTNCMD == null) {
            return false;
        }
        AICMDExecuteModel aicmdExecuteModel = new AICMDExecuteModel();
        aicmdExecuteModel.chatId = chatId;
        aicmdExecuteModel.sessionId = mMsgSessionId;
        aicmdExecuteModel.msgId = baseMessage.getMessageId();
        aicmdExecuteModel.bizType = bizType;
        ChatBaseFAQUtil.doAIAction(baseContext, aicmdExecuteModel, qaBTNCMD, answerUrl, new IMResultCallBack() {
            @Override
            public void onResult(ErrorCode errorCode, Object traceId, Exception errorMsg) {
                if (errorCode == ErrorCode.SUCCESS) {
                    presenter.getView().callBUOnAIMsg(answerUrl, answerOrd, qaBTNCMD.cmdSOAUrl, qaBTNCMD.cmdCheckOrder);
                }
            }
        });
        return true;
    }

    /**
     * The callback runs on any error code. It disables the answer's button tag and then sends a
     * follow-up AI question with round type 1. That question carries the V2 command's data and
     * type and uses the answer's partAnswer text as the question string.
     */
    private boolean executeCMDV2(ChatQAMessageModel.Answer answer, IMICMD questionCMD) {
        if (answer == null || questionCMD == null) {
            return false;
        }
        AICMDExecuteModel aicmdExecuteModel = new AICMDExecuteModel();
        aicmdExecuteModel.chatId = chatId;
        aicmdExecuteModel.sessionId = mMsgSessionId;
        aicmdExecuteModel.msgId = baseMessage.getMessageId();
        aicmdExecuteModel.bizType = bizType;
        ChatBaseFAQUtil.doAIAction(baseContext, aicmdExecuteModel, questionCMD, null, new IMResultCallBack() {
            @Override
            public void onResult(ErrorCode errorCode, Object traceId, Exception errorMsg) {
                disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                AIQModel model = new AIQModel();
                model.multiRoundType = 1;
                IMAICMDV2 btnQaCMDV2 = answer.btnQaCMDV2;
                model.multiData = btnQaCMDV2.cmdV2Data;
                model.multiType = btnQaCMDV2.cmdV2Type;
                model.questionStr = answer.partAnswer.toString();
                model.msgScene = AIMsgModel.MsgScene.ANSWER_BTN_Q;
                ChatBaseFAQUtil.sendQaQuestion(ChatBaseFAQUtil.buildAIQuestionModel(qaModel.getTPToken(), qaModel.getAIToken(), model), AIChatQuestionEvent.QSource.COM_FAQ);
            }
        });
        return true;
    }

    /**
     * Recreated on each setData. Its callbacks read holder fields such as qaModel, baseMessage and
     * presenter at call time, so they always act on the message currently bound.
     */
    private void initAnswerListener() {
        answerListener = new ChatBaseFAQUtil.AnswerListener() {
            @Override
            public void autoPop(IMAIAutoPop autoPop) {
                // The category starts as "NPE", which is the value logged when autoPop is null; a
                // real pop overwrites it before the second log call.
                Map<String, String> btnParam = new HashMap<>();
                btnParam.put("category", "NPE");
                btnParam.put("msgId", messageId());
                if (autoPop == null) {
                    IMActionLogUtil.logDevTrace("dev_implus_btn_autoPop", btnParam);
                    return;
                }
                String category = autoPop.category;
                btnParam.put("category", category);
                btnParam.put("link", autoPop.data);
                IMActionLogUtil.logDevTrace("dev_implus_btn_autoPop", btnParam);
                // Setting fromTCP to 0 makes later checkFromTcp calls return false, so this
                // message is no longer handled as newly received on rebinds.
                baseMessage.setFromTCP(0);// 对齐网络消息
                if (TextUtils.equals(category, IMAIBtnType.ORDER_CHOOSE.getCode())) {
                    // An order-choose pop needs its data; that data becomes orderRelativeQID,
                    // which popChooseOrder sends back as a CANCELORDERLAYER question when the
                    // dialog closes.
                    if (TextUtils.isEmpty(autoPop.data)) return;
                    IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.OrderSelect);
                    closeData.orderRelativeQID = autoPop.data;
                    closeData.autoPop = true;
                    popChooseOrder(closeData, getOrderId(), null, "ai");
                } else if (TextUtils.equals(category, IMAIBtnType.SUBMIT_INFO.getCode())) {
                    popSubmitPage(autoPop.data, autoPop.type);
                } else if (TextUtils.equals(category, IMAIBtnType.VAC_QUESTION.getCode())) {
                    // The 200 ms delay also makes popVacQRNPage log the pop type as "auto" instead
                    // of "click".
                    popVacQRNPage(autoPop.data, 200);
                } else if (TextUtils.equals(category, IMAIBtnType.POP_BU_SELECT.getCode())) {
                    popBuSelectDialog(autoPop.params, autoPop.close, true);
                } else if (TextUtils.equals(category, IMAIBtnType.FLOAT_BUV2.getCode())) {
                    // Copies the pop fields into an IMBUFloat and flags autoPop, so float logs
                    // report "2" and order dialogs send their close callback.
                    IMBUFloat floatContent = new IMBUFloat();
                    floatContent.floatType = autoPop.template;
                    floatContent.floatUrl = autoPop.floatUrl;
                    floatContent.close = autoPop.close;
                    floatContent.floatTitle = autoPop.title;
                    floatContent.floatData = autoPop.floatData;
                    floatContent.floatJump = autoPop.floatJump;
                    floatContent.floatCheck = autoPop.floatCheck;
                    floatContent.needCRNCallback = autoPop.needCRNCallback;
                    floatContent.submit = autoPop.submit;
                    floatContent.autoPop = true;// AUTO POP
                    popBUFloat(floatContent);
                } else if (TextUtils.equals(category, IMAIBtnType.AUTO_POP_LINK.getCode())) {
                    ChatH5Util.openUrl(baseContext, autoPop.link);
                }
            }

            @Override
            public void finish(boolean hasBtn, boolean hasQList, boolean hasLinks) {
                if (!hasBtn) {
                    likeViewGroup.setVisibility(View.GONE);
                }
                if (!hasLinks) {
                    onlyTextAnswerContent = false;
                }
            }

            @Override
            public void onAIBTNCreated(ChatQAMessageModel.Answer answer, View view) {
                if (answer == null) {
                    return;
                }
                if (IMAIBtnType.disableOnceClick(answer.btnType)) {
                    // 设置按钮只能被点击一次
                    markAsBtnOnlyClickOnce(answer.btnDisableIndex(), view, true, null);
                }

                // 按当前会话状态检查按钮是否需要禁用
                if (view.isEnabled()) {
                    checkBtnDisableStatus(answer, view, answer.btnType, false);
                }
            }

            @Override
            public boolean onAIBtnClick(Context context, IMAIBtnData btnData) {
                if (btnData == null || btnData.answer == null) {
                    return false;
                }
                ChatQAMessageModel.Answer answer = btnData.answer;
                String btnType = btnData.btnType;
                IMLogWriterUtil.logAIBtnClick(answer, qaModel);
                View view = btnData.btnView;
                if (TextUtils.isEmpty(btnType)) {
                    ChatH5Util.openUrl(baseContext, answer.answerUrl);
                } else {// 走嵌入逻辑
                    if (!processAIButtonClick(answer, view)) {
                        ChatCommonUtil.showToast(R.string.key_im_lowversion);
                    }
                }
                return true;
            }

            @Override
            public void onAIMapClick(ChatQADecorate.AIMapJumpInfo info) {
                if (info == null || TextUtils.isEmpty(info.getUrl())) {
                    ChatCommonUtil.showToast(R.string.key_im_lowversion);
                    return;
                }
                ChatH5Util.openUrl(baseContext, info.getUrl());
            }

            @Override
            public void onBuItemClicked(int position, ChatQADecorate.BuSelectData buSelectData, View itemView) {
                updateBuListCache(buSelectData, position);
                ChatQADecorate.BuItemData itemData = null;
                List<ChatQADecorate.BuItemData> list;
                if (buSelectData.data != null && (list = buSelectData.data.items) != null && list.size() > position) {
                    itemData = buSelectData.data.items.get(position);
                }
                ChatQADecorate.RobotCardParam params = buSelectData.params;
                String type = params.type;
                String data = params.data;
                String title = itemData.txt;
                String buData = JSON.toJSONString(itemData);
                ActionSendSelectBUEvent event = new ActionSendSelectBUEvent(type, data, title, buData, chatId);
                event.index = position;
                EventBusManager.post(event);
            }

            @Override
            public void onBuMoreClicked(final ChatQADecorate.BuSelectData buSelectData) {
                if (presenter == null || buSelectData == null) {
                    return;
                }
                ChatQADecorate.RobotCardParam params = new ChatQADecorate.RobotCardParam();
                List<ChatQADecorate.RobotCardBtn> btns = buSelectData.btns;
                if (btns != null && btns.size() > 0) {
                    ChatQADecorate.RobotCardBtn robotCardBtn = buSelectData.btns.get(0);
                    try {
                        com.alibaba.fastjson.JSONObject attrs = robotCardBtn.attrs;
                        if (attrs.containsKey("params")) {
                            com.alibaba.fastjson.JSONObject btnParams = JSON.parseObject(attrs.getString("params"));
                            if (btnParams.containsKey("type")) {
                                params.type = btnParams.getString("type");
                            }
                            if (btnParams.containsKey("data")) {
                                params.data = btnParams.getString("data");
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                params.sessionId = mMsgSessionId;
                presenter.getView().showSelectBuDialog(params, new IMBuSelectListener() {
                    @Override
                    public void onBuSelect(GetBuSelectItemsAPI.BuSelectItem item) {
                        if (item == null) {
                            return;
                        }
                        int position = -1;
                        if (buSelectData != null && buSelectData.data != null && buSelectData.data.items != null && !buSelectData.data.items.isEmpty()) {
                            for (int i = 0; i < buSelectData.data.items.size(); i++) {
                                ChatQADecorate.BuItemData itemData = buSelectData.data.items.get(i);
                                if (itemData != null && item.botInputItem != null && itemData.tag.equalsIgnoreCase(item.botInputItem.tag)) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        updateBuListCache(buSelectData, position);
                    }
                }, false);
            }

            @Override
            public void onFormClicked(FormEntity confirmDate, AIQModel qai) {
                if (qai == null) {
                    return;
                }
                qaModel.savedFormEntity = confirmDate;
                qaModel.formDataDisabled = true;
                ChatBaseFAQUtil.onFormClicked(baseMessage, qaModel.savedFormEntity, qaModel.formDataDisabled);
                ChatBaseFAQUtil.sendQaQuestion(ChatBaseFAQUtil.buildAIQuestionModel(qaModel.getTPToken(), qaModel.getAIToken(), qai), AIChatQuestionEvent.QSource.AI_LABEL);
                IMLogWriterUtil.logFTCARDSubmission(messageId(), qaModel.getAIToken());
            }

            @Override
            public void onImgClick(View clickedImgView, List<String> urls, String clickedUrl) {
                String msgId = baseMessage == null ? null : baseMessage.getMessageId();
                if (!Utils.emptyList(urls)) {
                    // 跳转到图片浏览
                    presenter.browseImages(clickedImgView, msgId, urls, urls.indexOf(clickedUrl));
                }
            }

            @Override
            public void onOrderListItemClicked(int position, ChatQADecorate.OrderConfirmSelectData orderConfirmData) {
                updateOrderListCache(orderConfirmData);
                if (orderConfirmData != null && orderConfirmData.orderInfoList != null && position < orderConfirmData.orderInfoList.size()) {
                    AIOrderInfo orderInfo = orderConfirmData.orderInfoList.get(position);
                    IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
                    ChatQADecorate.RobotCardParam params = orderConfirmData.params;
                    if (params != null) {
                        closeData.orderRelativeInputType = params.type;
                        closeData.orderRelativeInputData = params.data;
                    }
                    closeData.msgIdCallPop = baseMessage.getMessageId();
                    ActionOrderChangeEvent orderChangeEvent = new ActionOrderChangeEvent(orderInfo, chatId, position);
                    orderChangeEvent.closeData = closeData;
                    orderChangeEvent.source = "ai_big_menu_order_item";
                    EventBusManager.post(orderChangeEvent);
                }
            }

            @Override
            public void onOrderListMoreClicked(ChatConfirmOrderView orderView, final ChatQADecorate.OrderConfirmSelectData orderConfirmData) {
                if (presenter != null) {
                    IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
                    if (orderConfirmData != null && orderConfirmData.params != null) {
                        closeData.orderRelativeInputData = orderConfirmData.params.data;
                        closeData.orderRelativeInputType = orderConfirmData.params.type;
                    }
                    closeData.sourceCallPop = "order_recommend";
                    closeData.msgIdCallPop = baseMessage.getMessageId();
                    IMOrderDialogReqData reqData = new IMOrderDialogReqData(2);
                    presenter.getView().chooseOtherOrder(closeData, reqData, new IMOrderSelectListener() {
                        @Override
                        public void onOrderSelect(AIOrderInfo orderInfo, int selectIndex) {
                            updateOrderListCache(orderConfirmData);
                        }
                    });
                }
            }

            @Override
            public void onProcessCardClicked(Context context, IMProcessNew imProcessNew) {
                if (imProcessNew != null) {
                    ChatH5Util.openUrl(context, imProcessNew.jumpUrlApp);
                    IMProcessViewManager.logProcessClick(qaModel, imProcessNew);
                }
            }

            @Override
            public void onQClick(AIQModel qai, int page, int probeIndex) {
            }

            @Override
            public boolean onTextLinkClick(Context context, IMAILinkData aiLink) {
                if (aiLink == null) {
                    return false;
                }
                IMAILinkType linkType = aiLink.linkType;
                if (linkType == IMAILinkType.AGENT) {
                    AIMsgModel model = new AIMsgModel();
                    model.currentQAIToken = aiLink.aiToken;
                    model.currentQTPToken = aiLink.tpToken;
                    model.questionKey = RobotMessageAPI.AICMD.AGENT.getCmd();
                    model.questionValue = IMTextUtil.getString(R.string.key_im_servicechat_txtagentservice);
                    model.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(model.questionKey);
                    model.msgScene = AIMsgModel.MsgScene.AGENT.getScene();
                    AIChatQuestionEvent aiChatQuestionEvent = new AIChatQuestionEvent(model, AIChatQuestionEvent.QSource.COM_FAQ);
                    EventBusManager.post(aiChatQuestionEvent);

                    IMLogWriterUtil.logAIAnswer("agent", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.LINK) {
                    ChatH5Util.openUrl(baseContext, aiLink.data, null);

                    IMLogWriterUtil.logAIAnswer("link", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                    // A non-empty dataParam adds a second, more detailed link log next to the
                    // generic one.
                    if (!TextUtils.isEmpty(aiLink.dataParam)) {
                        IMLogWriterUtil.logInfoAnswerLink("link", aiLink.linkText, bizType, baseMessage.getMessageId(), mMsgOrPageSessionId, qaModel.aiToken, aiLink.dataParam);
                    }
                } else if (linkType == IMAILinkType.MAIL) {
                    Utils.makeEmail(baseContext, presenter.getView().getBizType(), aiLink.data, baseMessage.getMessageId(), aiLink.data);

                    IMLogWriterUtil.logAIAnswer("mail", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.TEL) {
                    Utils.makeCall(baseContext, aiLink.data, baseMessage.getMessageId(), mMsgOrPageSessionId, getOrderId(), aiLink.data);

                    IMLogWriterUtil.logAIAnswer("tel", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.AI_ACTION) {
                    if (presenter == null) {
                        return false;
                    }
                    presenter.getView().callHotelOnAIMsg(aiLink.data, aiLink.answerOid);

                    IMLogWriterUtil.logAIAnswer("action", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.AI_CMD) {
                    if (presenter == null || aiLink.aiCMD == null) {
                        return false;
                    }
                    executeCMD(aiLink.aiCMD, aiLink.data, aiLink.answerOid);
                    IMLogWriterUtil.logAIAnswer("aicmd", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.DID_CALL) {

                    Utils.makeDidCall(presenter.getView().getContext(), aiLink.data, baseMessage.getMessageId(), mMsgOrPageSessionId, presenter.getView().getOrderIdStr(), aiLink.dataParam, aiLink.data);

                    IMLogWriterUtil.logAIAnswer("didCall", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else if (linkType == IMAILinkType.FLOATBUV2) {
                    // 弹出Float
                    if (!popBUFloat(aiLink.buFloat)) {
                        ChatCommonUtil.showToast(R.string.key_im_lowversion);
                    }
                } else if (linkType == IMAILinkType.MULTITEL) {
                    callVoIPWithinQA(aiLink.data);
                    IMLogWriterUtil.logAIAnswer("voip", aiLink.linkText, bizType, baseMessage.getMessageId(),
                            mMsgOrPageSessionId, qaModel.aiToken);
                } else {
                    if (aiLink.replicable) {
                        Utils.createCopyDialog(presenter.getView().getContext(), aiLink.linkText);
                    } else {
                        ChatCommonUtil.showToast(R.string.key_im_lowversion);
                    }
                }
                return true;
            }
        };
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public void setupHolderWidth(View targetView, boolean isLeft) {
        // 宽度由 adjustAnswerAndFaqBgLayout 处理
    }

    /**
     * Returns true when like/unlike must be hidden. Example: for a received, non-chitchat answer
     * with needLikeUnlike true, msgAction "CBZ04" returns false and the like view is shown.
     * "CBZ05" returns true and the view is hidden.
     */
    private boolean isLeisure() {
        if (isSelf) {
            // 自己发的消息不显示点赞/点赧
            return true;
        }
        // 逻辑回归于闲聊，无需展示点赞/点赧
        if (qaModel.isLeisure()) {
            return true;
        }
        // 需要展示点赞/点赧，但是返回内容不在该列表的，也不展示
        return !presenter.getView().needLikeUnlike() || !Arrays.asList("CBZ04", "CBZ10").contains(msgAction);
    }

    /**
     * Returns true, after toast 5, without opening anything when the message session is invalid or
     * the chat stopped. URL floats are handled only when their check is BU_FLIGHTCHANGE. CRN
     * floats always open. CODE floats are dispatched by floatUrl name. Any other combination
     * returns false, which both callers turn into the low-version toast.
     */
    private boolean popBUFloat(IMBUFloat floatContent) {
        if (floatContent == null) return false;
        // 检查session是否有效 & 当前chat是否处于无效状态
        if (!isMsgSessionValid(baseMessage, baseMessageContent) || presenter.getView().chatStopped()) {
            presenter.getView().showToastOnChat(5, null);
            return true;
        }
        if (TextUtils.equals(floatContent.floatType, IMAIBtnType.FLOAT_BU_URL.getCode())) {// 直接跳转
            // 若有check逻辑，check完成后再弹出;
            if ("BU_FLIGHTCHANGE".equalsIgnoreCase(floatContent.floatCheck)) {
                return popFlightChangeFloat(floatContent);
            }
        } else if (TextUtils.equals(floatContent.floatType, IMAIBtnType.FLOAT_BU_CRN.getCode())) {// CRN
            return popCRNFloat(floatContent);
        } else if (TextUtils.equals(floatContent.floatType, IMAIBtnType.FLOAT_BU_CODE.getCode())) {
            if ("BU_HOTELROOMSELECT".equalsIgnoreCase(floatContent.floatUrl)) {
                // 弹出酒店房型slector
                return popHotelRoomSelectFloat(floatContent);
            } else if ("BU_ORDERSELECT".equalsIgnoreCase(floatContent.floatUrl)) {
                // 弹出查询订单中转页
                return popOrderSearchFloat(floatContent);
            } else if ("BU_IM_PDTSELECT".equalsIgnoreCase(floatContent.floatUrl)) {
                return popProductSelectFloat(floatContent);
            } else if ("BU_IM_PDTSELECT_ORDER".equalsIgnoreCase(floatContent.floatUrl)) {
                return popOrderSelectFloat(floatContent);
            }
        }
        return false;
    }

    /**
     * Parses the params JSON into RobotCardParam, and a parse failure is rethrown unchecked. Only
     * auto-popped dialogs send a SILENCECALLBACK on dismiss, and only when close params exist.
     * Example: close {"type":"T","data":"D"} sends multi-round type "T" with data {"key":"D"} and
     * round type 2. It returns true whenever a presenter exists or not.
     */
    private boolean popBuSelectDialog(String params, String close, boolean autoPop) {
        if (presenter != null) {
            ChatQADecorate.RobotCardParam robotParams = new ChatQADecorate.RobotCardParam();
            try {
                robotParams = JSON.parseObject(params, ChatQADecorate.RobotCardParam.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            robotParams.sessionId = mMsgSessionId;
            presenter.getView().showSelectBuDialog(robotParams, new IMBuSelectListener() {
                @Override
                public void onDismiss() {
                    if (autoPop) {
                        AIMsgModel msgModel = new AIMsgModel();
                        RobotMessageAPI.AICMD aiCmd = RobotMessageAPI.AICMD.SILENCECALLBACK;
                        ChatQADecorate.RobotCardParam closeParams = parseNoCBKCloseParams(close);
                        if (closeParams != null) {
                            com.alibaba.fastjson.JSONObject key = new com.alibaba.fastjson.JSONObject();
                            key.put("key", closeParams.data);
                            msgModel.updateMultiRound(closeParams.type, key.toString(), 2);
                            msgModel.aiCmd = aiCmd;
                            msgModel.entrance = aiCmd.getCmd();
                            msgModel.questionValue = aiCmd.getCmd();
                            presenter.getView().callAIByNotDBMsg(msgModel, null);
                        }
                    }
                }
            }, false);
        }
        return true;
    }

    /**
     * 弹出CRN float
     */
    private boolean popCRNFloat(@NonNull IMBUFloat floatContent) {
        // 判定是否需要进行回调相应
        if (floatContent.needCRNCallback()) {
            String eventId = getClass().getName();
            CTIMRNEventCallback callback = new CTIMRNEventCallback() {
                @Override
                public void invokeResponseCallback(String event, JSONObject data) {
                    // 移除回调
                    CTIMHelperHolder.getEventHelper().unregisterRNEvent(eventId, "bbz_implus_float_page_dismiss_local");
                    String action = data != null ? data.optString("action") : null;
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    if ("cancel".equalsIgnoreCase(action)) {
                        closeBUFloat(IMBUFloat.CloseType.CANCEL, floatContent);
                    } else {
                        closeBUFloat(IMBUFloat.CloseType.COMPLETE, floatContent);
                    }

                    IMLogWriterUtil.logAICRNFloat("c_implus_popup_container_exit", messageId(), qaModel.aiToken, floatContent.floatUrl, floatContent.autoPop ? "2" : "1", action);
                }
            };
            CTIMHelperHolder.getEventHelper().registerRNEvent(eventId, "bbz_implus_float_page_dismiss_local", callback);
        }
        ChatUrlParams params = new ChatUrlParams(floatContent.floatUrl, "");
        params.needPop = true;
        params.fromMsgId = messageId();
        ChatH5Util.openUrlWithParams(baseContext, params);

        IMLogWriterUtil.logAICRNFloat("o_implus_popup_container_load", messageId(), qaModel.aiToken, floatContent.floatUrl, floatContent.autoPop ? "2" : "1", null);

        return true;
    }

    /**
     * Shortcut for the non-search path: no login name and no pin, with orderId passed as the
     * current order.
     */
    private boolean popChooseOrder(IMOrderDialogCloseData data,
                                   String orderId, IMOrderSelectListener listener, String source) {
        return popChooseOrder(data, false, null, orderId, null, listener, source);
    }

    /**
     * Checks the float URL with the server first and returns true at once, before the check
     * completes. On success it opens the page and remembers the float by URL for the close event
     * in onEvent(ChatFloatWebEvent). On failure it shows the server message, or the generic error
     * toast when that message is empty.
     */
    private boolean popFlightChangeFloat(@NonNull IMBUFloat floatContent) {
        URLCheckAPI.checkUrl(mMsgOrPageSessionId, floatContent.floatCheck, qaModel.aiAnswerExt, (errorCode, message, e) -> {
            if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                ChatUrlParams params = new ChatUrlParams(floatContent.floatUrl, floatContent.floatTitle);
                params.needPop = true;
                params.fromMsgId = messageId();
                ChatH5Util.openUrlWithParams(baseContext, params);
                if (floatMap == null) {
                    floatMap = new HashMap<>();
                }
                floatMap.put(floatContent.floatUrl, floatContent);
            } else {
                if (!TextUtils.isEmpty(message)) {
                    ChatCommonUtil.showToast(message);
                } else {
                    ChatCommonUtil.showCommonErrorToast();
                }
            }
        });

        return true;
    }

    /**
     * 弹出查询订单中转页
     */
    private boolean popOrderSearchFloat(@NonNull IMBUFloat floatContent) {
        IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.OrderSearch);
        closeData.autoPop = floatContent.autoPop;
        closeData.setRelativeParams(floatContent.floatData);
        closeData.setCloseParams(floatContent.close);
        String orderId = null;
        String pinId = null;
        try {
            JSONObject json = new JSONObject(floatContent.floatData);
            orderId = json.optString("orderId");
            pinId = json.optString("pinId");
        } catch (Exception ignored) {
        }
        final String loginName = TextUtils.isEmpty(pinId) && TextUtils.isEmpty(orderId) ?
                "email" : "pin";
        popChooseOrder(closeData, true, loginName,
                orderId, pinId, null, "ai");
        return true;
    }

    private boolean popOrderSelectFloat(@NonNull IMBUFloat floatContent) {
        IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.OrderSelect);
        closeData.autoPop = floatContent.autoPop;
        closeData.setRelativeParams(floatContent.floatData);
        closeData.setCloseParams(floatContent.close);
        // floatJump is passed on as the chat-transfer data type for the order dialog's close
        // handling.
        closeData.transferChatDataType = floatContent.floatJump;
        popChooseOrder(closeData, getOrderId(), null, "ai");
        return true;
    }

    private boolean popProductSelectFloat(@NonNull IMBUFloat floatContent) {
        IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ProductSelect);
        closeData.autoPop = floatContent.autoPop;
        closeData.setRelativeParams(floatContent.floatData);
        closeData.setCloseParams(floatContent.close);
        popChooseOrder(closeData, getOrderId(), null, "ai");
        return true;
    }

    /**
     * Registers the result listener before launching the page, and the listener removes itself on
     * its first call. A result code of 0 or -1, including a missing code, which optInt defaults to
     * 0, disables the button under btnId; other codes leave it usable. The request JSON is
     * Base64-encoded into the page URL's params argument.
     */
    private boolean popSubmitPage(String btnId, String submitType) {
        // 注册监听
        EventBusManager.registerRNEvent(this, "rn_message_submit_result", new CTIMRNEventCallback() {
            @Override
            public void invokeResponseCallback(String event, JSONObject data) {
                EventBusManager.unregisterRNEvent(ChatUserQAMessageHolder.this, "rn_message_submit_result");
                if (data == null || TextUtils.isEmpty(event) || !TextUtils.equals(event, "rn_message_submit_result")) {
                    return;
                }
                int code = data.optInt("code", 0);
                switch (code) {
                    case 0:
                    case -1:
                        disableViews(Arrays.asList(btnId), true, null);
                        break;
                    default:
                        break;
                }
            }
        });
        com.alibaba.fastjson.JSONObject notifyParams = new com.alibaba.fastjson.JSONObject();
        notifyParams.put("msgId", baseMessage.getMessageId());
        notifyParams.put("sessionId", qaModel.msgSessionId);
        notifyParams.put("botInputType", submitType);
        notifyParams.put("botInputData", btnId);
        AIMsgModel msgModel = new AIMsgModel();
        msgModel.currentQAIToken = qaModel.aiToken;
        msgModel.currentQTPToken = qaModel.thirdPartyToken;
        notifyParams.put("robotParam", presenter.getView().buildRobotParam(msgModel));
        // 启动rn
        String paramsStr = String.format("/rn_message_submit/_crn_config?CRNModuleName=rn_message_submit" +
                        "&CRNType=1&initialPage=SubmitPage&isTransparentBg=YES&transparentstatusbar=1&hidedefaultloading=yes" +
                        "&disableAnimation=YES&params=%s",
                Base64Util.encodeStr(notifyParams.toString()));
        ChatH5Util.openUrl(baseContext, paramsStr);
        return true;
    }

    /**
     * Opens the question page on the UI thread after delay milliseconds. It builds the extData
     * JSON with an anonymous JSONObject subclass that fills itself in an instance initializer. The
     * trace log is written immediately, with popType "auto" for a positive delay and "click" for
     * zero. It always returns true.
     */
    private boolean popVacQRNPage(String qid, long delay) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String paramsStr = String.format("/rn_ibu_customizedtravel/_crn_config?" +
                                "CRNModuleName=rn_ibu_customizedtravel&CRNType=1" +
                                "&initialPage=questionPage&questionId=%s&extData=%s&orderId=%s&isTransparentBg=YES" +
                                "&transparentstatusbar=1&hidedefaultloading=yes&disableAnimation=YES",
                        qid, new com.alibaba.fastjson.JSONObject() {{
                            put("msgId", baseMessage.getMessageId());
                            put("qid", qid);
                            put("chatId", chatId);
                        }}.toString(), presenter.getView().getOrderIdStr());
                ChatH5Util.openUrl(baseContext, paramsStr);
            }
        }, delay);
        Map<String, String> param = new HashMap<>();
        param.put("bizType", String.valueOf(presenter.getView().getBizType()));
        param.put("groupid", chatId);
        param.put("popType", delay > 0 ? "auto" : "click");
        param.put("messageid", baseMessage.getMessageId());
        param.put("sessionid", presenter.getSessionId());
        IMActionLogUtil.logTrace("c_implus_select", param);
        return true;
    }

    /**
     * Does nothing while the chat is with an agent. An answer order above 0 is sent as ext data
     * with ctype "ORD"; for example, answerOrd 123 gives cid "123". A successful response with
     * status code 0 stores the returned session id on the view.
     */
    private void postAIEvaluate(boolean like, boolean needReason) {
        String chatStatus = presenter.getView().currentChatStatus();
        if (Arrays.asList("agent").contains(chatStatus)) {
            return;
        }
        String language = IMLocaleUtil.getLocale();
        com.alibaba.fastjson.JSONObject extData = new com.alibaba.fastjson.JSONObject();
        if (qaModel.answerOrd > 0) {
            extData.put("ctype", "ORD");
            extData.put("cid", String.valueOf(qaModel.answerOrd));
        }
        EvaluateRobotAPI.EvaluateRobotRequest request = new EvaluateRobotAPI.EvaluateRobotRequest(
                chatId,
                baseMessage.getBizType(),
                like,
                baseMessage.getMessageId(),
                baseMessage.getThreadId(),
                language,
                extData
        );


        IMHttpClientManager.instance().sendRequest(request,
                EvaluateRobotAPI.EvaluateRobotResponse.class, new IMResultCallBack<EvaluateRobotAPI.EvaluateRobotResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, EvaluateRobotAPI.EvaluateRobotResponse evaluateRobotResponse, Exception e) {
                        if (errorCode == ErrorCode.SUCCESS && evaluateRobotResponse != null) {
                            Status status = evaluateRobotResponse.status;
                            if (status != null && status.code == 0) {
                                // save session id
                                presenter.getView().updateSessionId(evaluateRobotResponse.sessionId);
                            }
                        }
                    }
                });
    }

    /**
     * The ext "msg" field is itself a JSON string whose own "ext" object holds the fallback
     * answer. That model is forced non-streaming so it renders through setNormalAnswer. Any parse
     * failure is swallowed and timeoutQAModel is not assigned.
     */
    private void prepareErrorModel() {
        try {
            String msg = extJson.optString("msg");
            JSONObject jsonObject = new JSONObject(msg);
            JSONObject ext = jsonObject.optJSONObject("ext");
            timeoutQAModel = ChatBaseFAQUtil.getQAModel(null, ext, null);
            timeoutQAModel.isFlowMessage = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs a handler only when the type is non-empty and checkBtnDisableStatus did not block it;
     * the type is matched case-insensitively. It returns the handler's result, and false when
     * blocked, for an unknown type, or for POP_BU_SELECT without float data.
     */
    private boolean processAIButtonClick(ChatQAMessageModel.Answer answer, View btnView) {
        String btnType = answer.btnType;
        if (!TextUtils.isEmpty(btnType) && !checkBtnDisableStatus(answer, btnView, btnType, true)) {// 如果检查按钮状态失败，说明disable未生效，执行逻辑
            if (btnType.equalsIgnoreCase(IMAIBtnType.VAC_QUESTION.getCode())) {
                return popVacQRNPage(answer.answerUrl, 0);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.ORDER_CHOOSE.getCode())) {
                // The order chooser disables this button once the user selects an order or a
                // product, or transfers the chat; a plain dismiss leaves it clickable.
                return popChooseOrder(null, getOrderId(), new IMOrderSelectListener() {
                    @Override
                    public void onOrderSelect(AIOrderInfo orderInfo, int selectIndex) {
                        disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    }

                    @Override
                    public void onProductSelect(AIProductInfo productInfo, int selectIndex) {
                        disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    }

                    @Override
                    public void transferChat(String chatLink) {
                        disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    }
                }, btnType);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.AI_CMD.getCode())) {
                return executeCMD(answer.btnQaCMD, answer.answerUrl, String.valueOf(qaModel.answerOrd));
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.AI_CMDV2.getCode())) {
                return executeCMDV2(answer, answer.btnQaCMDV2);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.AGENT.getCode())) {
                // Agent transfer is refused with toast 0 when the chat stopped or the session
                // changed, and with toast 1 when already with an agent. Each refusal disables the
                // button.
                String currentStatus = presenter.getView().currentChatStatus();
                if (Collections.singletonList("stop").contains(currentStatus) || isMsgSessionChanged(baseMessage, baseMessageContent)) {
                    presenter.getView().showToastOnChat(0, null);
                    disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    return true;
                }
                if (Arrays.asList("agent").contains(currentStatus)) {
                    presenter.getView().showToastOnChat(1, null);
                    disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    return true;
                }
                // CBZ65 消息仅在等待状态下可再次转人工
                boolean dupAgentCBZ = "CBZ65".equals(msgAction);
                // Example: a CBZ65 message in status "wait" posts the agent event flagged as a
                // duplicate call; in any other status it shows toast 0 and disables the button.
                if (dupAgentCBZ && !Collections.singletonList("wait").contains(currentStatus)) {
                    presenter.getView().showToastOnChat(0, null);
                    disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                    return true;
                }
                IMKitToAgentEvent event = new IMKitToAgentEvent(answer.answerUrl, null);
                event.setCallAgentDuplicate(dupAgentCBZ);
                EventBusManager.post(event);
                disableViews(Collections.singletonList(answer.btnDisableIndex()), true, null);
                return true;
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.SUBMIT_INFO.getCode())) {
                return popSubmitPage(answer.answerUrl, answer.submitType);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.POP_BU_SELECT.getCode())) {
                IMBUSelectFloat selectFloat = answer.imbuSelectFloat;
                if (selectFloat != null) {
                    return popBuSelectDialog(selectFloat.params, selectFloat.close, false);
                }
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.DID.getCode()) || btnType.equalsIgnoreCase(IMAIBtnType.TEL.getCode())) {
                Utils.makeDidCall(baseContext, answer.answerUrl, messageId(), mMsgOrPageSessionId, getOrderId(), answer.answerParam, answer.answerUrl);
                return true;
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.MAIL.getCode())) {
                Utils.makeEmail(baseContext, bizType, answer.answerUrl, messageId(), answer.answerUrl);
                return true;
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.TRANSFER.getCode())) {
                return transferToChat(answer);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.FLOAT_BUV2.getCode())) {
                return popBUFloat(answer.buFloat);
            } else if (btnType.equalsIgnoreCase(IMAIBtnType.MULTITEL.getCode())) {
                return callVoIPWithinQA(answer.answerUrl);
            }
        }
        return false;
    }

    /**
     * Hides the C2B block when the model has no C2B actions. The ViewStub is inflated on the first
     * use only, and later binds reuse the inflated layout. The question text's selected state and
     * colour and the edit icon's enabled state are reset on every bind, because a reused layout
     * may still carry the disabled look of another message.
     */
    private void processC2BQA() {
        if (Utils.emptyList(qaModel.c2bActions)) {
            if (c2bLayout != null && c2bLayout.getVisibility() == View.VISIBLE) {
                c2bLayout.setVisibility(View.GONE);
            }
            return;
        }

        ViewStub stub;
        if (c2bLayout == null && (stub = itemView.findViewById(R.ViewIds.chat_c2b_stub)) != null) {// 加载layout
            c2bLayout = stub.inflate();
        }
        if (c2bLayout == null) {
            return;
        }
        onlyTextAnswerContent = false;// 不再隐藏提问气泡背景色
        if (c2bLayout.getVisibility() == View.GONE) {
            c2bLayout.setVisibility(View.VISIBLE);
        }
        // Disabled C2B views keep this listener instead of becoming disabled, so a tap explains
        // that the question was already sent.
        View.OnClickListener unclickable = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatCommonUtil.showToast(R.string.imkit_c2b_send_question_repeat);
            }
        };
        // After a successful submit, the question text and send button stay tappable but show the
        // repeat toast, while the edit icon is plainly disabled.
        IMKitC2BQADialog.C2BDialogListener listener = new IMKitC2BQADialog.C2BDialogListener() {
            @Override
            public void onSubmit(boolean success) {
                if (success) {
                    disableViews(Collections.singletonList("sendToEBK"), true, unclickable);
                    disableViews(Collections.singletonList("EBKQuestionEdit"), true, unclickable);
                    disableViews(Collections.singletonList("EBKQuestionEditedit"), true, null);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        IMTextView c2bQ = c2bLayout.findViewById(R.ViewIds.c2b_q);
        c2bQ.setSelected(false);
        c2bQ.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_5b6870));
        c2bQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new ActionC2BQEditEvent(chatId, c2bDefaultQ, listener));
                IMLogWriterUtil.logQAC2BBtn(baseMessage, presenter.getSessionId(), qaModel.getAIToken(), "EBKQuestionEdit");
            }
        });
        // The question text and the edit icon use separate tags, so each can start disabled on its
        // own when the model already lists it.
        markAsBtnOnlyClickOnce("EBKQuestionEdit", c2bQ, true, unclickable);
        IMKitFontView c2bEdit = c2bLayout.findViewById(R.ViewIds.c2b_edit_icon);
        c2bEdit.setEnabled(true);
        c2bEdit.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_0086F6));
        markAsBtnOnlyClickOnce("EBKQuestionEditedit", c2bEdit, true, null);

        llC2BActions = c2bLayout.findViewById(R.ViewIds.c2b_actions);
        llC2BActions.removeAllViews();
        for (final ChatQAMessageModel.C2BAction action : qaModel.c2bActions) {
            if (action == null) {
                continue;
            }
            switch (action.action) {
                case "EBKQuestionEdit":
                    // The default question comes from the EBKQuestionEdit action's name. The send
                    // button reads c2bDefaultQ only when clicked, so the order of the actions in
                    // the list does not matter.
                    c2bQ.setText(c2bDefaultQ = action.name);
                    break;
                case "sendToEBK":
                    IMTextView sendToEBK = createAction(action, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendToServer(listener);
                            IMLogWriterUtil.logQAC2BBtn(baseMessage, presenter.getSessionId(), qaModel.getAIToken(), action.action);
                        }
                    }, unclickable);
                    llC2BActions.addView(sendToEBK);
                    break;
                case "jumpToEBK":
                    // The jump URL is the "url" field of the action's "other" JSON, or "" when
                    // that JSON parses to null.
                    final String url = JSON.parseObject(action.other) != null ?
                            JSON.parseObject(action.other).getString("url") : "";
                    IMTextView goEBK = createAction(action, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatH5Util.openUrl(baseContext, url);
                            IMLogWriterUtil.logQAC2BBtn(baseMessage, presenter.getSessionId(), qaModel.getAIToken(), action.action);
                        }
                    }, unclickable);
                    llC2BActions.addView(goEBK);
                    break;
            }
        }
    }

    /**
     * Reuses the original-message model cached under the message id plus "origin", emptying its
     * image list before reuse. The origin stub inflates only once, because an inflated ViewStub is
     * removed from the hierarchy and later lookups return null, so the existing view is kept. A
     * model without original text clears the old origin answer views.
     */
    private void processOrigin() {
        String needCacheMsgId = messageId() + "origin";
        ChatQAMessageModel originModel = null;
        if (cacheModel != null && cacheModel.containsKey(needCacheMsgId)) {
            originModel = cacheModel.get(needCacheMsgId);
            if (originModel != null && originModel.imagesUrl != null) {
                originModel.imagesUrl.clear();
            }
        }
        if (qaModel.containOriginal) {
            // 设置原始消息
            ViewStub stub = qaExtraView.findViewById(R.ViewIds.qa_origin_stub);
            originAnswerView = stub != null ? stub.inflate() : originAnswerView;
        } else {
            if (originAnswerView != null) {
                // 清空任何的原始消息view
                LinearLayout content = originAnswerView.findViewById(R.ViewIds.chat_qa_answers);
                content.removeAllViews();
            }
        }
        ChatBaseFAQUtil.setupOriginMsg(qaModel, qaExtraView, originModel, originAnswerView, new ChatBaseFAQUtil.OriginMsgListener() {
            @Override
            public void onOriginModelGet(ChatQAMessageModel originMsgModel) {
                if (originMsgModel == null) return;
                // The cache is created lazily here too, and only entries with an effective id are
                // stored, matching saveQAModel.
                if (cacheModel == null) cacheModel = new HashMap<>();
                if (IMLibUtil.effectiveID(needCacheMsgId)) {
                    cacheModel.put(needCacheMsgId, originMsgModel);
                }
            }

            @Override
            public void setOriginAnswer(ChatQAMessageModel originMsgModel, View answerView) {
                ChatBaseFAQUtil.setupAnswerView(baseContext, answerView, originMsgModel, messageTitle, getLargeHolderWidth(), originMsgModel.answerSource, false, answerListener, null);
            }
        });
    }

    /**
     * Walks the queue through callbacks instead of a loop. Example with three models: index 0 is
     * drawn, its done callback moves to 1 and recurses, then 2, then 3. At 3 the index equals the
     * size and the refreshing flag turns false.
     */
    private void refreshPendingMsg() {
        pendingMsgRefreshing = pendingRefreshIndex < pendingQAModels.size();
        if (pendingMsgRefreshing) {
            ChatQAMessageModel model = pendingQAModels.get(pendingRefreshIndex);
            setFlowAnswer(model, new IMFlowViewShowListener() {
                @Override
                public void done(View resultView) {
                    pendingRefreshIndex++;
                    refreshPendingMsg();
                }
            });
        }
    }

    /**
     * Hides or clears every section a recycled holder may still show from its previous message.
     * The agent/order containers are emptied so processAgentAndOrderAction does not stack views.
     */
    private void resetViewForRestart() {
        if (menuLayout != null) {
            menuLayout.setVisibility(View.GONE);
        }
        if (faqBgLayout != null) {
            faqBgLayout.setVisibility(View.GONE);
        }
        if (agentOrderLayout1 != null) {
            agentOrderLayout1.removeAllViews();
        }
        if (agentOrderLayout2 != null) {
            agentOrderLayout2.removeAllViews();
        }
        if (c2bLayout != null) {
            c2bLayout.setVisibility(View.GONE);
        }
        if (answerSourceView != null) {
            answerSourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a blocking loading dialog and sends the default question as a one-item list. The
     * dialog is hidden on any result. Success requires SUCCESS, a response, a status and code 0;
     * anything else shows the generic error toast, and the listener hears the outcome either way.
     */
    private void sendToServer(IMKitC2BQADialog.C2BDialogListener listener) {
        IMLoadingManager.instance().refreshLoadingDialog(baseContext, true);
        IMHttpClientManager.instance().sendRequest(new C2BQuestionAPI.C2BRequest(
                        presenter.getPartnerId(),
                        presenter.getView().getBizType(),
                        Collections.singletonList(c2bDefaultQ),
                        presenter.getSessionId()),
                C2BQuestionAPI.C2BResponse.class,
                new IMResultCallBack<C2BQuestionAPI.C2BResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, C2BQuestionAPI.C2BResponse c2BResponse, Exception e) {
                        IMLoadingManager.instance().refreshLoadingDialog(baseContext, false);
                        boolean success = false;
                        if (errorCode == ErrorCode.SUCCESS && c2BResponse != null && c2BResponse.status != null && c2BResponse.status.code == 0) {
                            success = true;
                        } else {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                        if (listener != null) {
                            listener.onSubmit(success);
                        }
                    }
                });
    }

    /**
     * checkFromTcp(true) records the message id, so only the first render of a TCP-received
     * message is treated as new. The like view is added only when isLeisure() returns false; the
     * like layout itself is emptied in getQaModel.
     */
    private void setAnswer(ChatQAMessageModel qaModel, IMFlowViewShowListener showListener) {
        ChatBaseFAQUtil.setupAnswerView(baseContext, answerSectionView, qaModel, messageTitle, getLargeHolderWidth(), qaModel.answerSource, checkFromTcp(true), answerListener, showListener);
        if (!isLeisure()) {
            likeViewGroup.addView(createLikeView(baseContext, baseMessage));
            likeViewGroup.setVisibility(View.VISIBLE);
        } else {
            likeViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dot and the notes-tip title, marks the message as flowing for the loading manager
     * and the constants, and sets the bubble width. The listener is registered before the SSE
     * request starts, so the first update cannot be missed. The request type is "groupchat" for
     * group conversations and "chat" otherwise.
     */
    private void setFlowAnswer() {
        enableLoading(true);
        updateUserInfoTitle(true, true);
        IMDotLoadingManager.getInstance(presenter).addFlowMsg(messageId(), true);
        ChatConstants.instance().setCurrentFlowingMsgId(messageId());
        adjustAnswerAndFaqBgLayout();
        IMFlowDataManager.getInstance().registerListener(messageId(), this);

        IMSSERequest sseRequest = new IMSSERequest(chatId, messageId());
        sseRequest.type = baseMessage.getConversationType() == ConversationType.GROUP_CHAT ? "groupchat" : "chat";
        sseRequest.bizType = bizType;
        IMFlowDataManager.getInstance().getFlowData(sseRequest);
    }

    /**
     * Unregisters any stream listener for this id, then builds the extras only after the answer
     * view reports done. adjustAnswerAndFaqBgLayout runs last because the earlier steps may clear
     * onlyTextAnswerContent.
     */
    private void setNormalAnswer() {
        IMFlowDataManager.getInstance().unregisterListener(messageId());
        setAnswer(qaModel, new IMFlowViewShowListener() {
            @Override
            public void done(View resultView) {
                processC2BQA();
                processBottomView();
                processQuestionList();
                processOrigin();
                processActions(qaModel.getExtraBTNs());
                processAgentAndOrderAction();
                processQuestionMenu();
                adjustAnswerAndFaqBgLayout();
            }
        });
    }

    /**
     * With a listener, the view stays enabled but is marked selected and its click is replaced, so
     * taps can explain why nothing happens. Without one, the view is simply disabled.
     */
    private void setViewUIDisabled(View disableView, boolean enable, View.OnClickListener unableClick) {
        if (disableView == null) {
            return;
        }
        if (unableClick != null) {
            disableView.setSelected(true);
            disableView.setOnClickListener(unableClick);
        } else {
            disableView.setEnabled(false);
        }
    }

    /**
     * Stops the drain and resets the index, and removes every answer view, including the loading
     * dot, so a full list can be redrawn from index 0.
     */
    private void stopPendingMsg() {
        pendingMsgRefreshing = false;
        if (pendingQAModels != null) {
            pendingQAModels.clear();
        }
        pendingRefreshIndex = 0;
        answerLayout.removeAllViews();
    }

    /**
     * Adds this message id and the source "AIAnswer" to the target URL. The button is disabled
     * both when the target has the same biz type and when the transfer succeeds.
     */
    private boolean transferToChat(final ChatQAMessageModel.Answer answer) {
        if (answer == null) {
            return false;
        }
        String targetUrl = IMPlusUtil.appendMsgIdAndTransferFromToData(answer.answerUrl, messageId(), "AIAnswer");
        presenter.transferToChat(baseContext, targetUrl, new ChatTransferListener() {
            @Override
            public void sameBiztype() {
                disableViews(Arrays.asList(answer.btnDisableIndex()), true, null);
            }

            @Override
            public void transferSuccess() {
                disableViews(Arrays.asList(answer.btnDisableIndex()), true, null);
            }
        });
        return true;
    }

    /**
     * Stores the selection on the model, so a rebind from cache shows the BU list locked at this
     * index, and persists the same state with the message.
     */
    private void updateBuListCache(ChatQADecorate.BuSelectData buSelectData, int index) {
        qaModel.savedBuSelectData = buSelectData;
        qaModel.buSelectDataDisabled = true;
        qaModel.buSelectPosition = index;
        ChatBaseFAQUtil.onBuSelectClicked(baseMessage, buSelectData, true, index);
    }

    /**
     * Applies only to system messages with an effective id, and runs on a worker thread. "close"
     * deletes the stored stream message; any other status rewrites the ext "status" field and
     * updates the stored extension. Errors are swallowed.
     */
    private void updateFlowMsgStatus(String newStatus) {
        if (baseMessage == null) {
            return;
        }
        IMMessageContent baseContent = baseMessage.getContent();
        if (!(baseContent instanceof IMCustomSysMessage)) {
            return;
        }
        if (!IMLibUtil.effectiveID(messageId())) {
            return;
        }
        ThreadUtils.threadWork(() -> {
            // DB thread
            try {
                if ("close".equals(newStatus)) {
                    // 关闭消息流的，删除该消息
                    CTChatMessageDbStore.instance().deleteMessageWithMessageId(baseMessage, messageId());
                } else {
                    IMCustomSysMessage sysMsg = (IMCustomSysMessage) baseMessage.getContent();
                    org.json.JSONObject object = new org.json.JSONObject(sysMsg.getExt());
                    object.put("status", newStatus);
                    sysMsg.setExt(object.toString());
                    baseMessage.setContent(sysMsg);
                    CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(baseMessage);
                }
            } catch (Exception ignored) {
            }
        });
    }

    private void updateOrderListCache(ChatQADecorate.OrderConfirmSelectData orderConfirmData) {
        qaModel.savedOrderListData = orderConfirmData;
        qaModel.hideOrderMoreBtn = true;
        ChatBaseFAQUtil.onOrderListClicked(baseMessage, orderConfirmData, true);
    }

    /**
     * Example: with the user title "Bot", streaming with isNotesTips gives "Bot (<notes text>)",
     * and without it gives "Bot (<typing text>)". isFlow false restores plain "Bot".
     */
    private void updateUserInfoTitle(boolean isFlow, boolean isNotesTips) {
        String whatToSay = "";
        if (isFlow) {
            if (isNotesTips) {
                whatToSay = IMTextUtil.getString(R.string.key_im_aiansewer_notes);
            } else {
                whatToSay = IMTextUtil.getString(R.string.key_im_typing);
            }
        }
        if (!TextUtils.isEmpty(whatToSay)) {
            String title = String.format("%s (%s)", userInfoTitle, whatToSay);
            tvTitle.setText(title);
        } else {
            tvTitle.setText(userInfoTitle);
        }
    }

    /**
     * Uses the full holder width when the FAQ area has content, an agent or order button shows,
     * extra content cleared onlyTextAnswerContent, or a remind tip exists. Example: a plain text
     * answer with none of these wraps its content.
     */
    public void adjustAnswerAndFaqBgLayout() {
        boolean faqLayoutHasContent = qaModel.isFAQLayoutHasContent();
        boolean hasAgentOrOrderBtn = qaModel.showAgentTransferButton() || qaModel.showOrderButton();

        ChatBaseFAQUtil.adjustAnswerAndFAQBGLayout(faqBgLayout, answerBGLayout, qaModel);

        if (faqLayoutHasContent || hasAgentOrOrderBtn || !onlyTextAnswerContent || qaModel.hasRemindTip()) {
            // 需要填充screen width
            super.setupHolderWidth(qaHolder, true);
        } else {
            ViewGroup.LayoutParams params = qaHolder.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            qaHolder.setLayoutParams(params);
        }
    }

    @Override
    public int contentResId() {
        // Sent messages use the right-aligned layout and received ones the left-aligned layout.
        return isSelf ? R.layout.imkit_chat_item_qa_right : R.layout.imkit_chat_item_qa_left;
    }

    @Override
    public String getCopiedText() {
        return qaModel.originAnswer;
    }

    /**
     * Returns true only for a message that arrived over TCP and whose id is not yet in msgIdSet; a
     * null message returns false. putIn true records the id, so the next call for the same message
     * returns false; putIn false only peeks.
     */
    public boolean checkFromTcp(boolean putIn) {
        if (baseMessage == null || msgIdSet.contains(baseMessage.getMessageId())) {
            return false;
        }
        if (putIn) {
            msgIdSet.add(baseMessage.getMessageId());
        }
        return baseMessage.getFromTCP() == 1;
    }

    /**
     * A positive answer order on the model wins, so 456 gives "456"; otherwise the page's order id
     * is used.
     */
    public String getOrderId() {
        if (qaModel != null && qaModel.answerOrd > 0) {
            return String.valueOf(qaModel.answerOrd);
        }
        return presenter.getView().getOrderIdStr();
    }

    /**
     * Streaming messages get no long-press menu at all. Copy appears only for received answers
     * with original text, delete always appears, and VoIP only when test code is allowed.
     */
    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        if (qaModel.isFlowMessage) {
            return null;
        }
        List<ChatMessageManager.PopActions> actions = new ArrayList<>();
        if (!isSelf && !TextUtils.isEmpty(qaModel.originAnswer)) {
            actions.add(ChatMessageManager.PopActions.COPY);
        }
        actions.add(ChatMessageManager.PopActions.DELETE);
        if (FakeDataUtil.canGoTestCode()) {
            actions.add(ChatMessageManager.PopActions.VOIP);
        }
        return actions;
    }

    public int getQPerPage() {
        return qaModel.getQCountPerPage();
    }

    /**
     * Resets the answer and like views and binds the message, then builds the model. Cache keys
     * are the id plus isChildHolder when the id is effective. A system message returns a cached
     * model first; otherwise its ext status picks a new streaming model ("open"), the fallback
     * model ("error") or null for any other status, and null makes setData hide the holder. A
     * custom message parses its content JSON.
     */
    public ChatQAMessageModel getQaModel(ImkitChatMessage message, IMMessageContent content) {
        qaModel = null;
        likeViewGroup = getLikeLayout();
        answerLayout.removeAllViews();
        likeViewGroup.removeAllViews();
        baseMessage = message;
        baseMessageContent = content;
        isGroupChat = baseMessage.isGroupChat();
        baseMessageContent = content;
        if (baseMessageContent == null)
            return qaModel;
        String needMsgId = message.getMessageId();
        if (IMLibUtil.effectiveID(needMsgId)) {
            needMsgId += isChildHolder;
        }
        if (baseMessageContent instanceof IMCustomSysMessage) {
            if (cacheModel != null && cacheModel.containsKey(needMsgId)) {
                qaModel = cacheModel.get(needMsgId);
                if (qaModel != null) {
                    return qaModel;
                }
            }
            IMCustomSysMessage sysMsg = (IMCustomSysMessage) baseMessageContent;
            try {
                extJson = new JSONObject(sysMsg.getExt());
                prepareErrorModel();
                String status = extJson.optString("status");
                if ("open".equalsIgnoreCase(status)) {// 开启消息流
                    qaModel = new ChatQAMessageModel();
                    qaModel.requestMsgId = extJson.optString("reqMsgId");
                    qaModel.isFlowMessage = true;
                } else if ("error".equalsIgnoreCase(status)) {// 错误消息流
                    qaModel = timeoutQAModel;
                } else {// 结束消息流，或者其他预留
                    return qaModel;
                }
            } catch (Exception ignored) {
            }
            if (extJson == null) {
                return qaModel;
            }
            msgAction = sysMsg.getAction();
        } else {
            IMCustomMessage customMsg = (IMCustomMessage) baseMessageContent;
            String customMsgContent = customMsg.getContent();
            try {
                contentJson = new JSONObject(customMsgContent);
                messageTitle = contentJson.optString("title");
                msgAction = contentJson.optString("action");
                if (TextUtils.equals(msgAction, "CBZ04_PROCESS")) {
                    // Every CBZ04_PROCESS message shares one cache key, so such messages reuse the
                    // same model.
                    needMsgId = msgAction;
                }
                if (cacheModel != null && cacheModel.containsKey(needMsgId)) {
                    qaModel = cacheModel.get(needMsgId);
                    if (qaModel != null && qaModel.imagesUrl != null) {
                        qaModel.imagesUrl.clear();
                    }
                }
                // On a cache miss, the model is parsed from ext and tied to this message, session
                // and presenter. Only a first-time TCP arrival starts the one-off rate poll and
                // posts the hotel recommendation and order-update events. The model is then cached
                // under needMsgId.
                if (qaModel == null) {
                    extJson = contentJson.optJSONObject("ext");
                    qaModel = ChatBaseFAQUtil.getQAModel(baseContext, extJson, answerListener);
                    qaModel.msgSessionId = mMsgSessionId;
                    qaModel.currentMsg = baseMessage;
                    qaModel.msgAction = msgAction;
                    qaModel.presenter = presenter;
                    qaModel.isSelfHolder = baseMessage.getMessageDirection() == MessageDirection.SEND;
                    if (checkFromTcp(false)) {
                        PollingManager.tryGetRateStatusOnce(1000);
                        if (qaModel.hasRecommendation && !TextUtils.isEmpty(qaModel.recUrl) && !TextUtils.isEmpty(qaModel.recParam)) {
                            ActionAIRecHotel recHotelEvent = new ActionAIRecHotel(baseMessage.getPartnerJId(), qaModel.recUrl, qaModel.recParam, true, true);
                            recHotelEvent.msgReceiveTime = message.getReceivedTime();
                            EventBusManager.post(recHotelEvent);
                        }
                        if (!TextUtils.isEmpty(qaModel.orderOper)) {
                            EventBusManager.post(new ActionOrderUpdateEvent(baseMessage.getPartnerJId(), qaModel.orderOper, qaModel.setOrderId));
                        }
                    }
                    saveQAModel(needMsgId, qaModel);
                } else {
                    // 命中缓存，不再作为新消息处理
                    qaModel.setNesMsg(false);
                    qaModel.currentMsg.setFromTCP(0);
                }
            } catch (Exception ignored) {
            }
        }
        return qaModel;
    }

    /**
     * Received answers get a bottom strip when they carry extend text or both a button text and a
     * URL; the button itself shows only when both exist. Showing the strip also forces the
     * full-width bubble.
     */
    @Override
    public View inflateBottomView() {
        if (isSelf) {
            return null;
        }
        if (qaModel != null && (!TextUtils.isEmpty(qaModel.extendContent) ||
                (!TextUtils.isEmpty(qaModel.extendBtnText) && !TextUtils.isEmpty(qaModel.extendUrl)))) {
            onlyTextAnswerContent = false;
            View view = inflate.inflate(R.layout.imkit_chat_item_common_bottom_left, null);
            IMTextView bottomText = view.findViewById(R.ViewIds.bottom_text);
            IMViewUtil.setText(bottomText, qaModel.extendContent, true);
            IMTextView bottomBtn = view.findViewById(R.ViewIds.bottom_btn);
            if (!TextUtils.isEmpty(qaModel.extendUrl) && !TextUtils.isEmpty(qaModel.extendBtnText)) {
                bottomBtn.setVisibility(View.VISIBLE);
                IMViewUtil.setText(bottomBtn, qaModel.extendBtnText, true);
                bottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> param = new HashMap<>();
                        param.put("bizType", String.valueOf(presenter.getView().getBizType()));
                        param.put("gid", chatId);
                        param.put("btnTitle", qaModel.extendBtnText);
                        param.put("messageid", baseMessage.getMessageId());
                        param.put("sessionid", presenter.getSessionId());
                        IMActionLogUtil.logTrace("c_implus_live_streaming", param);
                        ChatH5Util.openUrl(baseContext, qaModel.extendUrl);
                    }
                });
            } else {
                bottomBtn.setVisibility(View.GONE);
            }
            return view;
        }
        return null;
    }

    @Override
    public boolean loadLikeStatus(IMMessage message) {
        if (qaModel != null) {
            itemLikeStatus = qaModel.likeStatus;
        }
        return itemLikeStatus > 0;
    }

    @Override
    public void logLikeAction(IMMessage message, int status) {
        // 点赞点赧打印埋点日志
        IMLogWriterUtil.logQALickAction(message, qaModel.getAIToken(), status, presenter.getSessionId());
    }

    /**
     * Adds the view to the list for its tag, and the same view may be added again on later renders
     * within a bind. If the model already marks the tag disabled, from cache or persisted ext, the
     * view is disabled at once. qaModel must be set before calling.
     */
    public void markAsBtnOnlyClickOnce(String disableTag, View disableView, boolean enable, View.OnClickListener tapUnavailableListener) {
        if (TextUtils.isEmpty(disableTag) || disableView == null) {
            return;
        }
        if (needDisableViews == null) {
            needDisableViews = new HashMap<>();
        }
        List<View> disableViews = needDisableViews.get(disableTag);
        if (disableViews == null) {
            disableViews = new ArrayList<>();
        }
        disableViews.add(disableView);
        needDisableViews.put(disableTag, disableViews);
        // 如果缓存中已经被标识为disable，那么直接disable
        if (qaModel.isBtnDisabled(disableTag)) {
            setViewUIDisabled(disableView, enable, tapUnavailableListener);
        }
    }

    @Override
    public void onClose(String msgId) {
        if (loadingView == null) {
            return;
        }
        if (answerLayout.indexOfChild(loadingView) >= 0) {
            stopPendingMsg();
            setVisibility(false);
        }
    }

    @Subscribe
    public void onEvent(ChatFloatWebEvent webEvent) {
        if (webEvent == null || !TextUtils.equals(webEvent.msgId, this.messageId())) {
            return;
        }
        if (TextUtils.equals(webEvent.action, "close")) {
            if (floatMap == null) return;
            IMBUFloat floatContent = floatMap.get(webEvent.url);
            closeBUFloat(IMBUFloat.CloseType.CANCEL, floatContent);
        }
    }

    @Override
    public void onFail(String msgId) {
        if (!TextUtils.equals(msgId, messageId())) {
            return;
        }
        if (timeoutQAModel == null) {
            stopPendingMsg();
            setVisibility(false);
        } else {
            List<ChatQAMessageModel> list = Arrays.asList(timeoutQAModel);
            onFlow(msgId, IMFlowStatus.TIMEOUT, list, list);
        }
    }

    @Override
    public void onFlow(String msgId, IMFlowStatus status, List<ChatQAMessageModel> wholeList, List<ChatQAMessageModel> updateList) {
        if (!TextUtils.equals(msgId, messageId())) {
            return;
        }
        if (pendingQAModels == null) {
            pendingQAModels = new ArrayList<>();
        }
        switch (status) {
            case TIMEOUT:
                IMDotLoadingManager.getInstance(presenter).removeFlowMsg(messageId());
                if (!Utils.emptyList(updateList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(false, false);
                    qaModel = updateList.get(0);
                    qaModel.isFlowMessage = false;
                    saveQAModel(messageId() + isChildHolder, qaModel);
                    setNormalAnswer();
                    return;
                }
                break;
            case FINAL:
                IMDotLoadingManager.getInstance(presenter).removeFlowMsg(messageId());
                if (!Utils.emptyList(updateList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(false, false);
                    qaModel = updateList.get(0);
                    qaModel.isFlowMessage = false;
                    saveQAModel(messageId() + isChildHolder, qaModel);
                    updateFlowMsgStatus("close");
                    setNormalAnswer();
                    return;
                }
                break;
            case STATUS_ERROR:
                IMDotLoadingManager.getInstance(presenter).removeFlowMsg(messageId());
                if (!Utils.emptyList(updateList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(false, false);
                    qaModel = updateList.get(0);
                    qaModel.isFlowMessage = false;
                    saveQAModel(messageId() + isChildHolder, qaModel);
                    updateFlowMsgStatus("error");
                    setNormalAnswer();
                    return;
                }
                break;
            // The whole list replaces the queue and the drawn views are cleared, so the answer is
            // redrawn from its first model; an empty whole list just empties the queue.
            case ALL_STORED:
                if (!Utils.emptyList(wholeList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(true, false);
                    for (ChatQAMessageModel model : wholeList) {
                        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "onFlow_ALL_STORED, msgId = " + msgId);
                        model.isFlowMessage = false;
                    }
                    pendingQAModels.clear();
                    pendingQAModels.addAll(wholeList);
                } else {
                    pendingQAModels.clear();
                }
                pendingRefreshIndex = 0;
                break;
            case NEW_MODIFIED:
                if (!Utils.emptyList(wholeList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(true, false);
                    for (ChatQAMessageModel model : wholeList) {
                        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "onFlow_NEW_MODIFIED, msgId = " + msgId);
                        model.isFlowMessage = false;
                    }
                    pendingQAModels.clear();
                    pendingQAModels.addAll(wholeList);
                } else {
                    pendingQAModels.clear();
                }
                pendingRefreshIndex = 0;
                break;
            case NEW_WITHDRAW:
                if (!Utils.emptyList(wholeList)) {
                    stopPendingMsg();
                    updateUserInfoTitle(true, false);
                    for (ChatQAMessageModel model : wholeList) {
                        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "onFlow_NEW_WITHDRAW, msgId = " + msgId);
                        model.isFlowMessage = false;
                    }
                    pendingQAModels.clear();
                    pendingQAModels.addAll(wholeList);
                } else {
                    pendingQAModels.clear();
                }
                pendingRefreshIndex = 0;
                break;
            // Incremental updates are appended without clearing, so the running drain continues
            // with them and no earlier model is redrawn.
            default:
                if (!Utils.emptyList(updateList)) {
                    updateUserInfoTitle(true, false);
                    for (ChatQAMessageModel model : updateList) {
                        LogUtil.d("IMFlow_ChatUserQAMessageHolder", "onFlow_NEW, msgId = " + msgId);
                        model.isFlowMessage = true;
                    }
                    pendingQAModels.addAll(updateList);
                }
                break;
        }
        checkPendingMsg();
    }

    @Override
    public void onReleaseHolder() {
        LogUtil.d("ChatUserQAMessageHolder", "holder release");
        EventBusManager.unregister(this);
        EventBusManager.unregisterRNEvent(this, "rn_message_submit_result");
        IMFlowDataManager.getInstance().clear();

        super.onReleaseHolder();
    }

    @Override
    public void onSessionInvalid(ImkitChatMessage message, IMMessageContent content) {
        setData(message, content);
        setVisibility(answerLayout.getVisibility() == View.VISIBLE && answerLayout.getChildCount() > 0);
    }

    @Override
    public void onStatusError(String msgId) {
        if (!TextUtils.equals(msgId, messageId())) {
            return;
        }
        if (timeoutQAModel == null) {
            stopPendingMsg();
            setVisibility(false);
        } else {
            List<ChatQAMessageModel> list = Arrays.asList(timeoutQAModel);
            onFlow(msgId, IMFlowStatus.STATUS_ERROR, list, list);
        }
    }

    /**
     * Returns null for an empty string. A parse failure still returns a params object with unset
     * fields, and popBuSelectDialog then sends a callback with them.
     */
    public ChatQADecorate.RobotCardParam parseNoCBKCloseParams(String close) {
        ChatQADecorate.RobotCardParam params = new ChatQADecorate.RobotCardParam();
        if (TextUtils.isEmpty(close)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(close);
            params.data = object.optString("data");
            params.type = object.optString("type");
        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * Buttons already listed as disabled on the model are disabled as soon as they show.
     * finishChat is registered as a once-click button, and its click posts the finish event with
     * the button's "other" data.
     */
    public void processActions(List<ChatQAMessageModel.ExtraBTN> btns) {
        ChatBaseFAQUtil.setupExtraBtns(baseContext,
                llActionBtns, btns, new ChatBaseFAQUtil.ExtraBtnListener() {
                    @Override
                    public void onShow(boolean hasBtns) {
                        if (hasBtns) {
                            // 已经被点击过的按钮初始化为禁用
                            llActionBtns.disableChildren(qaModel.getDisableBtns());
                        }
                    }

                    @Override
                    public void onBTNCreated(View btnView, ChatQAMessageModel.ExtraBTN btn) {
                        if (btn == null) {
                            return;
                        }
                        if (TextUtils.equals(btn.action, "finishChat")) {
                            // 结束对话按钮只能点击一次
                            markAsBtnOnlyClickOnce(btn.action, btnView, true, null);
                        }
                    }

                    @Override
                    public void onBTNClick(View btnView, ChatQAMessageModel.ExtraBTN btn) {
                        if (btn == null) {
                            return;
                        }
                        if (TextUtils.equals(btn.action, "finishChat")) {// 结束对话
                            EventBusManager.post(new ActionFinishChatEvent(chatId, true, true, false, btn.other));
                        }
                    }
                });
    }

    /**
     * The agent/order row goes below the FAQ area when the FAQ has content and above it otherwise.
     * Agent posts an agent-transfer question flagged isTransAgent; order posts a more-questions
     * event of type 1. onShow logs an exposure event for each button shown.
     */
    public void processAgentAndOrderAction() {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.imkit_include_chat_agent_order, null);
        FrameLayout parent = qaModel.isFAQLayoutHasContent() ? agentOrderLayout2 : agentOrderLayout1;
        parent.addView(view);
        ChatBaseFAQUtil.setupOrderAndAgentBtn(qaModel, bizType, parent, new ChatBaseFAQUtil.OrderAndAgentListener() {
            @Override
            public void onAgent() {
                AIMsgModel model = new AIMsgModel();
                model.currentQAIToken = qaModel.getAIToken();
                model.currentQTPToken = qaModel.getTPToken();
                model.questionKey = RobotMessageAPI.AICMD.AGENT.getCmd();
                model.questionValue = IMTextUtil.getString(R.string.key_im_servicechat_txtagentservice);
                model.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(model.questionKey);
                model.msgScene = AIMsgModel.MsgScene.AGENT.getScene();
                AIChatQuestionEvent aiChatQuestionEvent = new AIChatQuestionEvent(model, AIChatQuestionEvent.QSource.COM_FAQ);
                aiChatQuestionEvent.isTransAgent = true;
                EventBusManager.post(aiChatQuestionEvent);
                IMLogWriterUtil.logExtraEntrance(presenter, qaModel.getAIToken(), false, "c_implus_agent", baseMessage);
            }

            @Override
            public void onOrder() {
                EventBusManager.post(new AIChatMoreQEvent(1, chatId));
                IMLogWriterUtil.logExtraEntrance(presenter, qaModel.getAIToken(), false, "c_implus_order", baseMessage);
            }

            @Override
            public void onShow(boolean showOrder, boolean showAgent) {
                if (showAgent) {
                    IMLogWriterUtil.logExtraEntrance(presenter, qaModel.getAIToken(), true, "o_implus_agent", baseMessage);
                }
                if (showOrder) {
                    IMLogWriterUtil.logExtraEntrance(presenter, qaModel.getAIToken(), true, "o_implus_order", baseMessage);
                }
            }
        });
    }

    /**
     * The question list uses a darker background when the answer area has content. A tapped
     * question is marked clicked and sent under COM_FAQ; a refresh result asks for a receive
     * check, and a refresh logs the current page and item count.
     */
    public void processQuestionList() {
        IMQListViewModel model = new IMQListViewModel();
        model.qaList = qaModel.getQuestionList();
        model.qaListTitle = qaModel.getQListTitle();
        model.countPerPage = getQPerPage();
        int currentPage = qaModel.getCurrentRefreshPage();
        int bgColorId = qaModel.isAnswerLayoutHasContent() ? R.color.imkit_EBECED : R.color.imkit_F0F1F2;
        ChatBaseFAQUtil.setupQListView(faqBgLayout,
                qaModel,
                model,
                qaModel.isNewMsg(),
                currentPage,
                false,
                qaModel.qType == QAType.QA_FAQ,
                bgColorId,
                null,
                new ChatBaseFAQUtil.QListListener() {
                    @Override
                    public void onQClick(AIQModel qaq, int page, int probeIndex) {
                        qaq.qClicked = true;
                        ChatBaseFAQUtil.sendQaQuestion(ChatBaseFAQUtil.buildAIQuestionModel(qaModel.getTPToken(), qaModel.getAIToken(), qaq), AIChatQuestionEvent.QSource.COM_FAQ);
                    }

                    @Override
                    public void onRefreshResult(Integer targetPage) {
                        EventBusManager.post(new ActionCheckRcvEvent());
                    }

                    @Override
                    public void onRefresh() {
                        List setData = qaView.getRealSetData();
                        IMLogWriterUtil.logRefreshFAQ(presenter, qaModel.getAIToken(), baseMessage, qaView.getCurrentPageIndex(),
                                setData != null ? setData.size() : 0, qaModel.getCategoryQid());
                    }
                });
    }

    /**
     * All menu items share one disable tag, so tapping any item disables the whole menu. Without a
     * tag, the items stay clickable.
     */
    public void processQuestionMenu() {
        String disableTag = qaModel.menuDisableIndex();
        ChatBaseFAQUtil.setupMenuList(menuLayout, qaModel.getMenuList(), new ChatBaseFAQUtil.MenuListener() {

            @Override
            public void itemCreated(View item) {
                if (!TextUtils.isEmpty(disableTag)) {
                    markAsBtnOnlyClickOnce(disableTag, item, true, null);
                }
            }

            @Override
            public void onShow() {
                onlyTextAnswerContent = false;
            }

            @Override
            public void onClick(AIQModel qaq) {
                qaq.msgScene = AIMsgModel.MsgScene.ANSWER_MENU_Q;
                ChatBaseFAQUtil.sendQaQuestion(ChatBaseFAQUtil.buildAIQuestionModel(qaModel.getTPToken(), qaModel.getAIToken(), qaq), AIChatQuestionEvent.QSource.MENU_FAQ);
                if (!TextUtils.isEmpty(disableTag)) {
                    disableViews(Arrays.asList(disableTag), true, null);
                }
            }
        });
    }

    @Override
    public boolean saveLikeStatus(IMMessage message, boolean is_like, int status) {
        if (qaModel != null) {
            qaModel.likeStatus = status;
        }
        if (is_like) {// 不需要save在DB
            return true;
        }
        IMMessageContent content = message.getContent();
        if (!(content instanceof IMCustomMessage)) {
            return false;
        }
        String msgContent = ((IMCustomMessage) content).getContent();
        try {
            JSONObject json = new JSONObject(msgContent);
            JSONObject extJson = json.optJSONObject("ext");
            if (extJson == null) {
                extJson = new JSONObject();
            }
            extJson.put("like_status", status);
            json.put("ext", extJson);
            ((IMCustomMessage) content).setContent(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return super.saveLikeStatus(message, is_like, status);
    }

    /**
     * Skips ids that are not effective and null models; the static cache is created on first save.
     */
    public void saveQAModel(String msgId, ChatQAMessageModel model) {
        if (IMLibUtil.effectiveID(msgId) && model != null) {
            if (cacheModel == null) {
                cacheModel = new HashMap<>();
            }
            cacheModel.put(msgId, model);
        }
    }

    @Override
    public void sendEvaluate(boolean isLike) {
        if (isLike) {
            postAIEvaluate(true, false);
        } else {// 点踩先弹dialog
            IMKitAIUnlikeSuggestDialog dialog = new IMKitAIUnlikeSuggestDialog(baseContext, presenter, baseMessage.getMessageId());
            dialog.setListener(new IMKitAIUnlikeSuggestDialog.Listener() {

                @Override
                public void onCancel() {
                    postAIEvaluate(false, false);
                }

                @Override
                public void onSubmit() {
                    postAIEvaluate(false, true);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        initAnswerListener();
        setupHolderWidth(qaHolder, false);
        // The current bizType is passed as the fallback value for the message's biz type string.
        bizType = StringUtil.toInt(baseMessage.getBizType(), bizType);
        qaModel = getQaModel(baseMessage, baseMessageContent);
        if (qaModel == null) {
            setVisibility(false);
            return;
        }
        qaModel.sessionValid = isMsgSessionValid(baseMessage, baseMessageContent);
        removeDotLoading(qaModel.requestMsgId);
        onlyTextAnswerContent = true;
        pendingQAModels = null;
        pendingMsgRefreshing = false;
        pendingRefreshIndex = 0;
        needDisableViews = null;
        floatMap = null;
        resetViewForRestart();
        if (qaModel.isFlowMessage) {
            setFlowAnswer();
        } else {
            setNormalAnswer();
        }
        setVisibility(true);
    }

    @Override
    public boolean shouldTranslate() {
        return true;
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return qaModel != null && qaModel.answerStrokeBGStyle();
    }

    /**
     * Wraps the caller's listener so the caller hears every dismiss first. A non-empty
     * orderRelativeQID sends CANCELORDERLAYER with it as the question key. Otherwise an auto pop
     * with valid close data sends SILENCECALLBACK with the close type and data under a scene
     * chosen by dialog type; ALLSelect_Order sends nothing. The search path looks up orders first
     * and opens the chooser with request type 1; on failure it reports a dismiss with the original
     * data.
     */
    private boolean popChooseOrder(IMOrderDialogCloseData data,
                                   boolean searchOrders,
                                   final String loginName,
                                   String searchInput,
                                   String pinId,
                                   IMOrderSelectListener listener,
                                   String source) {
        final IMOrderSelectListener selectListener = new IMOrderSelectListener() {
            @Override
            public void onDismiss(IMOrderDialogCloseData closeData) {
                if (listener != null) {
                    listener.onDismiss(closeData);
                }
                if (closeData == null) {
                    return;
                }
                if (!TextUtils.isEmpty(closeData.orderRelativeQID)) {// AI 选择订单需要回传
                    AIMsgModel msgModel = new AIMsgModel();
                    RobotMessageAPI.AICMD aiCmd = RobotMessageAPI.AICMD.CANCELORDERLAYER;
                    msgModel.questionKey = closeData.orderRelativeQID;
                    msgModel.aiCmd = aiCmd;
                    msgModel.entrance = aiCmd.getCmd();
                    msgModel.questionValue = aiCmd.getCmd();
                    msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
                    presenter.getView().callAIByNotDBMsg(msgModel, null);
                } else if (closeData.autoPop && !closeData.noValidCloseData()) {// 主动AI弹窗
                    AIMsgModel msgModel = new AIMsgModel();
                    if (closeData.scene == IMOrderDialogCloseData.Scene.ProductSelect) {
                        msgModel.msgScene = AIMsgModel.MsgScene.PRODUCT_CHANGE.getScene();
                    } else if (closeData.scene == IMOrderDialogCloseData.Scene.OrderSelect) {
                        msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
                    } else if (closeData.scene == IMOrderDialogCloseData.Scene.OrderSearch) {
                        msgModel.msgScene = AIMsgModel.MsgScene.ORDER_CHANGE.getScene();
                    } else {
                        return;
                    }
                    RobotMessageAPI.AICMD aiCmd = RobotMessageAPI.AICMD.SILENCECALLBACK;
                    msgModel.updateMultiRound(closeData.relativeCloseType, closeData.relativeCloseData, 2);
                    msgModel.aiCmd = aiCmd;
                    msgModel.entrance = aiCmd.getCmd();
                    msgModel.questionValue = aiCmd.getCmd();
                    presenter.getView().callAIByNotDBMsg(msgModel, null);
                }
            }
        };
        // Without dialog data, an all-orders selection is assumed; either way it records which
        // message opened the dialog.
        final IMOrderDialogCloseData closeData = data != null ? data
                : new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
        closeData.msgIdCallPop = messageId();
        if (searchOrders) {
            closeData.sourceCallPop = "searchord_result";
            IMKitPopOrders.searchOrders(baseContext, loginName, searchInput, pinId, new IMResultCallBack<String>() {
                @Override
                public void onResult(ErrorCode errorCode, String traceId, Exception errorMsg) {
                    if (errorCode == ErrorCode.SUCCESS) {
                        IMOrderDialogReqData reqData = new IMOrderDialogReqData(1);
                        reqData.currentOrderId = searchInput;
                        presenter.getView().chooseOtherOrder(closeData, reqData, selectListener);
                    } else {
                        if (selectListener != null) {
                            selectListener.onDismiss(data);
                        }
                    }
                }
            }, closeData.sourceCallPop, messageId());
        } else {
            closeData.sourceCallPop = source;
            IMOrderDialogReqData reqData = new IMOrderDialogReqData(2);
            reqData.currentOrderId = searchInput;
            presenter.getView().chooseOtherOrder(closeData, reqData, selectListener);
        }
        return true;
    }

    @Subscribe
    public void onEvent(ActionVacQAnswerEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.d("QAMessageHolder", "onEvent VAC Q Selected" + event.msgId);
        // VAC Q按钮被点击了，这个按钮被不能再点击；其他的正常点击
        if (!TextUtils.equals(event.msgId, baseMessage.getMessageId())) {
            LogUtil.d("QAMessageHolder", "onEvent VAC Q Selected & not same msgId " + baseMessage.getMessageId());
            return;
        }
        LogUtil.d("QAMessageHolder", "onEvent VAC Q Selected & same one" + event.qid);
        disableViews(Arrays.asList(event.qid, "finishChat"), true, null);
        llActionBtns.disableChildren(Collections.singletonList("finishChat"));
    }

    /**
     * Removes the loading dot before the first streamed model is drawn. It ties the model to this
     * message, with isSelfHolder forced false. After the draw it notifies the caller first, which
     * advances the queue, and then adjusts the bubble width.
     */
    private void setFlowAnswer(ChatQAMessageModel qaModel, IMFlowViewShowListener listener) {
        if (qaModel == null) {
            return;
        }
        enableLoading(false);
        qaModel.msgSessionId = mMsgSessionId;
        qaModel.currentMsg = baseMessage;
        qaModel.msgAction = msgAction;
        qaModel.presenter = presenter;
        qaModel.isSelfHolder = false;
        setAnswer(qaModel, new IMFlowViewShowListener() {
            @Override
            public void done(View resultView) {
                if (listener != null) {
                    listener.done(resultView);
                }
                adjustAnswerAndFaqBgLayout();
            }
        });
    }

    private boolean popHotelRoomSelectFloat(@NonNull IMBUFloat floatContent) {
        return false;
    }
}

package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltatro.train.R;

import java.util.List;

import ctrip.android.imdomain.model.event.AIChatMoreQEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.viewmodel.ChatFaqImp;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imkit.widget.chat.qa.ChatQaView;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

/**
 * Base of the custom-message bubbles that show a question list (FAQ): the list with its title, and
 * the agent and order buttons under it. A subclass parses its model from the message
 * (getQaModel), and chooses how a question picked from the list is sent (sendQaQuestion).
 */
public abstract class ChatBaseFaqHolder extends BaseChatUserMessageHolder<IMMessageContent> {
    protected View guessTitle;
    protected IMTextView guessTitleText;
    protected ChatQaView qaView;
    protected View actionBtns;
    /**
     * The model getQaModel gave for the bound message; null when it could not be parsed.
     */
    protected ChatFaqImp faqModel;
    protected int bizType;

    public ChatBaseFaqHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        initView();
    }

    /**
     * Finds the views of the question list. Runs at the end of the base constructor, so a subclass
     * that overrides it sees only the views, none of its own field initializers.
     */
    public void initView() {
        guessTitle = itemView.findViewById(R.id.chat_qa_guess_title);
        guessTitleText = (IMTextView) itemView.findViewById(R.id.chat_qa_guess_title_text);
        qaView = (ChatQaView) itemView.findViewById(R.id.chat_qa_list);
        actionBtns = itemView.findViewById(R.id.chat_qa_action_btns);
    }

    /**
     * Parses (or takes from a cache) the model of the message; null when there is none.
     */
    public abstract ChatFaqImp getQaModel(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent);

    /**
     * Sends a question picked from the list.
     */
    public abstract void sendQaQuestion(AIMsgModel aiMsgModel);

    /**
     * Whether the list shows as an FAQ list (ChatQaView's isFaq).
     */
    public boolean isQTypeFAQ() {
        return false;
    }

    /**
     * Whether the list marks its hot questions.
     */
    public boolean needHotTag() {
        return false;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    /**
     * Binds the common part and the model's agent and order buttons. The question list is left to
     * processQuestionList, which a subclass calls once its own model is set.
     */
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        bizType = StringUtil.toInt(baseMessage.getBizType(), bizType);
        faqModel = getQaModel(baseMessage, baseMessageContent);
        if (faqModel == null) {
            if (actionBtns instanceof ViewGroup) {
                actionBtns.setVisibility(View.GONE);
            }
            if (qaView != null) {
                qaView.setVisibility(View.GONE);
            }
            if (guessTitle != null) {
                guessTitle.setVisibility(View.GONE);
            }
            return;
        }
        processOrderAndAgent();
    }

    /**
     * Shows the model's questions in qaView, with its title; hides both when there are none.
     */
    public void processQuestionList() {
        final ChatFaqImp model = faqModel;
        if (model == null || qaView == null) {
            return;
        }
        List<AIQModel> list = model.getQuestionList();
        if (list == null || list.isEmpty()) {
            qaView.setVisibility(View.GONE);
            if (guessTitle != null) {
                guessTitle.setVisibility(View.GONE);
            }
            return;
        }
        qaView.setVisibility(View.VISIBLE);
        if (guessTitle != null) {
            String title = model.getQListTitle();
            if (TextUtils.isEmpty(title)) {
                guessTitle.setVisibility(View.GONE);
            } else {
                guessTitle.setVisibility(View.VISIBLE);
                if (guessTitleText != null) {
                    guessTitleText.setText(title);
                }
            }
        }
        qaView.setQaData(list, model.getQCountPerPage(), model.getCurrentRefreshPage(), needHotTag(), isQTypeFAQ());
        qaView.setOnItemClickedListener(new ChatQaView.OnItemClickedListener() {
            @Override
            public void onItemClickedListener(AIQModel item, int index, int questionCount) {
                item.qClicked = true;
                sendQaQuestion(ChatBaseFAQUtil.buildAIQuestionModel(model.getTPToken(), model.getAIToken(), item));
                logFAQ(false, baseMessage, null, item, qaView.getCurrentPageIndex(), index, questionCount, model.getAIToken());
            }
        });
        List<AIQModel> shown = qaView.getRealSetData();
        logFAQ(true, baseMessage, shown, null, model.getCurrentRefreshPage(), 0, shown != null ? shown.size() : 0, model.getAIToken());
    }

    /**
     * Logs the list: with hasQuestion the questions shown (list), else the one clicked (item); i is
     * the page, repeatCount the index on it, size the count, responseId the AI token.
     */
    public void logFAQ(boolean hasQuestion, ImkitChatMessage message, List list, AIQModel item, int i, int repeatCount, int size, String responseId) {
        IMLogWriterUtil.logFAQ(presenter, responseId, hasQuestion, message != null ? message.getMessageId() : null,
                list, item, i, repeatCount, size, null, null);
    }

    /**
     * The agent and order buttons under the list, as the model asks for them: the button row is
     * put into the action area afresh on every bind, and the area hides when neither is asked for.
     */
    protected void processOrderAndAgent() {
        final ChatFaqImp model = faqModel;
        if (!(actionBtns instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) actionBtns;
        parent.removeAllViews();
        if (!model.showAgentTransferButton() && !model.showOrderButton()) {
            parent.setVisibility(View.GONE);
            return;
        }
        parent.setVisibility(View.VISIBLE);
        parent.addView(LayoutInflater.from(baseContext).inflate(R.layout.imkit_include_chat_agent_order, parent, false));
        ChatBaseFAQUtil.setupOrderAndAgentBtn(model, bizType, parent, new ChatBaseFAQUtil.OrderAndAgentListener() {
            @Override
            public void onAgent() {
                AIMsgModel aiMsgModel = new AIMsgModel();
                aiMsgModel.currentQAIToken = model.getAIToken();
                aiMsgModel.currentQTPToken = model.getTPToken();
                aiMsgModel.questionKey = RobotMessageAPI.AICMD.AGENT.getCmd();
                aiMsgModel.questionValue = IMTextUtil.getString(R.string.key_im_servicechat_txtagentservice);
                aiMsgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(aiMsgModel.questionKey);
                aiMsgModel.msgScene = AIMsgModel.MsgScene.AGENT.getScene();
                AIChatQuestionEvent event = new AIChatQuestionEvent(aiMsgModel, AIChatQuestionEvent.QSource.FAKE_FAQ);
                event.isTransAgent = true;
                EventBusManager.post(event);
                IMLogWriterUtil.logExtraEntrance(presenter, model.getAIToken(), false, "c_implus_agent", baseMessage);
            }

            @Override
            public void onOrder() {
                EventBusManager.post(new AIChatMoreQEvent(1, chatId));
                IMLogWriterUtil.logExtraEntrance(presenter, model.getAIToken(), false, "c_implus_order", baseMessage);
            }

            @Override
            public void onShow(boolean showOrder, boolean showAgent) {
                if (showAgent) {
                    IMLogWriterUtil.logExtraEntrance(presenter, model.getAIToken(), true, "o_implus_agent", baseMessage);
                }
                if (showOrder) {
                    IMLogWriterUtil.logExtraEntrance(presenter, model.getAIToken(), true, "o_implus_order", baseMessage);
                }
            }
        });
    }
}

package ctrip.android.imkit.viewmodel;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import android.content.Context;
import android.text.SpannableStringBuilder;

import ctrip.android.imkit.commonview.model.IMAIBtnType;
import ctrip.android.imkit.commonview.model.IMAICMD;
import ctrip.android.imkit.commonview.model.IMAICMDV2;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.chat.FormEntity;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;

import java.io.Serializable;
import java.util.List;

import ctrip.android.imdomain.commonview.model.IMAISectionType;
import ctrip.android.imdomain.model.ChatQANumControl;
import ctrip.android.imdomain.model.ChatQAResource;
import ctrip.android.imdomain.widget.chat.qa.QAType;
import ctrip.android.imkit.commonview.model.IMAIAutoPop;
import ctrip.android.imkit.commonview.model.IMBUFloat;
import ctrip.android.imkit.commonview.model.IMBUSelectFloat;
import ctrip.android.imkit.utils.DensityUtils;
import com.eltatro.train.R;
import ctrip.android.imkit.widget.process.IMProcessNew;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * An AI answer message (CBZ04 and its kinds) as the chat shows it: the message it came from, its
 * action, its place among the session's answers, and the parts of the answer.
 */
public class ChatQAMessageModel implements Serializable, ChatFaqImp {
    /** The chat message the answer came in. */
    public transient IMMessage currentMsg;
    /** The message's action, e.g. "CBZ04_PROCESS" for a progress answer. */
    public String msgAction;
    /** The answer's order number in the session, logged with its clicks. */
    public long answerOrd;

    /** The presenter of the page showing the answer. */
    public transient ChatDetailContact.IPresenter presenter;
    /** The service session the answer belongs to, and whether it is still the page's. */
    public String msgSessionId;
    public boolean sessionValid;
    /** The message the answer replies to. */
    public String requestMsgId;
    /** The answer was sent by the user's side (a fake, local answer). */
    public boolean isSelfHolder;
    /** Taps on the answer are allowed. */
    public boolean clickable;
    /** Tokens the answer came with; questions asked from it carry them back. */
    public String aiToken;
    public String thirdPartyToken;
    /** The answer's extra data (aiAnswerExt), passed on to the commands it runs. */
    public JSONObject aiAnswerExt;
    /** Data passed through to the service with the answer's follow-ups. */
    public String passThrough;

    /** The answer's text as it came, and every section it was split into. */
    public String originAnswer;
    public List<Answer> wholeAnswers = new ArrayList<>();
    /** The disclaimer shown under the answer. */
    public String answerSource;
    /** Pictures of the answer, and their count. */
    public List<String> imagesUrl = new ArrayList<>();
    public int imageCount;
    public boolean containsImgs;
    /** The picture standing beside the answer. */
    public String emotionImgUrl;

    /** Buttons under the answer, the ones disabled by mark, and the group grayed together. */
    public List<ExtraBTN> actionBtns;
    public List<String> disabledBtnMarks;
    public String btnGrayGroup;
    /** The questions to forward to the hotel (consumer to business). */
    public List<C2BAction> c2bActions;
    /** The agent button's text and icon. */
    public String agentBtnText;
    public String agentBtnIcon;
    public boolean showAgentTransferButton;
    public boolean showOrderButton;
    public boolean hideOrderMoreBtn;

    /** The guessed or related questions under the answer and their title. */
    public List<AIQModel> qasList;
    public String qasTitle;
    /** The questions of the answer's menu. */
    public List<AIQModel> menuList;
    /** The choices of a multi-round question and its title. */
    public List<AIQModel> multiRoundList;
    public String multiRoundTitle;

    /** The broadcast part of the answer: its text, link and fixed button text. */
    public String extendContent;
    public String extendUrl;
    public String extendBtnText;
    /** The answer folds, and whether it is unfolded now. */
    public boolean supportExpand;
    public boolean expanded;

    /** Translation: the original is included, its show/hide texts, which is shown, the source. */
    public boolean containOriginal;
    public String showOriginText;
    public String hideOriginText;
    /** 0 shows the translation, 1 the original. */
    public int originStatus;
    public String translateSource;
    public String translateSourceText;

    /** The answer streams in (isFlowStream) and is still streaming (isFlowMessage). */
    public boolean isFlowStream;
    public boolean isFlowMessage;
    public int streamBatchId;
    /** The answer was edited, or withdrawn entirely. */
    public boolean isModification;
    public boolean isWithDrawAll;
    /** No rating asked under the answer. */
    public boolean isLeisure;
    /** 0 none, else liked or not. */
    public int likeStatus;
    public boolean hasWaitingActions;

    /** A hotel recommendation the answer asks for: its service and parameters. */
    public boolean hasRecommendation;
    public String recUrl;
    public String recParam;
    /** The order the answer changes: "set" (with the id) or "clear". */
    public String orderOper;
    public String setOrderId;

    /** What the user chose or filled in the answer's cards, kept with the message. */
    public int buSelectPosition = -1;
    public boolean buSelectDataDisabled;
    public boolean formDataDisabled;
    public FormEntity savedFormEntity;
    /** The order list and business-line choice as the user left them, kept with the message. */
    public ChatQADecorate.OrderConfirmSelectData savedOrderListData;
    public ChatQADecorate.BuSelectData savedBuSelectData;

    /** What the answer pops up by itself (ext.autoPop). */
    public IMAIAutoPop autoPop;
    /** Kind of the question list, its page size, and the answer's resources. */
    public QAType qType;
    public ChatQANumControl qNumberControl;
    public ChatQAResource resource;
    /** The page of the question list shown now. */
    private int currentRefreshPage;
    /** A freshly parsed answer is new; one taken from the cache is not. */
    private boolean newMsg = true;

    /** A button of the answer's button row: its text, action, and extra data. */
    public static class ExtraBTN implements Serializable {
        public String name;
        public String action;
        public String other;
    }

    /** A question the user may forward to the hotel. */
    public static class C2BAction implements Serializable {
        public String name;
        public String action;
        public String other;
    }

    /** The question category the answer's question list belongs to, logged with the list. */
    public String categoryQid;

    public String getAIToken() {
        return aiToken;
    }

    public String getCategoryQid() {
        return categoryQid;
    }

    /**
     * Whether the answer is drawn on the white, stroked card background: it is when one of its
     * sections is a card (form, map, order list or business-line chooser).
     */
    public boolean answerStrokeBGStyle() {
        if (wholeAnswers == null) {
            return false;
        }
        for (Answer answer : wholeAnswers) {
            if (answer != null && (answer.type == IMAISectionType.FTCARD || answer.type == IMAISectionType.MAP
                    || answer.type == IMAISectionType.ORDER_LIST || answer.type == IMAISectionType.CHANNEL_LIST)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sections of the answer from its flattened decorates, in order: each one's kind and
     * place, its text, its attributes and link (url, data, type), and a form card's form.
     */
    public List<Answer> parseAnswers(Context context, List<ChatQADecorate> decorates, ChatBaseFAQUtil.AnswerListener answerListener) {
        List<Answer> answers = new ArrayList<>();
        if (decorates == null) {
            return answers;
        }
        for (ChatQADecorate decorate : decorates) {
            if (decorate == null) {
                continue;
            }
            Answer answer = new Answer(this);
            answer.type = decorate.sectionType();
            answer.partAnswer = new SpannableStringBuilder(decorate.text == null ? "" : decorate.text);
            answer.attrsStr = decorate.attrs != null ? decorate.attrs.toString() : null;
            if (decorate.link != null) {
                answer.btnType = decorate.link.type;
                answer.answerUrl = decorate.link.url;
                answer.answerParam = decorate.link.data;
            }
            if (answer.type == IMAISectionType.FTCARD) {
                answer.aiFormEntity = decorate.toFormEntity();
            }
            if (answer.type == IMAISectionType.TEXT && answer.partAnswer.length() == 0) {
                continue;
            }
            answer.partIndex = answers.size();
            answers.add(answer);
        }
        return answers;
    }

    public String getTPToken() {
        return thirdPartyToken;
    }

    public String getMessageId() {
        return currentMsg != null ? currentMsg.getMessageId() : null;
    }

    public String currentMsgId() {
        return getMessageId();
    }

    public boolean isLeisure() {
        return isLeisure;
    }

    public boolean showAgentTransferButton() {
        return showAgentTransferButton;
    }

    public boolean showOrderButton() {
        return showOrderButton;
    }

    @Override
    public String getAgentText() {
        return agentBtnText;
    }

    @Override
    public String getAgentIcon() {
        return agentBtnIcon;
    }

    /** The guessed, related or FAQ questions under the answer. */
    public List<AIQModel> getQuestionList() {
        return qasList;
    }

    public String getQListTitle() {
        return qasTitle;
    }

    /** Questions per page from qNumberControl; 0 (the list keeps its own size) without one. */
    public int getQCountPerPage() {
        return qNumberControl != null ? qNumberControl.pageSize : 0;
    }

    public int getCurrentRefreshPage() {
        return currentRefreshPage;
    }

    public void setCurrentRefreshPage(int currentRefreshPage) {
        this.currentRefreshPage = currentRefreshPage;
    }

    public boolean isNewMsg() {
        return newMsg;
    }

    public void setNesMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    /** All menu items share this one mark, so a tap on one disables them all. */
    public String menuDisableIndex() {
        return "menu";
    }

    /** Whether the answer has question lists (questions, menu, multi-round), whatever its session. */
    public boolean hasQSectionContentWithoutSessionCheck() {
        return (qasList != null && !qasList.isEmpty()) || (menuList != null && !menuList.isEmpty())
                || (multiRoundList != null && !multiRoundList.isEmpty());
    }

    /** Whether the question-list block shows questions. */
    public boolean isFAQLayoutHasContent() {
        List<AIQModel> questions = getQuestionList();
        return questions != null && !questions.isEmpty();
    }

    /**
     * Whether the answer block shows anything: its sections, or else its plain text, which shows
     * only when there are no question lists (as ChatBaseFAQUtil.setupAnswerView lays it out).
     */
    /** Whether one of the answer's parts is a "kindly remind" tip. */
    public boolean hasRemindTip() {
        if (wholeAnswers == null) {
            return false;
        }
        for (Answer answer : wholeAnswers) {
            if (answer != null && answer.isKindlyRemind()) {
                return true;
            }
        }
        return false;
    }

    public boolean isAnswerLayoutHasContent() {
        if (wholeAnswers != null && !wholeAnswers.isEmpty()) {
            return true;
        }
        return originAnswer != null && originAnswer.length() > 0 && !hasQSectionContentWithoutSessionCheck();
    }

    public List<ExtraBTN> getExtraBTNs() {
        return actionBtns;
    }

    public List<AIQModel> getMenuList() {
        return menuList;
    }

    public List<String> getDisableBtns() {
        return disabledBtnMarks;
    }

    /** Whether the button with this mark was disabled (e.g. after it was tapped once). */
    public boolean isBtnDisabled(String mark) {
        return mark != null && disabledBtnMarks != null && disabledBtnMarks.contains(mark);
    }

    /** Marks a button disabled, so it stays so when the message is shown again. */
    public void addToDisableBtn(String mark) {
        if (mark == null) {
            return;
        }
        if (disabledBtnMarks == null) {
            disabledBtnMarks = new ArrayList<>();
        }
        if (!disabledBtnMarks.contains(mark)) {
            disabledBtnMarks.add(mark);
        }
    }

    public void addImageUrl(String url) {
        if (url != null && !url.isEmpty()) {
            imagesUrl.add(url);
        }
    }

    /** A picture of an answer's picture gallery, with its caption. */
    public static class TabImage implements Serializable {
        public String url;
        public String desc;
    }

    /** One tab of an answer's picture gallery and its pictures. */
    public static class ImageTab implements Serializable {
        public String tabName;
        public List<TabImage> tabImgList;
    }

    /**
     * One section of an answer: its kind, and for progress sections the step (processData) or the
     * steps (processList); for picture sections the gallery.
     */
    public static class Answer implements Serializable {
        public IMAISectionType type;
        public IMProcessNew processData;
        public List<Answer> processList;
        public List<ImageTab> imagesData;
        /** The answer this section belongs to. */
        public transient ChatQAMessageModel qaModel;
        /** The section's text. */
        public transient SpannableStringBuilder partAnswer;
        /** The section's place among the answer's sections. */
        public int partIndex;
        /** For a button: its kind (IMAIBtnType code), link or number, parameter and attributes. */
        public String btnType;
        public String answerUrl;
        public String answerParam;
        public String attrsStr;
        public String submitType;
        public int iconType;
        public boolean primaryBtn;
        /** A button of a progress section. */
        public boolean isProcessBtn;
        public boolean showContentDetail;
        /** The command a button runs. */
        public IMAICMD btnQaCMD;
        public IMAICMDV2 btnQaCMDV2;
        /** The form a section asks the user to fill in. */
        public FormEntity aiFormEntity;
        /** Where the part stands in a list paragraph; null outside one. */
        public ChatQADecorate.ParagraphData paragraphData;
        /** The part is a "kindly remind" tip (drawn bold). */
        public boolean kindlyRemind;
        /** The card data of the part, by its type. */
        public ChatQADecorate.AIMap aiMapData;
        public ChatQADecorate.BuSelectData buSelectData;
        public ChatQADecorate.OrderConfirmSelectData orderConfirmSelectData;
        /** What the part's button pops: a business-line float or chooser. */
        public IMBUFloat buFloat;
        public IMBUSelectFloat imbuSelectFloat;

        public boolean isKindlyRemind() {
            return kindlyRemind;
        }

        public boolean isFirstInParagraph() {
            return paragraphData != null && paragraphData.firstInParagraph;
        }

        /**
         * Least height of the part's button: one line of its text (the process buttons' smaller
         * size) with 10dp above and below.
         */
        public int btnHeight() {
            int textSize = DensityUtils.getPxForRes(isProcessBtn ? R.dimen.imkit_new_msg_txt_main_size_mid : R.dimen.imkit_new_msg_txt_main_size);
            return textSize + DensityUtils.dp2px(10.0d) * 2;
        }

        public Answer() {
        }

        public Answer(ChatQAMessageModel qaModel) {
            this.qaModel = qaModel;
        }

        /** A button that calls or mails. */
        public boolean isBTNTelOrMail() {
            return IMAIBtnType.TEL.getCode().equals(btnType) || IMAIBtnType.MAIL.getCode().equals(btnType)
                    || IMAIBtnType.DID.getCode().equals(btnType) || IMAIBtnType.MULTITEL.getCode().equals(btnType);
        }

        /** The mark this button is disabled under in the answer's disabled list: its place. */
        public String btnDisableIndex() {
            return String.valueOf(partIndex);
        }
    }
}

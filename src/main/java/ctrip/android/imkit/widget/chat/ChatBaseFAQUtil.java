/*
 * Turns AI question-and-answer chat messages into Android views and keeps their per-message state.
 * getQAModel and parseQAJson read a message's JSON into a ChatQAMessageModel. The model's
 * wholeAnswers list drives setupAnswerView, which passes each section through
 * setupSectionViewsForAnswer and setupSingleSectionViewForAnswer into one LinearLayout, counting
 * what was built in a shared IMAnswerSectionModel. Other setup methods fill the question list,
 * menu chips, extra action buttons, order and agent actions and the translated-original switch,
 * and report user actions through the abstract listener classes declared here. The remaining entry
 * points run AI commands, and write form, BU-selection, order and disabled-button choices back
 * into the message's ext JSON and the local message store. Most methods first offer the call to
 * PatchProxy and return its result without running their own body when it reports the call as
 * supported.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imdomain.commonview.model.IMAILinkType;
import ctrip.android.imdomain.commonview.model.IMAISectionType;
import ctrip.android.imdomain.commonview.model.IMICMD;
import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imdomain.model.ChatQANumControl;
import ctrip.android.imdomain.model.ChatQAResource;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imdomain.widget.chat.qa.QAType;
import ctrip.android.imkit.commonview.listener.IMAIAnswerListener;
import ctrip.android.imkit.commonview.listener.IMOrderClickListener;
import ctrip.android.imkit.commonview.listener.IMQListClickListener;
import ctrip.android.imkit.commonview.model.IMAIAutoPop;
import ctrip.android.imkit.commonview.model.IMAIBtnData;
import ctrip.android.imkit.commonview.model.IMAIBtnType;
import ctrip.android.imkit.commonview.model.IMAICMD;
import ctrip.android.imkit.commonview.model.IMAICMDExecuteResult;
import ctrip.android.imkit.commonview.model.IMAIIconType;
import ctrip.android.imkit.commonview.model.IMAILinkData;
import ctrip.android.imkit.commonview.model.IMQListViewModel;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.mbconfig.EBKAgentTipConfig;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.ChatFaqImp;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.viewmodel.ChatQADecoratesModel;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.viewmodel.IMAnswerSectionModel;
import ctrip.android.imkit.widget.ChatCharWidthSpan;
import ctrip.android.imkit.widget.ChatIconFontSpan;
import ctrip.android.imkit.widget.ChatQAAIBtnView;
import ctrip.android.imkit.widget.IMKitAICMDDialog;
import ctrip.android.imkit.widget.IMKitFlexBoxLayout;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.IMMaxHeightFrameLayout;
import ctrip.android.imkit.widget.IMQAExtraView;
import ctrip.android.imkit.widget.chat.qa.ChatQaView;
import ctrip.android.imkit.widget.flow.IMFlowTextView;
import ctrip.android.imkit.widget.flow.IMFlowViewShowListener;
import ctrip.android.imkit.widget.process.IMProcessViewManager;
import ctrip.android.imkit.widget.tableview.TableViewManager;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.implus.ai.BU;
import ctrip.android.imlib.sdk.implus.ai.CMDCallBack;
import ctrip.android.imlib.sdk.implus.ai.CMDPrompt;
import ctrip.android.imlib.sdk.implus.ai.ChatMsgExtraAPI;
import ctrip.android.imlib.sdk.implus.ai.CommonCmdAPI;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.implus.ai.Status;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.ubt.CTChatLogWriteUtil;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMLinearLayout;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no instance state. The only mutable statics are the redirect slot and the menu width
 * threshold, so every method works only on the views and models passed to it.
 */
public class ChatBaseFAQUtil {
    /**
     * Passed to each PatchProxy.proxy call below together with a per-method number; the proxy uses
     * it to decide whether it takes over the call or lets the body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Threshold used by setupMenuList to choose chip width. With up to 10 menus each chip gets
     * width -1 (MATCH_PARENT) and so a row to itself; with 11 or more each chip gets -2
     * (WRAP_CONTENT) and several share a row, growing to fill it.
     */
    private static int largeMenuLimit = 10;

    /**
     * Question-list callbacks. It adds empty hooks on top of IMQListClickListener, so callers
     * override only what they need: setupQListView calls onShow when the list has items, onRefresh
     * before a next-page request, and onRefreshResult with the page that request returned, which
     * may be null.
     */
    public static abstract class QListListener extends IMQListClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRefresh() {
        }

        public void onRefreshResult(Integer currentRefreshPage) {
        }

        public void onShow() {
        }
    }

    /**
     * Answer-rendering callbacks beyond IMAIAnswerListener. setupAnswerView calls finish once the
     * answer area is complete, and setupBtnViewUserAction calls onAIBTNCreated for every AI button
     * it wires, before any auto pop from that button.
     */
    public static abstract class AnswerListener extends IMAIAnswerListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * setupAnswerView passes the flags in this order: built from sections or not, whether
         * there is content, and the single-image-only flag. The sections path passes (true, true,
         * computed flag); the plain-text fallback passes (false, whether a text view was added,
         * true).
         */
        public abstract void finish(boolean z, boolean z2, boolean z3);

        public abstract void onAIBTNCreated(ChatQAMessageModel.Answer answer, View view);
    }

    /**
     * Callbacks for the menu chips built by setupMenuList: onShow once for a non-empty list before
     * any chip is built, itemCreated for each chip after it is added, and onClick with the chip's
     * AIQModel.
     */
    public static abstract class MenuListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void itemCreated(View view);

        public abstract void onClick(AIQModel model);

        public abstract void onShow();
    }

    /**
     * Callbacks for setupOrderAndAgentBtn: onAgent and onOrder on taps, and onShow once at the end
     * of setup with the order flag first and the agent flag second.
     */
    public static abstract class OrderAndAgentListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onAgent();

        public abstract void onOrder();

        public abstract void onShow(boolean z, boolean z2);
    }

    /**
     * Callbacks for setupExtraBtns: onBTNCreated for each named button as it is built, onBTNClick
     * with the tapped view and its ExtraBTN, and onShow(true) after a non-empty list has been
     * processed, even when no button had a name.
     */
    public static abstract class ExtraBtnListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onBTNClick(View view, ChatQAMessageModel.ExtraBTN extraBTN);

        public abstract void onBTNCreated(View view, ChatQAMessageModel.ExtraBTN extraBTN);

        public abstract void onShow(boolean z);
    }

    /**
     * Original-language callbacks: onOriginModelGet receives a model fetched from the server, and
     * setOriginAnswer is asked to render a model into the original-answer view after its answers
     * list has been cleared.
     */
    public static abstract class OriginMsgListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onOriginModelGet(ChatQAMessageModel qaModel);

        public abstract void setOriginAnswer(ChatQAMessageModel qaModel, View view);
    }

    /**
     * Fires the model's auto pop. This runs after the answer has been laid out, on both paths of
     * setupAnswerView, so the pop follows the rendered content.
     */
    private static void checkAutoCommand(ChatQAMessageModel qaModel, AnswerListener answerListener) {
        if (PatchProxy.proxy(new Object[]{qaModel, answerListener}, null, changeQuickRedirect, true, 39618, new Class[]{ChatQAMessageModel.class, AnswerListener.class}).isSupported) {
            return;
        }
        IMAIAutoPop autoPop = qaModel.autoPop;
        // An auto pop without a category, or with no listener to receive it, is ignored.
        if (autoPop != null && !TextUtils.isEmpty(autoPop.category) && answerListener != null) {
            answerListener.autoPop(qaModel.autoPop);
        }
    }

    /**
     * Fills answerSectionView with one answer. With no sections, answerText is shown as a single
     * text view, the source label is hidden and finish is reported at once. With sections, every
     * section is rendered and finish, done and the auto-pop check run in the completion callback;
     * for flowing messages that callback runs only after the last section has finished typing.
     * checkAutoCommand is also passed down so VAC_QUESTION buttons can pop while they are built.
     */
    public static void setupAnswerView(final Context context, View answerSectionView, final ChatQAMessageModel qaModel, String answerText, int width, final String answerSourceTag, final boolean checkAutoCommand, final AnswerListener answerListener, final IMFlowViewShowListener showListener) {
        if (PatchProxy.proxy(new Object[]{context, answerSectionView, qaModel, answerText, new Integer(width), answerSourceTag, new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerListener, showListener}, null, changeQuickRedirect, true, 39613, new Class[]{Context.class, View.class, ChatQAMessageModel.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, AnswerListener.class, IMFlowViewShowListener.class}).isSupported) {
            return;
        }
        // Without a context, view or model nothing is built, but done(null) still fires so the
        // caller's completion step runs.
        if (context == null || answerSectionView == null || qaModel == null) {
            if (showListener != null) {
                showListener.done(null);
                return;
            }
            return;
        }
        // Text width is the bubble width minus the horizontal padding on both sides; for example a
        // width of 600 with a 24px padding gives 552. Every section builder sizes itself from this
        // value.
        int contentWidth = width - (DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding) * 2);
        final IMTextView answerSource = (IMTextView) answerSectionView.findViewById(R.id.chat_qa_answer_source);
        IMMaxHeightFrameLayout maxHeightLayout = (IMMaxHeightFrameLayout) answerSectionView.findViewById(R.id.qa_max_height_layout);
        // Expand state is copied from the model (message id, token, expanded, supportExpand) so
        // the folding layout can show the answer folded or open and know whether folding is
        // allowed at all.
        if (maxHeightLayout != null) {
            IMMaxHeightFrameLayout.ExpandModel expandModel = new IMMaxHeightFrameLayout.ExpandModel();
            expandModel.messageId = qaModel.getMessageId();
            expandModel.aiToken = qaModel.getAIToken();
            expandModel.expanded = qaModel.expanded;
            expandModel.supportExpand = qaModel.supportExpand;
            maxHeightLayout.setupExpandStatus(expandModel, new IMMaxHeightFrameLayout.ExpandEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getMaxHeight() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39708, new Class[0]);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    // The height cap is the default maximum plus 100dp when the answer contains
                    // images, and the default unchanged otherwise.
                    return IMMaxHeightFrameLayout.defaultMaxHeight + (qaModel.containsImgs ? DensityUtils.dp2px(100.0d) : 0);
                }
            });
        }
        final LinearLayout answerLayout = (LinearLayout) answerSectionView.findViewById(R.id.chat_qa_answers);
        // One URI listener serves every text view of this answer, so all link taps obey the same
        // qaModel.clickable check.
        final URLUtils.IMUriListener uriListener = getUriListener(context, qaModel, answerListener);
        // Shared tally for this answer: content width, listeners, auto-pop flag, and the counters
        // imageSize, textSize and otherSize that the section builders increase. It also holds the
        // current image and button groups that consecutive sections join.
        final IMAnswerSectionModel sectionModel = new IMAnswerSectionModel();
        sectionModel.contentWidth = contentWidth;
        sectionModel.checkAutoPop = checkAutoCommand;
        sectionModel.qaModel = qaModel;
        sectionModel.uriListener = uriListener;
        sectionModel.answerListener = answerListener;
        // No sections: fall back to answerText. Empty text hides the answers layout; non-empty
        // text is shown only when the model has no question-section content, and otherwise the
        // layout's visibility is left as it is.
        if (qaModel.wholeAnswers == null || qaModel.wholeAnswers.size() <= 0) {
            boolean hasContent = false;
            if (TextUtils.isEmpty(answerText)) {
                answerLayout.setVisibility(View.GONE);
            } else if (!qaModel.hasQSectionContentWithoutSessionCheck()) {
                answerLayout.setVisibility(View.VISIBLE);
                // A temporary Answer wraps the text so createTextView can treat it like a parsed
                // section.
                ChatQAMessageModel.Answer answer = new ChatQAMessageModel.Answer(qaModel);
                answer.partAnswer = new SpannableStringBuilder(answerText);
                View textView = createTextView(context, answer, 0, sectionModel);
                int pxForRes = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1);
                // The fallback view wraps its content and keeps the small divider on all four
                // sides.
                textView.setLayoutParams(setupViewLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), pxForRes, pxForRes, pxForRes, pxForRes));
                addToAnswerLayout(answerLayout, textView);
                hasContent = true;
            }
            // The source label is hidden on the fallback path; only section-built answers show it.
            answerSource.setVisibility(View.GONE);
            if (answerListener != null) {
                answerListener.finish(false, hasContent, true);
            }
            if (showListener != null) {
                showListener.done(answerLayout);
            }
            if (checkAutoCommand) {
                checkAutoCommand(qaModel, answerListener);
            }
        } else {
            // totalSections lets each section compare its partIndex with the last index to pick
            // its bottom margin; for 4 sections, partIndex 3 is last.
            sectionModel.totalSections = qaModel.wholeAnswers.size();
            setupSectionViewsForAnswer(context, qaModel.wholeAnswers, 0, answerLayout, sectionModel, new IMFlowViewShowListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void done(View currentView) {
                    if (PatchProxy.proxy(new Object[]{currentView}, this, changeQuickRedirect, false, 39709, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    int imageSize = sectionModel.imageSize;
                    // True when there are no other sections and the answer is not both an image
                    // and text. Examples: 0 images and 3 text views → true; 1 image and no text →
                    // true; 1 image and 1 text → false; 2 images → false; any button, table or
                    // paragraph → false. Merged plain text does not raise textSize.
                    boolean singleImageOnly = imageSize <= 1 && sectionModel.otherSize <= 0 && (imageSize != 1 || sectionModel.textSize <= 0);
                    // The source label is filled only once all sections are in place.
                    IMViewUtil.setText(answerSource, answerSourceTag, true);
                    answerLayout.setVisibility(View.VISIBLE);
                    if (answerListener != null) {
                        answerListener.finish(true, true, singleImageOnly);
                    }
                    if (showListener != null) {
                        showListener.done(answerLayout);
                    }
                    if (checkAutoCommand) {
                        ChatBaseFAQUtil.checkAutoCommand(qaModel, answerListener);
                    }
                }
            });
        }
        // Both paths end here: the source label takes screen-reader focus and is ordered relative
        // to the answers list.
        AccessibilityHelper.enableAccessibilityFocus(answerSource);
        AccessibilityHelper.setTraversalOrder(answerSource, false, R.id.chat_qa_answers);
    }

    /**
     * Builds the link handler for answer text. URL, phone and mail taps become IMAILinkData of
     * type LINK, TEL or MAIL carrying the tapped data and go to onTextLinkClick. qaModel.clickable
     * is read on each tap, not when the listener is built, so a model made non-clickable later
     * blocks taps at once.
     */
    private static URLUtils.IMUriListener getUriListener(final Context context, final ChatQAMessageModel qaModel, final IMAIAnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, answerListener}, null, changeQuickRedirect, true, 39668, new Class[]{Context.class, ChatQAMessageModel.class, IMAIAnswerListener.class});
        if (result.isSupported) {
            return (URLUtils.IMUriListener) result.result;
        }
        return new URLUtils.IMUriListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Returns true to block the tap. When pass is false a toast shows tip, or the default
            // guidance string when tip is empty; every caller here passes a null tip, so the
            // default text is the one shown.
            private boolean forbidden(boolean pass, String tip) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(pass ? (byte) 1 : (byte) 0), tip}, this, changeQuickRedirect, false, 39707, new Class[]{Boolean.TYPE, String.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (!pass) {
                    ChatCommonUtil.showToast(TextUtils.isEmpty(tip) ? ResourceUtil.getStringFromRes(R.string.key_im_translate_operation_guidance) : tip);
                }
                return !pass;
            }

            @Override
            public void onUrl(String data) {
                // A non-clickable model (such as an original-language model) shows the toast and
                // the URL is not opened.
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39705, new Class[]{String.class}).isSupported || forbidden(qaModel.clickable, null)) {
                    return;
                }
                IMAILinkData linkData = new IMAILinkData();
                linkData.linkType = IMAILinkType.LINK;
                linkData.data = data;
                IMAIAnswerListener listener = answerListener;
                if (listener != null) {
                    listener.onTextLinkClick(context, linkData);
                }
            }

            @Override
            public void onTel(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39706, new Class[]{String.class}).isSupported || forbidden(qaModel.clickable, null)) {
                    return;
                }
                IMAILinkData linkData = new IMAILinkData();
                linkData.linkType = IMAILinkType.TEL;
                linkData.data = data;
                IMAIAnswerListener listener = answerListener;
                if (listener != null) {
                    listener.onTextLinkClick(context, linkData);
                }
            }

            @Override
            public void onEmail(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39704, new Class[]{String.class}).isSupported || forbidden(qaModel.clickable, null)) {
                    return;
                }
                IMAILinkData linkData = new IMAILinkData();
                linkData.linkType = IMAILinkType.MAIL;
                linkData.data = data;
                IMAIAnswerListener listener = answerListener;
                if (listener != null) {
                    listener.onTextLinkClick(context, linkData);
                }
            }
        };
    }

    /**
     * Adds a view once. Merged plain text reuses the layout's last child, and flowing text is
     * added before its typing ends, so both reach this method with a view that is already a child
     * and must be skipped. addView throws when the view already has another parent; that is logged
     * and the view is left out.
     */
    private static void addToAnswerLayout(LinearLayout answerLayout, View view) {
        if (PatchProxy.proxy(new Object[]{answerLayout, view}, null, changeQuickRedirect, true, 39617, new Class[]{LinearLayout.class, View.class}).isSupported || answerLayout == null || view == null || answerLayout.indexOfChild(view) != -1) {
            return;
        }
        try {
            answerLayout.addView(view);
        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptions("addToAnswerLayout", e);
        }
    }

    /**
     * Null-safe check that decides whether a button section gets the contact-style layout rather
     * than the standard AI button.
     */
    private static boolean isBTNTelOrMail(ChatQAMessageModel.Answer wholeAnswer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wholeAnswer}, null, changeQuickRedirect, true, 39622, new Class[]{ChatQAMessageModel.Answer.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wholeAnswer != null && wholeAnswer.isBTNTelOrMail();
    }

    /**
     * Returns the list marker for a paragraph item: for DEC items the index followed by a dot
     * (index 2 gives "2.") or empty for a negative index, and for DISC items the type's flag.
     * Anything that is not an item paragraph, including a null answer, gives an empty string.
     */
    public static String getParagraphText(ChatQAMessageModel.Answer answer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{answer}, null, changeQuickRedirect, true, 39620, new Class[]{ChatQAMessageModel.Answer.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (answer == null || answer.paragraphData == null || !answer.paragraphData.isItemParagraph) {
            return "";
        }
        ChatQADecorate.ItemType itemType = answer.paragraphData.paragraphItemType;
        ChatQADecorate.ItemType decType = ChatQADecorate.ItemType.DEC;
        if (itemType == decType) {
            return answer.paragraphData.paragraphIndex < 0 ? "" : answer.paragraphData.paragraphIndex + ".";
        }
        ChatQADecorate.ItemType discType = ChatQADecorate.ItemType.DISC;
        return itemType == discType ? discType.getFlag() : "";
    }

    /**
     * Inflates a flow text view for one text section and decorates wholeAnswer.partAnswer in
     * place. A paragraph marker gets a ChatCharWidthSpan, and leading-margin spans line wrapped
     * and following lines up under the text after the marker. Because the spans live on the
     * answer, the stored marginSpan stops them from being added again when the same answer is
     * rendered later. Marker views are tagged TRUE, which keeps later plain text from merging into
     * them. Returns null on missing input.
     */
    public static IMFlowTextView createTextView(Context context, ChatQAMessageModel.Answer wholeAnswer, int startMargin, IMAnswerSectionModel sectionModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, wholeAnswer, new Integer(startMargin), sectionModel}, null, changeQuickRedirect, true, 39621, new Class[]{Context.class, ChatQAMessageModel.Answer.class, Integer.TYPE, IMAnswerSectionModel.class});
        if (result.isSupported) {
            return (IMFlowTextView) result.result;
        }
        if (context == null || wholeAnswer == null || wholeAnswer.partAnswer == null || sectionModel == null || sectionModel.qaModel == null) {
            return null;
        }
        IMFlowTextView textView = (IMFlowTextView) LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ai_item_text, (ViewGroup) null);
        // Padding is cleared so the margins set by the caller alone space the text.
        textView.setPadding(0, 0, 0, 0);
        // Messages on the sender's side use the right-bubble text color.
        if (sectionModel.qaModel.isSelfHolder) {
            textView.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_msg_txt_main_color_right));
        }
        String paragraphText = getParagraphText(wholeAnswer);
        if (!TextUtils.isEmpty(paragraphText)) {
            // Marker color comes from the paragraph data with -1 as the fallback; disc markers get
            // a fixed 8sp width and numbered markers 0.
            int color = ResourceUtil.getColor(wholeAnswer.paragraphData.paragraphFlagColor, -1);
            int flagWidth = TextUtils.equals(paragraphText, ChatQADecorate.ItemType.DISC.getFlag()) ? DensityUtils.sp2px(8.0f) : 0;
            // The span covers the first characters of the text, as many as the marker has: two for
            // "2.", one for a single-character disc flag.
            wholeAnswer.partAnswer.setSpan(new ChatCharWidthSpan(startMargin, color, flagWidth), 0, paragraphText.length(), 33);
            // marginSpan is stored on the paragraph data, so margins are set only the first time
            // this answer becomes a view.
            if (wholeAnswer.paragraphData.marginSpan == null) {
                if (wholeAnswer.partAnswer.toString().contains("\n")) {
                    String[] lines = wholeAnswer.partAnswer.toString().split("\n");
                    int lineStart = 0;
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        // Empty lines get no span, but the line break after them still moves
                        // lineStart forward.
                        if (!TextUtils.isEmpty(line)) {
                            LeadingMarginSpan.Standard standard;
                            if (i == 0) {
                                standard = new LeadingMarginSpan.Standard(0, startMargin);
                                wholeAnswer.paragraphData.marginSpan = standard;
                            } else {
                                standard = new LeadingMarginSpan.Standard(startMargin, startMargin);
                            }
                            wholeAnswer.partAnswer.setSpan(standard, lineStart, line.length() + lineStart, 33);
                        }
                        // every line, empty or not, is followed by one line break
                        lineStart += line.length() + 1;
                    }
                } else {
                    // Single-line text gets one span over its first character: the first row
                    // starts flush and wrapped rows are indented by startMargin.
                    ChatQADecorate.ParagraphData paragraphData = wholeAnswer.paragraphData;
                    LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(0, startMargin);
                    paragraphData.marginSpan = standard;
                    wholeAnswer.partAnswer.setSpan(standard, 0, 1, 33);
                }
            }
            // Tag TRUE marks a marker view, so plain text that follows gets its own view instead
            // of joining this one.
            textView.setTag(Boolean.TRUE);
        }
        // Width is capped at the content width; answers that are not leisure also get a 57dp
        // minimum width.
        textView.setMaxWidth(sectionModel.contentWidth);
        if (!sectionModel.qaModel.isLeisure()) {
            textView.setMinWidth(DensityUtils.dp2px(57.0d));
        }
        // Link spans are applied through the answer's shared URI listener, with !isSelfHolder
        // telling the two bubble sides apart.
        URLUtils.changeHttpOrTelURLView(textView, wholeAnswer.partAnswer, !sectionModel.qaModel.isSelfHolder, false, sectionModel.uriListener);
        AccessibilityHelper.enableAccessibilityFocus(textView);
        return textView;
    }

    /**
     * Builds the BU selection card. Saved selection data from the message wins over the section's
     * own data, and the card is enabled only while the session is valid and the selection has not
     * been disabled. Returns null without a context, an answer or any selection data.
     */
    private static View createChannelSelectView(Context context, final ChatQAMessageModel qaModel, ChatQAMessageModel.Answer answer, final AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, answer, answerListener}, null, changeQuickRedirect, true, 39634, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null || answer == null) {
            return null;
        } else {
            ChatQADecorate.BuSelectData buSelectData = qaModel.savedBuSelectData != null ? qaModel.savedBuSelectData : answer.buSelectData;
            boolean disabled = true;
            if (!qaModel.buSelectDataDisabled && qaModel.sessionValid) {
                disabled = false;
            }
            if (buSelectData == null) {
                return null;
            }
            // Enable state and the saved position are written onto the data object itself before
            // the view reads it, so a saved copy shared with the model carries them too.
            buSelectData.setEnable(!disabled);
            buSelectData.setSelectPosition(qaModel.buSelectPosition);
            ChatBuSelectView buSelectView = new ChatBuSelectView(context);
            buSelectView.setBuSelectViewClickListener(new ChatBuSelectView.OnBuSelectViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClickBu(View view, int i, @Nullable ChatQADecorate.BuSelectData data) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(i), data}, this, changeQuickRedirect, false, 39688, new Class[]{View.class, Integer.TYPE, ChatQADecorate.BuSelectData.class}).isSupported) {
                        return;
                    }
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        // The listener hears the tap first, then the tap is logged. Logging needs
                        // an index inside the items list: with 3 items, i = 2 logs
                        // items[2].businessType and i = 3 logs nothing. Nothing is logged when no
                        // listener is set.
                        listener.onBuItemClicked(i, data, view);
                        if (qaModel != null) {
                            ChatQADecorate.BuData buData = data.data;
                            if (buData != null) {
                                List<ChatQADecorate.BuItemData> items = buData.items;
                                if (items != null && i < items.size()) {
                                    IMLogWriterUtil.logBuSelectClick(false, qaModel.aiToken, data.data.items.get(i).businessType, qaModel.getMessageId());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onClickMore(@Nullable ChatQADecorate.BuSelectData data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39687, new Class[]{ChatQADecorate.BuSelectData.class}).isSupported) {
                        return;
                    }
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        listener.onBuMoreClicked(data);
                        ChatQAMessageModel model = qaModel;
                        if (model != null) {
                            // More taps are logged with an empty business type and message id.
                            IMLogWriterUtil.logBuSelectClick(true, model.aiToken, "", "");
                        }
                    }
                }
            });
            SpannableStringBuilder partAnswer = answer.partAnswer;
            // The section text goes with the data, or an empty string when the section has none.
            buSelectView.setBuData(buSelectData, partAnswer == null ? "" : partAnswer.toString());
            return buSelectView;
        }
    }

    /**
     * Builds the order confirmation list, preferring saved order data over the section's own data.
     * Its More button is hidden when the model says so or the session is no longer valid. Returns
     * null without a context, an answer or any order data.
     */
    private static View createOrderView(Context context, final ChatQAMessageModel qaModel, ChatQAMessageModel.Answer answer, final AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, answer, answerListener}, null, changeQuickRedirect, true, 39633, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        ChatConfirmOrderView orderView = null;
        if (context != null && answer != null) {
            ChatQADecorate.OrderConfirmSelectData orderListData = qaModel.savedOrderListData;
            if (orderListData == null) {
                orderListData = answer.orderConfirmSelectData;
            }
            // A stale session hides More even when hideOrderMoreBtn is false.
            boolean hideMore = qaModel.hideOrderMoreBtn || !qaModel.sessionValid;
            if (orderListData == null) {
                return null;
            }
            orderView = new ChatConfirmOrderView(context);
            orderView.setConfirmOrderViewClickListener(new ChatConfirmOrderView.OnConfimOrderViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClickMore(@NonNull ChatConfirmOrderView view, @Nullable ChatQADecorate.OrderConfirmSelectData data) {
                    if (PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 39685, new Class[]{ChatConfirmOrderView.class, ChatQADecorate.OrderConfirmSelectData.class}).isSupported) {
                        return;
                    }
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        // The listener hears the tap first; the log line follows only when a
                        // listener exists.
                        listener.onOrderListMoreClicked(view, data);
                        ChatQAMessageModel model = qaModel;
                        if (model != null) {
                            IMLogWriterUtil.logOrderListClick(true, model.aiToken, "", "");
                        }
                    }
                }

                @Override
                public void onClickOrder(int i, @Nullable ChatQADecorate.OrderConfirmSelectData data) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), data}, this, changeQuickRedirect, false, 39686, new Class[]{Integer.TYPE, ChatQADecorate.OrderConfirmSelectData.class}).isSupported) {
                        return;
                    }
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        listener.onOrderListItemClicked(i, data);
                        if (qaModel != null && data != null) {
                            List<AIOrderInfo> orderInfoList = data.orderInfoList;
                            if (orderInfoList != null && i < orderInfoList.size()) {
                                // Item taps log the order id with a 1-based position: index 0 logs
                                // "1", index 4 logs "5".
                                IMLogWriterUtil.logOrderListClick(false, qaModel.aiToken, data.orderInfoList.get(i).orderID, "" + (i + 1));
                            }
                        }
                    }
                }
            });
            SpannableStringBuilder partAnswer = answer.partAnswer;
            orderView.setOrdersData(orderListData, hideMore, partAnswer == null ? "" : partAnswer.toString());
        }
        return orderView;
    }

    /**
     * Builds the FTCARD form from the saved form when present, otherwise from the section's own
     * form. It is enabled only while the session is valid and form data is not disabled; null when
     * neither form exists.
     */
    private static View createFTCARDView(Context context, ChatQAMessageModel qaModel, final ChatQAMessageModel.Answer answer, final IMAIAnswerListener answerListener) {
        FormEntity formEntity;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, answer, answerListener}, null, changeQuickRedirect, true, 39632, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, IMAIAnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        if (qaModel.savedFormEntity != null) {
            formEntity = qaModel.savedFormEntity;
        } else {
            formEntity = answer.aiFormEntity;
        }
        boolean disabled = true;
        if (!qaModel.formDataDisabled && qaModel.sessionValid) {
            disabled = false;
        }
        if (formEntity == null) {
            return null;
        }
        formEntity.setEnable(!disabled);
        ChatFormView chatFormView = new ChatFormView(context);
        // A button press calls onFormSubmit with the section, the listener, the form the view
        // shows, the button index and its info.
        chatFormView.setData(formEntity, (i, buttonInfo) -> onFormSubmit(answer, answerListener, formEntity, i, buttonInfo));
        return chatFormView;
    }

    /**
     * Turns a form button press into a multi-round question: type and data come from
     * packageSubmission, the question text from the form's submission text, and the scene is
     * ANSWER_FORM_Q. Nothing is sent when packaging returns null, for missing input, button info
     * that is not a JSON object, or an empty submit.
     */
    private static void onFormSubmit(ChatQAMessageModel.Answer answer, IMAIAnswerListener answerListener, FormEntity formEntity, int i, ButtonInfo buttonInfo) {
        if (PatchProxy.proxy(new Object[]{answer, answerListener, formEntity, new Integer(i), buttonInfo}, null, changeQuickRedirect, true, 39674, new Class[]{ChatQAMessageModel.Answer.class, IMAIAnswerListener.class, FormEntity.class, Integer.TYPE, ButtonInfo.class}).isSupported) {
            return;
        }
        // The submission is packed from the section's aiFormEntity, while the listener receives
        // the formEntity the view showed.
        org.json.JSONObject submission = packageSubmission(answer.aiFormEntity, buttonInfo);
        if (submission != null) {
            String type = submission.optString("type");
            String data = submission.optString("data");
            AIQModel qModel = new AIQModel();
            // multiRoundType 1 later makes buildAIQuestionModel choose the QTYPE command.
            qModel.multiRoundType = 1;
            qModel.multiData = data;
            qModel.multiType = type;
            qModel.questionStr = answer.aiFormEntity.getSubmissionText(null);
            qModel.msgScene = AIMsgModel.MsgScene.ANSWER_FORM_Q;
            if (answerListener != null) {
                answerListener.onFormClicked(formEntity, qModel);
            }
        }
    }

    /**
     * Packs a button press as {"type": info.url, "data": {"key": info.data, "kvs": [...]}}. kvs is
     * present only for submit buttons. Example: info {"url":"u","data":"k"} from a plain button
     * gives {"type":"u","data":{"key":"k"}}. Returns null for missing input, info that is not
     * JSON, or a submit button with an empty form value.
     */
    private static org.json.JSONObject packageSubmission(FormEntity formEntity, ButtonInfo buttonInfo) {
        org.json.JSONObject info;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{formEntity, buttonInfo}, null, changeQuickRedirect, true, 39635, new Class[]{FormEntity.class, ButtonInfo.class});
        if (result.isSupported) {
            return (org.json.JSONObject) result.result;
        } else if (formEntity == null || buttonInfo == null) {
            return null;
        } else {
            try {
                // Button info that does not parse leaves info null, which returns null just below.
                info = new org.json.JSONObject(buttonInfo.getInfo());
            } catch (Exception e) {
                info = null;
            }
            String submissionValue = null;
            if (info == null) {
                return null;
            }
            // Submit buttons need a non-empty form value; other buttons send only type and key.
            if (buttonInfo.isSubmitButton()) {
                submissionValue = formEntity.getSubmissionValue(null);
                if (TextUtils.isEmpty(submissionValue)) {
                    return null;
                }
            }
            org.json.JSONObject submission = new org.json.JSONObject();
            try {
                submission.put("type", info.optString("url"));
                org.json.JSONObject data = new org.json.JSONObject();
                data.put("key", info.optString("data"));
                if (submissionValue != null) {
                    // submissionValue must be JSON array text. If it is not, the exception is
                    // caught before "data" is attached, and the returned object holds only "type".
                    data.put("kvs", new JSONArray(submissionValue));
                }
                submission.put("data", data);
            } catch (Exception e) {
            }
            return submission;
        }
    }

    /**
     * Builds a standard AI button from the section text, with an icon read from the "icon-type"
     * key of the section's attrs JSON. Styling is layered: stroke by default, then solid and bold
     * for a primary button, then white stroke for the sender's side, which overrides both earlier
     * choices. Returns null for a missing or empty text.
     */
    private static ChatQAAIBtnView createAIBtnView(Context context, ChatQAMessageModel qaModel, ChatQAMessageModel.Answer wholeAnswer, int minBtnHeight, boolean checkAutoCommand, String answerOid, AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer, new Integer(minBtnHeight), new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerOid, answerListener}, null, changeQuickRedirect, true, 39623, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, Integer.TYPE, Boolean.TYPE, String.class, AnswerListener.class});
        if (result.isSupported) {
            return (ChatQAAIBtnView) result.result;
        }
        String iconType = null;
        if (wholeAnswer != null && wholeAnswer.partAnswer != null) {
            String btnText = wholeAnswer.partAnswer.toString();
            if (TextUtils.isEmpty(btnText)) {
                return null;
            }
            // Process buttons use the mid text size, others the main size.
            int px = DensityUtils.getPxForRes(wholeAnswer.isProcessBtn ? R.dimen.imkit_new_msg_txt_main_size_mid : R.dimen.imkit_new_msg_txt_main_size);
            // Missing or non-JSON attrs make the parse fail; the exception is caught and iconType
            // stays null.
            try {
                iconType = JSON.parseObject(wholeAnswer.attrsStr).getString("icon-type");
            } catch (Exception e) {
            }
            String agentIcon = IconFontUtil.getAgentIcon(iconType);
            ChatQAAIBtnView btnView = new ChatQAAIBtnView(context);
            btnView.setIconMirror(false);
            btnView.setText(btnText, agentIcon);
            // isIBUAPP() allows two lines, otherwise the text is kept to one.
            btnView.setMaxLines(APPUtil.isIBUAPP() ? 2 : 1);
            btnView.setTextGravity(Gravity.CENTER);
            btnView.setMinimumHeight(minBtnHeight);
            btnView.setTextSize(px);
            btnView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
            btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_stroke_text));
            if (wholeAnswer.primaryBtn) {
                btnView.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
                btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_solid_text));
                btnView.setFakeBoldText(true);
            }
            if (qaModel.isSelfHolder) {
                btnView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke_white);
                btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_msg_txt_main_color_right));
            }
            if (btnView.getTextview() != null) {
                // The accessible label is the text as it was finally set.
                AccessibilityHelper.setAccessibleButton(btnView, btnView.getTextview().getText().toString());
            }
            // Click, creation and auto-pop wiring are shared with the contact buttons.
            setupBtnViewUserAction(btnView, qaModel, wholeAnswer, checkAutoCommand, answerOid, answerListener);
            return btnView;
        }
        return null;
    }

    /**
     * Contact buttons go through the B layout with the same arguments.
     */
    private static View createAIBtnTelView(Context context, ChatQAMessageModel qaModel, ChatQAMessageModel.Answer wholeAnswer, int minBtnHeight, int width, boolean checkAutoCommand, String answerOid, AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer, new Integer(minBtnHeight), new Integer(width), new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerOid, answerListener}, null, changeQuickRedirect, true, 39624, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        return createAIBtnTelViewB(context, qaModel, wholeAnswer, minBtnHeight, width, checkAutoCommand, answerOid, answerListener);
    }

    /**
     * Contact button built as a ChatQAAIBtnView: the btnType's icon, a single line, and the same
     * stroke, primary and sender-side layering as createAIBtnView, except that primary text takes
     * a fixed white color.
     */
    private static ChatQAAIBtnView createAIBtnTelViewA(Context context, ChatQAMessageModel qaModel, ChatQAMessageModel.Answer wholeAnswer, int minBtnHeight, boolean checkAutoCommand, String answerOid, AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer, new Integer(minBtnHeight), new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerOid, answerListener}, null, changeQuickRedirect, true, 39625, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, Integer.TYPE, Boolean.TYPE, String.class, AnswerListener.class});
        if (result.isSupported) {
            return (ChatQAAIBtnView) result.result;
        }
        if (wholeAnswer != null && wholeAnswer.partAnswer != null) {
            String btnText = wholeAnswer.partAnswer.toString();
            if (TextUtils.isEmpty(btnText)) {
                return null;
            }
            int px = DensityUtils.getPxForRes(wholeAnswer.isProcessBtn ? R.dimen.imkit_new_msg_txt_main_size_mid : R.dimen.imkit_new_msg_txt_main_size);
            String icon = IMAIIconType.getIcon(wholeAnswer.btnType, false);
            ChatQAAIBtnView btnView = new ChatQAAIBtnView(context);
            btnView.setText(btnText, icon);
            btnView.setMaxLines(1);
            btnView.setTextGravity(Gravity.CENTER);
            btnView.setMinimumHeight(minBtnHeight);
            btnView.setTextSize(px);
            btnView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
            btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_stroke_text));
            if (wholeAnswer.primaryBtn) {
                btnView.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
                btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.chat_color_ffffff));
                btnView.setFakeBoldText(true);
            }
            if (qaModel.isSelfHolder) {
                btnView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke_white);
                btnView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_msg_txt_main_color_right));
            }
            if (btnView.getTextview() != null) {
                AccessibilityHelper.setAccessibleButton(btnView, btnView.getTextview().getText().toString());
            }
            setupBtnViewUserAction(btnView, qaModel, wholeAnswer, checkAutoCommand, answerOid, answerListener);
            return btnView;
        }
        return null;
    }

    /**
     * Builds a contact button from a layout with icon, label, contact detail and arrow views, then
     * shares the free width between label and detail. The detail is the section's answerUrl only
     * for DID, TEL, MULTITEL and MAIL buttons, otherwise empty, and it is hidden unless
     * showContentDetail is set. Returns null for a missing or empty text.
     */
    private static View createAIBtnTelViewB(Context context, ChatQAMessageModel qaModel, ChatQAMessageModel.Answer wholeAnswer, int minBtnHeight, int width, boolean checkAutoCommand, String answerOid, AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer, new Integer(minBtnHeight), new Integer(width), new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerOid, answerListener}, null, changeQuickRedirect, true, 39626, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        if (wholeAnswer != null && wholeAnswer.partAnswer != null) {
            String btnText = wholeAnswer.partAnswer.toString();
            if (TextUtils.isEmpty(btnText)) {
                return null;
            }
            String contact = Arrays.asList(IMAIBtnType.DID.getCode(), IMAIBtnType.TEL.getCode(), IMAIBtnType.MULTITEL.getCode(), IMAIBtnType.MAIL.getCode()).contains(wholeAnswer.btnType) ? wholeAnswer.answerUrl : "";
            String icon = IMAIIconType.getIcon(wholeAnswer.btnType, true);
            View btnView = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ai_item_btn_tel_new, (ViewGroup) null);
            // Each child measures at its natural width for the split below.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            btnView.setMinimumHeight(minBtnHeight);
            IMKitFontView iconView = (IMKitFontView) btnView.findViewById(R.id.btn_icon);
            iconView.setNeedMirror(false);
            // The icon comes from the btnType, in the variant selected by true.
            iconView.setCode(icon);
            iconView.measure(makeMeasureSpec, makeMeasureSpec);
            IMTextView textView = (IMTextView) btnView.findViewById(R.id.btn_text);
            textView.setText(btnText);
            textView.measure(makeMeasureSpec, makeMeasureSpec);
            IMTextView numView = (IMTextView) btnView.findViewById(R.id.btn_num);
            IMViewUtil.setText(numView, IMLocaleUtil.keepTextLTR(contact), true);
            if (!wholeAnswer.showContentDetail) {
                // A hidden detail is still measured below; its width then takes part in the split.
                numView.setVisibility(View.GONE);
            }
            numView.measure(makeMeasureSpec, makeMeasureSpec);
            IMKitFontView arrowView = (IMKitFontView) btnView.findViewById(R.id.btn_arrow);
            arrowView.setCode(IconFontUtil.icon_forward);
            arrowView.measure(makeMeasureSpec, makeMeasureSpec);
            // Room for label plus detail is the width minus the icon and arrow widths minus 30dp.
            // Example: width 900, icon 40, arrow 30, 30dp = 90 → textSpace 740 and halfSpace 370.
            int textSpace = width - iconView.getMeasuredWidth() - arrowView.getMeasuredWidth() - DensityUtils.dp2px(30.0d);
            int halfSpace = textSpace / 2;
            // Both too wide: the detail is capped at half and the label is left alone. Only the
            // detail too wide: it gets what the label leaves. Only the label too wide: it gets
            // what the detail leaves. With textSpace 740: label 500 and detail 200 → label max
            // 540; label 300 and detail 600 → detail max 440.
            if (textView.getMeasuredWidth() > halfSpace && numView.getMeasuredWidth() > halfSpace) {
                numView.setMaxWidth(halfSpace);
            } else if (numView.getMeasuredWidth() > halfSpace) {
                numView.setMaxWidth(textSpace - textView.getMeasuredWidth());
            } else if (textView.getMeasuredWidth() > halfSpace) {
                textView.setMaxWidth(textSpace - numView.getMeasuredWidth());
            }
            // Screen readers hear label and detail together, separated by a space.
            AccessibilityHelper.setAccessibleButton(btnView, textView.getText().toString() + " " + numView.getText().toString());
            setupBtnViewUserAction(btnView, qaModel, wholeAnswer, checkAutoCommand, answerOid, answerListener);
            return btnView;
        }
        return null;
    }

    /**
     * Wires a button view. A tap packs the section, order id, attrs, ext, token and the tapped
     * view into IMAIBtnData for onAIBtnClick. Creation is reported through onAIBTNCreated. When
     * auto commands are checked, a VAC_QUESTION button also fires autoPop at once with its
     * answerUrl as data and its submitType as type. Nothing is wired when the view, section or
     * model is missing.
     */
    private static void setupBtnViewUserAction(final View view, final ChatQAMessageModel qaModel, final ChatQAMessageModel.Answer answer, boolean checkAutoCommand, final String answerOid, final AnswerListener listener) {
        if (PatchProxy.proxy(new Object[]{view, qaModel, answer, new Byte(checkAutoCommand ? (byte) 1 : (byte) 0), answerOid, listener}, null, changeQuickRedirect, true, 39627, new Class[]{View.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, Boolean.TYPE, String.class, AnswerListener.class}).isSupported) {
            return;
        }
        if (view != null && answer != null && qaModel != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View btnView) {
                    if (PatchProxy.proxy(new Object[]{btnView}, this, changeQuickRedirect, false, 39711, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    IMAIBtnData btnData = new IMAIBtnData();
                    btnData.btnType = answer.btnType;
                    btnData.answer = answer;
                    btnData.answerOid = answerOid;
                    btnData.attrsStr = answer.attrsStr;
                    // Ext and token are read when the tap happens, so later changes to the model
                    // are included.
                    btnData.aiAnswerExt = qaModel.aiAnswerExt;
                    btnData.aiToken = qaModel.aiToken;
                    btnData.btnView = btnView;
                    IMAIAnswerListener answerListener = listener;
                    if (answerListener != null) {
                        answerListener.onAIBtnClick(view.getContext(), btnData);
                    }
                }
            });
            if (listener != null) {
                listener.onAIBTNCreated(answer, view);
            }
            // Only VAC_QUESTION buttons pop on creation; all other types wait for a tap.
            if (checkAutoCommand && TextUtils.equals(IMAIBtnType.VAC_QUESTION.getCode(), answer.btnType)) {
                IMAIAutoPop autoPop = new IMAIAutoPop();
                autoPop.category = answer.btnType;
                autoPop.data = answer.answerUrl;
                autoPop.type = answer.submitType;
                autoPop.aiAnswerExt = qaModel.aiAnswerExt;
                if (listener != null) {
                    listener.autoPop(autoPop);
                }
            }
        }
    }

    /**
     * Builds one image tile and records its URL on the model; a tap passes qaModel.imagesUrl and
     * the tapped url to onImgClick. imageCount comes from the parsed decorates, not from how many
     * tiles were built so far. Returns null without a context, model or URL.
     */
    private static View createImageView(Context context, final ChatQAMessageModel qaModel, final int contentWidth, final String url, final AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, new Integer(contentWidth), url, answerListener}, null, changeQuickRedirect, true, 39628, new Class[]{Context.class, ChatQAMessageModel.class, Integer.TYPE, String.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        if (context == null || qaModel == null || TextUtils.isEmpty(url)) {
            return null;
        }
        int imageCount = qaModel.imageCount;
        qaModel.addImageUrl(url);
        final IMImageView imageView = new IMImageView(context);
        imageView.setCropToPadding(true);
        // Until a bitmap arrives the tile is 30dp tall and at least 30dp wide; 160dp is the
        // tallest a single still image may become.
        int minSize = DensityUtils.dp2px(context, 30.0d);
        final int maxHeight = DensityUtils.dp2px(context, 160.0d);
        int pxForRes = DensityUtils.getPxForRes(R.dimen.imkit_qa_flex_divider);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, minSize);
        imageView.setLayoutParams(layoutParams);
        imageView.setMinimumWidth(minSize);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.drawable.imkit_chat_qa_img_border);
        // Several images, or a URL ending in gif, give a square tile shown directly: half of
        // contentWidth minus the divider for several, the whole of it for one. Example: width 600,
        // divider 8, 3 images → (600 − 8) / 2 = 296 on each side; one gif → 592.
        if (imageCount > 1 || url.endsWith("gif")) {
            layoutParams.height = (contentWidth - pxForRes) / (imageCount > 1 ? 2 : 1);
            layoutParams.width = layoutParams.height;
            IMImageLoaderUtil.displayCommonImg(url, imageView);
        } else {
            // A single still image is loaded as a bitmap so its aspect ratio can size the tile.
            IMImageLoaderUtil.loadCommonBitmap(url, imageView, new CTIMImageLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadingFailed(String imageUrl, ImageView loadedView, Throwable th) {
                }

                @Override
                public void onLoadingStarted(String imageUrl, ImageView loadedView) {
                }

                @Override
                public void onLoadingComplete(String imageUrl, ImageView loadedView, Bitmap bitmap) {
                    if (PatchProxy.proxy(new Object[]{imageUrl, loadedView, bitmap}, this, changeQuickRedirect, false, 39712, new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                        return;
                    }
                    // Resizing happens only once the bitmap is known; a failed load leaves the
                    // 30dp placeholder size.
                    ChatBaseFAQUtil.fixImageSize(imageView, contentWidth, bitmap, maxHeight);
                }
            });
        }
        // The tile is announced as a button with the image description and hint.
        AccessibilityHelper.setAccessibleInfo(imageView, AccessibilityConfig.imageDescription() + " ", Button.class.getName(), AccessibilityConfig.imageHint());
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39713, new Class[]{View.class}).isSupported || answerListener == null) {
                    return;
                }
                answerListener.onImgClick(v, qaModel.imagesUrl, url);
            }
        });
        return imageView;
    }

    /**
     * Fits the bitmap into at most viewMaxWidth by maxHeight, keeping its aspect ratio. Portrait
     * or square images take the full height and a proportional width, drawn from the start edge;
     * landscape images take the full width and a proportional height. Examples in a 552 by 320
     * box: 300×600 → width min(552, 0.5 × 320 = 160) = 160, height 320; 800×400 → height min(320,
     * 0.5 × 552 = 276) = 276, width 552.
     */
    private static void fixImageSize(ImageView imageView, int viewMaxWidth, Bitmap originBm, int maxHeight) {
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(viewMaxWidth), originBm, new Integer(maxHeight)}, null, changeQuickRedirect, true, 39629, new Class[]{ImageView.class, Integer.TYPE, Bitmap.class, Integer.TYPE}).isSupported || imageView == null || originBm == null) {
            return;
        }
        int width = originBm.getWidth();
        int height = originBm.getHeight();
        if (width <= height) {
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            viewMaxWidth = Math.min(viewMaxWidth, (int) (width * 1.0f / height * maxHeight));
        } else {
            maxHeight = Math.min(maxHeight, (int) (height * 1.0f / width * viewMaxWidth));
        }
        // Layout params are changed in place; the new size takes effect when the view is next laid
        // out.
        imageView.getLayoutParams().height = maxHeight;
        imageView.getLayoutParams().width = viewMaxWidth;
        imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), originBm));
    }

    /**
     * Sets start and end margins, which follow layout direction, plus top and bottom margins on
     * params, and returns the same object; null params are replaced by MATCH_PARENT by
     * WRAP_CONTENT.
     */
    private static LinearLayout.LayoutParams setupViewLayoutParams(LinearLayout.LayoutParams params, int start, int top, int end, int bottom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, new Integer(start), new Integer(top), new Integer(end), new Integer(bottom)}, null, changeQuickRedirect, true, 39616, new Class[]{LinearLayout.LayoutParams.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (LinearLayout.LayoutParams) result.result;
        }
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMarginStart(start);
        params.setMarginEnd(end);
        params.topMargin = top;
        params.bottomMargin = bottom;
        return params;
    }

    /**
     * Renders sections from currentIndex onward. Flowing messages handle one section at a time and
     * start the next from the previous one's done callback, so the text types out in order. Other
     * messages build the whole list in one loop and report done straight away. done fires with the
     * layout once the index passes the end, and at once for an empty list.
     */
    private static void setupSectionViewsForAnswer(final Context context, final List<ChatQAMessageModel.Answer> wholeAnswers, final int currentIndex, final LinearLayout answerLayout, final IMAnswerSectionModel sectionModel, final IMFlowViewShowListener showListener) {
        if (PatchProxy.proxy(new Object[]{context, wholeAnswers, new Integer(currentIndex), answerLayout, sectionModel, showListener}, null, changeQuickRedirect, true, 39614, new Class[]{Context.class, List.class, Integer.TYPE, LinearLayout.class, IMAnswerSectionModel.class, IMFlowViewShowListener.class}).isSupported) {
            return;
        }
        if (Utils.emptyList(wholeAnswers) || currentIndex >= wholeAnswers.size()) {
            if (showListener != null) {
                showListener.done(answerLayout);
            }
        } else if (sectionModel.qaModel.isFlowMessage) {
            // flowing messages are laid out one section after another
            setupSingleSectionViewForAnswer(context, wholeAnswers.get(currentIndex), answerLayout, sectionModel, new IMFlowViewShowListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void done(View currentView) {
                    if (PatchProxy.proxy(new Object[]{currentView}, this, changeQuickRedirect, false, 39710, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatBaseFAQUtil.setupSectionViewsForAnswer(context, wholeAnswers, currentIndex + 1, answerLayout, sectionModel, showListener);
                }
            });
        } else {
            for (ChatQAMessageModel.Answer answer : wholeAnswers) {
                setupSingleSectionViewForAnswer(context, answer, answerLayout, sectionModel, null);
            }
            if (showListener != null) {
                showListener.done(answerLayout);
            }
        }
    }

    /**
     * Builds the view for one section, picks its margins and adds it to answerLayout. Consecutive
     * IMAGE sections share one flex group and consecutive BTN sections share another, both kept in
     * the section model; any other section type ends the current group. The section model's
     * counters record what was built, and done is reported here unless a flowing text view will
     * report it after typing. A null section reports done(null).
     */
    public static void setupSingleSectionViewForAnswer(Context context, ChatQAMessageModel.Answer wholeAnswer, LinearLayout answerLayout, IMAnswerSectionModel sectionModel, IMFlowViewShowListener showListener) {
        if (PatchProxy.proxy(new Object[]{context, wholeAnswer, answerLayout, sectionModel, showListener}, null, changeQuickRedirect, true, 39615, new Class[]{Context.class, ChatQAMessageModel.Answer.class, LinearLayout.class, IMAnswerSectionModel.class, IMFlowViewShowListener.class}).isSupported) {
            return;
        }
        if (wholeAnswer == null) {
            if (showListener != null) {
                showListener.done(null);
                return;
            }
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // partIndex against totalSections decides the outer margins: the first and last sections
        // sit a small divider from the edge, inner ones 6dp apart. With 3 sections, index 0 is
        // first and index 2 is last.
        boolean isFirst = wholeAnswer.partIndex == 0;
        boolean isLast = wholeAnswer.partIndex == sectionModel.totalSections - 1;
        int largeDivider = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
        int smallDivider = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1);
        int topMargin = isFirst ? smallDivider : DensityUtils.dp2px(6.0d);
        int bottomMargin = isLast ? smallDivider : DensityUtils.dp2px(6.0d);
        // A non-image section drops the image group, so the next image starts a new group; buttons
        // follow the same rule.
        if (wholeAnswer.type != IMAISectionType.IMAGE) {
            sectionModel.imageViewGroup = null;
        }
        if (wholeAnswer.type != IMAISectionType.BTN) {
            sectionModel.buttonViewGroup = null;
        }
        View view = null;
        // a flowing text view reports done itself once its typing animation ends
        boolean waitForTyping = false;
        // view becomes whatever addChildView returns, and it is added to the layout at the end;
        // the duplicate check lets later tiles of the same group pass through harmlessly.
        if (wholeAnswer.type == IMAISectionType.IMAGE) {
            if (sectionModel.imageViewGroup == null) {
                sectionModel.imageViewGroup = new IMKitFlexBoxLayout(context, 1, 3, 2);
                sectionModel.imageViewGroup.setDivider(R.drawable.imkit_chat_qa_module_flex_divider);
            }
            // The group's margins are set once, when it has no layout params yet, so the first
            // image of a run decides them.
            if (sectionModel.imageViewGroup.getLayoutParams() == null) {
                setupViewLayoutParams(layoutParams, smallDivider, topMargin, smallDivider, bottomMargin);
                sectionModel.imageViewGroup.setLayoutParams(layoutParams);
            }
            View imageView = createImageView(context, sectionModel.qaModel, sectionModel.contentWidth, wholeAnswer.answerUrl, sectionModel.answerListener);
            if (imageView != null) {
                view = sectionModel.imageViewGroup.addChildView(imageView, null);
            }
            // imageSize counts image sections even when an empty URL produced no tile.
            sectionModel.imageSize++;
        } else if (wholeAnswer.type == IMAISectionType.BTN) {
            int btnHeight = wholeAnswer.btnHeight();
            if (sectionModel.buttonViewGroup == null) {
                sectionModel.buttonViewGroup = new IMKitFlexBoxLayout(context, 1, 0, 2);
                sectionModel.buttonViewGroup.setDivider(R.drawable.imkit_chat_qa_module_flex_divider);
            }
            int groupTopMargin;
            int sideMargin;
            // Process buttons: flex direction 1, large top margin, no side or bottom margin.
            if (wholeAnswer.isProcessBtn) {
                sectionModel.buttonViewGroup.setFlexDirection(1);
                groupTopMargin = largeDivider;
                sideMargin = 0;
                bottomMargin = 0;
            } else {
                groupTopMargin = topMargin;
                sideMargin = smallDivider;
            }
            // A group that already has params only updates its bottom margin, so the last button
            // of a run sets the space below the whole group.
            if (sectionModel.buttonViewGroup.getLayoutParams() == null) {
                setupViewLayoutParams(layoutParams, sideMargin, groupTopMargin, sideMargin, bottomMargin);
                sectionModel.buttonViewGroup.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams groupParams = (LinearLayout.LayoutParams) sectionModel.buttonViewGroup.getLayoutParams();
                groupParams.bottomMargin = bottomMargin;
                sectionModel.buttonViewGroup.setLayoutParams(groupParams);
            }
            View btnView;
            if (isBTNTelOrMail(wholeAnswer)) {
                ChatQAMessageModel qaModel = sectionModel.qaModel;
                btnView = createAIBtnTelView(context, qaModel, wholeAnswer, btnHeight, sectionModel.contentWidth, sectionModel.checkAutoPop, String.valueOf(qaModel.answerOrd), sectionModel.answerListener);
            } else {
                ChatQAMessageModel qaModel = sectionModel.qaModel;
                btnView = createAIBtnView(context, qaModel, wholeAnswer, btnHeight, sectionModel.checkAutoPop, String.valueOf(qaModel.answerOrd), sectionModel.answerListener);
            }
            // checkBtnWidth decides whether process buttons may wrap their content. For a
            // ChatQAAIBtnView the total is recomputed from all process buttons; any other view
            // adds the full row width, which pushes the total past the limit. Example: content
            // 552, small divider 8 → limit 536; process buttons totalling 400 → WRAP_CONTENT; add
            // a contact button → 400 + 536 > 536 → MATCH_PARENT.
            int maxBtnsWidth = sectionModel.contentWidth - (smallDivider * 2);
            if (sectionModel.checkBtnWidth) {
                if (btnView instanceof ChatQAAIBtnView) {
                    sectionModel.btnsWidth = IMProcessViewManager.measureAllProcessBtnWidth((ChatQAAIBtnView) btnView, sectionModel.processBtnList);
                } else {
                    sectionModel.btnsWidth += maxBtnsWidth;
                }
            }
            int btnWidth;
            // -2 is WRAP_CONTENT and -1 MATCH_PARENT. Process buttons wrap only when their total
            // is known and fits; every other button fills its row.
            if (wholeAnswer.isProcessBtn && sectionModel.btnsWidth > 0 && sectionModel.btnsWidth <= maxBtnsWidth) {
                btnWidth = -2;
            } else {
                btnWidth = -1;
            }
            if (btnView != null) {
                FlexboxLayout.LayoutParams btnParams = new FlexboxLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Non-process buttons grow and always start a new line; process buttons keep their
                // width and line up side by side.
                btnParams.setFlexGrow(wholeAnswer.isProcessBtn ? 0.0f : 1.0f);
                btnParams.setWrapBefore(!wholeAnswer.isProcessBtn);
                view = sectionModel.buttonViewGroup.addChildView(btnView, btnParams);
            }
            // otherSize counts the button section even when its view came back null.
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.TABLE) {
            // Tables, process lists, maps, forms, order lists and BU selections each get their own
            // view with margins from the helper, and each raises otherSize, so an answer holding
            // one is never single-image-only.
            view = TableViewManager.createTableView(context, wholeAnswer, sectionModel.contentWidth, sectionModel.uriListener);
            setupViewLayoutParams(layoutParams, smallDivider, topMargin, smallDivider, bottomMargin);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.PROCESS_LIST) {
            view = IMProcessViewManager.createProcessList(context, wholeAnswer, isFirst, sectionModel);
            // A process list always gets the large divider above it, and the bigger page divider
            // below when it is the last section.
            setupViewLayoutParams(layoutParams, smallDivider, largeDivider, smallDivider, isLast ? DensityUtils.getPxForRes(R.dimen.imkit_page_divider_3) : bottomMargin);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.LINE) {
            // A LINE section is a 1px rule with equal page-divider margins above and below; it
            // raises no counter, so it does not change the single-image-only flag.
            view = createDividerView(context);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            int lineMargin = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_3);
            setupViewLayoutParams(lineParams, smallDivider, lineMargin, smallDivider, lineMargin);
            view.setLayoutParams(lineParams);
        } else if (wholeAnswer.type == IMAISectionType.IMGS) {
            view = createImagePickerView(context, sectionModel.qaModel, wholeAnswer);
            // The image pager has no side margins and large dividers only between sections, none
            // at the answer's edges.
            setupViewLayoutParams(layoutParams, 0, isFirst ? 0 : largeDivider, 0, isLast ? 0 : largeDivider);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.MAP) {
            view = createMapView(context, sectionModel.qaModel, wholeAnswer, sectionModel.answerListener);
            setupViewLayoutParams(layoutParams, smallDivider, topMargin, smallDivider, bottomMargin);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.FTCARD) {
            view = createFTCARDView(context, sectionModel.qaModel, wholeAnswer, sectionModel.answerListener);
            // The form spans the full width with no side margins.
            setupViewLayoutParams(layoutParams, 0, topMargin, 0, bottomMargin);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.ORDER_LIST) {
            view = createOrderView(context, sectionModel.qaModel, wholeAnswer, sectionModel.answerListener);
            // The order list has no side or bottom margin.
            setupViewLayoutParams(layoutParams, 0, topMargin, 0, 0);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.type == IMAISectionType.CHANNEL_LIST) {
            view = createChannelSelectView(context, sectionModel.qaModel, wholeAnswer, sectionModel.answerListener);
            setupViewLayoutParams(layoutParams, smallDivider, topMargin, smallDivider, bottomMargin);
            view.setLayoutParams(layoutParams);
            sectionModel.otherSize++;
        } else if (wholeAnswer.partAnswer != null && !TextUtils.isEmpty(wholeAnswer.partAnswer.toString())) {
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Paragraph text is indented 16dp when isFirstInParagraph() is true, and not at all
            // otherwise.
            int startMargin = wholeAnswer.isFirstInParagraph() ? DensityUtils.dp2px(16.0d) : 0;
            // Text at the top or bottom of the answer gets the large divider instead of the small
            // one.
            if (isFirst) {
                topMargin = largeDivider;
            }
            if (isLast) {
                bottomMargin = largeDivider;
            }
            if (!wholeAnswer.isKindlyRemind() && wholeAnswer.paragraphData == null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // plain text joins the previous plain text view when there is one
                if (answerLayout.getChildCount() > 0) {
                    // A child qualifies only when it has no tag (marker and paragraph views carry
                    // TRUE) and is a flow text view; its text is copied so the new part is
                    // appended after it.
                    View lastChild = answerLayout.getChildAt(answerLayout.getChildCount() - 1);
                    if (lastChild.getTag() == null && lastChild instanceof IMFlowTextView) {
                        builder.append(((IMTextView) lastChild).getText());
                        view = lastChild;
                    }
                }
                // Without a mergeable view, a fresh text view is created and counted; merged text
                // adds nothing to textSize.
                if (view == null) {
                    view = createTextView(context, wholeAnswer, startMargin, sectionModel);
                    setupViewLayoutParams(textParams, smallDivider, topMargin, smallDivider, bottomMargin);
                    view.setLayoutParams(textParams);
                    sectionModel.textSize++;
                }
                // Flowing messages animate the new part onto the existing text and call
                // showListener when typing ends. The view is added here because the shared add at
                // the end is skipped for them.
                waitForTyping = sectionModel.qaModel.isFlowMessage;
                IMFlowTextView flowTextView = (IMFlowTextView) view;
                if (waitForTyping) {
                    flowTextView.setOnTypeListener(showListener);
                    flowTextView.appendTextAnimate(builder, wholeAnswer.partAnswer);
                    addToAnswerLayout(answerLayout, view);
                } else {
                    // Static messages set the combined text with links again, replacing the merged
                    // view's old content.
                    builder.append(wholeAnswer.partAnswer);
                    URLUtils.changeHttpOrTelURLView((IMTextView) view, builder, !sectionModel.qaModel.isSelfHolder, false, sectionModel.uriListener);
                }
            } else {
                // Paragraph and kindly-remind text always get their own view, tagged TRUE so plain
                // text after it never joins it.
                IMFlowTextView textView = createTextView(context, wholeAnswer, startMargin, sectionModel);
                view = textView;
                textView.setMinHeight(0);
                textView.setTag(Boolean.TRUE);
                ChatQADecorate.ParagraphData paragraphData = wholeAnswer.paragraphData;
                // The first part of a paragraph sits 2dp from its neighbours, or the large divider
                // at the answer's edges.
                if (paragraphData != null && paragraphData.firstInParagraph) {
                    topMargin = isFirst ? largeDivider : DensityUtils.dp2px(2.0d);
                    bottomMargin = isLast ? largeDivider : DensityUtils.dp2px(2.0d);
                }
                setupViewLayoutParams(textParams, smallDivider, topMargin, smallDivider, bottomMargin);
                textView.setLayoutParams(textParams);
                // Kindly-remind text is shown bold.
                if (wholeAnswer.isKindlyRemind()) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // Counted as other content, so an answer with a paragraph list is never
                // single-image-only.
                sectionModel.otherSize++;
            }
        }
        // Only text views keep their screen-reader focus; groups and custom views have theirs
        // cleared.
        if (!(view instanceof TextView)) {
            AccessibilityHelper.clearAccessibility(view);
        }
        // Everything except flowing text is added and reported here; a null view adds nothing, but
        // done(null) still fires so a flowing chain keeps going.
        if (!waitForTyping) {
            addToAnswerLayout(answerLayout, view);
            if (showListener != null) {
                showListener.done(view);
            }
        }
    }

    /**
     * Rebuilds the action bar. It is always cleared first, even when the new list is empty or the
     * context is missing. Each ExtraBTN with a name then gets a 1px divider above it and a
     * full-width button with item-divider margins. Null entries and nameless buttons are skipped
     * without a divider.
     */
    public static void setupExtraBtns(Context context, IMLinearLayout answerActionBar, List<ChatQAMessageModel.ExtraBTN> buttons, ExtraBtnListener extraBtnListener) {
        if (PatchProxy.proxy(new Object[]{context, answerActionBar, buttons, extraBtnListener}, null, changeQuickRedirect, true, 39640, new Class[]{Context.class, IMLinearLayout.class, List.class, ExtraBtnListener.class}).isSupported) {
            return;
        }
        if (answerActionBar == null) {
            return;
        }
        answerActionBar.removeAllViews();
        if (Utils.emptyList(buttons) || context == null) {
            return;
        }
        for (ChatQAMessageModel.ExtraBTN extraBTN : buttons) {
            if (extraBTN != null) {
                View actionBTN = getActionBTN(context, extraBTN, extraBtnListener);
                if (actionBTN != null) {
                    View actionDivider = getActionDivider(context);
                    if (actionDivider != null) {
                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dividerParams.height = 1;
                        answerActionBar.addView(actionDivider, dividerParams);
                    }
                    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    btnParams.bottomMargin = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_qa_item_divider);
                    btnParams.topMargin = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_qa_item_divider);
                    answerActionBar.addView(actionBTN, btnParams);
                }
            }
        }
        if (extraBtnListener != null) {
            extraBtnListener.onShow(true);
        }
    }

    /**
     * A new divider is inflated for every button, since a view can have only one parent.
     */
    private static View getActionDivider(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39641, new Class[]{Context.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        return LayoutInflater.from(context).inflate(R.layout.imkit_include_chat_faq_divider, (ViewGroup) null);
    }

    /**
     * Returns null for a button without a name. Otherwise it builds a text button tagged with
     * btn.action, sends taps to onBTNClick, and reports it through onBTNCreated before returning
     * it.
     */
    private static View getActionBTN(Context context, final ChatQAMessageModel.ExtraBTN btn, final ExtraBtnListener extraBtnListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, btn, extraBtnListener}, null, changeQuickRedirect, true, 39642, new Class[]{Context.class, ChatQAMessageModel.ExtraBTN.class, ExtraBtnListener.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (TextUtils.isEmpty(btn.name)) {
            return null;
        } else {
            IMTextView btnView = (IMTextView) LayoutInflater.from(context).inflate(R.layout.imkit_include_chat_faq_action, (ViewGroup) null);
            btnView.setText(btn.name);
            btnView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39694, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ExtraBtnListener listener = extraBtnListener;
                    if (listener != null) {
                        listener.onBTNClick(v, btn);
                    }
                }
            });
            btnView.setTag(btn.action);
            if (extraBtnListener != null) {
                extraBtnListener.onBTNCreated(btnView, btn);
            }
            return btnView;
        }
    }

    /**
     * Fills a flex box with one chip per menu question, replacing any old chips; an empty list
     * hides the box. Each chip holds its AIQModel in its tag, and the shared click logic reads it
     * back from the tapped view rather than capturing an index.
     */
    public static void setupMenuList(FlexboxLayout flexBox, List<AIQModel> menus, final MenuListener menuListener) {
        if (PatchProxy.proxy(new Object[]{flexBox, menus, menuListener}, null, changeQuickRedirect, true, 39636, new Class[]{FlexboxLayout.class, List.class, MenuListener.class}).isSupported) {
            return;
        }
        if (flexBox == null) {
            return;
        }
        if (Utils.emptyList(menus)) {
            flexBox.setVisibility(View.GONE);
        } else {
            if (menuListener != null) {
                menuListener.onShow();
            }
            flexBox.setVisibility(View.VISIBLE);
            // Size is read before the old chips are removed; it decides the chip width against
            // largeMenuLimit.
            int size = menus.size();
            flexBox.removeAllViews();
            Context context = flexBox.getContext();
            int horizontalPadding = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
            int verticalPadding = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
            int textSize = DensityUtils.sp2px(13.0f);
            int itemWidth = size <= largeMenuLimit ? -1 : -2;
            for (int i = 0; i < size; i++) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // flexGrow 1 lets wrapped chips stretch to fill the rest of their row.
                layoutParams.setFlexGrow(1.0f);
                IMTextView menuView = new IMTextView(flexBox.getContext());
                menuView.setMinHeight(DensityUtils.dp2px(32.0d));
                menuView.setBackgroundResource(R.drawable.imkit_qa_answer_menu_bg);
                menuView.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue));
                // The unit matches the sp2px value computed above.
                menuView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                menuView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                menuView.setGravity(Gravity.CENTER);
                // isIBUAPP() allows two lines per chip, otherwise one.
                menuView.setMaxLines(APPUtil.isIBUAPP() ? 2 : 1);
                menuView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39689, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        Object tag = v.getTag();
                        if (tag instanceof AIQModel) {
                            AIQModel menu = (AIQModel) tag;
                            MenuListener listener = menuListener;
                            if (listener != null) {
                                listener.onClick(menu);
                            }
                        }
                    }
                });
                AIQModel menu = menus.get(i);
                menuView.setTag(menu);
                menuView.setText(menu.questionStr);
                flexBox.addView(menuView, layoutParams);
                AccessibilityHelper.setAccessibleButton(menuView, "");
                if (menuListener != null) {
                    menuListener.itemCreated(menuView);
                }
            }
        }
    }

    /**
     * Shows or hides the agent-transfer and order actions from faqData, wires their taps, and
     * reports which are shown. The agent part is handled only when its divider exists, and the
     * order part only when both its views exist; a part that is not handled counts as not shown.
     */
    public static void setupOrderAndAgentBtn(ChatFaqImp faqData, int ibuProductId, View actionView, final OrderAndAgentListener orderAgentListener) {
        if (PatchProxy.proxy(new Object[]{faqData, new Integer(ibuProductId), actionView, orderAgentListener}, null, changeQuickRedirect, true, 39637, new Class[]{ChatFaqImp.class, Integer.TYPE, View.class, OrderAndAgentListener.class}).isSupported) {
            return;
        }
        if (faqData == null || actionView == null) {
            return;
        }
        View agentDivider = actionView.findViewById(R.id.chat_qa_agent_divider);
        IMKitFontView agentAction = (IMKitFontView) actionView.findViewById(R.id.chat_qa_agent_action);
        boolean orderShown = false;
        agentAction.setNeedMirror(false);
        View orderDivider = actionView.findViewById(R.id.chat_qa_order_divider);
        IMTextView orderAction = (IMTextView) actionView.findViewById(R.id.chat_qa_order_action);
        AccessibilityHelper.setAccessibleButton(agentAction, "");
        AccessibilityHelper.setAccessibleButton(orderAction, "");
        boolean agentShown = false;
        if (agentDivider != null) {
            if (faqData.showAgentTransferButton()) {
                agentAction.setGravity(Gravity.CENTER_VERTICAL);
                agentAction.setVisibility(View.VISIBLE);
                agentDivider.setVisibility(View.VISIBLE);
                // Agent label fallback: faqData's text first, else the default string, replaced by
                // the product's configured tip text when ibuProductId has one.
                String agentText = faqData.getAgentText();
                if (TextUtils.isEmpty(agentText)) {
                    agentText = IMTextUtil.getString(R.string.key_im_servicechat_agentservice);
                    EBKAgentTipConfig.TipModel agentTip = EBKAgentTipConfig.getAgentTip(ibuProductId);
                    if (agentTip != null && !TextUtils.isEmpty(agentTip.agentText)) {
                        agentText = agentTip.agentText;
                    }
                }
                int pxForRes = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_txt_main_size);
                String icon = IconFontUtil.getAgentIcon(faqData.getAgentIcon());
                Spannable spannable = null;
                // With an icon, its glyph is put before the label and covered by a
                // ChatIconFontSpan whose sizes come from the main text size; without one, the
                // plain label is used.
                if (!TextUtils.isEmpty(icon)) {
                    spannable = new SpannableString(icon + agentText);
                    spannable.setSpan(new ChatIconFontSpan(DensityUtils.dp2px(4.0d) + pxForRes, DensityUtils.dp2px(1.0d) + pxForRes, (int) (pxForRes * 0.2)), 0, icon.length(), 33);
                }
                agentAction.setText(spannable != null ? spannable : agentText);
                agentAction.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39690, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        OrderAndAgentListener listener = orderAgentListener;
                        if (listener != null) {
                            listener.onAgent();
                        }
                    }
                });
                agentShown = true;
            } else {
                agentAction.setVisibility(View.GONE);
                agentDivider.setVisibility(View.GONE);
            }
        }
        if (orderAction != null && orderDivider != null) {
            if (faqData.showOrderButton()) {
                orderAction.setVisibility(View.VISIBLE);
                orderDivider.setVisibility(View.VISIBLE);
                orderAction.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39691, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        OrderAndAgentListener listener = orderAgentListener;
                        if (listener != null) {
                            listener.onOrder();
                        }
                    }
                });
                orderShown = true;
            } else {
                orderAction.setVisibility(View.GONE);
                orderDivider.setVisibility(View.GONE);
            }
        }
        if (orderAgentListener != null) {
            // Flags go order first, agent second, matching onShow's parameter order.
            orderAgentListener.onShow(orderShown, agentShown);
        }
    }

    /**
     * Binds an order card: title, description, and a click handler on both the card and its status
     * area that reports the same order. Returns false without touching the view when the view or
     * order is missing or the title is empty, and true once bound.
     */
    public static boolean updateOrderView(Context context, View orderView, final AIOrderInfo aiOrderInfo, final IMOrderClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, orderView, aiOrderInfo, listener}, null, changeQuickRedirect, true, 39639, new Class[]{Context.class, View.class, AIOrderInfo.class, IMOrderClickListener.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (orderView == null || aiOrderInfo == null || TextUtils.isEmpty(aiOrderInfo.title)) {
            return false;
        } else {
            LinearLayout statusContainer = (LinearLayout) orderView.findViewById(R.id.order_status_container);
            AppCompatTextView statusView = (IMTextView) orderView.findViewById(R.id.order_status);
            IMKitFontView arrowView = (IMKitFontView) orderView.findViewById(R.id.item_arrow);
            IMTextView desView = (IMTextView) orderView.findViewById(R.id.chat_order_des);
            IMTextView titleView = (IMTextView) orderView.findViewById(R.id.chat_order_title);
            desView.setText(aiOrderInfo.desp1);
            titleView.setText(aiOrderInfo.title);
            orderView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39692, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    IMOrderClickListener orderClickListener = listener;
                    if (orderClickListener != null) {
                        orderClickListener.onClick(v, aiOrderInfo);
                    }
                }
            });
            statusContainer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39693, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    IMOrderClickListener orderClickListener = listener;
                    if (orderClickListener != null) {
                        orderClickListener.onClick(v, aiOrderInfo);
                    }
                }
            });
            // The arrow appears only when the order has an action URL, and the status area only
            // when there is status text.
            if (!TextUtils.isEmpty(aiOrderInfo.orderActionUrl)) {
                arrowView.setCode(IconFontUtil.icon_forward);
                arrowView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(aiOrderInfo.status)) {
                statusContainer.setVisibility(View.VISIBLE);
            }
            IMViewUtil.setText(statusView, aiOrderInfo.status, true);
            // Status text is read back after it is set, so the spoken label matches what is shown;
            // the status view itself is silenced and its container speaks for it as a button.
            String statusDescription = AccessibilityConfig.orderStatusPrefix() + " " + statusView.getText().toString();
            AccessibilityHelper.clearAccessibility(statusView);
            AccessibilityHelper.setAccessibleInfo(statusContainer, statusDescription, Button.class.getName(), AccessibilityConfig.orderStatusHint());
            // The whole card is described by prefix, title and description, and the status is
            // placed in its reading order.
            AccessibilityHelper.setAccessibleDescription(orderView, AccessibilityConfig.orderPrefix() + " " + titleView.getText().toString() + " " + desView.getText().toString());
            AccessibilityHelper.setTraversalOrder(orderView, true, R.id.order_status);
            return true;
        }
    }

    /**
     * Inflates the order card layout without a parent; null without a context.
     */
    public static View getOrderView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39638, new Class[]{Context.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null) {
            return null;
        } else {
            return LayoutInflater.from(context).inflate(R.layout.imkit_item_chat_title_order, (ViewGroup) null);
        }
    }

    /**
     * Inflates the answer section layout that setupAnswerView expects; null without a context.
     */
    public static View getAnswerSectionView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39612, new Class[]{Context.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null) {
            return null;
        } else {
            return LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_qa_content, (ViewGroup) null);
        }
    }

    /**
     * Binds the question-list card: a bold title, a refresh action with an icon, and a ChatQaView
     * paging through qaList by countPerPage starting at nextPage. An empty list hides the card; a
     * filled one logs an exposure of the questions actually set and logs each click. The refresh
     * action appears only when ChatQaView reports more pages, and its result updates the model's
     * page and logs a new exposure.
     */
    public static void setupQListView(View listView, final ChatQAMessageModel qaModel, final IMQListViewModel qListData, boolean isLargeMenu, int nextPage, boolean isFakeModel, boolean isDetailMode, @ColorRes int dividerBackgroundRes, final Map<String, Object> ubtData, final QListListener qListListener) {
        if (PatchProxy.proxy(new Object[]{listView, qaModel, qListData, new Byte(isLargeMenu ? (byte) 1 : (byte) 0), new Integer(nextPage), new Byte(isFakeModel ? (byte) 1 : (byte) 0), new Byte(isDetailMode ? (byte) 1 : (byte) 0), new Integer(dividerBackgroundRes), ubtData, qListListener}, null, changeQuickRedirect, true, 39611, new Class[]{View.class, ChatQAMessageModel.class, IMQListViewModel.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Map.class, QListListener.class}).isSupported) {
            return;
        }
        if (listView != null && qListData != null) {
            IMTextView titleView = (IMTextView) listView.findViewById(R.id.chat_qa_guess_title_text);
            titleView.getPaint().setFakeBoldText(true);
            IMKitFontView refreshView = (IMKitFontView) listView.findViewById(R.id.faq_refresh);
            String icon = IconFontUtil.icon_faq_change_b;
            SpannableString spannableString = new SpannableString(icon + IMTextUtil.getString(R.string.imkit_chat_faq_refresh_next));
            // The span covers only the icon glyph, which comes before the refresh text.
            spannableString.setSpan(new ChatIconFontSpan(DensityUtils.sp2px(16.0f), DensityUtils.sp2px(14.0f), 4), 0, icon.length(), 33);
            refreshView.setText(spannableString);
            final ChatQaView chatQaView = (ChatQaView) listView.findViewById(R.id.chat_qa_list);
            List<AIQModel> list = qListData.qaList;
            String qaListTitle = qListData.qaListTitle;
            if (Utils.emptyList(list)) {
                listView.setVisibility(View.GONE);
            } else {
                if (qListListener != null) {
                    qListListener.onShow();
                }
                chatQaView.setDividerBgRes(dividerBackgroundRes);
                chatQaView.setQaData(list, qListData.countPerPage, nextPage, isFakeModel, isDetailMode);
                chatQaView.setOnItemClickedListener(new ChatQaView.OnItemClickedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClickedListener(AIQModel model, int indexOfCurrentPage, int allCount) {
                        if (PatchProxy.proxy(new Object[]{model, new Integer(indexOfCurrentPage), new Integer(allCount)}, this, changeQuickRedirect, false, 39681, new Class[]{AIQModel.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                            return;
                        }
                        IMQListClickListener listener = qListListener;
                        if (listener != null) {
                            listener.onQClick(model, indexOfCurrentPage, allCount);
                        }
                        // The click log uses the view's page index at tap time, not the nextPage
                        // the list was bound with.
                        ChatBaseFAQUtil.logFAQ(false, qaModel, null, model, chatQaView.getCurrentPageIndex(), indexOfCurrentPage, allCount, ubtData);
                    }
                });
                // Top padding separates the list from a title only when there is one.
                chatQaView.setPaddingRelative(0, TextUtils.isEmpty(qListData.qaListTitle) ? 0 : DensityUtils.getPxForRes(R.dimen.imkit_new_msg_qa_item_divider), 0, 0);
                listView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(qaListTitle)) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(qaListTitle);
                } else {
                    titleView.setVisibility(View.GONE);
                }
                // The exposure lists getRealSetData() rather than qaList, with its size as the
                // count and nextPage as the page.
                List<AIQModel> realSetData = chatQaView.getRealSetData();
                int count = realSetData != null ? realSetData.size() : 0;
                logFAQ(true, qaModel, realSetData, null, nextPage, 0, count, ubtData);
            }
            // isNeedRefresh is checked even when the list was empty and the card hidden.
            if (!chatQaView.isNeedRefresh()) {
                refreshView.setVisibility(View.GONE);
            } else {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39696, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        if (qListListener != null) {
                            qListListener.onRefresh();
                        }
                        chatQaView.refreshNextPage(new IMResultCallBack<Integer>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResult(IMResultCallBack.ErrorCode errorCode, Integer page, Exception exception) {
                                if (PatchProxy.proxy(new Object[]{errorCode, page, exception}, this, changeQuickRedirect, false, 39697, new Class[]{IMResultCallBack.ErrorCode.class, Integer.class, Exception.class}).isSupported) {
                                    return;
                                }
                                // A null page skips the page update and the log, but
                                // onRefreshResult still receives null.
                                if (page != null) {
                                    qaModel.setCurrentRefreshPage(page);
                                    List<AIQModel> refreshedData = chatQaView.getRealSetData();
                                    ChatBaseFAQUtil.logFAQ(true, qaModel, refreshedData, null, page, 0, refreshedData != null ? refreshedData.size() : 0, ubtData);
                                }
                                if (qListListener != null) {
                                    qListListener.onRefreshResult(page);
                                }
                            }
                        });
                    }
                });
            }
            AccessibilityHelper.enableAccessibilityFocus(titleView);
            AccessibilityHelper.setAccessibleButton(refreshView, AccessibilityConfig.refreshDescription());
            AccessibilityHelper.enableAccessibilityFocus(chatQaView);
            AccessibilityHelper.setTraversalOrder(refreshView, false, R.id.chat_qa_list);
        }
    }

    /**
     * Sets up the switch between the translated answer and its original. When the model has an
     * original and an original view is given, it logs the exposure, opens or hides the original
     * according to originStatus, and wires the switch to flip it. The source label and padding are
     * set last; a missing original view returns before they are set.
     */
    public static void setupOriginMsg(final ChatQAMessageModel qaModel, final IMQAExtraView qaExtraView, final ChatQAMessageModel originModel, final View originAnswerView, final OriginMsgListener originMsgListener) {
        if (PatchProxy.proxy(new Object[]{qaModel, qaExtraView, originModel, originAnswerView, originMsgListener}, null, changeQuickRedirect, true, 39643, new Class[]{ChatQAMessageModel.class, IMQAExtraView.class, ChatQAMessageModel.class, View.class, OriginMsgListener.class}).isSupported || qaModel == null || qaExtraView == null) {
            return;
        }
        final ViewGroup originLayout = (ViewGroup) qaExtraView.findViewById(R.id.origin_layout);
        final ViewGroup translateInfoLayout = (ViewGroup) qaExtraView.findViewById(R.id.ll_translate_from);
        boolean containOriginal = qaModel.containOriginal;
        qaExtraView.showOriginSwitch(containOriginal);
        if (containOriginal) {
            if (originAnswerView == null) {
                return;
            }
            IMLogWriterUtil.logOriginMsg("o_implus_aimsgtranslate", qaModel.currentMsgId(), qaModel.translateSource);
            // originStatus above 0 means the original was open, so a rebound view opens it again.
            if (qaModel.originStatus > 0) {
                openOriginAnswer(qaModel, qaExtraView, originModel, originAnswerView, originMsgListener);
            } else {
                hideOriginAnswer(qaModel, qaExtraView, originAnswerView);
            }
            originLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39695, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Tapping while open folds the original and restores 8dp of bottom padding;
                    // tapping while closed opens it and removes the bottom padding.
                    if (qaModel.originStatus > 0) {
                        translateInfoLayout.setPadding(0, DensityUtils.dp2px(6.0d), 0, DensityUtils.dp2px(8.0d));
                        IMLogWriterUtil.logOriginMsg("c_implus_aimsgtranslate_fold", qaModel.currentMsgId(), qaModel.translateSource);
                        ChatBaseFAQUtil.hideOriginAnswer(qaModel, qaExtraView, originAnswerView);
                        return;
                    }
                    translateInfoLayout.setPadding(0, DensityUtils.dp2px(6.0d), 0, DensityUtils.dp2px(0.0d));
                    IMLogWriterUtil.logOriginMsg("c_implus_aimsgtranslate", qaModel.currentMsgId(), qaModel.translateSource);
                    ChatBaseFAQUtil.openOriginAnswer(qaModel, qaExtraView, originModel, originAnswerView, originMsgListener);
                }
            });
        }
        boolean hasSource = !TextUtils.isEmpty(qaModel.translateSource);
        translateInfoLayout.setPadding(0, hasSource ? DensityUtils.dp2px(6.0d) : 0, 0, hasSource ? DensityUtils.dp2px(8.0d) : 0);
        qaExtraView.showSource(hasSource, IMTextUtil.getString(R.string.key_im_servicechat_translatedbyAI));
    }

    /**
     * Opens the original from originModel when given. Otherwise it shows loading, fetches the
     * model, passes it to onOriginModelGet and opens it. A failed fetch only stops loading, so
     * originStatus and the switch stay closed.
     */
    private static void openOriginAnswer(final ChatQAMessageModel qaModel, final IMQAExtraView qaExtraView, ChatQAMessageModel originModel, final View originAnswerView, final OriginMsgListener originMsgListener) {
        if (PatchProxy.proxy(new Object[]{qaModel, qaExtraView, originModel, originAnswerView, originMsgListener}, null, changeQuickRedirect, true, 39644, new Class[]{ChatQAMessageModel.class, IMQAExtraView.class, ChatQAMessageModel.class, View.class, OriginMsgListener.class}).isSupported) {
            return;
        }
        if (qaModel == null || qaExtraView == null) {
            return;
        }
        if (originModel != null) {
            internalOpenOrigin(qaModel, qaExtraView, originModel, originAnswerView, originMsgListener);
        } else {
            qaExtraView.startLoading();
            getOriginModel(qaExtraView.getContext(), qaModel, new IMResultCallBack<ChatQAMessageModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(IMResultCallBack.ErrorCode errorCode, ChatQAMessageModel loadedModel, Exception exception) {
                    if (PatchProxy.proxy(new Object[]{errorCode, loadedModel, exception}, this, changeQuickRedirect, false, 39699, new Class[]{IMResultCallBack.ErrorCode.class, ChatQAMessageModel.class, Exception.class}).isSupported) {
                        return;
                    }
                    qaExtraView.stopLoading();
                    if (errorCode == IMResultCallBack.ErrorCode.SUCCESS && loadedModel != null) {
                        if (originMsgListener != null) {
                            originMsgListener.onOriginModelGet(loadedModel);
                        }
                        ChatBaseFAQUtil.internalOpenOrigin(qaModel, qaExtraView, loadedModel, originAnswerView, originMsgListener);
                    }
                }
            });
        }
    }

    /**
     * Requests the message's extra data by its current message id; an empty id fails at once with
     * FAILED and sends no request.
     */
    private static void getOriginModel(final Context context, final ChatQAMessageModel qaModel, final IMResultCallBack<ChatQAMessageModel> callBack) {
        if (PatchProxy.proxy(new Object[]{context, qaModel, callBack}, null, changeQuickRedirect, true, 39648, new Class[]{Context.class, ChatQAMessageModel.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        String currentMsgId = qaModel == null ? null : qaModel.currentMsgId();
        if (TextUtils.isEmpty(currentMsgId)) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
                return;
            }
            return;
        }
        IMHttpClientManager.instance().sendRequest(new ChatMsgExtraAPI.ExtraRequest(currentMsgId), ChatMsgExtraAPI.ExtraResponse.class, (errorCode, extraResponse, exception) -> onOriginExtraResult(callBack, context, qaModel, errorCode, extraResponse, exception));
    }

    /**
     * Turns the extra-data reply into a model. A request error shows the load-fail toast, an empty
     * extra asks the chat view for a toast, and extra without an ext object shows the common error
     * toast; each of these reports FAILED. A usable ext is parsed as a non-clickable model, so its
     * links show a toast instead of opening, and it takes session, message, presenter and side
     * from the translated model.
     */
    private static void onOriginExtraResult(IMResultCallBack<ChatQAMessageModel> callBack, Context context, ChatQAMessageModel qaModel, IMResultCallBack.ErrorCode errorCode, ChatMsgExtraAPI.ExtraResponse extraResponse, Exception exception) {
        if (PatchProxy.proxy(new Object[]{callBack, context, qaModel, errorCode, extraResponse, exception}, null, changeQuickRedirect, true, 39673, new Class[]{IMResultCallBack.class, Context.class, ChatQAMessageModel.class, IMResultCallBack.ErrorCode.class, ChatMsgExtraAPI.ExtraResponse.class, Exception.class}).isSupported || callBack == null) {
            return;
        }
        if (errorCode != IMResultCallBack.ErrorCode.SUCCESS) {
            ChatCommonUtil.showToast(R.string.key_common_text_load_fail_please_try_later);
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
            return;
        }
        if (TextUtils.isEmpty(extraResponse.extra)) {
            ChatDetailContact.IPresenter chatPresenter = ChatConstants.instance().getChatPresenter();
            if (chatPresenter != null) {
                chatPresenter.getView().showToastOnChat(2, null);
            }
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
            return;
        }
        org.json.JSONObject ext = null;
        try {
            // Extra text that is not JSON leaves ext null, which is reported as a failure just
            // below.
            ext = new org.json.JSONObject(extraResponse.extra).optJSONObject("ext");
        } catch (JSONException e) {
        }
        if (ext == null) {
            ChatCommonUtil.showCommonErrorToast();
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
            return;
        }
        ChatQAMessageModel originModel = parseQAJson(context, ext, null, false);
        originModel.msgSessionId = qaModel.msgSessionId;
        originModel.currentMsg = qaModel.currentMsg;
        originModel.presenter = qaModel.presenter;
        originModel.isSelfHolder = qaModel.isSelfHolder;
        callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, originModel, null);
    }

    /**
     * Hides the original view, sets originStatus to 0 and shows the view-original label; the state
     * change happens even when no original view was given.
     */
    private static void hideOriginAnswer(ChatQAMessageModel qaModel, IMQAExtraView qaExtraView, View originAnswerView) {
        if (PatchProxy.proxy(new Object[]{qaModel, qaExtraView, originAnswerView}, null, changeQuickRedirect, true, 39645, new Class[]{ChatQAMessageModel.class, IMQAExtraView.class, View.class}).isSupported || qaModel == null || qaExtraView == null) {
            return;
        }
        if (originAnswerView != null) {
            originAnswerView.setVisibility(View.GONE);
        }
        qaModel.originStatus = 0;
        qaExtraView.setupOriginSwitch(false, IMTextUtil.getString(R.string.key_im_view_original));
    }

    /**
     * Shows the original view and clears its answers list before the listener renders into it, so
     * repeated opens do not stack sections. Nothing happens without a model, extra view or
     * original view.
     */
    private static void processOriginView(ChatQAMessageModel qaModel, IMQAExtraView qaExtraView, View originAnswerView, OriginMsgListener originMsgListener) {
        if (PatchProxy.proxy(new Object[]{qaModel, qaExtraView, originAnswerView, originMsgListener}, null, changeQuickRedirect, true, 39647, new Class[]{ChatQAMessageModel.class, IMQAExtraView.class, View.class, OriginMsgListener.class}).isSupported || qaModel == null || qaExtraView == null || originAnswerView == null) {
            return;
        }
        originAnswerView.setVisibility(View.VISIBLE);
        ((LinearLayout) originAnswerView.findViewById(R.id.chat_qa_answers)).removeAllViews();
        if (originMsgListener != null) {
            originMsgListener.setOriginAnswer(qaModel, originAnswerView);
        }
    }

    /**
     * Renders originModel but marks qaModel as open, because the switch reads originStatus from
     * qaModel.
     */
    private static void internalOpenOrigin(ChatQAMessageModel qaModel, IMQAExtraView qaExtraView, ChatQAMessageModel originModel, View originAnswerView, OriginMsgListener originMsgListener) {
        if (PatchProxy.proxy(new Object[]{qaModel, qaExtraView, originModel, originAnswerView, originMsgListener}, null, changeQuickRedirect, true, 39646, new Class[]{ChatQAMessageModel.class, IMQAExtraView.class, ChatQAMessageModel.class, View.class, OriginMsgListener.class}).isSupported) {
            return;
        }
        processOriginView(originModel, qaExtraView, originAnswerView, originMsgListener);
        qaModel.originStatus = 1;
        qaExtraView.setupOriginSwitch(true, IMTextUtil.getString(R.string.key_im_conceal_original));
    }

    /**
     * Picks the FAQ area background by side and stroke style, and gives the answer area a top
     * margin only when the answer layout has content. answerSectionView must already carry
     * LinearLayout params, since they are cast.
     */
    public static void adjustAnswerAndFAQBGLayout(View answerSectionView, View faqSectionView, ChatQAMessageModel qaModel) {
        if (PatchProxy.proxy(new Object[]{answerSectionView, faqSectionView, qaModel}, null, changeQuickRedirect, true, 39649, new Class[]{View.class, View.class, ChatQAMessageModel.class}).isSupported) {
            return;
        }
        qaModel.isFAQLayoutHasContent();
        if (!qaModel.showAgentTransferButton()) {
            qaModel.showOrderButton();
        }
        boolean isAnswerLayoutHasContent = qaModel.isAnswerLayoutHasContent();
        if (faqSectionView != null) {
            int leftBg = qaModel.answerStrokeBGStyle() ? R.drawable.imkit_new_msg_left_half_stroke_white_bg : R.drawable.imkit_new_msg_left_light_gray_bg;
            int rightBg = qaModel.answerStrokeBGStyle() ? R.drawable.imkit_new_msg_right_half_stroke_white_bg : R.drawable.imkit_new_msg_right_light_blue_bg;
            faqSectionView.setBackgroundResource(qaModel.isSelfHolder ? rightBg : leftBg);
            faqSectionView.setMinimumHeight(0);
        }
        if (answerSectionView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) answerSectionView.getLayoutParams();
            layoutParams.topMargin = isAnswerLayoutHasContent ? DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2) : 0;
            answerSectionView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Posts an AIChatQuestionEvent on the event bus; sending the question is left to its
     * subscribers.
     */
    public static void sendQaQuestion(AIMsgModel aiMsg, AIChatQuestionEvent.QSource qSource) {
        if (PatchProxy.proxy(new Object[]{aiMsg, qSource}, null, changeQuickRedirect, true, 39651, new Class[]{AIMsgModel.class, AIChatQuestionEvent.QSource.class}).isSupported) {
            return;
        }
        EventBusManager.post(new AIChatQuestionEvent(aiMsg, qSource));
    }

    /**
     * Forwards to the shared logger with token, message id and category id from qaModel. Exposures
     * pass the shown list with a null question; clicks pass the tapped question with a null list.
     */
    public static void logFAQ(boolean isExposure, ChatQAMessageModel qaModel, List<AIQModel> list, AIQModel qModel, int currentPageIndex, int indexOfCurrentPage, int allCount, Map<String, Object> ubtData) {
        if (PatchProxy.proxy(new Object[]{new Byte(isExposure ? (byte) 1 : (byte) 0), qaModel, list, qModel, new Integer(currentPageIndex), new Integer(indexOfCurrentPage), new Integer(allCount), ubtData}, null, changeQuickRedirect, true, 39652, new Class[]{Boolean.TYPE, ChatQAMessageModel.class, List.class, AIQModel.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}).isSupported) {
            return;
        }
        IMLogWriterUtil.logFAQ(qaModel.presenter, qaModel.getAIToken(), isExposure, qaModel.getMessageId(), list, qModel, currentPageIndex, indexOfCurrentPage, allCount, qaModel.getCategoryQid(), ubtData);
    }

    /**
     * Copies a question item into an outgoing AI message. The command follows multiRoundType: 1
     * gives QTYPE, 2 gives SILENCECALLBACK, anything else is looked up from the question key, so
     * setQuestionKey must run before that lookup. A missing msgScene defaults to FAQ.
     */
    public static AIMsgModel buildAIQuestionModel(String currentQTPToken, String currentQAIToken, AIQModel qaItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentQTPToken, currentQAIToken, qaItem}, null, changeQuickRedirect, true, 39650, new Class[]{String.class, String.class, AIQModel.class});
        if (result.isSupported) {
            return (AIMsgModel) result.result;
        }
        AIMsgModel aiMsgModel = new AIMsgModel();
        aiMsgModel.currentQAIToken = currentQAIToken;
        aiMsgModel.currentQTPToken = currentQTPToken;
        aiMsgModel.questionValue = qaItem.questionStr;
        aiMsgModel.category = qaItem.category;
        aiMsgModel.setQuestionKey(qaItem.relationGuid, qaItem.questionId, qaItem.isleaf);
        AIMsgModel.MsgScene msgScene = qaItem.msgScene;
        aiMsgModel.msgScene = (msgScene == null ? AIMsgModel.MsgScene.FAQ : msgScene).getScene();
        aiMsgModel.updateMultiRound(qaItem.multiType, qaItem.multiData, qaItem.multiRoundType);
        if (qaItem.multiRoundType == 1) {
            aiMsgModel.aiCmd = RobotMessageAPI.AICMD.QTYPE;
        } else if (qaItem.multiRoundType == 2) {
            aiMsgModel.aiCmd = RobotMessageAPI.AICMD.SILENCECALLBACK;
        } else {
            aiMsgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(aiMsgModel.questionKey);
        }
        return aiMsgModel;
    }

    /**
     * Builds a leisure FAQ model from locally made JSON: tokens, title (the default guess string
     * when empty), agent and order flags and the question list. Questions of category "menu" move
     * to menuList, and those with action "order" or "toman" leave the list and switch on the order
     * or agent button instead. Returns null for null JSON.
     */
    public static ChatQAMessageModel parseFakeBJson(ImkitChatMessage message, ChatDetailContact.IPresenter mChatPresenter, String sessionId, org.json.JSONObject qAFakeJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, mChatPresenter, sessionId, qAFakeJson}, null, changeQuickRedirect, true, 39655, new Class[]{ImkitChatMessage.class, ChatDetailContact.IPresenter.class, String.class, org.json.JSONObject.class});
        if (result.isSupported) {
            return (ChatQAMessageModel) result.result;
        } else if (qAFakeJson == null) {
            return null;
        } else {
            ChatQAMessageModel qaModel = new ChatQAMessageModel();
            qaModel.isSelfHolder = message.getMessageDirection() == MessageDirection.SEND;
            qaModel.msgSessionId = sessionId;
            qaModel.currentMsg = message;
            qaModel.presenter = mChatPresenter;
            qaModel.aiToken = qAFakeJson.optString("aiToken");
            qaModel.thirdPartyToken = qAFakeJson.optString("thirdPartyToken");
            qaModel.isLeisure = true;
            qaModel.qType = QAType.QA_FAQ;
            qaModel.hasWaitingActions = qAFakeJson.optBoolean("hasWaitingActions");
            org.json.JSONObject extData = qAFakeJson.optJSONObject("extData");
            if (extData != null) {
                qaModel.emotionImgUrl = extData.optString("standee");
                qaModel.qasTitle = extData.optString("questionListTitle");
                // An empty list title falls back to the default string, but only when extData
                // exists.
                if (TextUtils.isEmpty(qaModel.qasTitle)) {
                    qaModel.qasTitle = IMTextUtil.getString(R.string.key_im_servicechat_guessfaq);
                }
            }
            org.json.JSONObject faq = qAFakeJson.optJSONObject("faq");
            if (faq != null) {
                qaModel.showAgentTransferButton = faq.optBoolean("agentButton");
                qaModel.showOrderButton = faq.optBoolean("orderButton");
                try {
                    qaModel.qNumberControl = JSON.parseObject(faq.optString("qNumberControl"), ChatQANumControl.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONArray questionList = faq.optJSONArray("questionList");
                // The list is round-tripped through fastjson text so it can be mapped onto
                // AIQModel.
                if (questionList != null && questionList.length() > 0) {
                    JSON parseArray = JSON.parseArray(questionList.toString());
                    if (parseArray != null) {
                        qaModel.qasList = JSON.parseArray(parseArray.toString(), AIQModel.class);
                        if (!Utils.emptyList(qaModel.qasList)) {
                            qaModel.menuList = new ArrayList<>();
                            List<AIQModel> buttonItems = new ArrayList<>();
                            // A null entry ends the loop; entries after it stay in qasList without
                            // the fake mark and are not sorted out.
                            for (AIQModel qModel : qaModel.qasList) {
                                if (qModel == null) {
                                    break;
                                }
                                qModel.isFakeFAQ = true;
                                if (TextUtils.equals(qModel.category, "menu")) {
                                    qaModel.menuList.add(qModel);
                                }
                                if (TextUtils.equals(qModel.action, "order")) {
                                    qaModel.showOrderButton = true;
                                    buttonItems.add(qModel);
                                } else if (TextUtils.equals(qModel.action, "toman")) {
                                    qaModel.showAgentTransferButton = true;
                                    buttonItems.add(qModel);
                                }
                            }
                            // Items are removed after the loop, since removing from qasList while
                            // iterating over it would throw.
                            qaModel.qasList.removeAll(qaModel.menuList);
                            qaModel.qasList.removeAll(buttonItems);
                        }
                    }
                    return qaModel;
                }
            }
            return qaModel;
        }
    }

    /**
     * Public parse entry; the model it returns has clickable links.
     */
    public static ChatQAMessageModel getQAModel(Context context, org.json.JSONObject jsonObject, AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jsonObject, answerListener}, null, changeQuickRedirect, true, 39653, new Class[]{Context.class, org.json.JSONObject.class, AnswerListener.class});
        if (result.isSupported) {
            return (ChatQAMessageModel) result.result;
        }
        return parseQAJson(context, jsonObject, answerListener, true);
    }

    /**
     * Reads the full answer JSON into a model field by field with opt defaults, so absent keys
     * give empty strings, false or 0 rather than errors. Nested JSON strings are parsed with
     * fastjson, and each failure is caught so a bad block leaves only its field unset. Sections
     * come from the decorates array, falling back to the plain answer text as one TEXT section.
     * Null JSON gives a new, empty model.
     */
    private static ChatQAMessageModel parseQAJson(Context context, org.json.JSONObject fullJson, AnswerListener answerListener, boolean isClickable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fullJson, answerListener, new Byte(isClickable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 39654, new Class[]{Context.class, org.json.JSONObject.class, AnswerListener.class, Boolean.TYPE});
        if (result.isSupported) {
            return (ChatQAMessageModel) result.result;
        }
        ChatQAMessageModel qaModel = new ChatQAMessageModel();
        if (fullJson == null) {
            return qaModel;
        }
        qaModel.clickable = isClickable;
        boolean isFlowSection = fullJson.optBoolean("isFlowSection");
        // suggest 2 turns the agent button on; any other value, or none, turns it off.
        qaModel.showAgentTransferButton = fullJson.optInt("suggest", 0) == 2;
        qaModel.extendUrl = fullJson.optString("broadcastUrl");
        qaModel.extendBtnText = fullJson.optString("broadcastFixContent");
        qaModel.extendContent = fullJson.optString("broadcastContent");
        qaModel.actionBtns = parseBTNs(fullJson.optString("actionList"));
        // The saved keys read here are the ones the save methods at the end write: disableBtn,
        // savedFormEntity, formDataDisabled, savedBuSelectData, buSelectDataDisabled,
        // buSelectPosition, saveOrderListData and hideMoreBtn.
        qaModel.disabledBtnMarks = parseDisabledBtns(fullJson.optString("disableBtn"));
        qaModel.savedFormEntity = parseSavedFormEntity(fullJson.optString("savedFormEntity"));
        qaModel.formDataDisabled = fullJson.optBoolean("formDataDisabled", false);
        qaModel.savedBuSelectData = parseSavedBuSelect(fullJson.optString("savedBuSelectData"));
        qaModel.buSelectDataDisabled = fullJson.optBoolean("buSelectDataDisabled", false);
        // -1 is the position used when no BU has been selected.
        qaModel.buSelectPosition = fullJson.optInt("buSelectPosition", -1);
        qaModel.savedOrderListData = parseSavedOrderList(fullJson.optString("saveOrderListData"));
        qaModel.hideOrderMoreBtn = fullJson.optBoolean("hideMoreBtn", false);
        qaModel.c2bActions = parseC2BActions(fullJson.optString("middleBodyActionList"));
        qaModel.passThrough = fullJson.optString("passThrough");
        qaModel.aiToken = fullJson.optString("aiToken");
        qaModel.thirdPartyToken = fullJson.optString("thirdPartytoken");
        qaModel.answerSource = fullJson.optString("disclaimer");
        // isLeisure is the inverse of showEvaluation.
        qaModel.isLeisure = !fullJson.optBoolean("showEvaluation");
        qaModel.likeStatus = fullJson.optInt("like_status");
        qaModel.requestMsgId = fullJson.optString("reqMsgId");
        qaModel.hasWaitingActions = fullJson.optBoolean("hasWaitingActions");
        qaModel.streamBatchId = fullJson.optInt("batchId");
        qaModel.isFlowStream = fullJson.optBoolean("stream");
        qaModel.isWithDrawAll = fullJson.optBoolean("withdrawal");
        qaModel.isModification = fullJson.optBoolean("modify");
        qaModel.translateSource = fullJson.optString("transSource");
        qaModel.containOriginal = fullJson.optBoolean("containOriginal");
        org.json.JSONObject functionTitles = fullJson.optJSONObject("functionTitles");
        if (functionTitles != null) {
            qaModel.showOriginText = functionTitles.optString("viewOriginal");
            qaModel.hideOriginText = functionTitles.optString("concealOriginal");
            qaModel.translateSourceText = functionTitles.optString("translatedByTrip");
            qaModel.agentBtnText = functionTitles.optString("agentService");
            qaModel.agentBtnIcon = functionTitles.optString("agentServiceIcon");
        }
        // guessType is matched without regard to case; any other value leaves qType as the model
        // was created.
        String guessType = fullJson.optString("guessType");
        if (StringUtil.equalsIgnoreCase(guessType, "multiGuess")) {
            qaModel.qType = QAType.QA_GUESS;
        } else if (StringUtil.equalsIgnoreCase(guessType, "relationguess")) {
            qaModel.qType = QAType.QA_REL;
        } else if (StringUtil.equalsIgnoreCase(guessType, "faq")) {
            qaModel.qType = QAType.QA_FAQ;
        }
        try {
            qaModel.qNumberControl = JSON.parseObject(fullJson.optString("qNumberControl"), ChatQANumControl.class);
        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptions("QA-qNumberControl", e);
        }
        try {
            qaModel.resource = JSON.parseObject(fullJson.optString("resource"), ChatQAResource.class);
        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptions("QA-resource", e);
        }
        try {
            // Unparsable ext data leaves aiAnswerExt null; the questions, auto pop and order id
            // below then see null.
            qaModel.aiAnswerExt = JSON.parseObject(fullJson.optString("aiAnswerExt"));
        } catch (Exception e) {
        }
        org.json.JSONObject ext = fullJson.optJSONObject("ext");
        if (ext != null) {
            String autoPopString = ext.optString("autoPop");
            try {
                // autoPop also keeps its raw text as attrs and shares the answer's ext, so a later
                // pop carries both.
                qaModel.autoPop = JSON.parseObject(autoPopString, IMAIAutoPop.class);
            } catch (Exception e) {
                CTChatLogWriteUtil.logExceptions("QA-autoPop", e);
            }
            IMAIAutoPop autoPop = qaModel.autoPop;
            if (autoPop != null) {
                autoPop.aiAnswerExt = qaModel.aiAnswerExt;
                autoPop.attrs = autoPopString;
            }
            qaModel.orderOper = ext.optString("orderOper");
            qaModel.setOrderId = ext.optString("setOrderId");
            // fold "1" allows folding; anything else, including a missing key, turns it off.
            qaModel.supportExpand = "1".equals(ext.optString("fold"));
            qaModel.btnGrayGroup = ext.optString("btnGrayGroup");
        }
        qaModel.hasRecommendation = fullJson.optBoolean("hasRecommendation");
        // The recommendation request is read only when hasRecommendation is true; a malformed
        // request leaves url and params unset.
        if (qaModel.hasRecommendation) {
            String recRequest = fullJson.optString("recRequest");
            try {
                org.json.JSONObject recJson = new org.json.JSONObject(recRequest);
                qaModel.recUrl = recJson.optString("url");
                qaModel.recParam = recJson.optString("params");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Order id comes from "oid" in the aiToken JSON first, then "orderId" in aiAnswerExt;
        // answerOrd becomes 0 when neither parses as a number. Example: aiToken {"oid":"123"} →
        // 123.
        String orderId = null;
        if (!TextUtils.isEmpty(qaModel.aiToken)) {
            JSONObject tokenJson = JSON.parseObject(qaModel.aiToken);
            if (tokenJson != null) {
                orderId = tokenJson.getString("oid");
            }
        }
        if (TextUtils.isEmpty(orderId)) {
            JSONObject aiAnswerExt = qaModel.aiAnswerExt;
            if (aiAnswerExt != null) {
                orderId = aiAnswerExt.getString("orderId");
            }
        }
        qaModel.answerOrd = StringUtil.toLong(orderId, 0L);
        org.json.JSONObject question = fullJson.optJSONObject("question");
        if (question != null) {
            qaModel.qasTitle = question.optString("questionListTitle");
            JSONArray questionList = question.optJSONArray("questionList");
            // Without questionList the parallel arrays are used: questions[i] takes qGuids[i] as
            // its relation id when that index exists, and every question is a leaf. Example: 3
            // questions and 2 guids → the third has no relation id.
            if (questionList == null || questionList.length() <= 0) {
                JSONArray questions = question.optJSONArray("questions");
                JSONArray qGuids = question.optJSONArray("qGuids");
                if (questions != null && questions.length() > 0) {
                    qaModel.qasList = new ArrayList<>();
                    qaModel.menuList = new ArrayList<>();
                    for (int i = 0; i < questions.length(); i++) {
                        AIQModel qModel = new AIQModel();
                        qModel.isleaf = true;
                        qModel.questionStr = questions.optString(i);
                        if (qGuids != null && qGuids.length() > i) {
                            qModel.relationGuid = qGuids.optString(i);
                        }
                        qModel.aiAnswerExt = qaModel.aiAnswerExt;
                        qaModel.qasList.add(qModel);
                    }
                }
            } else {
                JSON parseArray = JSON.parseArray(questionList.toString());
                if (parseArray != null) {
                    qaModel.qasList = JSON.parseArray(parseArray.toString(), AIQModel.class);
                    if (!Utils.emptyList(qaModel.qasList)) {
                        qaModel.menuList = new ArrayList<>();
                        // A null entry ends the loop; later entries keep no ext and are not moved
                        // to menuList.
                        for (AIQModel qModel : qaModel.qasList) {
                            if (qModel == null) {
                                break;
                            }
                            qModel.aiAnswerExt = qaModel.aiAnswerExt;
                            if (TextUtils.equals(qModel.category, "menu")) {
                                qaModel.menuList.add(qModel);
                            }
                        }
                        qaModel.qasList.removeAll(qaModel.menuList);
                    }
                }
            }
        }
        // Multi-round questions become AIQModels of multiRoundType 1, so sending one uses the
        // QTYPE command.
        org.json.JSONObject multiRoundQuestion = fullJson.optJSONObject("multiRoundQuestion");
        if (multiRoundQuestion != null) {
            qaModel.multiRoundTitle = multiRoundQuestion.optString("questionListTitle");
            JSONArray questionList = multiRoundQuestion.optJSONArray("questionList");
            if (questionList != null && questionList.length() > 0) {
                qaModel.multiRoundList = new ArrayList<>();
                for (int i = 0; i < questionList.length(); i++) {
                    org.json.JSONObject item = questionList.optJSONObject(i);
                    if (item != null) {
                        AIQModel qModel = new AIQModel();
                        qModel.multiRoundType = 1;
                        qModel.multiData = item.optString("data");
                        qModel.questionStr = item.optString("title");
                        qModel.multiType = item.optString("type");
                        qModel.questionId = item.optString("questionId");
                        qaModel.multiRoundList.add(qModel);
                    }
                }
            }
        }
        org.json.JSONObject iconMap = null;
        try {
            // A missing resource or icon map lands in the catch and leaves iconMap null.
            iconMap = new org.json.JSONObject(qaModel.resource.iconMap);
        } catch (Exception e) {
        }
        // Decorates are flattened into sections; the imageCount from here decides the image tile
        // sizes.
        ChatQADecoratesModel decoratesModel = ChatQADecorate.flattenAndSeparateAnswers(fullJson.optJSONArray("decorates"), iconMap, isFlowSection);
        List<ChatQADecorate> decorates = decoratesModel.decorates;
        qaModel.imageCount = decoratesModel.imageCount;
        String answerText = fullJson.optString("answer");
        // The raw answer text is kept in originAnswer whether or not decorates exist.
        qaModel.originAnswer = answerText;
        if (!Utils.emptyList(decorates)) {
            qaModel.wholeAnswers = qaModel.parseAnswers(context, decorates, answerListener);
        } else if (!TextUtils.isEmpty(answerText)) {
            ChatQAMessageModel.Answer answer = new ChatQAMessageModel.Answer(qaModel);
            answer.type = IMAISectionType.TEXT;
            answer.partAnswer = new SpannableStringBuilder(answerText);
            // wholeAnswers is appended to without being created here.
            qaModel.wholeAnswers.add(answer);
        }
        return qaModel;
    }

    /**
     * Empty text or a failed parse gives null, which parseQAJson stores as "no action buttons".
     */
    private static List<ChatQAMessageModel.ExtraBTN> parseBTNs(String btnsString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{btnsString}, null, changeQuickRedirect, true, 39656, new Class[]{String.class});
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(btnsString)) {
            return null;
        } else {
            try {
                return JSON.parseArray(btnsString, ChatQAMessageModel.ExtraBTN.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Same contract as parseBTNs for the middle body actions: null when empty or unparsable.
     */
    private static List<ChatQAMessageModel.C2BAction> parseC2BActions(String actionString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionString}, null, changeQuickRedirect, true, 39661, new Class[]{String.class});
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(actionString)) {
            return null;
        } else {
            try {
                return JSON.parseArray(actionString, ChatQAMessageModel.C2BAction.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Null for empty or unparsable text; a null saved form makes createFTCARDView use the
     * section's own form.
     */
    private static FormEntity parseSavedFormEntity(String savedEntityString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedEntityString}, null, changeQuickRedirect, true, 39658, new Class[]{String.class});
        if (result.isSupported) {
            return (FormEntity) result.result;
        } else if (TextUtils.isEmpty(savedEntityString)) {
            return null;
        } else {
            try {
                return JSON.parseObject(savedEntityString, FormEntity.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Null for empty or unparsable text; a null saved selection makes createChannelSelectView use
     * the section's data.
     */
    private static ChatQADecorate.BuSelectData parseSavedBuSelect(String savedBuData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedBuData}, null, changeQuickRedirect, true, 39659, new Class[]{String.class});
        if (result.isSupported) {
            return (ChatQADecorate.BuSelectData) result.result;
        } else if (TextUtils.isEmpty(savedBuData)) {
            return null;
        } else {
            try {
                return JSON.parseObject(savedBuData, ChatQADecorate.BuSelectData.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Null for empty or unparsable text; a null saved list makes createOrderView use the section's
     * data.
     */
    private static ChatQADecorate.OrderConfirmSelectData parseSavedOrderList(String savedOderListData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedOderListData}, null, changeQuickRedirect, true, 39660, new Class[]{String.class});
        if (result.isSupported) {
            return (ChatQADecorate.OrderConfirmSelectData) result.result;
        } else if (TextUtils.isEmpty(savedOderListData)) {
            return null;
        } else {
            try {
                return JSON.parseObject(savedOderListData, ChatQADecorate.OrderConfirmSelectData.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Null for empty or unparsable text, meaning no buttons are marked disabled.
     */
    private static List<String> parseDisabledBtns(String disableString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{disableString}, null, changeQuickRedirect, true, 39657, new Class[]{String.class});
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(disableString)) {
            return null;
        } else {
            try {
                return JSON.parseArray(disableString, String.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Map card. Each tap is logged with the message id and the jump info's click subtype; tab and
     * map taps also pass the jump info, or null, to onAIMapClick, while address copies are only
     * logged. Returns null without a context or section.
     */
    private static View createMapView(Context context, ChatQAMessageModel qaModel, ChatQAMessageModel.Answer wholeAnswer, final AnswerListener answerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer, answerListener}, null, changeQuickRedirect, true, 39631, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class, AnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null || wholeAnswer == null) {
            return null;
        } else {
            final String messageId = qaModel != null ? qaModel.getMessageId() : null;
            ChatMapView chatMapView = new ChatMapView(context);
            chatMapView.setMapData(wholeAnswer.aiMapData);
            chatMapView.setOnMapViewClickListener(new ChatMapView.OnMapViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClickTab(@NonNull ChatMapView mapView, int tabPosition, @Nullable ChatQADecorate.AIMapBtn btnData) {
                    String clickSubtype;
                    if (PatchProxy.proxy(new Object[]{mapView, new Integer(tabPosition), btnData}, this, changeQuickRedirect, false, 39683, new Class[]{ChatMapView.class, Integer.TYPE, ChatQADecorate.AIMapBtn.class}).isSupported) {
                        return;
                    }
                    if (btnData == null || btnData.mapJumpInfo == null) {
                        clickSubtype = null;
                    } else {
                        clickSubtype = btnData.mapJumpInfo.clickSubtype;
                    }
                    // Tab taps also log the button's icon type; map and copy logs pass null there.
                    String iconType = btnData != null ? btnData.iconType : null;
                    IMLogWriterUtil.logAIMapClick("c_implus_poi_tab", messageId, clickSubtype, iconType);
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        listener.onAIMapClick(btnData != null ? btnData.mapJumpInfo : null);
                    }
                }

                @Override
                public void onClickMap(@NonNull ChatMapView mapView, @Nullable ChatQADecorate.AIMapImg imgData) {
                    String clickSubtype;
                    if (PatchProxy.proxy(new Object[]{mapView, imgData}, this, changeQuickRedirect, false, 39682, new Class[]{ChatMapView.class, ChatQADecorate.AIMapImg.class}).isSupported) {
                        return;
                    }
                    if (imgData == null || imgData.mapJumpInfo == null) {
                        clickSubtype = null;
                    } else {
                        clickSubtype = imgData.mapJumpInfo.clickSubtype;
                    }
                    IMLogWriterUtil.logAIMapClick("c_implus_poi_map_open", messageId, clickSubtype, null);
                    IMAIAnswerListener listener = answerListener;
                    if (listener != null) {
                        listener.onAIMapClick(imgData != null ? imgData.mapJumpInfo : null);
                    }
                }

                @Override
                public void onAddressCopied(@NonNull ChatMapView mapView, @Nullable ChatQADecorate.AIMapImg imgData) {
                    String clickSubtype;
                    if (PatchProxy.proxy(new Object[]{mapView, imgData}, this, changeQuickRedirect, false, 39684, new Class[]{ChatMapView.class, ChatQADecorate.AIMapImg.class}).isSupported) {
                        return;
                    }
                    if (imgData == null || imgData.mapJumpInfo == null) {
                        clickSubtype = null;
                    } else {
                        clickSubtype = imgData.mapJumpInfo.clickSubtype;
                    }
                    IMLogWriterUtil.logAIMapClick("c_implus_poi_adress_copy", messageId, clickSubtype, null);
                }
            });
            return chatMapView;
        }
    }

    /**
     * Image pager for IMGS sections. Swipes and taps are logged with the index, and taps also with
     * the image data; no listener is notified. Returns null without a context, section or model.
     */
    private static View createImagePickerView(Context context, final ChatQAMessageModel qaModel, final ChatQAMessageModel.Answer wholeAnswer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qaModel, wholeAnswer}, null, changeQuickRedirect, true, 39630, new Class[]{Context.class, ChatQAMessageModel.class, ChatQAMessageModel.Answer.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null || wholeAnswer == null || qaModel == null) {
            return null;
        } else {
            final String messageId = qaModel.getMessageId();
            ChatImagePagerView chatImagePagerView = new ChatImagePagerView(context);
            chatImagePagerView.setAnswer(wholeAnswer, messageId);
            chatImagePagerView.setEventListener(new ChatImagePagerView.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onImagePagerViewSelected(int index, @NonNull ChatImagePagerView.ImageData imageData) {
                    if (PatchProxy.proxy(new Object[]{new Integer(index), imageData}, this, changeQuickRedirect, false, 39715, new Class[]{Integer.TYPE, ChatImagePagerView.ImageData.class}).isSupported) {
                        return;
                    }
                    IMLogWriterUtil.logAIImagePicker("c_implus_groupimage_move", messageId, qaModel.getAIToken(), null, index);
                }

                @Override
                public void onImagePagerViewClick(int index, @NonNull ChatImagePagerView.ImageData imageData) {
                    if (PatchProxy.proxy(new Object[]{new Integer(index), imageData}, this, changeQuickRedirect, false, 39714, new Class[]{Integer.TYPE, ChatImagePagerView.ImageData.class}).isSupported) {
                        return;
                    }
                    IMLogWriterUtil.logAIImagePicker("c_implus_groupimage_click", messageId, qaModel.getAIToken(), imageData, index);
                }
            });
            return chatImagePagerView;
        }
    }

    /**
     * A plain colored view used as the 1px LINE section; null without a context.
     */
    private static View createDividerView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39619, new Class[]{Context.class});
        if (result.isSupported) {
            return (View) result.result;
        } else if (context == null) {
            return null;
        } else {
            View view = new View(context);
            view.setBackgroundResource(R.color.imkit_e1e7f0);
            return view;
        }
    }

    /**
     * Runs one command prompt and reports whether it was handled. A missing command or type counts
     * as handled and reports SUCCESS at once. "tip" shows a toast, "alert" shows a dialog without
     * a listener, and "confirm" shows a dialog whose taps are logged; any shown dialog is returned
     * in extractDialog. Any other type is not handled, and so is a tip without a message or an
     * alert without core info or message.
     */
    public static IMAICMDExecuteResult doAIAction(final Context context, final AICMDExecuteModel cmdModel, final IMICMD qaCMD, final String action, final IMResultCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cmdModel, qaCMD, action, callBack}, null, changeQuickRedirect, true, 39662, new Class[]{Context.class, AICMDExecuteModel.class, IMICMD.class, String.class, IMResultCallBack.class});
        if (result.isSupported) {
            return (IMAICMDExecuteResult) result.result;
        }
        final String msgId = cmdModel != null ? cmdModel.msgId : null;
        final String sessionId = cmdModel != null ? cmdModel.sessionId : null;
        final int bizType = cmdModel != null ? cmdModel.bizType : 0;
        IMAICMDExecuteResult executeResult = new IMAICMDExecuteResult();
        if (qaCMD == null || TextUtils.isEmpty(qaCMD.getType())) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, null, null);
            }
            executeResult.executeResult = true;
            return executeResult;
        }
        String type = qaCMD.getType();
        // Exposure is logged for every typed command, including ones that turn out not to be
        // handled.
        IMLogWriterUtil.logAICMD("o_implus_answer_bizact", qaCMD, action, bizType, sessionId, msgId, null);
        if (TextUtils.equals(type, "tip")) {
            if (TextUtils.isEmpty(qaCMD.getMsg())) {
                executeResult.executeResult = false;
                return executeResult;
            }
            ChatCommonUtil.showToast(qaCMD.getMsg());
            executeResult.executeResult = true;
            return executeResult;
        } else if (TextUtils.equals(type, "alert")) {
            if (!qaCMD.hasCoreOrMsg()) {
                executeResult.executeResult = false;
                return executeResult;
            }
            IMKitAICMDDialog.AIDialogParams alertParams = new IMKitAICMDDialog.AIDialogParams();
            alertParams.qaCMD = qaCMD;
            alertParams.alert = true;
            executeResult.extractDialog = IMDialogUtil.showAICMDDialog(context, alertParams, null);
            executeResult.executeResult = true;
            return executeResult;
        } else if (TextUtils.equals(type, "confirm")) {
            // A confirm without core info or message skips the dialog and reports SUCCESS as if it
            // had been confirmed.
            if (!qaCMD.hasCoreOrMsg()) {
                if (callBack != null) {
                    callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, null, null);
                }
                executeResult.executeResult = true;
                return executeResult;
            }
            IMKitAICMDDialog.AIDialogParams confirmParams = new IMKitAICMDDialog.AIDialogParams();
            confirmParams.qaCMD = qaCMD;
            confirmParams.alert = false;
            executeResult.extractDialog = IMDialogUtil.showAICMDDialog(context, confirmParams, new IMKitAICMDDialog.AICMDListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(boolean isNegative, boolean isOk) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isNegative ? (byte) 1 : (byte) 0), new Byte(isOk ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39701, new Class[]{Boolean.TYPE, Boolean.TYPE}).isSupported) {
                        return;
                    }
                    IMLogWriterUtil.logAICMD("c_implus_answer_bizact", qaCMD, action, bizType, sessionId, msgId, isOk ? "ok" : "cancel");
                    // SUCCESS is reported only when isNegative and isOk are both true; every tap
                    // is logged as "ok" or "cancel" by isOk alone.
                    if (isNegative && isOk && callBack != null) {
                        callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, null, null);
                    }
                }
            });
            executeResult.executeResult = true;
            return executeResult;
        } else {
            executeResult.executeResult = false;
            return executeResult;
        }
    }

    /**
     * Sends a command request with the model's chat, session, BU, locale and ext, using type "im"
     * when there is no model. The reply's prompt is run through doAIAction when the status code is
     * 0 or 501 to 504. Every other outcome, including a prompt that doAIAction does not handle,
     * shows the common error toast.
     */
    public static void executeCMD(final Context context, final AICMDExecuteModel cmdModel, String cmd, String cmdCoreInfo, String cmdCoreType) {
        if (PatchProxy.proxy(new Object[]{context, cmdModel, cmd, cmdCoreInfo, cmdCoreType}, null, changeQuickRedirect, true, 39663, new Class[]{Context.class, AICMDExecuteModel.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        String chatId = cmdModel != null ? cmdModel.chatId : null;
        String sessionId = cmdModel != null ? cmdModel.sessionId : null;
        BU bu = cmdModel != null ? cmdModel.respBU : null;
        JSONObject aiAnswerExt = cmdModel != null ? cmdModel.aiAnswerExt : null;
        String type = cmdModel != null ? cmdModel.type : "im";
        IMHttpClientManager.instance().sendRequest(new CommonCmdAPI.CommonCmdRequest(cmd, bu, chatId, sessionId, cmdCoreInfo, cmdCoreType, IMLocaleUtil.getLocale(), type, aiAnswerExt), CommonCmdAPI.CommonCmdResponse.class, new IMResultCallBack<CommonCmdAPI.CommonCmdResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, CommonCmdAPI.CommonCmdResponse response, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, exception}, this, changeQuickRedirect, false, 39702, new Class[]{IMResultCallBack.ErrorCode.class, CommonCmdAPI.CommonCmdResponse.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS && response != null) {
                    Status status = response.status;
                    if (status != null) {
                        int code = status.code;
                        if (code == 0 || code == 501 || code == 502 || code == 503 || code == 504) {
                            CMDCallBack callback = response.callback;
                            if (callback != null && callback.prompt != null) {
                                IMAICMD aiCmd = new IMAICMD();
                                CMDPrompt prompt = response.callback.prompt;
                                aiCmd.cmdType = prompt.type;
                                aiCmd.cmdMsg = prompt.message;
                                aiCmd.cmdOK = prompt.okbtn;
                                aiCmd.cmdCancel = prompt.cancelbtn;
                                aiCmd.cmdCoreInfo = prompt.coreinfo;
                                aiCmd.cmdCoreType = prompt.coretemplate;
                                aiCmd.cmdTitle = prompt.title;
                                aiCmd.cmdMsgV2 = prompt.desc;
                                // action and callback are null here, so a confirm prompt only logs
                                // its taps and triggers nothing further.
                                IMAICMDExecuteResult result = ChatBaseFAQUtil.doAIAction(context, cmdModel, aiCmd, null, null);
                                if (result != null && result.executeResult) {
                                    return;
                                }
                            }
                        }
                    }
                }
                ChatCommonUtil.showCommonErrorToast();
            }
        });
    }

    /**
     * Stores disabled button marks in the message's ext on a worker thread. It is ignored for
     * messages that are not custom messages and for ids that IMLibUtil does not treat as
     * effective; the message object itself is also changed on the worker thread.
     */
    public static void onBTNDisable(final ImkitChatMessage message, final JSONArray disabledBtns) {
        if (PatchProxy.proxy(new Object[]{message, disabledBtns}, null, changeQuickRedirect, true, 39664, new Class[]{ImkitChatMessage.class, JSONArray.class}).isSupported) {
            return;
        }
        if (message != null && disabledBtns != null) {
            if (!(message.getContent() instanceof IMCustomMessage)) {
                return;
            }
            if (!IMLibUtil.effectiveID(message.getMessageId())) {
                return;
            }
            ThreadUtils.threadWork(() -> saveDisabledBtns(message, disabledBtns));
        }
    }

    /**
     * Rewrites the content JSON with ext.disableBtn, sets it back on the message and updates the
     * stored extend. Any exception, for example from a content without an ext object, is swallowed
     * and leaves message and store unchanged.
     */
    private static void saveDisabledBtns(ImkitChatMessage message, JSONArray disabledBtns) {
        if (PatchProxy.proxy(new Object[]{message, disabledBtns}, null, changeQuickRedirect, true, 39672, new Class[]{ImkitChatMessage.class, JSONArray.class}).isSupported) {
            return;
        }
        try {
            IMCustomMessage content = (IMCustomMessage) message.getContent();
            org.json.JSONObject contentJson = new org.json.JSONObject(content.getContent());
            org.json.JSONObject ext = contentJson.optJSONObject("ext");
            ext.put("disableBtn", disabledBtns);
            contentJson.put("ext", ext);
            content.setContent(contentJson.toString());
            message.setContent(content);
            CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message);
        } catch (Exception e) {
        }
    }

    /**
     * Records the BU selection, disabled flag and position in ext. The in-memory content changes
     * on the calling thread even for messages without an effective id; only the store write is
     * skipped for those, and otherwise it runs on a worker thread.
     */
    public static void onBuSelectClicked(final ImkitChatMessage message, ChatQADecorate.BuSelectData buSelectData, boolean disabled, int selectPosition) {
        if (PatchProxy.proxy(new Object[]{message, buSelectData, new Byte(disabled ? (byte) 1 : (byte) 0), new Integer(selectPosition)}, null, changeQuickRedirect, true, 39666, new Class[]{ImkitChatMessage.class, ChatQADecorate.BuSelectData.class, Boolean.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        if (message != null && buSelectData != null) {
            if (!(message.getContent() instanceof IMCustomMessage)) {
                return;
            }
            try {
                IMCustomMessage content = (IMCustomMessage) message.getContent();
                org.json.JSONObject contentJson = new org.json.JSONObject(content.getContent());
                org.json.JSONObject ext = contentJson.optJSONObject("ext");
                ext.put("savedBuSelectData", JSON.toJSONString(buSelectData));
                ext.put("buSelectDataDisabled", disabled);
                ext.put("buSelectPosition", selectPosition);
                contentJson.put("ext", ext);
                content.setContent(contentJson.toString());
                message.setContent(content);
            } catch (Exception e) {
            }
            // The id check comes after the in-memory change, so the change survives on screen even
            // when nothing is stored.
            if (!IMLibUtil.effectiveID(message.getMessageId())) {
                return;
            }
            ThreadUtils.threadWork(() -> updateBuSelectMessage(message));
        }
    }

    /**
     * Writes the message's current extend to the store; runs on the worker thread started by
     * onBuSelectClicked.
     */
    private static void updateBuSelectMessage(ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 39670, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message);
    }

    /**
     * Records the form and its disabled flag. Both the content change and the store write happen
     * on a worker thread, and only for custom messages with an effective id.
     */
    public static void onFormClicked(final ImkitChatMessage message, final FormEntity formEntity, final boolean disabled) {
        if (PatchProxy.proxy(new Object[]{message, formEntity, new Byte(disabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 39665, new Class[]{ImkitChatMessage.class, FormEntity.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (message != null && formEntity != null) {
            if (!(message.getContent() instanceof IMCustomMessage)) {
                return;
            }
            if (!IMLibUtil.effectiveID(message.getMessageId())) {
                return;
            }
            ThreadUtils.threadWork(() -> saveFormEntity(message, formEntity, disabled));
        }
    }

    /**
     * Puts savedFormEntity as fastjson text and formDataDisabled into ext, then sets the content
     * and stores it; any exception skips the remaining steps.
     */
    private static void saveFormEntity(ImkitChatMessage message, FormEntity formEntity, boolean disabled) {
        if (PatchProxy.proxy(new Object[]{message, formEntity, new Byte(disabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 39671, new Class[]{ImkitChatMessage.class, FormEntity.class, Boolean.TYPE}).isSupported) {
            return;
        }
        try {
            IMCustomMessage content = (IMCustomMessage) message.getContent();
            org.json.JSONObject contentJson = new org.json.JSONObject(content.getContent());
            org.json.JSONObject ext = contentJson.optJSONObject("ext");
            ext.put("savedFormEntity", JSON.toJSONString(formEntity));
            ext.put("formDataDisabled", disabled);
            contentJson.put("ext", ext);
            content.setContent(contentJson.toString());
            message.setContent(content);
            CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message);
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as onBuSelectClicked: ext gets saveOrderListData and hideMoreBtn in memory at
     * once, and the store write follows on a worker thread only for effective ids.
     */
    public static void onOrderListClicked(final ImkitChatMessage message, ChatQADecorate.OrderConfirmSelectData orderListData, boolean hideMoreBtn) {
        if (PatchProxy.proxy(new Object[]{message, orderListData, new Byte(hideMoreBtn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 39667, new Class[]{ImkitChatMessage.class, ChatQADecorate.OrderConfirmSelectData.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (message != null && orderListData != null) {
            if (!(message.getContent() instanceof IMCustomMessage)) {
                return;
            }
            try {
                IMCustomMessage content = (IMCustomMessage) message.getContent();
                org.json.JSONObject contentJson = new org.json.JSONObject(content.getContent());
                org.json.JSONObject ext = contentJson.optJSONObject("ext");
                ext.put("saveOrderListData", JSON.toJSONString(orderListData));
                ext.put("hideMoreBtn", hideMoreBtn);
                contentJson.put("ext", ext);
                content.setContent(contentJson.toString());
                message.setContent(content);
            } catch (Exception e) {
            }
            if (!IMLibUtil.effectiveID(message.getMessageId())) {
                return;
            }
            ThreadUtils.threadWork(() -> updateOrderListMessage(message));
        }
    }

    /**
     * Writes the message's current extend to the store; runs on the worker thread started by
     * onOrderListClicked.
     */
    private static void updateOrderListMessage(ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 39669, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message);
    }
}

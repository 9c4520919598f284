/*
 * Builds the chat view for a list of progress cards attached to a QA or FAQ answer, and logs when
 * that list is shown, clicked or folded. createProcessList inflates the outer list and logs its
 * exposure once per message. For each entry it calls createProcess, which wraps a card from
 * createProcessCard plus any child buttons in an IMProcessScaleView, and it puts 1 px dividers
 * from createProcessDivider between entries. createProcessList also writes processIndex and
 * processListCount into each entry's IMProcessNew, which logProcessClick and logProcessFold later
 * read back. Every method first calls PatchProxy.proxy with its own id and returns the proxy
 * result instead when it is supported.
 */
package ctrip.android.imkit.widget.process;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.commonview.model.IMAISectionType;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.viewmodel.IMAnswerSectionModel;
import ctrip.android.imkit.widget.ChatColorSpan;
import ctrip.android.imkit.widget.ChatQAAIBtnView;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * All members are static and the class keeps no state apart from the shared redirect field, so its
 * methods can be called from anywhere without an instance.
 */
public class IMProcessViewManager {

    /**
     * Read by every PatchProxy.proxy call in this class, including the one in the card click
     * listener; it is the only static state here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 创建进度列表
     *
     * @param showTitleBg 是否显示背景图
     */
    public static View createProcessList(Context context, ChatQAMessageModel.Answer answer,
            boolean showTitleBg, IMAnswerSectionModel model) {
        // Arguments are boxed for PatchProxy, with the boolean passed as a Byte of 1 or 0 while
        // the signature lists Boolean.TYPE; if the result is supported, the whole body below is
        // skipped.
        Object[] objectArr = new Object[4];
        objectArr[0] = context;
        objectArr[1] = answer;
        objectArr[2] = Byte.valueOf(showTitleBg ? (byte) 1 : (byte) 0);
        objectArr[3] = model;
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = Context.class;
        clsArr[1] = ChatQAMessageModel.Answer.class;
        clsArr[2] = Boolean.TYPE;
        clsArr[3] = IMAnswerSectionModel.class;
        PatchProxyResult proxy = PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 41243, clsArr);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns null without inflating anything when there is no context, no answer or no
        // process entries, so callers must handle a null view.
        if (context == null || answer == null || Utils.emptyList(answer.processList)) {
            return null;
        }
        TextUtils.equals(model.qaModel.msgAction, "CBZ04_PROCESS");
        // Exposure is logged before any view is built; logProcessShow itself limits logging to
        // once per message when a presenter and message are available.
        logProcessShow(model.qaModel,answer);
        View processView = LayoutInflater.from(context).inflate(R.layout.imkit_process_list_layout, null);
        ImageView imageView = (IMImageView)processView.findViewById(R.id.process_title_bg);
        // Without the title background, both the background image and its icon are hidden;
        // otherwise the background drawable is set here in code.
        if (!showTitleBg) {
            processView.findViewById(R.id.process_title_bg).setVisibility(View.GONE);
            processView.findViewById(R.id.process_title_icon).setVisibility(View.GONE);
        } else {
            imageView.setImageResource(R.drawable.bg_new_imkit_chat_process_title);
        }

        TextView textView = (IMTextView) processView.findViewById(R.id.process_title_text);
        textView.setText(answer.partAnswer);

        LinearLayout linearLayout = (LinearLayout) processView
                .findViewById(R.id.process_item_layout);
        int itemSize = answer.processList.size();
        for (int i = 0; i < itemSize; i++) {
            // showNode is true only for the first entry, e.g. with 3 entries only i = 0 gets true;
            // createProcess receives it as showTopLine and uses it as the fold flag when the entry
            // has no stored fold state.
            boolean showNode = itemSize == 1 || i == 0;
            // isOnlyOne is true whenever there are two or more entries and false for a single
            // entry; it is passed unchanged through createProcess to the scale view.
            boolean isOnlyOne = itemSize > 1;
            ChatQAMessageModel.Answer itemAnswer = answer.processList.get(i);
            // The same section model is shared by all entries, so its button and image groups are
            // cleared before each entry is built, and every entry starts with both null.
            model.buttonViewGroup = null;
            model.imageViewGroup = null;
            IMProcessNew impn = itemAnswer.processData;
            // Each entry records its index and the total, which the click and fold logs report as
            // a 1-based position, e.g. index 1 of 3 entries is logged as 2 and 3.
            if (impn != null) {
                impn.processListCount = itemSize;
                impn.processIndex = i;
            }
            View itemView = createProcess(context, itemAnswer, showNode, isOnlyOne, model);
            // Entries that yield null are skipped. A divider follows each added entry except the
            // one at the last index, so if only the last entry yields null, the list ends with a
            // divider.
            if (itemView != null) {
                linearLayout.addView(itemView);
                if (i < itemSize - 1) {
                    linearLayout.addView(createProcessDivider(context));
                }
            }
        }
        // The title's accessibility text is the same partAnswer that was set on it above.
        AccessibilityHelper.setDescription(textView, answer.partAnswer.toString());
        return processView;
    }

    /**
     * 创建一个进度节点
     */
    private static View createProcess(Context context, final ChatQAMessageModel.Answer answer,
            boolean showTopLine, boolean isOnlyOne, final IMAnswerSectionModel model) {
        Object[] objectArr = new Object[5];
        objectArr[0] = context;
        objectArr[1] = answer;
        objectArr[2] = Byte.valueOf(showTopLine ? (byte) 1 : (byte) 0);
        objectArr[3] = Byte.valueOf(isOnlyOne ? (byte) 1 : (byte) 0);
        objectArr[4] = model;
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = new Class[5];
        clsArr[0] = Context.class;
        clsArr[1] = ChatQAMessageModel.Answer.class;
        clsArr[2] = Boolean.TYPE;
        clsArr[3] = Boolean.TYPE;
        clsArr[4] = IMAnswerSectionModel.class;
        PatchProxyResult proxy = PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 41244, clsArr);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Only PROCESS-typed answers with process data produce a card; anything else yields null,
        // which createProcessList skips.
        if (context == null || answer == null || answer.type != IMAISectionType.PROCESS || answer.processData == null) {
            return null;
        }
        final ChatQAMessageModel qaMessageModel = model != null ? model.qaModel : null;

        // The card is placed first in innerLayout, and any child buttons below are appended after
        // it in the same vertical layout.
        final View processView = createProcessCard(context, qaMessageModel, answer.processData, model);
        if (processView == null) {
            return null;
        }

        IMProcessScaleView scaleView = new IMProcessScaleView(context);

        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setBackgroundResource(R.drawable.imkit_process_scale_view_content_bg);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.addView(processView);

        // The title is eventType followed by a space and eventStatus, with only the status part
        // colored, e.g. "Refund" and "Done" give "Refund Done" with "Done" tinted. setTitle also
        // receives the uncolored eventType part on its own.
        SpannableStringBuilder title = new SpannableStringBuilder();
        SpannableString titleText = new SpannableString(answer.processData.eventType);
        title.append(titleText);
        SpannableString titleStatusText = new SpannableString(" " + answer.processData.eventStatus);
        // Uses the same completion-based text color as the card's status line, so the title and
        // the card agree.
        ChatColorSpan span = new ChatColorSpan(getStatusTextColor(context, answer.processData.eventIsCompleted));
        titleStatusText.setSpan(span, 0,
            titleStatusText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.append(titleStatusText);
        scaleView.setTitle(title, titleText);

        // 添加节点多按钮
        if (!Utils.emptyList(model.processBtnList = answer.processList)) {
            final List<ChatQAMessageModel.Answer> processList = answer.processList;
            for (int i = 0; i < processList.size(); i++) {
                ChatQAMessageModel.Answer processListAnswer = processList.get(i);
                model.checkBtnWidth = (i == 0);
                processListAnswer.isProcessBtn = true;
                processListAnswer.processData = answer.processData;
                ChatBaseFAQUtil.setupSingleSectionViewForAnswer(context,processListAnswer, innerLayout, model, null);
            }
        }

        // A negative processViewStatus means no stored state, so fold follows showTopLine; 0 gives
        // fold false, and any positive value gives fold true.
        int processViewStatus = answer.processData.processViewStatus;
        boolean fold;
        if (processViewStatus < 0) {
            fold = showTopLine;
        } else {
            fold = processViewStatus > 0;
        }

        scaleView.addContentView(innerLayout, qaMessageModel, answer.processData, fold, isOnlyOne);

        return scaleView;
    }

    private static void logProcessShow(ChatQAMessageModel qaModel, ChatQAMessageModel.Answer answer) {
        // Returns early when the proxy handles the call or when there is no model, no answer or no
        // entry list.
        if (PatchProxy.proxy(new Object[]{qaModel, answer}, null, changeQuickRedirect, true, 41250, new Class[]{ChatQAMessageModel.class, ChatQAMessageModel.Answer.class}).isSupported || qaModel == null || answer == null || Utils.emptyList(answer.processList)) {
            return;
        }
        // msgAction CBZ04_PROCESS selects the FAQ business type; every other action, including
        // null, is logged as QA.
        String busiTpye = TextUtils.equals(qaModel.msgAction, "CBZ04_PROCESS") ? "FAQ" : "QA";
        ChatDetailContact.IPresenter presenter = ChatConstants.instance().getChatPresenter();
        String errorCode = null;

        IMMessage currentMsg = qaModel.currentMsg;
        String chatSourceGuid = currentMsg != null ? currentMsg.getMessageId() : null;

        // Exposure is deduplicated per message by checking and then marking the message id and
        // local id on the chat view. Without a current message or presenter, the check is skipped
        // and the event is logged on every call.
        boolean isCardShown = false;
        if (currentMsg != null && presenter != null) {
            isCardShown = presenter.getView().isEBKCardMsgShown(currentMsg.getMessageId(), currentMsg.getLocalId());
        }

        if (!isCardShown) {
            if (currentMsg != null && presenter != null) {
                presenter.getView().markEBKCardMsgShown(currentMsg.getMessageId(), currentMsg.getLocalId());
            }
            // The error code field carries the outer answer's processListBody, or null when the
            // answer has no process data.
            IMProcessNew processData = answer.processData;
            if (processData != null) {
                errorCode = processData.processListBody;
            }
            // Logged with position 1 and the number of entries, e.g. a list of 3 entries is logged
            // as 1 and 3.
            IMLogWriterUtil.logProgress("o_implus_progresscard", busiTpye, null, null, errorCode, null,null, String.valueOf(qaModel.answerOrd), null,
                chatSourceGuid,1,answer.processList.size());
        }
    }

    /**
     * 创建进度卡片
     */
    private static View createProcessCard(Context context, ChatQAMessageModel qaModel, IMProcessNew impn, final IMAnswerSectionModel answerSectionModel) {
        Object[] objectArr = new Object[4];
        objectArr[0] = context;
        objectArr[1] = qaModel;
        objectArr[2] = impn;
        objectArr[3] = answerSectionModel;
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = Context.class;
        clsArr[1] = ChatQAMessageModel.class;
        clsArr[2] = IMProcessNew.class;
        clsArr[3] = IMAnswerSectionModel.class;
        PatchProxyResult proxy = PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 41245, clsArr);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A missing context or missing process data yields no card, which createProcess then
        // passes on as null.
        if (context == null || impn == null) {
            return null;
        }

        // Inflated without a parent; createProcess adds it to its own inner layout afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.imkit_process_scale_view_card, null);

        View process_info_layout = view.findViewById(R.id.process_info);
        View process_status_container_layout = view.findViewById(R.id.process_status_container);
        IMTextView process_title = (IMTextView) view.findViewById(R.id.process_title);
        IMTextView process_desc = (IMTextView) view.findViewById(R.id.process_desc);

        // One completion-based color tints both the status text and the arrow drawable below, so
        // they always match.
        int statusTextColor = getStatusTextColor(context, impn.eventIsCompleted);

        IMTextView process_status = (IMTextView) view.findViewById(R.id.process_status);
        process_status.setTextColor(statusTextColor);
        IMTextView process_status_desc = (IMTextView) view.findViewById(R.id.process_status_desc);
        IMProcessStatusView process_status_view = (IMProcessStatusView) view.findViewById(R.id.process_status_view);
        // The status view is driven by the raw eventIsCompleted value, separately from the text
        // color mapping.
        process_status_view.updateStatus(impn.eventIsCompleted);

        IMViewUtil.setText(process_title, impn.title, false);
        IMViewUtil.setText(process_desc, impn.desc, false);
        IMViewUtil.setText(process_status, impn.eventStatus, false);

        // 点击事件
        if (!TextUtils.isEmpty(impn.jumpUrlApp)) {
            // mutate gives this drawable its own state, so the color filter and bounds do not
            // affect other users of the same resource. Mirroring follows the RTL setting.
            final Drawable d = context.getDrawable(R.drawable.imkit_right_arrow_gray).mutate();
            d.setAutoMirrored(IMLocaleUtil.isRTLOpen());
            d.setColorFilter(statusTextColor, PorterDuff.Mode.SRC_ATOP);
            // setCompoundDrawablesRelative keeps bounds set beforehand, so they are set here: 5 sp
            // wide and 10 sp tall, shifted down by 0.5 sp.
            d.setBounds(DensityUtils.sp2px(0f), DensityUtils.sp2px(0.5f), DensityUtils.sp2px(5f), DensityUtils.sp2px(10.5f));
            process_status.setCompoundDrawablesRelative(null, null, d, null);
            process_status.setCompoundDrawablePadding(DensityUtils.dp2px(4.0));

            // 进度条点击
            view.setOnClickListener(new View.OnClickListener() {
                // Clicks pass the card's context and data to the section's answerListener; nothing
                // happens when there is no section model or no listener.
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41253, new Class[]{View.class}).isSupported) {
                        return;
                    }

                    if (answerSectionModel != null && answerSectionModel.answerListener != null) {
                        answerSectionModel.answerListener.onProcessCardClicked(context, impn);
                    }
                }
            });
        }

        // The last-step detail is set before the accessibility text is built below, because that
        // text is read back from this view.
        IMViewUtil.setText(process_status_desc, impn.lastStepDetail, false);

        // 无障碍播报
        String firstStatus = process_title.getText().toString() + " " + process_desc.getText().toString();
        String secondStatus = process_status.getText().toString() + " " + process_status_desc.getText().toString();
        AccessibilityHelper.setAccessibleInfo(process_info_layout, firstStatus, Button.class.getName(), AccessibilityConfig.defaultConfig());
        AccessibilityHelper.setAccessibleInfo(process_status_container_layout, secondStatus, Button.class.getName(), AccessibilityConfig.defaultConfig());

        return view;
    }

    /**
     * 创建分割线
     */
    private static View createProcessDivider(Context context) {
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 41246, clsArr);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The divider spans the full parent width (-1 is MATCH_PARENT) and is exactly 1 px tall.
        View view = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, 1);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.imkit_e5e5e5);
        return view;
    }

    /**
     * Maps eventIsCompleted to a color. Values 0, 1 and 2 each have their own resource; 3 and any
     * other value, including negatives, share imkit_process_3.
     */
    @ColorInt
    public static int getStatusColor(Context context, int eventIsCompleted) {
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = {Context.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(eventIsCompleted)}, null, changeQuickRedirect, true, 41247, clsArr);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (eventIsCompleted) {
            case 0:
                return ResourceUtil.getColor(context, R.color.imkit_process_0);
            case 1:
                return ResourceUtil.getColor(context, R.color.imkit_process_1);
            case 2:
                return ResourceUtil.getColor(context, R.color.imkit_process_2);
            case 3:
                return ResourceUtil.getColor(context, R.color.imkit_process_3);
            default:
                return ResourceUtil.getColor(context, R.color.imkit_process_3);
        }
    }

    /**
     * Same mapping as getStatusColor for 0, 1 and 2, but 3 and every other value use imkit_666666
     * instead. This is the color used for status text, titles and arrows.
     */
    @ColorInt
    public static int getStatusTextColor(Context context, int eventIsCompleted) {
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = {Context.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(eventIsCompleted)}, null, changeQuickRedirect, true, 41248, clsArr);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (eventIsCompleted) {
            case 0:
                return ResourceUtil.getColor(context, R.color.imkit_process_0);
            case 1:
                return ResourceUtil.getColor(context, R.color.imkit_process_1);
            case 2:
                return ResourceUtil.getColor(context, R.color.imkit_process_2);
            case 3:
                return ResourceUtil.getColor(context, R.color.imkit_666666);
            default:
                return ResourceUtil.getColor(context, R.color.imkit_666666);
        }
    }

    /**
     * Reports the position stored by createProcessList plus 1, so the first card logs 1. It passes
     * impn.processData where the exposure log passes processListBody.
     */
    public static void logProcessClick(ChatQAMessageModel qaModel, IMProcessNew impn) {
        if (PatchProxy.proxy(new Object[]{qaModel, impn}, null, changeQuickRedirect, true, 41251, new Class[]{ChatQAMessageModel.class, IMProcessNew.class}).isSupported) {
            return;
        }
        // Without a model or process data, nothing is logged.
        if (qaModel == null || impn == null) {
            return;
        }
        String busiTpye = TextUtils.equals(qaModel.msgAction, "CBZ04_PROCESS") ? "FAQ" : "QA";

        IMMessage currentMsg = qaModel.currentMsg;
        String chatSourceGuid = currentMsg != null ? currentMsg.getMessageId() : null;
        IMLogWriterUtil.logProgress("c_implus_progresscard", busiTpye, null, null, null, impn.processData, null, String.valueOf(qaModel.answerOrd), null,
            chatSourceGuid, impn.processIndex + 1, impn.processListCount);
    }

    /**
     * Same fields as the click log under a separate event key, plus the caller's traceInfo string.
     */
    public static void logProcessFold(ChatQAMessageModel qaModel, IMProcessNew impn, String traceInfo) {
        if (PatchProxy.proxy(new Object[]{qaModel, impn, traceInfo}, null, changeQuickRedirect, true, 41252, new Class[]{ChatQAMessageModel.class, IMProcessNew.class, String.class}).isSupported) {
            return;
        }
        if (qaModel == null || impn == null) {
            return;
        }
        String busiTpye = TextUtils.equals(qaModel.msgAction, "CBZ04_PROCESS") ? "FAQ" : "QA";

        IMMessage currentMsg = qaModel.currentMsg;
        String chatSourceGuid = currentMsg != null ? currentMsg.getMessageId() : null;
        IMLogWriterUtil.logProgress("c_implus_progresscard_fold", busiTpye, null, null, null, impn.processData, traceInfo, String.valueOf(qaModel.answerOrd), null,
            chatSourceGuid, impn.processIndex + 1, impn.processListCount);
    }


    /**
     * Returns the sum of every button's measured width plus one imkit_page_divider_2 gap per
     * button, e.g. 3 buttons of 60 px with a 2 px gap give 186. It returns 0 for a null view or an
     * empty list.
     */
    public static int measureAllProcessBtnWidth(ChatQAAIBtnView btnView,List<ChatQAMessageModel.Answer> sections){
        ChangeQuickRedirect changeQuickRedirect = IMProcessViewManager.changeQuickRedirect;
        Class[] clsArr = {ChatQAAIBtnView.class, List.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{btnView, sections}, null, changeQuickRedirect, true, 41249, clsArr);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int maxWidth = 0;
        if (btnView != null && !Utils.emptyList(sections)) {
            for (ChatQAMessageModel.Answer answer : sections) {
                maxWidth += btnView.measureWidth(answer.partAnswer.toString(), answer.iconType);
                maxWidth += DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
            }
        }
        return maxWidth;
    }
}

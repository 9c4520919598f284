/*
 * Shows a custom message as a plain text bubble. setData reads "title" and "action" from the
 * content JSON, plus an optional "disclaimer" and the AI/rating flags from "ext". It then renders
 * the title with web and phone links made tappable by URLUtils. The parsed state drives the other
 * overrides: getCopiedText returns the title, and getPopActions adds copy for AI or rating
 * messages and for actions in CustomMessageActionCode.canCopiedAction. needRecall is false for
 * those same AI or rating messages.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.viewmodel.CustomMessageActionCode;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public class ChatUserCustomMessageHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View vWhole;
    private IMTextView messageText;
    private IMTextView tvDisclaimer;
    private View txtBg;
    private String title;
    private String action;
    private String disclaimer;
    /**
     * True when ext has aiMsgType 1 or the action equals "CBZ28" ignoring case. It is reset to
     * false on every bind.
     */
    private boolean isRateMsg;

    public ChatUserCustomMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        messageText = itemView.findViewById(R.id.chat_text);
        tvDisclaimer = itemView.findViewById(R.id.chat_disclaimer);
        messageText.setOnLongClickListener(onPopWindowLongClickListener);
        vWhole = itemView.findViewById(R.id.text_layout);
        txtBg = itemView.findViewById(R.id.text_bg);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_text_right : R.layout.imkit_chat_item_text_left;
    }

    @Override
    public String getCopiedText() {
        return title;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // For example, an action of "cbz28" gives copy and delete, while an action outside the
        // copy list with no AI flag gives only delete.
        if (isRateMsg || CustomMessageActionCode.canCopiedAction.contains(action)) {
            return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.DELETE);
        }
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public boolean needRecall() {
        return !isRateMsg;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        // The text is capped at the large holder width minus the padding, but only when the base
        // class reports a positive width.
        if (getLargeHolderWidth() > 0) {
            messageText.setMaxWidth(getLargeHolderWidth() - holderPadding);
        }

        //出境用户主动消息字体颜色
        if (CTIMHelperHolder.getUserHelper().getTripUserScene() && isSelf) {
            messageText.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_diamond_send_text_color));
        } else {
            messageText.setTextColor(ResourceUtil
                                             .getColor(baseContext, R.color.imkit_llm_text_middle_121826));
        }

        // Only the sender's bubble gets the theme background; the other side keeps its layout
        // background.
        if (isSelf) {
            txtBg.setBackground(ResourceUtil.getDrawable(baseContext, IMThemeUtil.getUserMsgBg()));
        }

        // Disclaimer and flag are cleared before parsing, so a message without ext does not
        // inherit them from the previous bind.
        disclaimer = null;
        isRateMsg = false;
        try {
            JSONObject contentJson = JSON.parseObject(baseMessageContent.getContent());
            // When parsing yields null, an empty object is used instead, so title and action read
            // as null and the fallback tip is shown.
            if (contentJson == null) {
                contentJson = new JSONObject();
            }
            title = contentJson.getString("title");
            action = contentJson.getString("action");

            JSONObject extJson = contentJson.getJSONObject("ext");
            if (extJson != null) {
                disclaimer = extJson.getString("disclaimer");
                boolean isAIMsg = extJson.getIntValue("aiMsgType") == 1;
                // This local shadows the field; the field gets the combined AI-or-CBZ28 result on
                // the next line.
                boolean isRateMsg = StringUtil.equalsIgnoreCase(action, "CBZ28");
                this.isRateMsg = isAIMsg || isRateMsg;
            }
        } catch (Exception e) {
            // Content that fastjson cannot parse as an object is shown as raw text in the bubble.
            title = baseMessageContent.getContent();
        }

        // An empty or missing title falls back to Constants.UNKNOWN_MESSAGE_TIP, so the bubble is
        // never blank.
        if (TextUtils.isEmpty(title)) {
            title = Constants.UNKNOWN_MESSAGE_TIP;
        }

        SpannableString spanTitle = new SpannableString(title);
        // The title is wrapped in a SpannableString so URLUtils can mark web and phone links, with
        // taps routed to the holder's URI listener.
        URLUtils.changeHttpOrTelURLView(messageText, spanTitle, !isSelf, false, getUriListener(baseContext));

        if (isSelf) {
            //无障碍描述
            AccessibilityHelper.setDescription(messageText, AccessibilityConfig.getSelfPrefix() + " " + messageText.getText().toString());
        }
        IMViewUtil.setText(tvDisclaimer, disclaimer, true);
    }

    @Override
    public View popAnchorView() {
        return vWhole;
    }

    @Override
    public boolean shouldTranslate() {
        return true;
    }
}

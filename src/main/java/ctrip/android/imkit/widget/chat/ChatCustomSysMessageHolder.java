/*
 * Shows a one-line system notice whose text and styling depend on the message action. The first
 * pass starts from the title and parses the ext JSON. It hides the row for actions that
 * ChatMessageHandlerUtil.checkDeleteLocal flags. It then replaces the text for VoIP status actions
 * (NBZ03, NBZ04), for a plain "txt" value (NBZ10), or with decorated spans built through getValue
 * (NBZ18). A second pass chooses the final span. NBZ0003, NBZ0004 and NBZ0006 show the two divider
 * lines, and NBZ0004 and NBZ0006 take history strings based on the presenter's view state. All
 * other actions hide the dividers and restyle tvMessage, with a boxed style for NBZ75 only.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.model.voip.VoIPResultType;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.utils.ChatMessageHandlerUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatSysDecorate;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatCustomSysMessageHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatCustomSysMessageHolder(Context context) {
        super(context);
    }

    /**
     * Builds the NBZ18 span by passing the "decorates" array, the business type and the current
     * message id to ChatSysDecorate.getAnswers. It uses an empty id when baseMessage is null, and
     * returns null when data is null.
     */
    private Spannable getValue(String bizType, JSONObject data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bizType, data}, this, changeQuickRedirect, false, 39760, new Class[]{String.class, JSONObject.class});
        if (result.isSupported) {
            return (Spannable) result.result;
        }
        if (data == null)
            return null;
        Context context = baseContext;
        JSONArray jsonArray = data.optJSONArray("decorates");
        IMMessage msg = baseMessage;
        return ChatSysDecorate.getAnswers(context, bizType, jsonArray, msg != null ? msg.getMessageId() : "");
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent msgContent) {
        if (PatchProxy.proxy(new Object[]{msg, msgContent}, this, changeQuickRedirect, false, 39761, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(msg, (IMCustomSysMessage) msgContent);
    }

    public void setData(ImkitChatMessage chatMessage, IMCustomSysMessage message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 39759, new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }
        // A null message throws here, before the try block.
        String action = message.getAction();
        String content = message.getTitle();
        Spannable replaceSpan = null;
        Spannable span = null;
        if (!TextUtils.isEmpty(content)) {
            span = new SpannableString(content);
        }
        // If ext is not valid JSON, the catch skips the local-delete check and every substitution,
        // so the title alone decides the text.
        try {
            String ext = message.getExt();
            JSONObject dataObj = new JSONObject(ext);
            // This return comes before the final visibility decision, so a message flagged for
            // local deletion stays hidden whatever its text.
            if (ChatMessageHandlerUtil.checkDeleteLocal(action)) {
                setVisibility(false);
                return;
            } else {
                setVisibility(true);
            }
            if (TextUtils.equals("NBZ03", action) || TextUtils.equals("NBZ04", action)) {
                VoIPResultType type = VoIPResultType.getCustomType(dataObj.optString("statusCode"));
                if (type != VoIPResultType.UNKNOWN) {
                    // For a known status, the wording depends on whether the current user sent the
                    // message. An empty custom text keeps the title.
                    boolean isFromCurrentUser = chatMessage.getMessageDirection() == MessageDirection.SEND;
                    String customText = type.getCustomText(isFromCurrentUser);
                    if (!TextUtils.isEmpty(customText)) {
                        content = customText;
                        span = new SpannableString(customText);
                    }
                }
            } else if (TextUtils.equals("NBZ10", action)) {
                String txt = dataObj.optString("txt");
                if (!TextUtils.isEmpty(txt)) {
                    content = txt;
                    span = new SpannableString(txt);
                }
            } else if (TextUtils.equals("NBZ18", action)) {
                // If getValue returns null, the title span is kept; content is then re-derived
                // from the span, so an empty title plus a null result gives null content and hides
                // the row.
                Spannable replaceSpannable = getValue(chatMessage.getBizType(), dataObj);
                if (replaceSpannable != null) {
                    span = replaceSpannable;
                }
                content = span != null ? span.toString() : null;
            }
        } catch (Exception e) {
        }
        // These flags test the four-character codes such as NBZ0003, which are separate from the
        // short codes like NBZ03 handled above. Only one of the branches below runs.
        final boolean isOpenText = TextUtils.equals(action, "NBZ0003");
        boolean isNoInfo = TextUtils.equals(action, "NBZ0004");
        boolean isNoReadInfo = TextUtils.equals(action, "NBZ0006");
        if (isOpenText) {
            itemView.findViewById(R.id.sys_msg_line1).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.sys_msg_line2).setVisibility(View.VISIBLE);
            // NBZ0003 never gets a substitution above, so the notice shows the title span with
            // both dividers.
            replaceSpan = span;
        } else if (isNoInfo) {
            // Traced outcomes: NBZ0004 with history shown and a last message in the database gives
            // the separator string. NBZ0004 otherwise gives empty content, so the row hides.
            // NBZ0006 with history not shown gives the chat-history string. NBZ0006 with history
            // shown gives the separator if a last database message exists, and hides the row if
            // not.
            if (presenter.getView().checkShowHistoryMessage()) {
                // 有完全历史记录空状态
                if (presenter.getView().getLastMsgInDB() != null) {
                    String hisMessage = IMTextUtil.getString(R.string.key_im_servicechat_historyseperator);
                    content = hisMessage;
                    replaceSpan = new SpannableString(content);
                    itemView.findViewById(R.id.sys_msg_line1).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.sys_msg_line2).setVisibility(View.VISIBLE);
                } else {
                    content = "";
                }
            } else {
                content = "";
            }
        } else if (isNoReadInfo) {
            if (!presenter.getView().checkShowHistoryMessage()) {
                String chatHInfo = IMTextUtil.getString(R.string.key_im_servicechat_chathistory);
                content = chatHInfo;
                replaceSpan = new SpannableString(content);
                itemView.findViewById(R.id.sys_msg_line1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.sys_msg_line2).setVisibility(View.VISIBLE);
            } else if (presenter.getView().getLastMsgInDB() != null) {
                String hisMessage = IMTextUtil.getString(R.string.key_im_servicechat_historyseperator);
                content = hisMessage;
                replaceSpan = new SpannableString(content);
                itemView.findViewById(R.id.sys_msg_line1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.sys_msg_line2).setVisibility(View.VISIBLE);
            } else {
                content = "";
            }
        } else {
            itemView.findViewById(R.id.sys_msg_line1).setVisibility(View.GONE);
            itemView.findViewById(R.id.sys_msg_line2).setVisibility(View.GONE);

            // 开关文案、业务之外的特殊文案显示调整UI展示
            if ("NBZ75".equals(action)) {
                tvMessage.setBackgroundResource(R.drawable.chat_shape_notice_msg_bg);
                tvMessage.setTextAppearance(R.style.chat_text_14_333333);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_card_margin_new);
                params.setMarginStart(margin);
                params.setMarginEnd(margin);
                tvMessage.setGravity(Gravity.START);
                tvMessage.setLayoutParams(params);
                int pad = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_card_padding);
                tvMessage.setPadding(pad, pad, pad, pad);
                cusSystemNoticeContent.setPadding(0, 0, 0, DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_divider));
            } else {
                // A non-null background is the marker that the NBZ75 style was applied earlier.
                // Only then is the default restored: no background, 13-size centered text, no text
                // padding, and 40dp side padding on the container.
                if (tvMessage.getBackground() != null) {
                    tvMessage.setBackground(null);
                    tvMessage.setTextAppearance(R.style.chat_text_13_939394);
                    tvMessage.setGravity(Gravity.CENTER);
                    tvMessage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvMessage.setPadding(0, 0, 0, 0);
                    cusSystemNoticeContent.setPadding(DensityUtils.dp2px(40.0), 0, DensityUtils.dp2px(40.0), DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_divider));
                }
            }

            replaceSpan = span;
        }
        // Both conditions must hold: a span with empty content, or content with no span, hides the
        // row. This also re-shows a row that an earlier bind had hidden.
        if (!TextUtils.isEmpty(content) && replaceSpan != null) {
            setVisibility(true);
            tvMessage.setMovementMethod(new LinkTextViewMovementMethod());
            tvMessage.setText(replaceSpan);
        } else {
            setVisibility(false);
        }
    }
}

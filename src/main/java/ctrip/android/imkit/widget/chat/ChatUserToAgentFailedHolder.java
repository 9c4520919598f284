/*
 * Shows a system notice about a failed hand-off to an agent. The notice's title, highlight and
 * reason id come from JSON in the message's ext field, and it falls back to the message's plain
 * title when that JSON cannot be parsed or has no title. The first occurrence of the highlight
 * text in the title becomes a blue clickable span whose tap acts on the message's action code.
 * NBZ48 and NBZ60 each post their event at most once per message, by setting currentHolderStatus
 * to -1 on the message model. NBZ56 posts a page-open event on every tap.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionEBKSettingEvent;
import ctrip.android.imdomain.model.event.ActionIMChangeAgentEvent;
import ctrip.android.imkit.viewmodel.events.IMKitToAgentEvent;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.widget.ChatClickableSpan;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ChatUserToAgentFailedHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatUserToAgentFailedHolder(Context context) {
        super(context);
    }

    public void setData(ImkitChatMessage imkitChatMessage, IMCustomSysMessage message) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, message}, this, changeQuickRedirect, false, 40547,
                new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }
        super.setData(imkitChatMessage, message);
        // A parse failure is printed and leaves extObj null, which the next check handles the same
        // as a missing ext.
        JSONObject extObj = null;
        String ext = message.getExt();
        try {
            extObj = JSON.parseObject(ext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extObj == null) {
            tvMessage.setText(message.getTitle());
            return;
        }
        String title = extObj.getString("title");
        if (TextUtils.isEmpty(title)) {
            tvMessage.setText(message.getTitle());
            return;
        }
        String action = message.getAction();
        String highlight = extObj.getString("highlight");

        SpannableString spannableString = new SpannableString(title);
        // The highlight must be non-empty and present in the title. Otherwise the title shows as
        // plain, unclickable text.
        if (!TextUtils.isEmpty(highlight) && title.contains(highlight)) {
            // indexOf takes the first match. For title "Tap here, here" and highlight "here", the
            // span covers 4 to 8.
            int startIndex = title.indexOf(highlight);
            int endIndex = startIndex + highlight.length();
            // The reason id is read once here and captured by the listener for every later tap.
            String reasonId = extObj.getString("agentReason");
            ChatClickableSpan clickableSpan = new ChatClickableSpan(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40549,
                                new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // Codes are matched without regard to case. Any other action still draws
                        // the blue span, but a tap does nothing.
                        if (StringUtil.equalsIgnoreCase(action, "NBZ48")) {
                            // The status lives on the message model, not the holder, so the guard
                            // still holds after the view is rebound. The click log below runs on
                            // every tap, even when no event is posted.
                            if (imkitChatMessage.currentHolderStatus != -1) {
                                imkitChatMessage.currentHolderStatus = -1;
                                EventBusManager.post(new IMKitToAgentEvent(reasonId, imkitChatMessage));
                            }
                            Map<String, Object> paramMap = new HashMap<>();
                            paramMap.put("biztype", String.valueOf(presenter.getView().getBizType()));
                            paramMap.put("sessionid", presenter.getSessionId());
                            paramMap.put("messsageid", imkitChatMessage.getMessageId());
                            paramMap.put("reasonid", reasonId);
                            IMActionLogUtil.logCode("c_implus_systemaction", paramMap);
                        } else if (StringUtil.equalsIgnoreCase(action, "NBZ56")) {
                            // This branch has no status guard, so every tap posts another
                            // page-open event for chatId.
                            EventBusManager.post(new ActionEBKSettingEvent(chatId, ActionEBKSettingEvent.Action.PAGE_OPEN));
                        } else if (StringUtil.equalsIgnoreCase(action, "NBZ60")) {
                            if (imkitChatMessage.currentHolderStatus != -1) {
                                imkitChatMessage.currentHolderStatus = -1;
                                ActionIMChangeAgentEvent event = new ActionIMChangeAgentEvent(true);
                                event.failedReason = reasonId;
                                event.imkitChatMessage = imkitChatMessage;
                                EventBusManager.post(event);
                            }
                        }
                    }
                }, ResourceUtil.getColor(baseContext, R.color.imkit_new_msg_main_blue));
            spannableString.setSpan(clickableSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvMessage.setText(spannableString);
        // A TextView passes taps to a ClickableSpan only through its movement method, so this is
        // set alongside the spanned text.
        tvMessage.setMovementMethod(LinkTextViewMovementMethod.getInstance());
    }

    @Override
    public void setData(ImkitChatMessage imkitChatMessage, IMMessageContent imMessageContent) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, imMessageContent}, this, changeQuickRedirect, false, 40548,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Any content that is not an IMCustomSysMessage fails this cast with ClassCastException.
        setData(imkitChatMessage, (IMCustomSysMessage) imMessageContent);
    }
}

/*
 * Shows an announcement card whose title, content and optional link come from the ext object
 * inside the message's JSON content. On the first bind of each message it logs an exposure trace.
 * The presenter's view remembers the message by message id and local id, so rebinding the same
 * message does not log again. When ext holds a jumpUrl, tapping the card opens it in an H5 page
 * and logs a click code.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.Map;

public class ChatUserTourAnnounceHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMTextView tvTitle;
    private IMTextView tvContent;

    public ChatUserTourAnnounceHolder(Context context) {
        super(context, R.layout.imkit_chat_item_tour_announce);
        tvTitle = itemView.findViewById(R.id.announce_title);
        tvContent = itemView.findViewById(R.id.announce_content);
    }

    /**
     * show selects logTrace for exposure and logCode for clicks. Both send chatId as groupid plus
     * the session id, and they run on the network thread.
     */
    private void logCard(final boolean show, final String code) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), code}, this, changeQuickRedirect,
                false, 40551, new Class[]{boolean.class, String.class}).isSupported) {
            return;
        }
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40555, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("groupid", chatId);
                params.put("sessionid", presenter.getSessionId());
                if (show)
                    IMActionLogUtil.logTrace(code, params);
                else
                    IMActionLogUtil.logCode(code, params);
            }
        });
    }

    @Override
    public void setData(ImkitChatMessage imkitChatMessage, IMMessageContent imMessageContent) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, imMessageContent}, this, changeQuickRedirect, false, 40552,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(imkitChatMessage, (IMCustomMessage) imMessageContent);
    }

    public void setData(ImkitChatMessage imkitChatMessage, IMCustomMessage message) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, message}, this, changeQuickRedirect, false, 40550,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(imkitChatMessage, message);
        // Marking happens before logging, and the check is keyed on both ids, so a scrolled-back
        // card stays silent while a different message logs once.
        if (!presenter.getView().isEBKCardMsgShown(imkitChatMessage.getMessageId(), imkitChatMessage.getLocalId())) {
            presenter.getView().markEBKCardMsgShown(imkitChatMessage.getMessageId(), imkitChatMessage.getLocalId());
            logCard(true, "o_implus_reminder");
        }
        JSONObject messageObj;
        // Content that is not valid JSON is handled as null, so the card shows empty text with no
        // click handler.
        try {
            messageObj = JSON.parseObject(message.getContent());
        } catch (Exception e) {
            messageObj = null;
        }
        // Empty content or a missing ext object returns early. Both text views and the click
        // handler are cleared first, so nothing of an earlier bind shows or opens.
        tvContent.setText("");
        tvTitle.setText("");
        ffContent.setOnClickListener(null);
        if (messageObj == null) {
            return;
        }
        JSONObject msgExtObj = messageObj.getJSONObject("ext");
        String title = messageObj.getString("title");
        if (msgExtObj == null) {
            return;
        }
        // The shown title and content come from the nested ext object.
        String strTitle = msgExtObj.getString("title");
        String strContent = msgExtObj.getString("content");
        // Final so the click listener can capture the link for this bind.
        final String jumpUrl = msgExtObj.getString("jumpUrl");
        tvContent.setText(strContent);
        tvTitle.setText(strTitle);
        // Only a jumpUrl sets a click handler; the one of an earlier bind was cleared above.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ffContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40554,
                            new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // The page opens first, then the click is logged on the network thread.
                    ChatH5Util.openUrl(baseContext, jumpUrl);
                    logCard(false, "c_implus_reminder");
                }
            });
        }
    }
}

/*
 * Binds a remind message as a plain chat text bubble: the text, optionally stripped of blanks, is
 * marked up for links and phone numbers and coloured by sender side. Self messages get the theme's
 * user bubble background at construction and a colour that depends on whether the user helper
 * reports a trip-user scene. Long-press offers copy, forward and delete, and the message is marked
 * as translatable.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserRemindMessageHolder extends BaseChatUserMessageHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private IMTextView messageText;
    private View txtBg;

    public ChatUserRemindMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        // Long-press on the text itself, not the whole row, opens the pop window.
        messageText = (IMTextView) itemView.findViewById(R.id.chat_text);
        messageText.setOnLongClickListener(this.onPopWindowLongClickListener);
        txtBg = itemView.findViewById(R.id.text_bg);
        // Only self messages swap in the themed background; the other side keeps the layout's own.
        if (isSelf) {
            txtBg.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
    }


    @Override
    public int contentResId() {
        // Shares the plain text layouts, so chat_text and text_bg must exist in both.
        return isSelf ? R.layout.imkit_chat_item_text_right :
                R.layout.imkit_chat_item_text_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40468, new Class[0]);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.FORWARD,
                ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public boolean shouldTranslate() {
        return true;
    }


    /**
     * Generic entry; narrows the content to IMRemindMessage and delegates.
     */
    public void setData(ImkitChatMessage chatMessage, IMMessageContent data) {
        if (PatchProxy.proxy(new Object[]{chatMessage, data}, this, changeQuickRedirect, false, 40469, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(chatMessage, (IMRemindMessage) data);
    }


    public void setData(ImkitChatMessage chatMessage, IMRemindMessage imRemindMessage) {
        if (PatchProxy.proxy(new Object[]{chatMessage, imRemindMessage}, this, changeQuickRedirect, false, 40467, new Class[]{ImkitChatMessage.class, IMRemindMessage.class}).isSupported) {
            return;
        }
        super.setData(chatMessage, imRemindMessage);
        String content = imRemindMessage.getContent();
        // IMPlusUtil.needRemoveBlanks decides whether blanks are removed; otherwise the content is
        // used as it is.
        String msg = IMPlusUtil.needRemoveBlanks() ? StringUtil.removeBlanks(content) : content;
        SpannableString spannableString = new SpannableString(msg);
        // The third argument is true only for messages from the other side.
        URLUtils.changeHttpOrTelURLView(messageText, spannableString, !isSelf, false, getUriListener(baseContext));
        // Self messages in a trip-user scene take the diamond send colour; otherwise self uses
        // imkit_ffffff and the other side imkit_333333.
        if (CTIMHelperHolder.getUserHelper().getTripUserScene() && isSelf) {
            messageText.setTextColor(itemView.getResources().getColor(R.color.imkit_diamond_send_text_color));
        } else {
            messageText.setTextColor(itemView.getResources().getColor(isSelf ? R.color.imkit_ffffff : R.color.imkit_333333));
        }
    }


}

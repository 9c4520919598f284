/*
 * Shows a system message by writing its content into the base holder's message text view; the
 * generic setData narrows the content to IMSystemMessage and delegates to the typed overload.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMSystemMessage;

public class ChatSysMessageHolder extends BaseChatNoticeMessageHolder {
    /**
     * Hook read by PatchProxy; a supported call makes each setData return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatSysMessageHolder(Context context) {
        super(context);
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 40046,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Any other content type fails this cast with ClassCastException.
        setData(chatMessage, (IMSystemMessage) message);
    }

    public void setData(ImkitChatMessage chatMessage, IMSystemMessage aMessage) {
        if (PatchProxy.proxy(new Object[]{chatMessage, aMessage}, this, changeQuickRedirect, false, 40045,
                new Class[]{ImkitChatMessage.class, IMSystemMessage.class}).isSupported) {
            return;
        }
        // Only the content is used; chatMessage is not read.
        tvMessage.setText(aMessage.getContent());
    }
}

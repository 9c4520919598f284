/*
 * Shows a fixed notice in place of content the app cannot display; the message itself is ignored,
 * and the base text view gets Constants.UNSUPPORT_SYS_MESSAGE_TIP.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imlib.sdk.model.IMMessageContent;

public class ChatUnsupportedMessageHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatUnsupportedMessageHolder(Context context) {
        super(context);
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 40095,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Neither chatMessage nor message is read, so every instance shows the same text.
        tvMessage.setText(Constants.UNSUPPORT_SYS_MESSAGE_TIP);
    }
}

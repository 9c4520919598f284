/*
 * Holds messages of a type the list does not recognise and shows none of their content, because
 * setData hides the base message text view.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

public class ChatUnknownMessageHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatUnknownMessageHolder(Context context) {
        super(context);
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 40094,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The view is only hidden here; this class has no path that sets it visible again, and
        // neither argument is read.
        tvMessage.setVisibility(View.GONE);
    }
}

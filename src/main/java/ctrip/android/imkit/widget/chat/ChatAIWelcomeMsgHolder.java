/*
 * Shows an AI welcome message as a user-style text bubble. The title from the content JSON becomes
 * the bubble text, and web and phone links in it are styled through the holder's URI listener. If
 * the content is not valid JSON, the raw content is shown instead, and an empty title falls back
 * to Constants.UNKNOWN_MESSAGE_TIP. The long-press menu offers only deletion.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatAIWelcomeMsgHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMTextView messageText;
    private String title;
    private int holderPadding;
    private View vWhole;

    public ChatAIWelcomeMsgHolder(Context context, boolean self) {
        super(context, self);
        // Twice the horizontal padding dimension; for example, a padding of 12 px gives 24.
        holderPadding = context.getResources().getDimensionPixelSize(R.dimen.imkit_new_msg_horizontal_padding) * 2;
        vWhole = itemView.findViewById(R.id.text_layout);
        messageText = (IMTextView) itemView.findViewById(R.id.chat_text);
        // Long press on the text uses the inherited long-click listener, and getPopActions limits
        // its actions to deletion.
        messageText.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39593, new Class[0]);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39594, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        // The content must be an IMCustomMessage; any other type throws ClassCastException at this
        // cast.
        setData(baseMessage, (IMCustomMessage) imMsgContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39592, new Class[]{ImkitChatMessage.class, IMCustomMessage.class});
        if (proxyResult.isSupported) {
            return;
        }
        super.setData(baseMessage, imMsgContent);

        // The text width is capped only when the superclass reports a positive width.
        int width = getLargeHolderWidth();
        if (width > 0) {
            messageText.setMaxWidth(width);
        }

        try {
            JSONObject jsObj = JSON.parseObject(imMsgContent.getContent());
            // When parsing yields null, the method returns before any text is set, so a recycled
            // view keeps the text from its previous message.
            if (jsObj == null) {
                return;
            }

            title = jsObj.getString("title");
            JSONObject extObj = jsObj.getJSONObject("ext");
            if (extObj != null) {
                boolean hasWaitingAction = extObj.getBooleanValue("hasWaitingActions");
            }
        } catch (Exception ignored) {
            // If the content is not valid JSON, the raw content string becomes the text.
            title = imMsgContent.getContent();
        }

        if (TextUtils.isEmpty(title)) {
            title = Constants.UNKNOWN_MESSAGE_TIP;
        }

        SpannableString spannableString = new SpannableString(title);
        // The negated isSelf flag and the cached listener from getUriListener are passed to
        // URLUtils, which puts the spannable title into messageText.
        URLUtils.changeHttpOrTelURLView(messageText, spannableString, !isSelf, false, getUriListener(baseContext));
    }

    @Override
    public int contentResId() {
        // Layout resource this holder supplies for its message content.
        return R.layout.imkit_chat_item_ai_welcome_msg;
    }
}

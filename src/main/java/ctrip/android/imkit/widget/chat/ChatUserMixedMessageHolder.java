/*
 * Shows a mixed card message: a title, a description and an image inside one content view. The
 * generic setData casts its content to a card message and hands it to the card setData, which
 * stores the card, re-applies the width and fills the three views. Tapping the content opens the
 * card's click URL through ChatH5Util and then logs a trace. A long press opens forward and
 * delete.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 混合消息
 */
public class ChatUserMixedMessageHolder extends BaseChatUserMessageHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private IMImageView ivCardImage;
    private View content;
    private Context mContext;
    /**
     * The card from the last bind, read by onClick to find the URL to open.
     */
    private IMCardMessage messageContent;
    private IMTextView tvContent;
    /**
     * This private field hides the inherited tvTitle, so inside this class tvTitle means the card
     * title view, not the base holder's title.
     */
    private IMTextView tvTitle;

    public ChatUserMixedMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        mContext = context;
        tvTitle = (IMTextView) itemView.findViewById(R.ViewIds.chat_mix_msg_title);
        ivCardImage = (IMImageView) itemView.findViewById(R.ViewIds.chat_message_miximage);
        tvContent = (IMTextView) itemView.findViewById(R.ViewIds.chat_mix_msg_desc);
        content = itemView.findViewById(R.ViewIds.content);
        // The content view takes both the tap and the long press, so the whole card is the touch
        // target.
        content.setOnClickListener(this);
        content.setOnLongClickListener(onPopWindowLongClickListener);
        // The constructor passes true, while every bind then re-applies the width with false. The
        // value from setData is the one that counts after binding.
        setupHolderWidth(content,true);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_mix_right : R.layout.imkit_chat_item_mix_left;

    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40249, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.FORWARD, ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40248,
                new Class[]{View.class}).isSupported) {
            return;
        }
        // The check is by reference; clicks from other views fall through to the base handler.
        if (content == view) {
            // The URL is opened before the trace is logged, with null as the third argument to
            // ChatH5Util.openUrl.
            ChatH5Util.openUrl(itemView.getContext(), messageContent.getClickUrl(), null);
            logActionForClick();
        } else {
            super.onClick(view);
        }
    }

    private void logActionForClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40250, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> traceModel = new HashMap<>();
        // baseMessage is inherited; when it is null the msgId is logged as an empty string.
        traceModel.put("msgId", baseMessage == null ? "" : baseMessage.getMessageId());
        traceModel.put("chatType", isGroupChat ? "groupchat" : "chat");
        IMActionLogUtil.logCode("c_im_message_card", traceModel);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 40251,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content that is not an IMCardMessage makes this cast throw ClassCastException.
        setData(baseMessage, (IMCardMessage) content);
    }
    public void setData(ImkitChatMessage baseMessage, IMCardMessage message) {
        if (PatchProxy.proxy(new Object[]{baseMessage, message}, this, changeQuickRedirect, false, 40247,
                new Class[]{ImkitChatMessage.class, IMCardMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, message);
        // Stored before the views are filled, so a tap after this bind opens this card's URL.
        messageContent = message;
        setupHolderWidth(content,false);
        tvTitle.setText(message.getTitle());
        tvContent.setText(message.getContent());
        IMImageLoaderUtil.displayCommonImg(message.getImageUrl(), ivCardImage);
    }
}

/*
 * Shows a placeholder bubble for a message type the client cannot display: the content is ignored
 * and messageText always shows the fixed unsupported-message tip. Text colour and, for own
 * messages, the bubble background follow the user scene and theme. Long-press on the text opens a
 * menu limited to deletion.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMUnSupportMessage;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 收到未知类型的消息
 */
public class ChatUserUnSupportMessageHolder extends BaseChatUserMessageHolder {

    /**
     * 文本消息内容文本控件
     */
    private IMTextView messageText;


    private View txtBg;

    public ChatUserUnSupportMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        messageText = (IMTextView) itemView.findViewById(R.id.chat_text);
        messageText.setOnLongClickListener(onPopWindowLongClickListener);
        txtBg = itemView.findViewById(R.id.text_bg);
        // Twice the horizontal message padding, one for each side of the bubble.
        this.holderPadding = context.getResources().getDimensionPixelSize(R.dimen.imkit_new_msg_horizontal_padding) * 2;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_text_right : R.layout.imkit_chat_item_text_left;
    }

    /**
     * 长按功能钩子，当前消息类型只允许删除
     */
    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage,
                        IMMessageContent baseMessageContent) {
        setData(baseMessage, (IMUnSupportMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage,
                        IMUnSupportMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        // The diamond send colour applies only to own messages in the trip user scene; received
        // messages and own messages outside that scene use the middle text colour.
        if (CTIMHelperHolder.getUserHelper().getTripUserScene() && isSelf) {
            messageText.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_diamond_send_text_color));
        } else {
            messageText.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_llm_text_middle_121826));
        }
        // Only own messages get the themed background; received bubbles keep the layout's default.
        if (isSelf) {
            txtBg.setBackground(ResourceUtil.getDrawable(baseContext, IMThemeUtil.getUserMsgBg()));
        }
        // Max width is set before the text so the tip wraps within getContentWidth.
        messageText.setMaxWidth(getContentWidth());
        messageText.setText(Constants.UNSUPPORT_MESSAGE_TIP);
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }
}

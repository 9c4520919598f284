package ctrip.android.imkit.viewmodel;

import ctrip.android.imdomain.model.ChatConversation;

/**
 * One row of the chat list: a conversation, whose business line the IM+ pages read as a number.
 */
public class ChatListModel extends ChatConversation {

    /** The conversation's business line as a number; 0 when it has none or it is not a number. */
    public int getConversationBizType() {
        try {
            return getBizType() == null ? 0 : Integer.parseInt(getBizType().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setConversationBizType(int conversationBizType) {
        setBizType(String.valueOf(conversationBizType));
    }
}

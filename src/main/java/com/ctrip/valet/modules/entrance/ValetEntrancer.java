package com.ctrip.valet.modules.entrance;

import android.content.Context;

import app.chat.ImBootstrap;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imlib.sdk.constant.ConversationType;

/**
 * The way into the chat (valet) module from the rest of the app: whether chat is on, and opening
 * a conversation.
 */
public class ValetEntrancer {

    /** Chat is on once the chat SDK was set up at start (ImBootstrap). */
    public static boolean isEnabled() {
        return ImBootstrap.initialized;
    }

    /**
     * Opens the conversation with partnerId (a user, or a group when type is "groupchat") of the
     * given business line, titled title. avatar is the list row's picture; the chat page loads its
     * own.
     */
    public static void startChat(Context context, String bizType, String partnerId, String avatar, String title,
                                 String type, String imPlusJumpType) {
        int biz;
        try {
            biz = bizType == null ? 0 : Integer.parseInt(bizType.trim());
        } catch (NumberFormatException e) {
            biz = 0;
        }
        int jumpType;
        try {
            jumpType = imPlusJumpType == null ? 0 : Integer.parseInt(imPlusJumpType.trim());
        } catch (NumberFormatException e) {
            jumpType = 0;
        }
        ConversationType conversationType = "groupchat".equalsIgnoreCase(type) ? ConversationType.GROUP_CHAT : ConversationType.CHAT;
        ChatActivity.startChatDetailFromCov(context, partnerId, title, biz, conversationType, jumpType);
    }
}

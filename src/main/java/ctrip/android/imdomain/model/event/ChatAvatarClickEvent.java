package ctrip.android.imdomain.model.event;

import android.view.View;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The avatar beside a message was tapped: show that person. chatType is "chat" for a single chat
 * and "groupchat" otherwise; isSelf tells whether it is the user's own avatar.
 */
public class ChatAvatarClickEvent {
    public IMMessage message;
    public String partnerId;
    public String senderId;
    public boolean isSelf;
    public View avatarView;
    public String chatType;

    public ChatAvatarClickEvent(IMMessage message, String partnerId, String senderId, boolean isSelf, View avatarView, String chatType) {
        this.message = message;
        this.partnerId = partnerId;
        this.senderId = senderId;
        this.isSelf = isSelf;
        this.avatarView = avatarView;
        this.chatType = chatType;
    }
}

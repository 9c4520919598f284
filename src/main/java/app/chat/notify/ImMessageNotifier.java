/*
 * Turns incoming IM chat messages into local push notifications that carry a deep link.
 * onReceiveMessage looks up each message's conversation. If the conversation already has a native
 * thread link, it calls sendDeepLinkNotify at once; otherwise fetchThreadInfo asks the
 * conversation service for the latest thread info, and ThreadInfoCallback posts a NotifyRunnable
 * to the UI thread that makes the same call once a non-empty link arrives. sendDeepLinkNotify
 * filters out unusable links, missing messages, missing logins and the user's own messages, then
 * uses buildPreviewText to turn the message content into the notification body.
 */
package app.chat.notify;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.push.util.ParserPushDataUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.valet.modules.entrance.ValetEntrancer;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageType;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.listener.IMChatManagerListener;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMRevokeMessageNotification;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.model.IMThreadInfo;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.ubt.CTChatLogWriteUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * model: IM消息推送转化
 */
public class ImMessageNotifier implements IMChatManagerListener {
    /**
     * Lazily created by getInstance, and also the listener object passed to removeChatListener in
     * unregisterListener.
     */
    @Nullable
    private static ImMessageNotifier instance;
    private ImMessageNotifier() {
    }

    /**
     * Returns the shared notifier, creating it on the first call; the null check and the
     * assignment run without any lock.
     */
    public static ImMessageNotifier getInstance() {
        if (instance == null) {
            instance = new ImMessageNotifier();
        }
        return instance;
    }

    /**
     * Picks a preview string by the runtime type of the message content, checked in the order
     * written, and wraps it in a new IMTextMessage. It may also set needSender and remindMe flags
     * on target, which is the only state it changes.
     */
    private IMTextMessage buildPreviewText(ChatConversation target,
                                           IMMessage sourceMsg) {
        String content = null;
        IMMessageContent messageContent = sourceMsg.getContent();

        // A message with no content at all gets the generic "cannot be shown" string.
        if (messageContent == null) {
            content = I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown);
        } else {
            //自定义消息类型
            if (messageContent instanceof IMCustomSysMessage) {
                // Custom system messages preview by their title, and target is marked as needing
                // no sender name.
                IMCustomSysMessage content1 = (IMCustomSysMessage) messageContent;
                content = content1.getTitle();
                target.setNeedSender(false);
            } else if (messageContent instanceof IMSystemMessage) {
                int msgType = MessageType.UNKNOW.getValue();
                IMSystemMessage message = (IMSystemMessage) messageContent;
                msgType = message.getType().getValue();
                target.setNeedSender(false);
                // Only the listed system types use the message's own text; any other type falls
                // back to the "cannot be shown" string.
                switch (msgType) {
                    case 1001:
                        content = message.getContent();
                        break;
                    case 1002:
                    case 1003:
                        content = message.getContent();
                        break;
                    case 1006:
                        content = message.getContent();
                        break;
                    case 1101:
                        content = message.getContent();
                        break;
                    default:
                        content = I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown);
                        break;
                }
            } else if (messageContent instanceof IMTextMessage) {
                // Plain text is used as is, so a null text gives a null preview string.
                content = ((IMTextMessage) messageContent).getText();
            } else if (messageContent instanceof IMImageMessage) {
                // Media kinds preview as a bracketed localized label: if the image label is
                // "Image", the preview is "[Image]".
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_image) + "]";
            } else if (messageContent instanceof IMCardMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_link) + "]";
            } else if (messageContent instanceof IMAudioMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_voice) + "]";
            } else if (messageContent instanceof IMLocationMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_location) + "]";
            } else if (messageContent instanceof IMCustomMessage) {
                try {
                    // The custom payload is parsed as JSON and its "title" field is used. A
                    // payload with no title gives "", while one that is not valid JSON lands in
                    // the catch and gets the generic string.
                    content = new JSONObject(((IMCustomMessage) messageContent).getContent()).optString("title", "");
                } catch (Exception e) {
                    CTChatLogWriteUtil.logExceptionMessage(e, "appendMessageInfoParseContentMessage");
                    content = I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown);
                }
            } else if (messageContent instanceof IMRemindMessage) {
                content = ((IMRemindMessage) messageContent).getContent();
            } else {
                content = I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown);
            }
        }
        // For group chats only, every stored remind-type message for this partner is scanned to
        // decide whether the current user was mentioned.
        if (sourceMsg.getConversationType() == ConversationType.GROUP_CHAT) {
            List<IMMessage> remindList = CTChatMessageDbStore.instance().allMessagesForMsgType(sourceMsg.getPartnerJId(), "" + MessageType.REMIND.getValue());
            if (remindList != null) {
                boolean remindMe = false;
                for (int i = 0, j = remindList.size(); i < j; i++) {
                    // Reminders already read are skipped, so only unread mentions can set
                    // remindMe.
                    if (remindList.get(i).getReceivedStatus() != MessageReceivedStatus.UNREAD) {
                        continue;
                    }
                    String remindNickName = ((IMRemindMessage) remindList.get(i).getContent()).getContent();
                    String senderNickName = ((IMRemindMessage) remindList.get(i).getContent()).getSenderNickName();
                    try {
                        // The remind user list is read as a JSON array of accounts. A parse
                        // failure only logs and moves on to the next reminder, leaving remindMe
                        // unchanged.
                        JSONArray remindsJsonArray = new JSONArray(((IMRemindMessage) remindList.get(i).getContent()).getRemindUserList());
                        IMLoginInfo loginInfo = CTIMHelperHolder.getUserHelper().getLoginInfo();
                        for (int index = 0; index < remindsJsonArray.length(); index++) {
                            // An entry matches when it is non-empty and equals the logged-in
                            // account ignoring case; with no login info, nothing can match.
                            if (!TextUtils.isEmpty(remindsJsonArray.get(index).toString()) && loginInfo != null && remindsJsonArray.get(index).toString().equalsIgnoreCase(loginInfo.getAccount())) {
                                remindMe = true;
                                // This break leaves only the inner loop; the outer scan goes on,
                                // but remindMe never goes back to false.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("remind throw exception; message = " + e.getMessage());
                    }
                }
                if (remindMe) {
                    target.setRemindMe(true);
                }
            }
        }
        return IMTextMessage.obtain(content);
    }

    /**
     * Looks up thread info asynchronously; the result arrives in ThreadInfoCallback. Any exception
     * while getting the service or starting the call is printed and swallowed, so the loop in
     * onReceiveMessage goes on with the next message.
     */
    private void fetchThreadInfo(final IMConversation conversation, final IMMessage message) {
        try {
            IMSDK.getService(IMConversationService.class).latestMessageThreadInfoInConversation(conversation.getPartnerId(), new ThreadInfoCallback(this, conversation, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * threadInfo must be non-null because startsWith is called on it first; both callers check
     * this. The function returns without notifying at each of the guards below.
     */
    final void sendDeepLinkNotify(String defaultTitle, String threadInfo, IMMessage sourceMsg) {
        // A link that already starts with the app scheme is skipped entirely rather than prefixed
        // again.
        if (threadInfo.startsWith("exampleapp")) {
            return;
        }
        threadInfo = "exampleapp://wireless/hotel_chat?" + threadInfo;
        String title = defaultTitle;
        if (sourceMsg == null) {
            return;
        }
        String fromJid = sourceMsg.getSenderJId();
        IMLoginInfo userInfo = CTIMHelperHolder.getUserHelper().getLoginInfo();
        if (fromJid == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        String userPartnerId = userInfo.getAccount();
        // Messages sent by the logged-in account itself, compared ignoring case, produce no
        // notification.
        if (fromJid.equalsIgnoreCase(userPartnerId)) {
            return;
        }
        ChatConversation target = new ChatConversation();
        //begin build notify text
        IMTextMessage textMessageContent = buildPreviewText(target, sourceMsg);
        String deepLink = "{" + "\"DeepLink\"" + ":" + "\"" + threadInfo + "\"" + "}";
        ParserPushDataUtil.makeNotify(title, textMessageContent.getText(), deepLink);
    }

    public void unregisterListener() {
        // Detaches the shared instance from the chat service.
        IMSDK.getService(IMChatService.class).removeChatListener(instance, null);
    }

    /**
     * Left empty: sync-status changes trigger no notification.
     */
    @Override
    public void onMessageSyncStatusChange(int i, boolean b) {
    }

    /**
     * Left empty: revoked messages do not withdraw or change any notification.
     */
    @Override
    public void onRecvRevokeMessageNotification(IMRevokeMessageNotification imRevokeMessageNotification) {
    }

    @Override
    public void onReceiveMessage(List<IMMessage> imMessages) {
        // Nothing happens when the valet entrance is disabled or the batch has no items.
        if (!ValetEntrancer.isEnabled() || !ListUtil.hasItems(imMessages)) {
            return;
        }

        IMConversation conversation;
        for (IMMessage message : imMessages) {
            // Each message is handled on its own, so a batch with three messages can produce up to
            // three notifications.
            conversation = IMSDK.getService(IMConversationService.class).converstaionInfo(message.getPartnerJId(), false);
            // The fast path needs the conversation, its thread info and a native link all present;
            // a null at any level falls to the fetch below.
            if (conversation != null && conversation.getMessageThreadInfo() != null && conversation.getMessageThreadInfo().getNativeLink() != null) {
                sendDeepLinkNotify(conversation.getTitle(), conversation.getMessageThreadInfo().getNativeLink(), message);
            } else {
                // A message whose conversation cannot be found is dropped silently.
                if (conversation != null) {
                    fetchThreadInfo(conversation, message);
                }
            }
        }
    }

    @Override
    public void onReceiveTypingMessage(int type, String from, String to) {

    }

    @Override
    public void onReceiveMessageReceipt(String partnerId, String messageId, long timestamp) {

    }

    /**
     * Carries the conversation and message across the asynchronous thread-info lookup so the
     * notification can be built once the result arrives.
     */
    class ThreadInfoCallback implements IMResultCallBack<IMThreadInfo> {
        final ImMessageNotifier owner;

        final IMConversation conversation;
        final IMMessage message;

        ThreadInfoCallback(ImMessageNotifier owner, IMConversation conversation, IMMessage message) {
            this.owner = owner;
            this.conversation = conversation;
            this.message = message;
        }

        @Override
        public void onResult(ErrorCode errorCode, final IMThreadInfo threadInfo, Exception exception) {
            // The error code and exception are ignored; the runnable is posted in every case, and
            // it does the null and empty check on the UI thread.
            ThreadUtils.runOnUiThread(new NotifyRunnable(this, threadInfo));
        }

        class NotifyRunnable implements Runnable {
            final ThreadInfoCallback callback;
            final IMThreadInfo threadInfo;

            NotifyRunnable(ThreadInfoCallback callback, IMThreadInfo threadInfo) {
                this.callback = callback;
                this.threadInfo = threadInfo;
            }

            @Override
            public void run() {
                // An empty or missing native link means no notification, which also keeps
                // sendDeepLinkNotify's non-null precondition.
                if (threadInfo != null && !TextUtils.isEmpty(threadInfo.getNativeLink())) {
                    callback.owner.sendDeepLinkNotify(callback.conversation.getTitle(), threadInfo.getNativeLink(), callback.message);
                }
            }
        }
    }
}

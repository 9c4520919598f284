package ctrip.android.imkit.utils;

import android.text.TextUtils;
import com.eltatro.train.R;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageType;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.ubt.CTChatLogWriteUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Texts of the chat list: the one-line preview of a conversation's last message.
 */
public class ChatListUtil {

    /**
     * A one-to-one conversation ("chat").
     */
    public static boolean isSingleChat(String conversationType) {
        return "chat".equalsIgnoreCase(conversationType);
    }

    /**
     * A group conversation ("groupchat").
     */
    public static boolean isGroupChat(String conversationType) {
        return "groupchat".equalsIgnoreCase(conversationType);
    }

    /**
     * A notification conversation ("notify"): nobody to chat with.
     */
    public static boolean isNotifyMsg(String conversationType) {
        return "notify".equalsIgnoreCase(conversationType);
    }

    /**
     * The preview of sourceMsg as a text message: the text itself, a bracketed label for media,
     * the title of custom messages. Marks target as needing no sender name for system messages,
     * and as reminding the user when an unread group mention names them.
     */
    public static IMTextMessage appendMessage(ChatConversation target, IMMessage sourceMsg) {
        String content = null;
        IMMessageContent messageContent = sourceMsg.getContent();

        if (messageContent == null) {
            content = I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown);
        } else {
            //自定义消息类型
            if (messageContent instanceof IMCustomSysMessage) {
                IMCustomSysMessage content1 = (IMCustomSysMessage) messageContent;
                content = content1.getTitle();
                target.setNeedSender(false);
            } else if (messageContent instanceof IMSystemMessage) {
                int msgType = MessageType.UNKNOW.getValue();
                IMSystemMessage message = (IMSystemMessage) messageContent;
                msgType = message.getType().getValue();
                target.setNeedSender(false);
                // Only the listed system types use the message's own text; any other type leaves
                // content null.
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
                        break;
                }
            } else if (messageContent instanceof IMTextMessage) {
                content = ((IMTextMessage) messageContent).getText();
            } else if (messageContent instanceof IMImageMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_image) + "]";
            } else if (messageContent instanceof IMCardMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_link) + "]";
            } else if (messageContent instanceof IMAudioMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_voice) + "]";
            } else if (messageContent instanceof IMLocationMessage) {
                content = "[" + I18nValetUtil.getString(R.string.key_commons_main_label_message_center_location) + "]";
            } else if (messageContent instanceof IMCustomMessage) {
                try {
                    // Custom content is JSON; its title is used, empty when absent, and the
                    // fallback string when parsing fails.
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
        // For group chats, any unread stored remind message whose remind list holds the logged-in
        // account, ignoring case, flags the conversation as reminding this user.
        if (sourceMsg.getConversationType() == ConversationType.GROUP_CHAT) {
            List<IMMessage> remindList = CTChatMessageDbStore.instance().allMessagesForMsgType(sourceMsg.getPartnerJId(), "" + MessageType.REMIND.getValue());
            if (remindList != null) {
                boolean remindMe = false;
                for (int i = 0, j = remindList.size(); i < j; i++) {
                    if (remindList.get(i).getReceivedStatus() != MessageReceivedStatus.UNREAD) {
                        continue;
                    }
                    // The query filters by REMIND type, so the content is cast to IMRemindMessage
                    // without a check, outside the try.
                    String remindNickName = ((IMRemindMessage) remindList.get(i).getContent()).getContent();
                    String senderNickName = ((IMRemindMessage) remindList.get(i).getContent()).getSenderNickName();
                    try {
                        JSONArray remindsJsonArray = new JSONArray(((IMRemindMessage) remindList.get(i).getContent()).getRemindUserList());
                        IMLoginInfo loginInfo = CTIMHelperHolder.getUserHelper().getLoginInfo();
                        for (int index = 0; index < remindsJsonArray.length(); index++) {
                            if (!TextUtils.isEmpty(remindsJsonArray.get(index).toString()) && loginInfo != null && remindsJsonArray.get(index).toString().equalsIgnoreCase(loginInfo.getAccount())) {
                                remindMe = true;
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
}

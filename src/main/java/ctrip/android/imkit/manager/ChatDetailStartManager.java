package ctrip.android.imkit.manager;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Links that open a chat page from outside the chat (a thread's native link, a notification).
 */
public class ChatDetailStartManager {

    /** The app's link to the group chat page, the form notifications open (see ImMessageNotifier). */
    private static final String GROUP_CHAT_LINK = "exampleapp://wireless/hotel_chat";

    /**
     * The link that opens the group chat with the given id; empty parts are left out.
     *
     * @param title   the title the page shows before the group's info is loaded
     * @param orderId the order the chat is about
     * @param ext     extra start data, as JSON text
     */
    public static String getGroupChatSchema(String bizType, String groupId, String title, String orderId, String ext) {
        Uri.Builder builder = Uri.parse(GROUP_CHAT_LINK).buildUpon();
        appendIfSet(builder, "bizType", bizType);
        appendIfSet(builder, "groupId", groupId);
        appendIfSet(builder, "title", title);
        appendIfSet(builder, "orderId", orderId);
        appendIfSet(builder, "ext", ext);
        return builder.build().toString();
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }
}

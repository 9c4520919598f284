package ctrip.android.imbridge.helper;

import android.content.Context;

import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

/**
 * Posts and clears the notifications of incoming chat messages. The app's ChatPushNotifier posts
 * them; this base posts none.
 */
public class CTIMNotificationHelper {
    public boolean isAllowNotification(Context context, String groupId, boolean isGroup, boolean isAppNotifyDisable,
                                       boolean checkVisible, IMMessageContent content, String bizType, boolean isPush) {
        return false;
    }

    public void notificationChatMessage(Context context, IMMessage message, String mainTitleForGroup,
                                        String displayMessage, boolean needSound, String bizType, String account) {
    }

    public void cancelNotification(Context context, String groupId) {
    }

    public void cancelAll(Context context) {
    }
}

package ctrip.android.imlib.sdk.manager;

import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMUnSupportMessage;

/**
 * Which messages the user sees and how their notifications are told apart.
 */
public class MessageCenter {
    /** One notification id per conversation: a newer message replaces the shown one. */
    public static int getNotifyId(String partnerId) {
        return partnerId == null ? 0 : partnerId.toLowerCase().hashCode() & 0x7fffffff;
    }

    /** Silent system messages (not to be presented) and unknown kinds are not shown. */
    public static boolean isVisibleMessage(IMMessageContent content) {
        if (content == null || content instanceof IMUnSupportMessage) {
            return false;
        }
        if (content instanceof IMCustomSysMessage) {
            return ((IMCustomSysMessage) content).isPresent();
        }
        return true;
    }
}

package ctrip.android.imkit.manager;

import android.content.Context;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatShareModel;
import ctrip.android.imkit.fragment.ShareListFragment;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * Sharing into a conversation picked on the share list: a shared web page becomes a card message,
 * a forwarded message is sent again as a new message to the picked conversation.
 */
public class ShareActionManager {
    private static final String TAG = "ShareActionManager";

    /**
     * The message to send to conversation: for SHARE a card built from shareModel, for TRANSMIT a
     * copy of message addressed to the conversation. Null when nothing can be built.
     */
    public static ImkitChatMessage buildCTChatMessage(ShareListFragment.ShareType type, IMConversation conversation,
                                                      ImkitChatMessage message, ChatShareModel shareModel) {
        if (conversation == null) {
            return message;
        }
        ConversationType conversationType = "groupchat".equals(conversation.getType()) ? ConversationType.GROUP_CHAT : ConversationType.CHAT;
        try {
            IMMessage built;
            if (type == ShareListFragment.ShareType.SHARE) {
                if (shareModel == null) {
                    return message;
                }
                IMCardMessage card = IMCardMessage.obtain(shareModel.getTitle(), shareModel.getMessage(),
                        shareModel.getImageUrl(), shareModel.getWebpageUrl(), "", "");
                built = MessageBuilder.createSendMessage(conversationType, conversation.getPartnerId(), card);
            } else {
                if (message == null) {
                    return null;
                }
                built = MessageBuilder.createSendMessage(conversationType, conversation.getPartnerId(), message.getContent());
            }
            built.setBizType(conversation.getBizType());
            return ImkitChatMessage.parse(built);
        } catch (Exception e) {
            LogUtil.e(TAG, "buildCTChatMessage failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Sends message to conversation, with the page's loading shown meanwhile. When sent the share
     * page closes (a share leaves the app's page too); a failure shows the network error toast.
     */
    public static void shareToConversation(Context context, IMConversation conversation, ImkitChatMessage message,
                                           final ShareListFragment fragment, boolean isShare, boolean isSameConversation) {
        if (message == null || conversation == null) {
            ChatCommonUtil.showCommonErrorToast();
            return;
        }
        if (fragment != null) {
            fragment.refreshLoadingDialog(true);
        }
        IMSDK.getService(IMChatService.class).sendMessage(message, (sent, status, error) -> ThreadUtils.runOnUiThread(() -> {
            if (fragment != null) {
                fragment.refreshLoadingDialog(false);
            }
            if (status == MessageSendStatus.SENT) {
                if (fragment != null) {
                    fragment.back(true);
                }
            } else {
                LogUtil.e(TAG, "share to " + conversation.getPartnerId() + " failed: " + error);
                ChatCommonUtil.showCommonErrorToast();
            }
        }));
    }
}

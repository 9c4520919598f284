/*
 * Posts and cancels system notifications for incoming chat messages as a CTIMNotificationHelper
 * subclass. notificationChatMessage is the entry point. For a direct chat, or when needSound is
 * false, it builds a notification whose tap intent opens the chat screen or a servicechat page
 * URL, then posts it under an id derived from the partner id and records that id in notifyIds.
 * Otherwise it hands the message to an in-app notification helper. isAllowNotification filters
 * messages beforehand, and cancelAll and cancelNotification remove posted notifications and keep
 * notifyIds in step.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.PendingIntentExtKt;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.helper.CTIMNotificationHelper;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.mbconfig.ShowPushConfig;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageType;
import ctrip.android.imlib.sdk.db.store.CTChatConversationDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatGroupInfoDbStore;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.manager.MessageCenter;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.utils.IMDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatPushNotifier  extends CTIMNotificationHelper {
    /**
     * Ids this instance has posted. cancelAll sets the list to null, so showNotification recreates
     * it before adding.
     */
    public List<Integer> notifyIds = new ArrayList<Integer>();
    /**
     * Channel id used on Android O and later; the channel is registered under this id each time a
     * notification is built.
     */
    private String channelId = "ibu.common.push";

    /**
     * The context argument is not kept.
     */
    public ChatPushNotifier(final Context context) {
        super();
    }

    private PendingIntent buildChatIntent(Context context, final String groupId, final String bizType,
                                          final String pageId, final String threadId) {
        // Integer.parseInt throws NumberFormatException on a non-numeric bizType, and that
        // exception propagates out of buildNotification.
        int iBizType = Integer.parseInt(bizType);
        Intent notificationIntent = ChatActivity.BuildIntent(context, groupId, iBizType, ConversationType.CHAT);
        // A null intent makes this method return null, and buildNotification then returns no
        // notification at all.
        if (notificationIntent == null) {
            return null;
        }
        // With request code 0 and FLAG_CANCEL_CURRENT, a new PendingIntent whose Intent matches an
        // existing one under Intent.filterEquals cancels the old one before it is created.
        return PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntentExtKt.immutableFlagsOf(PendingIntent.FLAG_CANCEL_CURRENT), IMThemeUtil.getBackgrounActivityBundle());
    }

    private PendingIntent buildGroupIntent(final Context context, final String groupId, final String bizType,
                                           final String pageId, final String threadId) {
        Intent notificationIntent;
        int iBizType = Integer.parseInt(bizType);
        // Business type 1101 gets no page intent, so a notification that needs this intent is
        // dropped; isAllowNotification also rejects 1101.
        if (iBizType == 1101) {
            return null;
        }
        String url = buildPageUrl(context, groupId, bizType, IMPageCodeUtil.getIMPushPageCode());
        Uri uri = Uri.parse(url);
        notificationIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the VIEW intent to this app's package keeps the URL from resolving to
        // another app's handler.
        notificationIntent.setPackage(BaseContextUtil.getApplicationContext().getPackageName());
        return PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntentExtKt.immutableFlagsOf(PendingIntent.FLAG_CANCEL_CURRENT), IMThemeUtil.getBackgrounActivityBundle());
    }

    private Notification buildNotification(final NotificationManager manager, final Context context, final IMMessage message,
                                           final String senderName, final String displayMessage,
                                           final String pageId) {
        IMMessageContent content = message.getContent();
        NotificationCompat.Builder builder = null;

        // Channels exist from Android O (API 26). createNotificationChannel with an existing id
        // does not add a second channel, so repeating the call for every message leaves a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channelIm = new NotificationChannel(channelId, ContextHolder.sContext.getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channelIm.setShowBadge(true);
            manager.createNotificationChannel(channelIm);
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // The partner id is used as the groupId for both kinds of tap intent.
        String groupId = message.getPartnerJId();
        builder.setTicker(displayMessage);
        builder.setSmallIcon(R.drawable.ic_stat);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.trip_ic_launcher));
        // Falls back to a string resource when senderName is null or empty.
        builder.setContentTitle(TextUtils.isEmpty(senderName) ? context.getString(R.string.chat_ctrip) : senderName);
        builder.setContentText(displayMessage);
        // Auto-cancel removes the notification when it is tapped, but its id stays in notifyIds
        // until a cancel method runs.
        builder.setAutoCancel(true);

        // Direct and group chats must have a tap intent; if it cannot be built, the whole
        // notification is dropped by returning null.
        if (message.getConversationType() == ConversationType.CHAT) {
            PendingIntent pendingIntent = buildChatIntent(context, groupId, message.getBizType(), pageId, message.getThreadId());
            if (pendingIntent == null) {
                return null;
            }

            builder.setContentIntent(pendingIntent);
        } else if (message.getConversationType() == ConversationType.GROUP_CHAT) {
            PendingIntent pendingIntent = buildGroupIntent(context, groupId, message.getBizType(), pageId, message.getThreadId());
            if (pendingIntent == null) {
                return null;
            }

            builder.setContentIntent(pendingIntent);
        } else if (content != null) {
            // For other conversation types, an MUC_INVITE, MUC_QUIT or MUC_KICK system message, or
            // any custom system message, falls through to the group intent below. Any other system
            // message is built with no tap intent.
            if (content instanceof IMSystemMessage || content instanceof IMCustomSysMessage) {
                if (content instanceof IMSystemMessage) {
                    IMSystemMessage systemMessage = (IMSystemMessage) content;
                    MessageType messageType = systemMessage.getType();
                    if (messageType == MessageType.MUC_INVITE
                            || messageType == MessageType.MUC_QUIT
                            || messageType == MessageType.MUC_KICK) {

                    } else {
                        return builder.build();
                    }
                } else if (content instanceof IMCustomSysMessage) {

                } else {
                    return builder.build();
                }

                // Same null rule as the group branch: business type 1101 yields no notification
                // here.
                PendingIntent pendingIntent = buildGroupIntent(context, groupId, message.getBizType(), pageId, message.getThreadId());
                if (pendingIntent == null) {
                    return null;
                }

                builder.setContentIntent(pendingIntent);
            }
        }

        // Reached with no tap intent when content is null or is not a system type.
        return builder.build();
    }

    /**
     * An empty account passes. Otherwise the account must match the logged-in user's account,
     * ignoring case. On a mismatch a dialog is started for that account and false is returned.
     */
    public static boolean verifyAccount(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            return true;
        }
        // Stays null unless valid login info exists; in that case it holds that login's account.
        String userId = null;
        IMLoginInfo infoIM = ChatUserManager.getLoginUserInfo();
        if (infoIM != null && infoIM.valid()) {
            userId = infoIM.getAccount();
        }
        if (StringUtil.equalsIgnoreCase(account, userId)) {
            return true;
        }
        IMDialogActivity.startDialog(context, account);
        return false;
    }

    /**
     * Example: groupId g1, imBizType 1200 and pageId p9 give ROOT_SCHEME +
     * servicechat/imCustomServiceNew?groupId=g1&imBizType=1200&imPageId=p9. When 1200 is in the
     * LLM filter set, startLLMAgent replaces imCustomServiceNew. Values are joined without URL
     * encoding.
     */
    public static String buildPageUrl(final Context context, final String groupId, final String imBizType,
                                      final String pageId) {
        String moduleName = "imCustomServiceNew";
        // Integer.valueOf throws NumberFormatException for a non-numeric imBizType.
        if (IMPlusUtil.getLLMFilterInCovBizType().contains(Integer.valueOf(imBizType))) {
            moduleName = "startLLMAgent";
        }

        // The joined string is the format pattern itself, so any '%' in the parts is read as a
        // format specifier.
        String url = String.format(
                IMSDKOptions.ROOT_SCHEME + "servicechat/" + moduleName +
                        "?groupId=" + groupId + "&imBizType=" + imBizType + "&imPageId=" + pageId);

        return url;
    }

    /**
     * Reflects the user's app-level notification setting; when it is off, showNotification is
     * skipped and the id is not recorded.
     */
    private boolean areNotificationsEnabled2(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    private void showNotification(NotificationManager notificationManager, final int notifyId,
                                  Notification notification, boolean needSound) {
        // Sets a blue LED that is on one second and off one second. On Android O and later the
        // channel decides lights and sound, so these fields and the sound below have no effect
        // there.
        notification.ledARGB = 0xff0000ff;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        if (needSound) {
            Uri sound = Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            notification.sound = sound;
        }
        // Recreates the list after cancelAll has set it to null.
        if (null == notifyIds) {
            notifyIds = new ArrayList<Integer>();
        }

        // The same id can be added more than once: posting again for the same partner adds the id
        // again, while notify replaces the existing notification that has this id.
        this.notifyIds.add(notifyId);
        notificationManager.notify(notifyId, notification);
    }

    @Override
    public void cancelAll(final Context context) {
        // Falls back to the application context when none is passed, and returns without doing
        // anything if that is also null.
        Context contextInner = context;
        if (null == contextInner) {
            contextInner = BaseContextUtil.getApplicationContext();
        }
        if (null == contextInner) {
            return;
        }
        // Cancels only ids this instance recorded, then clears the list and sets it to null;
        // showNotification recreates it on the next post.
        if (null != this.notifyIds && this.notifyIds.size() > 0) {
            NotificationManager manager = (NotificationManager) contextInner.getSystemService(Context.NOTIFICATION_SERVICE);
            for (Integer id : notifyIds) {
                if (id != null) {
                    manager.cancel(id);
                }
            }

            notifyIds.clear();
            notifyIds = null;
        }
    }

    @Override
    public void cancelNotification(final Context context, final String groupId) {
        if (null == context || TextUtils.isEmpty(groupId)) {
            return;
        }
        // The same group id maps to the same notify id that notificationChatMessage used when
        // posting.
        int notifyId = MessageCenter.getNotifyId(groupId);
        if (null != this.notifyIds && this.notifyIds.size() > 0) {
            // Integer.valueOf makes this remove(Object), which removes the first matching id
            // rather than the element at index notifyId.
            this.notifyIds.remove(Integer.valueOf(notifyId));
        }

        NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The system cancel runs even when the id was not recorded here.
        notiManager.cancel(notifyId);
    }

    /**
     * Checks run in order and the first one that fails returns false: login, business type 1101,
     * push config for pushes, the group push flag and message visibility when checkVisible is set,
     * the in-app block list, and finally the conversation's block flag.
     */
    @Override
    public boolean isAllowNotification(Context context, String groupId, boolean isGroup, boolean isAppNotifyDisable,
                                       boolean checkVisible, IMMessageContent content, String bizType, boolean isPush) {
        if (!ChatUserManager.isLogin()) {
            return false;
        }

        if (TextUtils.equals(bizType, String.valueOf(1101))) {
            return false;
        }

        // 根据推送配置决定是否推送
        if (isPush && ShowPushConfig.isNoPush(bizType)) {
            return false;
        }
        // 群是否推送
        if (isGroup && checkVisible) {
            CTChatGroupInfoDbStore groupInfoDb = CTChatGroupInfoDbStore.instance();
            // A push flag of 0 on the stored group info suppresses the notification; any other
            // value lets the later checks decide.
            if (groupInfoDb.getGroupInfoByGroupId(groupId).getIsPush() == 0) {
                return false;
            }
        }
        // 可见消息
        if (checkVisible && !MessageCenter.isVisibleMessage(content)) {
            return false;
        }
        // A non-numeric bizType makes Integer.valueOf throw. The exception is caught and the
        // block-list check is skipped, so such a type can still be allowed.
        try {
            // bizType 拦截
            if (IMPlusUtil.getLLMBlockInAppPush().contains(Integer.valueOf(bizType))) {
                return false;
            }
        } catch (NumberFormatException exception) {

        }

        // Returning here skips the conversation block check below.
        if (isAppNotifyDisable) {
            return true;
        }
        // 免打扰
        if (checkVisible) {
            CTChatConversationDbStore conversationDb = CTChatConversationDbStore.instance();
            IMConversation conversation = conversationDb.conversationInfo(groupId, false);
            // A missing conversation record counts as not blocked.
            if (conversation!= null && conversation.getIsBlock()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void notificationChatMessage(Context context, IMMessage message, String mainTitleForGroup,
                                        String displayMessage, boolean needSound, String bizType, String account) {
        // needSound selects the path. When it is false, or the message is a direct chat, a system
        // notification is posted. Otherwise the in-app helper shows it; for example, a group
        // message with needSound true goes to showInAppNotification.
        if (!needSound || message.getConversationType() == ConversationType.CHAT) {
            int notifyId = MessageCenter.getNotifyId(message.getPartnerJId());

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // mainTitleForGroup is passed as the sender name and bizType as the pageId argument.
            Notification notification = buildNotification(manager, context, message, mainTitleForGroup, displayMessage, bizType);
            // A null notification, meaning no tap intent could be built, posts nothing and records
            // no id.
            if (null != notification) {
                if (areNotificationsEnabled2(context)) {
                    // Passes !needSound: a call with needSound false posts with the default
                    // notification sound, and a direct chat with needSound true posts with no
                    // sound set.
                    showNotification(manager, notifyId, notification, !needSound);
                }
            }
        } else {
            CTIMHelperHolder.getValetConfigHelper().showInAppNotification(mainTitleForGroup, displayMessage, message);
        }
    }
}

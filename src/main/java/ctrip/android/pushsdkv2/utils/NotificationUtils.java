package ctrip.android.pushsdkv2.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Notification channels for pushed messages.
 */
public class NotificationUtils {
    public static final String DEFAULT_CHANNEL_ID = "ctrip_push_default";

    /**
     * Creates the default channel under the given name (Android 8 and later; before that there
     * are no channels).
     */
    public static void createDefaultChannel(Context context, String channelName) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String name = TextUtils.isEmpty(channelName) ? context.getPackageName() : channelName;
        manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
    }
}

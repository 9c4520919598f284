package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;

/**
 * Puts the unread count on the app's launcher icon for one launcher family. A count of 0 clears
 * it; the notification, when given, is the one about to be posted with the count.
 */
public interface Badge {
    void setBadge(Context context, ComponentName componentName, Notification notification, int count);
}

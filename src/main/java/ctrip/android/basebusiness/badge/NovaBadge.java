package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * Nova launcher: the count goes to its unread-count provider, keyed by "package/activity".
 */
public class NovaBadge implements Badge {
    private static final String CONTENT_URI = "content://com.teslacoilsw.notifier/unread_count";
    private static final String COUNT = "count";
    private static final String TAG = "tag";
    private static boolean isSupport = true;

    @Override
    public void setBadge(Context context, ComponentName componentName, Notification notification, int count) {
        if (!isSupport || componentName == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(TAG, componentName.getPackageName() + "/" + componentName.getClassName());
            values.put(COUNT, count);
            context.getContentResolver().insert(Uri.parse(CONTENT_URI), values);
        } catch (Throwable th) {
            isSupport = false;
        }
    }
}

/*
 * Ensures the default notification channel exists and, on Android 8.0 or later, returns its id,
 * "ibu.common.push".
 */
package com.ctrip.ibu.framework.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NotificationUtil {
   public static String createDefaultChannel(Context context){
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14344, new Class[]{Context.class});
       if (result.isSupported) {
           return (String) result.result;
       }
       final String id = "ibu.common.push";
       final long startTime = System.currentTimeMillis();
       NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       // NotificationChannel exists only from API 26, so older versions skip all channel work and
       // get null.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           NotificationChannel channel = mNotificationManager.getNotificationChannel(id);
           // An existing channel with this id is reused as is. Only a missing one is created, and
           // its name is the package name from ContextHolder.sContext, not from the passed
           // context.
           if (channel == null) {
               channel = new NotificationChannel(id, ContextHolder.sContext.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
               mNotificationManager.createNotificationChannel(channel);
           }
           return id;
       }
       return null; //只提供8.0以上默认的channel
   }
    public static ChangeQuickRedirect changeQuickRedirect;
}

/*
 * Answers bus calls for the WebDAV module, chosen by job name. The synchronous data job returns
 * the server activity class. The asynchronous jobs either start the WebDAV server through
 * WebDAVUtilities or open WebDAVServerActivity. URL jobs and bundle creation do nothing. Both job
 * methods that do work first let a Robust patch replace their body.
 */
package ctrip.android.webdav;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.bus.BusObject;
import ctrip.android.webdav.activity.WebDAVServerActivity;
import ctrip.android.webdav.activity.WebDAVUtilities;

public class WebDAVBusObject extends BusObject {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WebDAVBusObject(String name) {
        super(name);
    }

    @Override
    public void onBundleCreate() {
    }

    @Override
    public Object doDataJob(Context context, String jobName, Object... extras) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jobName, extras}, this, changeQuickRedirect, false, 53164, new Class[]{Context.class, String.class, Object[].class});
        if (result.isSupported) {
            return result.result;
        }
        // Any other job name yields null, so callers must check the result before using it as a
        // class.
        if("webdav/get_webdavactivity_class".equals(jobName)) {
            return WebDAVServerActivity.class;
        } else {
            return null;
        }
    }

    @Override
    public void doAsyncDataJob(Context context, String s, AsyncCallResultListener asyncCallResultListener, Object... objects) {
        // asyncCallResultListener is not called on any path here, so callers get no completion
        // signal; unknown job names are ignored.
        if (PatchProxy.proxy(new Object[]{context, s, asyncCallResultListener, objects}, this, changeQuickRedirect, false, 53165, new Class[]{Context.class, String.class, AsyncCallResultListener.class, Object[].class}).isSupported) {
            return;
        }
        if ("webdav/startupserver".equals(s)) {
            WebDAVUtilities.startServerOnUiThread(context);
        } else if ("webdav/enterWebdavConfigPage".equals(s)) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity context for
            // startActivity to succeed.
            Intent intent = new Intent(context, WebDAVServerActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public Object doURLJob(Context context, String s) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String s, AsyncCallResultListener asyncCallResultListener) {

    }

}

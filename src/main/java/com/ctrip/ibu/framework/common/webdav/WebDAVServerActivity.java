/*
 * Starts a WebDAV server that serves the app's own data directory, then shows the URL a computer
 * on the same network can use to connect. Running state lives in the static WebDAVUtilities.SERVER
 * and WEB_DAV_IP fields. A server started earlier in the process, whether from this screen or from
 * startWServer, is therefore shown on reopen, and the start button is then left without a
 * listener. A tap on the button checks the network, reads the Wi-Fi IP, builds and starts the
 * server on the fixed port, updates the text and records a preference flag. Every touch event is
 * also wrapped by user-action tracking.
 */
package com.ctrip.ibu.framework.common.webdav;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.ubt.mobile.UBTUserActionTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.devtools.webdav.webdav.WebDavServer;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class WebDAVServerActivity extends Activity {
    private static final String TAG = "WebDAVServerActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageButton mImageButtonStart = null;

    private TextView mTextViewStatus = null;

    private TextView mTextViewTip = null;

    /**
     * Tracking runs before and after the normal dispatch, and its failures are swallowed, so the
     * value from super is always what is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 15705, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // These start as null so that after() is skipped when getInstance fails. If only before()
        // throws, after() still runs with a null map.
        Map<String, Object> ubtTrackerTypeMap = null;
        UBTUserActionTracker ubtTracker = null;
        try {
            ubtTracker = UBTUserActionTracker.getInstance();
            ubtTrackerTypeMap = ubtTracker.before(this, ev);
        } catch (Throwable t) {
            // tracking failures must not affect touch dispatch
        }
        boolean isConsume = super.dispatchTouchEvent(ev);
        if (ubtTracker != null) {
            try {
                ubtTracker.after(ubtTrackerTypeMap, isConsume, this, ev);
            } catch (Throwable ignore) {
                // tracking failures must not affect touch dispatch
            }
        }
        return isConsume;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15704, new Class[]{Bundle.class}).isSupported)
            return;
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_davserver);
        mImageButtonStart = findViewById(R.id.imageButton);
        mTextViewStatus = findViewById(R.id.textView);
        mTextViewTip = findViewById(R.id.textViewTip);
        // The status line stays hidden until a server address is known.
        mTextViewStatus.setVisibility(View.GONE);
        // A server is already running, so the screen shows its address and returns early. With no
        // listener attached, tapping the button does nothing.
        if (WebDAVUtilities.SERVER != null) {
            mTextViewTip.setText(R.string.webdav_started);
            mTextViewStatus.setText("WebDAV Server available on:\r\nhttp://" + WebDAVUtilities.WEB_DAV_IP + ":" + WebDAVUtilities.WEB_DAV_LISTEN_PORT);
            mTextViewStatus.setVisibility(View.VISIBLE);
            return;
        }
        mImageButtonStart.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15706, new Class[]{View.class}).isSupported)
                    return;
                try {
                    LogUtil.e(TAG, "begin");

                    // checkEnable only confirms that some network is active, which may be mobile
                    // data. Whether Wi-Fi is connected is caught next, by the IP lookup returning
                    // null.
                    if (!WebDAVUtilities.checkEnable(WebDAVServerActivity.this)) {
                        Toast.makeText(getApplicationContext(), R.string.webdav_wifi_unavailable, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // This writes the shared static field directly, so a failed lookup leaves it
                    // null for other readers too.
                    WebDAVUtilities.WEB_DAV_IP = WebDAVUtilities.getLocalIpAddress(WebDAVServerActivity.this);
                    if (WebDAVUtilities.WEB_DAV_IP == null) {
                        Toast.makeText(getApplicationContext(), R.string.webdav_get_ip_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // The parent of the files directory is the app's private data directory,
                        // so everything under it is served, not just the files folder.
                        File rootDir = getFilesDir().getParentFile();
                        // SERVER is assigned before startServer runs, so a start failure must
                        // clear it again in the catch below.
                        WebDAVUtilities.SERVER = new WebDavServer(WebDAVUtilities.WEB_DAV_IP, WebDAVUtilities.WEB_DAV_LISTEN_PORT, rootDir);
                        WebDAVUtilities.SERVER.startServer();

                        mTextViewTip.setText(R.string.webdav_started);
                        mTextViewStatus.setText("WebDAV Server available on:\r\nhttp://" + WebDAVUtilities.WEB_DAV_IP + ":" + WebDAVUtilities.WEB_DAV_LISTEN_PORT);
                        mTextViewStatus.setVisibility(View.VISIBLE);

                        SharedPreferences preferences = getSharedPreferences("Ctrip.WebDAV", Context.MODE_PRIVATE);
                        // The flag is written only the first time a server starts, and later
                        // starts leave it as it is.
                        if (!preferences.getBoolean("webdavserver", false)) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("webdavserver", true);
                            editor.apply();
                        }
                    } catch (IOException e) {
                        // Clearing SERVER lets a later tap retry, and stops onCreate from
                        // reporting a server that never started.
                        WebDAVUtilities.SERVER = null;
                        Toast.makeText(getApplicationContext(), R.string.webdav_start_failed, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();

                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, e.getMessage(), e);
                }
            }
        });
    }
}

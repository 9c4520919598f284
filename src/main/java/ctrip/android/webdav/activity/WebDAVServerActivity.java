/*
 * Shows the WebDAV server screen and lets the user start the server from it. On creation it reads
 * the shared WebDAVUtilities.server. If a server already exists, it shows the running message and
 * the address. Otherwise the button's click handler checks the network, reads the Wi-Fi IP, starts
 * a WebDavServer on port 35405 rooted at the parent of the app's files directory, updates the
 * texts and records the start in shared preferences. The static server and localIp are the same
 * fields startServerOnUiThread uses, so a server started from either place is seen by both.
 */
package ctrip.android.webdav.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.webdav.webdav.WebDavServer;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class WebDAVServerActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageButton startButton = null;
    private TextView statusText = null;
    private TextView tipText = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 53166, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_davserver);
        startButton = (ImageButton) findViewById(R.id.imageButton);
        statusText = (TextView) findViewById(R.id.textView);
        tipText = (TextView) findViewById(R.id.textViewTip);
        // Hidden until an address is known, so it appears only once a server exists.
        statusText.setVisibility(View.GONE);
        // A non-null server means one was started earlier in this process, by this screen or by
        // startServerOnUiThread, and localIp was set at that time.
        if (WebDAVUtilities.server != null) {
            tipText.setText(R.string.webdav_started);
            statusText.setText("WebDAV Server available on:\r\n" + "http://" + WebDAVUtilities.localIp + ":" + "35405");
            statusText.setVisibility(View.VISIBLE);
        } else {
            // The click handler is installed only when no server exists; when the screen opens
            // with a running server, this code attaches no handler to the button.
            startButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 53167, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    try {
                        LogUtil.e("WebDAVServerActivity", "begin");
                        // check if the network is available
                        if (!WebDAVUtilities.isNetworkAvailable(WebDAVServerActivity.this)) {
                            Toast.makeText(getApplicationContext(), R.string.webdav_wifi_unavailable, Toast.LENGTH_SHORT).show();
                            return ;
                        }

                        // get local ip
                        WebDAVUtilities.localIp = WebDAVUtilities.getLocalIpAddress(WebDAVServerActivity.this);
                        // getLocalIpAddress returns null when Wi-Fi reports address 0 or the
                        // lookup throws; the static localIp then stays null.
                        if (WebDAVUtilities.localIp == null) {
                            Toast.makeText(getApplicationContext(), R.string.webdav_get_ip_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        try {
                            File appDir = getFilesDir();
                            // The parent of getFilesDir is the app's own data directory, so the
                            // server root is that directory and everything beneath it.
                            appDir = appDir.getParentFile();
                            // Assigned before startServer so that the catch below can reset it; a
                            // non-null value is what onCreate and startServerOnUiThread treat as
                            // running.
                            WebDAVUtilities.server = new WebDavServer(WebDAVUtilities.localIp, 35405, appDir);
                            WebDAVUtilities.server.startServer();
                            tipText.setText(R.string.webdav_started);
                            statusText.setText("WebDAV Server available on:\r\n" + "http://" + WebDAVUtilities.localIp + ":" + "35405");
                            statusText.setVisibility(View.VISIBLE);

                            SharedPreferences sharedPreferences = getSharedPreferences("Ctrip.WebDAV", Activity.MODE_PRIVATE);
                            // The flag is written only on the first successful start, and commit
                            // writes it synchronously on the main thread.
                            if (!sharedPreferences.getBoolean("webdavserver", false)) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("webdavserver", true);
                                editor.commit();
                            }
                        } catch (IOException ex) {
                            // Cleared so that a failed start is not taken for a running server,
                            // which lets the next click try again.
                            WebDAVUtilities.server = null;
                            Toast.makeText(getApplicationContext(), R.string.webdav_start_failed, Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                            LogUtil.e("WebDAVServerActivity", ex.getMessage(), ex);
                        }
                    } catch (Exception e) {
                        // Any other exception is only logged; no toast tells the user.
                        e.printStackTrace();
                        LogUtil.e("WebDAVServerActivity", e.getMessage(), e);
                    }
                }
            });
        }

    }
}

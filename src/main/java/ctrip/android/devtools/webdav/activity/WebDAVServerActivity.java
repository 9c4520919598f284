/*
 * Screen that starts a WebDAV server over the app's private data directory and shows its address.
 * On creation it inflates the layout and hides the status text. If the shared server held in
 * WebDAVUtilities already exists, it shows the address and returns. Otherwise a click on the start
 * button checks connectivity, stores the Wi-Fi IP in the shared static field, creates and starts
 * the server, shows the URL and sets a preference flag. Server and IP live in static fields of
 * WebDAVUtilities, so they outlive this activity and are shared with the background starter there.
 */
package ctrip.android.devtools.webdav.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.devtools.webdav.webdav.WebDavServer;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class WebDAVServerActivity extends Activity {

    private static final String TAG = "WebDAVServerActivity";
    /**
     * Robust patch hook: whenever PatchProxy reports a call as supported, the method returns at
     * once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageButton mImageButtonStart = null;
    private TextView mTextViewStatus = null;
    private TextView mTextViewTip = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppMethodBeat.i and AppMethodBeat.o bracket the method for tracing with the same id, and
        // every return path calls o, so any new early return must call it too.
        AppMethodBeat.i(84917);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23038, new Class[]{Bundle.class}, void.class).isSupported) {
            AppMethodBeat.o(84917);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webdav_server);

        mImageButtonStart = (ImageButton) findViewById(R.id.wServerButtonStart);

        mTextViewStatus = (TextView) findViewById(R.id.wServerTextViewStatus);
        mTextViewTip = (TextView) findViewById(R.id.wServerTextViewTip);
        // Hidden until a server address is known, so a fresh screen shows only the tip and the
        // button.
        mTextViewStatus.setVisibility(View.GONE);

        // Server already running: just show its address
        if (WebDAVUtilities.SERVER != null) {
            // This early return skips installing the click listener, so while a server exists the
            // start button does nothing.
            mTextViewTip.setText(R.string.WebDAVServerStartTip);
            mTextViewStatus.setText("WebDAV Server available on:\r\n" + "http://" + WebDAVUtilities.WEB_DAV_IP + ":"
                    + WebDAVUtilities.WEB_DAV_LISTEN_PORT);
            mTextViewStatus.setVisibility(View.VISIBLE);
            AppMethodBeat.o(84917);
            return;
        }

        mImageButtonStart.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(84916);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23039, new Class[]{View.class}, void.class).isSupported) {
                    AppMethodBeat.o(84916);
                    return;
                }
                try {
                    LogUtil.e(TAG, "begin");

                    // With no usable network it shows a toast and stops, leaving SERVER null so a
                    // later click can retry.
                    if (!WebDAVUtilities.checkEnable(WebDAVServerActivity.this)) {
                        Toast.makeText(getApplicationContext(), R.string.ex_cannot_conntect_network,
                                Toast.LENGTH_SHORT).show();
                        AppMethodBeat.o(84916);
                        return;
                    }
                    // The shared IP is overwritten even when the lookup fails, because
                    // getLocalIpAddress returns null when Wi-Fi reports address 0 or the lookup
                    // throws.
                    WebDAVUtilities.WEB_DAV_IP = WebDAVUtilities.getLocalIpAddress(WebDAVServerActivity.this);
                    if (WebDAVUtilities.WEB_DAV_IP == null) {
                        Toast.makeText(getApplicationContext(), 2131755178,
                                Toast.LENGTH_SHORT).show();
                        AppMethodBeat.o(84916);
                        return;
                    }
                    try {
                        // The parent of getFilesDir() is the app's data directory, so the server
                        // exposes that whole tree and not only files/.
                        File path = getFilesDir().getParentFile();
                        // SERVER is assigned before startServer runs, which is why the catch below
                        // must reset it; a non-null value left after a failed start would make
                        // onCreate show an address nothing listens on.
                        WebDAVUtilities.SERVER = new WebDavServer(WebDAVUtilities.WEB_DAV_IP,
                                WebDAVUtilities.WEB_DAV_LISTEN_PORT, path);
                        WebDAVUtilities.SERVER.startServer();
                        mTextViewTip.setText(R.string.WebDAVServerStartTip);
                        mTextViewStatus.setText("WebDAV Server available on:\r\n" + "http://"
                                + WebDAVUtilities.WEB_DAV_IP + ":" + WebDAVUtilities.WEB_DAV_LISTEN_PORT);
                        mTextViewStatus.setVisibility(View.VISIBLE);

                        // The flag "webdavserver" in the "Ctrip.WebDAV" preferences is written
                        // only the first time a start succeeds, and commit writes synchronously on
                        // this thread.
                        SharedPreferences mSP = getSharedPreferences("Ctrip.WebDAV", Context.MODE_PRIVATE);
                        boolean isIn = mSP.getBoolean("webdavserver", false);
                        if (!isIn) {
                            SharedPreferences.Editor editor = mSP.edit();
                            editor.putBoolean("webdavserver", true);
                            editor.commit();
                        }
                    } catch (IOException e) {
                        // Resetting SERVER lets the next click, or WebDAVUtilities.startWServer,
                        // try a fresh start.
                        WebDAVUtilities.SERVER = null;
                        Toast.makeText(getApplicationContext(), R.string.ws_dav_service_start_fail, Toast.LENGTH_SHORT)
                             .show();
                        e.printStackTrace();
                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                } catch (Exception e) {
                    // Any other exception is only logged; the user gets no toast.
                    e.printStackTrace();
                    LogUtil.e(TAG, e.getMessage(), e);
                }
                AppMethodBeat.o(84916);
            }
        });

        AppMethodBeat.o(84917);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs the default focus handling first, then passes the focus change to Matrix tracing.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}

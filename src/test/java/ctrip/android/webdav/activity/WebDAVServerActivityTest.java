/*
 * Tests the developer WebDAV page, which is opened through the bus. Setup gives the bus its
 * provider and fakes a Wi-Fi connection with the loopback address. Each test opens the page,
 * presses the start button, then speaks raw HTTP to the fixed port 35405 with a socket. The static
 * server is stopped and cleared after every test, so the next test can bind the port and starts
 * from null. The tests cover listing and download, percent signs in file names, a retry after a
 * failed start, bus lookup by a mixed-case host, and the case with no network.
 */
package ctrip.android.webdav.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.eltatro.base.init.PalBusObjectProvider;
import com.eltatro.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusManager;
import ctrip.android.webdav.WebDAVBusObject;
import ctrip.foundation.FoundationContextHolder;

/** The developer's WebDAV server: opened through the bus, started by its button, it serves the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class WebDAVServerActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FoundationContextHolder.setContext(app);
        // The bus needs this provider before the bus calls in openConfigPage and the lookup test.
        BusManager.init(new PalBusObjectProvider());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // Gives the Wi-Fi manager a connection with the loopback address, which is where request()
        // dials.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        // The server is a static shared by all tests. Stopping it frees port 35405, and nulling it
        // keeps the assertNull checks meaningful.
        if (WebDAVUtilities.server != null) {
            WebDAVUtilities.server.stopServer();
            WebDAVUtilities.server = null;
        }
    }

    private WebDAVServerActivity openConfigPage() {
        // The hybrid page's plugin makes the call from its activity.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow records the started intent at once, so the next line can read it.
        Bus.asyncCallData(page, "webdav/enterWebdavConfigPage", null);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WebDAVServerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebDAVServerActivity.class, started).setup().get();
    }

    private static String request(String head) throws Exception {
        // Connection: close makes the server end the stream after its response, which ends the
        // read loop.
        try (Socket socket = new Socket("127.0.0.1", 35405)) {
            OutputStream out = socket.getOutputStream();
            // The head must end each of its own lines with CRLF, because this appends Host and the
            // blank line.
            out.write((head + "Host: 127.0.0.1\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                all.write(buffer, 0, n);
            }
            return all.toString("UTF-8");
        }
    }

    @Test
    public void startButtonServesTheAppFolder() throws Exception {
        File note = new File(app.getFilesDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write("hello webdav".getBytes(StandardCharsets.UTF_8));
        }
        WebDAVServerActivity activity = openConfigPage();
        activity.findViewById(R.id.imageButton).performClick();

        assertEquals(activity.getString(R.string.webdav_started), ((TextView) activity.findViewById(R.id.textViewTip)).getText().toString());
        // PROPFIND with depth 1 lists one level below the root. 207 is WebDAV's Multi-Status.
        String listing = request("PROPFIND / HTTP/1.1\r\nDepth: 1\r\n");
        assertTrue(listing, listing.startsWith("HTTP/1.1 207"));
        assertTrue(listing, listing.contains("<D:href>/files/</D:href>"));
        String file = request("GET /files/note.txt HTTP/1.1\r\n");
        assertTrue(file, file.startsWith("HTTP/1.1 200"));
        // Checked with endsWith because the body follows the headers and runs to the close.
        assertTrue(file, file.endsWith("hello webdav"));
    }

    @Test
    public void aFileNameWithAPercentSignIsServedByItsEncodedName() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "a%41.txt"))) {
            out.write("percent".getBytes(StandardCharsets.UTF_8));
        }
        openConfigPage().findViewById(R.id.imageButton).performClick();

        // %25 is an encoded %, so decoding a%2541.txt once gives the literal file name a%41.txt.
        String file = request("GET /files/a%2541.txt HTTP/1.1\r\n");
        assertTrue(file, file.startsWith("HTTP/1.1 200"));
        assertTrue(file, file.endsWith("percent"));
    }

    @Test
    public void aStartThatFailsCanBeRetriedFromTheReopenedPage() throws Exception {
        try (ServerSocket busy = new ServerSocket()) {
            // Holding the port makes the start click fail; try-with-resources frees the port right
            // after the click.
            busy.bind(new InetSocketAddress("127.0.0.1", 35405));
            openConfigPage().findViewById(R.id.imageButton).performClick();
        }
        assertNull(WebDAVUtilities.server);

        // The reopened page's start now binds the freed port.
        openConfigPage().findViewById(R.id.imageButton).performClick();
        String listing = request("PROPFIND / HTTP/1.1\r\nDepth: 1\r\n");
        assertTrue(listing, listing.startsWith("HTTP/1.1 207"));
    }

    @Test
    public void anObjectRegisteredUnderAMixedCaseHostIsFoundByThatHost() {
        WebDAVBusObject registered = new WebDAVBusObject("WebDAV");
        assertTrue(Bus.register(registered));
        // The lookup uses the same mixed-case host, "WebDAV", that the object was registered
        // under.
        assertSame(registered, BusManager.getProvider().findBusObject("WebDAV"));
    }

    @Test
    public void withoutNetworkTheServerStaysOff() {
        // Null active network info means no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebDAVServerActivity activity = openConfigPage();
        activity.findViewById(R.id.imageButton).performClick();

        // The server is never set, and the toast shows the Wi-Fi-unavailable text.
        assertNull(WebDAVUtilities.server);
        assertEquals(activity.getString(R.string.webdav_wifi_unavailable), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the route from a file the agent sends in the chat to a downloaded file on disk. The back
 * end answers startChat and serves a small body at /files/ticket.pdf. The agent's file frame is
 * injected into the open conversation, the file row is clicked, and the preview activity is built
 * from the intent the chat started. The download button is then pressed and confirmed, and the
 * test waits until the button text changes. Finally it reads the saved file back and checks the
 * toast shown when no app can open it.
 */
package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.widget.emoji.IMFileDownloader;

/**
 * A file the agent sends in an open chat shows as a file row; tapping it opens the file preview,
 * whose download (confirmed, as the host's network is a mobile one) fetches the file from its URL
 * into the chat's file folder and offers to open it.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewActivityTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) return AppHost.startChatAnswer(body);
        // The file body is the 11 characters "%PDF ticket", which matches the size 11 that the
        // frame later declares.
        if (path.endsWith("/files/ticket.pdf")) return "%PDF ticket";
        return null;
    });

    @Test
    public void agentFileOpensPreviewAndDownloads() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();

        // The back end's base URL is used so that the downloader fetches from this fake server.
        String url = backEnd.url() + "/files/ticket.pdf";
        AppHost.receiveImMessage("g1302", 1302, "m-file-1", 5, "{\"file\":{\"filename\":\"ticket.pdf\",\"url\":\"" + url + "\",\"size\":11}}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        View row = list.findViewById(R.id.file_layout);
        assertNotNull(row);
        assertEquals("ticket.pdf", ((TextView) row.findViewById(R.id.file_name)).getText().toString());
        row.performClick();

        // The click only records a started intent; the preview page has to be built from it
        // explicitly.
        Intent preview = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        FilePreviewActivity filePage = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        TextView open = filePage.findViewById(R.id.file_open);
        // Before any download, the button shows the download-start label.
        assertEquals(IMTextUtil.getString(R.string.key_im_servicechat_downloadstart), open.getText().toString());
        open.performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the confirmation the mobile network triggers; its confirm button is
        // found by its label text and clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        confirm.getWindow().getDecorView().findViewsWithText(ok, IMTextUtil.getString(R.string.key_im_servicechat_confirm), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();

        String otherApp = IMTextUtil.getString(R.string.key_im_servicechat_fileotherapp);
        // The download runs in the background; runUntil keeps checking, with 60 as its limit,
        // until the button turns to the open-with-another-app label.
        AppHost.runUntil(() -> otherApp.equals(open.getText().toString()), 60);
        // The path comes from the same file policy, built from the URL and file name, so the test
        // reads the exact place the downloader wrote to.
        File file = new File(new IMFileDownloader.IMFilePolicy(url, "ticket.pdf").generateFilePath(url));
        assertEquals("%PDF ticket", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Opening hands the file on through the chat's file provider; this host has no PDF app.
        open.performClick();
        ShadowLooper.idleMainLooper();
        // With no app on the host to handle the file, the preview shows the no-app toast instead
        // of opening anything.
        assertEquals(IMTextUtil.getString(R.string.key_im_servicechat_filenoapp), ShadowToast.getTextOfLatestToast());
    }
}

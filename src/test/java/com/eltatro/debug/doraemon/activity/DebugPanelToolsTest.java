/*
 * Drives four debug panel tools end to end, each test starting from the same `openTool` path:
 * switch to the test network, call bus `debug/main`, start the panel, wait for the tool's row, tap
 * it, then build the activity the row started. The `backEnd` rule serves one A/B experiment, which
 * the A/B tool test reads back through `CtripABTestingManager`. The other tools need no server:
 * they check what the screen stores or starts, such as the web container intent, the clipboard or
 * the mock flag.
 */
package com.eltatro.debug.doraemon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.debug.pretty.ui.widget.PrettyDebugItemView;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;

import app.mock.MockSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * Tools of the debug panel (bus debug/main) that open their own screens: the web URL tester opens a
 * typed address in the web container and keeps it in its history; the device info screen copies the
 * client id on a long press; the A/B tool lists the experiments the back end gave and keeps a group
 * typed in a row on the device; the config tool's mock switch turns on the mock data that the app's
 * request interceptor reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelToolsTest {
    /**
     * The one experiment code the fake back end returns, and the key the A/B test later looks up
     * both in memory and in local storage.
     */
    private static final String EXP = "260101_TRN_seat";

    /**
     * Answers only the A/B models request, with one experiment in group `A` and state true. Every
     * other path gets null.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/abtest/getABTestModels")) return null;
        return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("expCode", EXP)
                .put("expVersion", "A").put("state", true))).toString();
    });

    @Test
    public void webUrlToolOpensTheTypedPageInTheWebContainer() throws Exception {
        WEBURLTestActivity tool = openTool(R.string.did_web_name, WEBURLTestActivity.class);
        // Loopback address, so the typed page never needs a real host.
        String pageUrl = "https://127.0.0.1/help/faq";
        ((EditText) tool.findViewById(R.id.inputUrl)).setText(pageUrl);
        // `btn_1` is the open button. The intent it starts is read back below, not run.
        tool.findViewById(R.id.btn_1).performClick();

        Intent opened = AppHost.nextStarted(tool, TPH5Container.class);
        assertNotNull("the typed page was not opened", opened);
        // The address reaches the container under the extra key `load url`, unchanged.
        assertEquals(pageUrl, opened.getStringExtra("load url"));
        // A second, fresh tool instance still lists one history entry. So the visit is stored
        // beyond the first activity, not only in its adapter.
        WEBURLTestActivity again = Robolectric.buildActivity(WEBURLTestActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.historyList)).getAdapter().getItemCount());
    }

    @Test
    public void deviceInfoCopiesTheClientIdOnLongPress() throws Exception {
        DeviceInfoActivity page = openTool(R.string.did_device_info, DeviceInfoActivity.class);
        // Long press, not click, is what copies.
        page.findViewById(R.id.clientIdLayout).performLongClick();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the live client id, so the copy is read from
        // `ClientID` at press time.
        assertEquals(ClientID.getClientID(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void groupTypedInTheToolIsKept() throws Exception {
        // Waits for the manager to hold the served experiment before the tool opens. Otherwise its
        // list could be empty and `getChildAt(0)` null.
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode(EXP, new HashMap<>(), false) != null, 100);
        ABTestActivity tool = openTool(R.string.did_abtest, ABTestActivity.class);
        RecyclerView list = tool.findViewById(R.id.abListView);
        // Forces a layout pass so the RecyclerView has bound row views to read.
        AppHost.layOut(tool.getWindow().getDecorView());
        View item = list.getChildAt(0);
        EditText version = item.findViewById(R.id.version);
        assertEquals("A", version.getText().toString());
        // Typed in lower case. The assert below expects `B`, so the tool upper-cases the group
        // before keeping it.
        version.setText("b");
        item.findViewById(R.id.confirmVersion).performClick();
        assertEquals("B", CtripABTestingManager.getInstance().getABTestingResultFromLocalSP(EXP).expVersion);
    }

    @Test
    public void mockSwitchTurnsOnMockData() throws Exception {
        ConfigDebugActivity tool = openTool(R.string.did_config, ConfigDebugActivity.class);
        ((Switch) tool.findViewById(R.id.useMockSwitch)).setChecked(true);
        assertTrue(MockSettings.INSTANCE.isMockDataEnabled());
    }

    /** Opens the panel as a developer does, taps the tool's row, and shows the screen it starts. */
    private static <T extends Activity> T openTool(int title, Class<T> type) throws InterruptedException {
        // A developer's build runs on a test network, where the panel lists its tools without asking the server.
        Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
        // A bare activity stands in for the caller of the bus route. Its shadow records the panel
        // intent it starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(home, "debug/main");
        Activity panel = Robolectric.buildActivity(com.app.debug.pretty.ui.ZTPrettyDebugActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(panel);
        View row = null;
        // Tool rows appear only after an off-main-thread load. So each of up to 100 tries runs
        // main-looper work, lays out and searches, sleeping 50 ms between misses (about 5 s at
        // most).
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper();
            AppHost.layOut(panel.getWindow().getDecorView());
            row = find(panel.getWindow().getDecorView(), panel.getString(title));
            if (row == null) Thread.sleep(50);
        }
        assertNotNull("no such row in the panel", row);
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Returns the started intent for the given activity class, or null, which the assert turns
        // into a named failure.
        Intent started = AppHost.nextStarted(panel, type);
        assertNotNull("the row opened no " + type.getSimpleName(), started);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Depth-first search that matches only `PrettyDebugItemView` rows by their `txtTitle` text.
     * Plain text views never match, so the tapped view is always a whole row.
     */
    private static View find(View view, String title) {
        if (view instanceof PrettyDebugItemView
                && title.contentEquals(((TextView) view.findViewById(R.id.txtTitle)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}

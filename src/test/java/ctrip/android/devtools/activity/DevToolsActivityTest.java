/*
 * Walks from the debug panel to the dev tools list and into its file browser. The panel is opened
 * through the bus route "debug/main". Its views are then polled until the shortcut row is laid
 * out, and the row is clicked. DevToolsActivity is built from the started intent, its list's first
 * entry is clicked, and the file browser built from that intent must show the app's data path.
 * shortcutRow and hasShortcut search the view tree, scrolling a group list when the shortcut's
 * group is not yet on screen.
 */
package ctrip.android.devtools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.debug.business.impl.DevShortCutChunk;
import com.app.debug.pretty.ui.ZTPrettyDebugActivity;
import com.app.debug.spi.model.ChunkGroup;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The debug panel's developer shortcut opens the dev tools list, whose first entry browses the app's files. */
@RunWith(RobolectricTestRunner.class)
public class DevToolsActivityTest {

    @Test
    public void panelShortcutOpensDevToolsAndTheFileBrowser() throws Exception {
        // A developer's build runs on a test network, where the panel lists its tools without asking the server.
        Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(home, "debug/main");
        Activity panel = Robolectric.buildActivity(ZTPrettyDebugActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(panel);
        View row = null;
        // Up to 100 rounds of 50 ms, about 5 s. Each round idles the looper and lays the window
        // out, so a scroll requested by shortcutRow takes effect before the next search.
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper();
            AppHost.layOut(panel.getWindow().getDecorView());
            row = shortcutRow(panel.getWindow().getDecorView());
            if (row == null) Thread.sleep(50);
        }
        assertNotNull("no developer shortcut in the panel", row);
        row.performClick();
        Intent started = AppHost.nextStarted(panel, DevToolsActivity.class);
        assertNotNull("the shortcut opened no dev tools", started);

        DevToolsActivity tools = Robolectric.buildActivity(DevToolsActivity.class, started).setup().get();
        // The dev tools list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) tools.findViewById(android.R.id.content)).getChildAt(0);
        AppHost.layOut(list);
        // Position 0 is the entry expected to open the file browser.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent browser = AppHost.nextStarted(tools, DevToolsFileBrowserActivity.class);
        assertNotNull("the first tool opened no file browser", browser);
        DevToolsFileBrowserActivity files = Robolectric.buildActivity(DevToolsFileBrowserActivity.class, browser).setup().get();
        // The browser starts at the app's data directory, e.g. "/data/data/" followed by the
        // package name.
        assertEquals("/data/data/" + files.getPackageName(), ((TextView) files.findViewById(R.id.tv_path)).getText().toString());
    }

    /** The shortcut's row: the group list is scrolled to the group that holds it, then its row is taken. */
    private static View shortcutRow(View view) {
        // Only a RecyclerView backed by a MultiTypeAdapter is read as a group list; any other view
        // falls through to the child search.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MultiTypeAdapter) {
            RecyclerView list = (RecyclerView) view;
            java.util.List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof DevShortCutChunk) {
                    // If the shortcut's position has no view yet, this returns null and the
                    // caller's loop tries again after the next layout.
                    return list.getLayoutManager().findViewByPosition(i);
                }
                // A group holding the shortcut but not laid out is scrolled to. Returning null
                // makes the next round find the group's view and descend into it.
                if (item instanceof ChunkGroup && ((ChunkGroup) item).getChunkReal() != null
                        && hasShortcut(((ChunkGroup) item).getChunkReal())
                        && list.getLayoutManager().findViewByPosition(i) == null) {
                    list.scrollToPosition(i);
                    return null;
                }
            }
        }
        // The search is depth first, and the first row found ends it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shortcutRow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The result is true as soon as any chunk is a DevShortCutChunk; an empty list gives false.
     */
    private static boolean hasShortcut(java.util.List<?> chunks) {
        for (Object chunk : chunks) {
            if (chunk instanceof DevShortCutChunk) return true;
        }
        return false;
    }
}

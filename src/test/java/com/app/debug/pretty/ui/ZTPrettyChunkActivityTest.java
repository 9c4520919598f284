/*
 * Each test opens a debug tool through open, which builds a plain host activity, calls the debug
 * bus entry, launches the chunk activity by id and builds the activity that the launch started.
 * The tests then drive the tool's screen: the network list's first switch, the router's link field
 * and button, and the tip shown for an unknown id.
 */
package com.app.debug.pretty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A debug tool opened by its chunk id (its data registered by the debug bus host): the chunk is found through its
 * service registration and its screen shows. The network tool's first row's switch turns "ignore HTTPS" on; the
 * route tool opens a typed link through the app's router.
 */
@RunWith(RobolectricTestRunner.class)
public class ZTPrettyChunkActivityTest {

    private static ZTPrettyChunkActivity open(String chunkId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // Called before the launch, so the chunk data is registered by the time the tool looks its
        // id up.
        Bus.callData(home, "debug/main");
        ZTPrettyChunkActivity.launchChunkActivity(home, chunkId, null);
        Intent started = AppHost.nextStarted(home, ZTPrettyChunkActivity.class);
        assertNotNull(started);
        ZTPrettyChunkActivity tool = Robolectric.buildActivity(ZTPrettyChunkActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(tool);
        // Runs posted work so the chunk's fragment is attached before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    /**
     * Searches depth-first, parent before children, in child order, and returns the first
     * CompoundButton found, or null when the subtree has none.
     */
    private static CompoundButton findSwitch(View view) {
        if (view instanceof CompoundButton) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void networkToolSwitchTurnsIgnoreHttpsOn() {
        RecyclerView list = open("network").findViewById(R.id.mScrollingView);
        // Measuring and a 480 by 2000 layout make the recycler bind its rows; without a layout,
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Compared with the value before the click, so the test holds whichever way the setting
        // was left.
        boolean before = TPEnvConfig.INSTANCE.getIgnoreHttps();
        findSwitch(list.findViewHolderForAdapterPosition(0).itemView).performClick();
        assertEquals(!before, TPEnvConfig.INSTANCE.getIgnoreHttps());
    }

    @Test
    public void routeToolOpensTheTypedLink() throws Exception {
        ZTPrettyChunkActivity tool = open("router");
        String pageUrl = "https://127.0.0.1/help";
        ((EditText) tool.findViewById(R.id.etUrl)).setText("trainpalglobal://hybrid?url=" + Uri.encode(pageUrl));
        tool.findViewById(R.id.btnJumpUrl).performClick();
        Intent opened = AppHost.nextStartedActivity();
        // Falls back to the tool's own started intents when the host-wide lookup has none.
        if (opened == null) opened = AppHost.nextStarted(tool, TPH5Container.class);
        assertNotNull(opened);
        // The app router (TPRouter) opens web links in its web container.
        assertEquals(TPH5Container.class.getName(), opened.getComponent().getClassName());
        assertEquals(pageUrl, opened.getStringExtra("load url"));
    }

    @Test
    public void unknownChunkIdShowsTheTip() {
        // An unknown id leaves exactly one fragment, the tip.
        List<Fragment> fragments = open("no_such_tool").getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof ZTPrettyChunkActivity.TipFragment);
    }
}

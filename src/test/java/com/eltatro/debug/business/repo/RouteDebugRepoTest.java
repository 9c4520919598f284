package com.eltatro.debug.business.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.app.debug.pretty.ui.ZTPrettyChunkActivity;
import com.eltatro.base.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug panel's route tool: a typed link is opened through the app's router and kept in the tool's history. */
@RunWith(RobolectricTestRunner.class)
public class RouteDebugRepoTest {

    @Test
    public void typedLinkOpensItsPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        Bus.callData(home, "debug/main");
        ZTPrettyChunkActivity.launchChunkActivity(home, "router", null);
        Intent started = AppHost.nextStarted(home, ZTPrettyChunkActivity.class);
        assertNotNull(started);
        ZTPrettyChunkActivity tool = Robolectric.buildActivity(ZTPrettyChunkActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(tool);
        shadowOf(Looper.getMainLooper()).idle();

        String pageUrl = "https://127.0.0.1/help";
        String link = "trainpalglobal://hybrid?url=" + Uri.encode(pageUrl);
        ((EditText) tool.findViewById(R.id.etUrl)).setText(link);
        tool.findViewById(R.id.btnJumpUrl).performClick();
        Intent opened = AppHost.nextStartedActivity();
        if (opened == null) opened = AppHost.nextStarted(tool, TPH5Container.class);
        assertNotNull(opened);
        // The app router (TPRouter) opens web links in its web container.
        assertEquals(TPH5Container.class.getName(), opened.getComponent().getClassName());
        assertEquals(pageUrl, opened.getStringExtra("load url"));
    }
}

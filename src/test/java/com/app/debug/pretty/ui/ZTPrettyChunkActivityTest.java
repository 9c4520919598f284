package com.app.debug.pretty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.debug.business.fragment.AppInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ctrip.foundation.FoundationContextHolder;

/** A debug tool opened by its chunk id: the chunk is found through its service registration and its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ZTPrettyChunkActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FoundationContextHolder.setContext(app);
    }

    private Fragment open(String chunkId) {
        ZTPrettyChunkActivity.launchChunkActivity(app, chunkId, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZTPrettyChunkActivity.class.getName(), started.getComponent().getClassName());
        ZTPrettyChunkActivity activity = Robolectric.buildActivity(ZTPrettyChunkActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        return fragments.get(0);
    }

    @Test
    public void chunkIdOpensItsToolScreen() {
        assertTrue(open("app_info") instanceof AppInfoFragment);
    }

    @Test
    public void unknownChunkIdShowsTheTip() {
        assertTrue(open("no_such_tool") instanceof ZTPrettyChunkActivity.TipFragment);
    }
}

package com.eltatro.debug.business.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.debug.pretty.ui.ZTPrettyChunkActivity;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug panel's network tool (its data registered by the debug bus host): the first row's switch turns "ignore HTTPS" on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDebugRepoTest {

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
    public void switchRowTurnsIgnoreHttpsOn() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        Bus.callData(home, "debug/main");
        ZTPrettyChunkActivity.launchChunkActivity(home, "network", null);
        Intent started = AppHost.nextStarted(home, ZTPrettyChunkActivity.class);
        assertNotNull(started);
        ZTPrettyChunkActivity tool = Robolectric.buildActivity(ZTPrettyChunkActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = tool.findViewById(R.id.mScrollingView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        boolean before = TPEnvConfig.INSTANCE.getIgnoreHttps();
        findSwitch(list.findViewHolderForAdapterPosition(0).itemView).performClick();
        assertEquals(!before, TPEnvConfig.INSTANCE.getIgnoreHttps());
    }
}

package com.eltatro.debug.business.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ServerEnvConfig;

import com.app.debug.pretty.ui.ZTPrettyDebugActivity;
import com.app.debug.pretty.ui.widget.PrettyDebugItemView;
import com.eltatro.base.environment.TPEnv;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The environment switch as a developer reaches it: bus debug/main opens the debug panel, its
 * environment row opens the list, and the picked environment is what ServerEnvConfig answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TPEnvChunkTest {
    private TPEnv before;
    private Activity panel;

    @After
    public void restoreEnv() {
        // ServerEnvConfig is a JVM-wide object under the host: give the next test the env it had.
        FoundationContextHolder.correctCurrentActivity(panel);
        ServerEnvConfig.INSTANCE.switchEnv(before);
    }

    @Test
    public void panelEnvRowSwitchesTheServerEnv() throws Exception {
        before = ServerEnvConfig.getEnv();
        // A developer's build runs on a test network, where the panel lists its tools without asking the server.
        Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(home, "debug/main");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ZTPrettyDebugActivity.class.getName(), started.getComponent().getClassName());
        panel = Robolectric.buildActivity(ZTPrettyDebugActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(panel);

        View row = await(panel.getWindow().getDecorView(), panel.getString(R.string.did_env_name));
        assertNotNull("no environment row in the panel", row);
        TPEnv target = before == TPEnv.UAT ? TPEnv.PRD : TPEnv.UAT;
        row.performClick();
        ShadowLooper.idleMainLooper();

        Dialog list = ShadowDialog.getLatestDialog();
        View item = find(list.getWindow().getDecorView(), target.name());
        assertNotNull("no " + target + " in the environment list", item);
        item.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(target, ServerEnvConfig.getEnv());
        assertEquals(target.name(), ((TextView) row.findViewById(R.id.txtDesc)).getText().toString());
    }

    /** The panel lists its tools once they are loaded off the main thread. */
    private static View await(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            AppHost.layOut(root);
            View found = find(root, text);
            if (found != null) return found;
            Thread.sleep(50);
        }
        return null;
    }

    /** The panel row or list item whose text is the given one. */
    private static View find(View view, String text) {
        if (view instanceof PrettyDebugItemView
                && text.contentEquals(((TextView) view.findViewById(R.id.txtTitle)).getText())) {
            return view;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

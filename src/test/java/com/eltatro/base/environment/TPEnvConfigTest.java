package com.eltatro.base.environment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.common.ServerEnvConfig;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TPEnvConfig and ServerEnvConfig keep one environment: a switch made through either (the debug
 * panel switches ServerEnvConfig, the network page TPEnvConfig) is seen by both without a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class TPEnvConfigTest {
    @Test
    public void aSwitchThroughEitherIsSeenByBoth() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(current);
        TPEnv target = ServerEnvConfig.getEnv() == TPEnv.FAT ? TPEnv.UAT : TPEnv.FAT;

        ServerEnvConfig.INSTANCE.saveSubEnv("fat72");
        ServerEnvConfig.INSTANCE.switchEnv(target);
        assertEquals(target, TPEnvConfig.getEnv());
        assertEquals(ServerEnvConfig.INSTANCE.getEnvDisplayName(), TPEnvConfig.INSTANCE.envLabel());

        boolean https = !ServerEnvConfig.INSTANCE.isIgnoreHttps();
        TPEnvConfig.INSTANCE.setIgnoreHttps(https);
        assertEquals(https, ServerEnvConfig.INSTANCE.isIgnoreHttps());
    }
}

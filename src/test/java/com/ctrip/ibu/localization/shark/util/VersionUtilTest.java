/*
 * Checks that VersionUtil.versionCodeString, given a version with two parts instead of three,
 * returns 0.0.0 rather than throwing; Shark is pre-initialised with that same version first.
 */
package com.ctrip.ibu.localization.shark.util;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {

    @Test
    public void twoPartVersionFallsBackInsteadOfThrowing() {
        Shark.preInit(RuntimeEnvironment.getApplication(), new SharkConfiguration.Builder("8.12", "5086").build(), null);

        assertEquals("0.0.0", VersionUtil.versionCodeString("8.12"));
    }
}

package com.ctrip.ibu.localization;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.localization.cfg.SharkConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text is looked up by key; with no string pack downloaded, the key itself shows, formatted with its arguments. */
@RunWith(RobolectricTestRunner.class)
public class SharkTest {

    @Test
    public void keyWithoutStringPackFallsBackToItself() {
        SharkConfiguration configuration = new SharkConfiguration.Builder("9.1.0", "5086").build();
        Shark.init(RuntimeEnvironment.getApplication(), configuration);

        assertEquals("key_not_in_any_pack", Shark.getString("key_not_in_any_pack"));
        assertEquals("3 seats", Shark.getString("%d seats", 3));
    }
}

/*
 * Checks that XmlDataSource.generateExtra, with reflective R lookup turned on, finds the string
 * class of an app id whose hashCode is negative. It finds the bucket class declared below, in the
 * package set as the manifest package name.
 */
package com.ctrip.ibu.localization.shark.datasource;

import static org.junit.Assert.assertSame;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmlDataSourceTest {

    @Test
    public void appIdWithNegativeHashFindsItsStringClass() {
        // "8777777".hashCode() is -212311336, so its strings sit in bucket 6.
        Shark.preInit(RuntimeEnvironment.getApplication(), new SharkConfiguration.Builder("9.1.0", "8777777")
                .enableReflectR(true)
                .setManifestPackageName("com.ctrip.ibu.localization.shark.datasource")
                .build(), null);

        // assertSame demands the exact class object, so both the package and the bucket number
        // must match.
        assertSame(R$string$string_of_shark6.class,
                XmlDataSource.INSTANCE.generateExtra(Collections.emptyList(), "8777777", "en_US"));
    }
}

/** Stands in for the generated string class of bucket 6. */
class R$string$string_of_shark6 {
}

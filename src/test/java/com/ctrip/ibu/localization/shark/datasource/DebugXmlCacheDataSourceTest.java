/*
 * Checks that setting up the debug XML cache for a locale keeps translations already in its static
 * debug map. The test pre-initialises Shark in debug mode and puts one entry into the private
 * static map by reflection. It then calls setUpCache for en_US and reads the key back through
 * getString.
 */
package com.ctrip.ibu.localization.shark.datasource;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;
import com.ctrip.ibu.localization.shark.SharkDataModel;
import com.ctrip.ibu.localization.site.model.IBULocale;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugXmlCacheDataSourceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void setUpKeepsTranslationsAlreadyCached() throws Exception {
        Shark.preInit(RuntimeEnvironment.getApplication(),
                new SharkConfiguration.Builder("9.1.0", "5086").setDebugMode(true).build(), null);
        // The map is static, so field.get(null) reaches it, and the entry stays there for later
        // tests.
        Field field = DebugXmlCacheDataSource.class.getDeclaredField("sI18nDebugTranslations");
        field.setAccessible(true);
        ((Map<String, String>) field.get(null)).put("debug_key", "Debug text");

        DebugXmlCacheDataSource.INSTANCE.setUpCache(new IBULocale("en_US"));

        // The model carries the same key, app id 5086 and locale en_US, with no format arguments.
        assertEquals("Debug text", DebugXmlCacheDataSource.INSTANCE.getString(
                new SharkDataModel("debug_key", "5086", "en_US", new Object[0], "", "")));
    }
}

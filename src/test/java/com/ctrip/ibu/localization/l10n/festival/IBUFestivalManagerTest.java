/*
 * Checks that getFestivalsByMonth, given a range inside one month, answers from the in-memory
 * festival cache with the whole month's festivals, not only those in the range. The test
 * initialises Shark so that a current locale exists. It puts a cache keyed by that locale, holding
 * one festival on 25 March 2024, into the singleton's private festivalCache field by reflection.
 * It then asks for 15 to 20 March.
 */
package com.ctrip.ibu.localization.l10n.festival;

import static org.junit.Assert.assertEquals;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.site.IBULocaleManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IBUFestivalManagerTest {

    @Test
    public void byMonthFromCacheCoversTheWholeMonth() throws Exception {
        Shark.init(RuntimeEnvironment.getApplication(), new SharkConfiguration.Builder("9.1.0", "5086").build());
        String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        FestivalInfo festival = new FestivalInfo();
        festival.date = new DateTime(2024, 3, 25, 0, 0);
        ArrayMap<String, List<FestivalInfo>> cache = new ArrayMap<>();
        cache.put(locale, Collections.singletonList(festival));
        // Reflection replaces the singleton's cache, and the planted cache stays on the singleton
        // after this test.
        Field field = IBUFestivalManager.class.getDeclaredField("festivalCache");
        field.setAccessible(true);
        field.set(IBUFestivalManager.getInstance(), cache);

        final List<FestivalInfo> found = new ArrayList<>();
        // The festival on the 25th falls outside 15 to 20 March, so finding it shows that the
        // lookup widens to the whole month.
        IBUFestivalManager.getInstance().getFestivalsByMonth(new DateTime(2024, 3, 15, 0, 0),
                new DateTime(2024, 3, 20, 0, 0), new IBUFestivalManager.OnGetFestivalCallback() {
                    @Override
                    public void onGetFestivalSuccess(List<FestivalInfo> festivalInfo) {
                        found.addAll(festivalInfo);
                    }

                    @Override
                    public void onGetFestivalFail() {
                    }
                });

        // Nothing waits for the callback, so it must run before getFestivalsByMonth returns.
        assertEquals(Collections.singletonList(festival), found);
    }
}

/*
 * The first test calls selectCountry from a plain activity, takes the Intent that activity started
 * and builds CountrySelectActivity from it, because Robolectric does not launch a started activity
 * by itself. It waits for the list, lays the window out at the phone size of the Config qualifiers
 * and checks the vertical order of toolbar, search box and list. It then taps France and reads the
 * plugin's answer. The second test opens the picker by route with a null bundle.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ctrip.ibu.framework.baseview.widget.locale.country.CountrySelectActivity;
import com.ctrip.ibu.framework.baseview.widget.locale.country.IbuCountryViewModel;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.router.RouterResult;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's selectCountry call (plugin IBUCountry) opens the country picker through the router's
 * "baseview" module; its list is read from the shipped country data while the loading animation shows,
 * and the tapped country comes back to the page with its phone code and name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class IBUCRNCountryPluginTest {

    @Test
    public void pickedCountryComesBackToThePage() throws Exception {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered as the current activity; the picker's Intent is then looked for among this
        // same activity's starts.
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(crnPage, "IBUCountry", "selectCountry", new WritableNativeMap(),
                answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("selectCountry opened no screen: " + answers, started);
        CountrySelectActivity page = Robolectric.buildActivity(CountrySelectActivity.class, started).setup().get();
        StickyListHeadersListView sticky = page.findViewById(R.id.baseview_activity_country_listview);
        // The sticky-header view wraps a ListView; the adapter and items are read from the wrapped
        // list.
        ListView list = sticky.getWrappedList();
        // The list is loaded off the main thread.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            // Each pass idles the main looper so a list posted back from the loader is applied;
            // the loop gives up after 100 passes of 20 ms.
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no countries shown", list.getAdapter());
        // On a phone's screen: the toolbar at the top, the search box below it, the list below the box.
        View decor = page.getWindow().getDecorView();
        AppHost.layOutOnPhone(decor);
        // getLocationInWindow fills x then y, so index 1 holds each view's top.
        int[] bar = new int[2], search = new int[2], rows = new int[2];
        page.findViewById(R.id.toolbar).getLocationInWindow(bar);
        View box = page.findViewById(R.id.baseview_activity_country_search);
        box.getLocationInWindow(search);
        sticky.getLocationInWindow(rows);
        // A view's bottom is its top plus its height, and each bottom must be at or above the next
        // view's top.
        assertTrue("toolbar, search box and list out of order",
                bar[1] + page.findViewById(R.id.toolbar).getHeight() <= search[1] && search[1] + box.getHeight() <= rows[1]);
        int position = -1;
        // Items that are not IbuCountryViewModel are skipped; if FR appeared twice, the last
        // position would win.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof IbuCountryViewModel && "FR".equals(((IbuCountryViewModel) item).countryCode)) position = i;
        }
        assertTrue("France not listed", position >= 0);
        // The click goes to the wrapped list, so the position counts rows as that list's adapter
        // does.
        list.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        // The answer's first argument is a status map, 0 here, and the second is the picked
        // country.
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        assertEquals("FR", result.getString("countryCode"));
        assertEquals("33", result.getString("phoneCode"));
        assertEquals("France", result.getString("localizationName"));
    }

    @Test
    public void routeWithoutExtrasOpensThePicker() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Router.goTo takes a nullable bundle; the picker needs no extras to open.
        RouterResult result = Router.goTo(page, "baseview", "CountrySelect", null);
        ShadowLooper.idleMainLooper();

        // The router reports the route as handled, and the started Intent names the picker's
        // class.
        assertTrue(result.isHandleSuccess());
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("the route opened no screen", started);
        assertEquals(CountrySelectActivity.class.getName(), started.getComponent().getClassName());
    }
}

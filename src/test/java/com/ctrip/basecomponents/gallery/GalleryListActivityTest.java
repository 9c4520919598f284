/*
 * Calls the PhotoBrowser page module's showNewGalleryBrowser with a title, the "All" and "Other"
 * labels and four items. It then builds the screen that call started and checks its title buttons
 * and the number of pages in its first pager.
 */
package com.ctrip.basecomponents.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoBrowserModule;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.foundation.FoundationContextHolder;

import java.util.concurrent.TimeUnit;

/**
 * A hybrid page opens the gallery list (PhotoBrowser.showNewGalleryBrowser with its title and items): the
 * module hands them through GalleryPluginTask and GalleryNavigator to the gallery list screen, which groups the
 * items by their first class into the two title buttons and by their second class into the first pager's pages
 * (with "All" first and "Other" last).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryListActivityTest {

    /**
     * Builds one gallery item; both addresses come from the name, so "p1" gives p1.jpg and
     * p1_s.jpg on the local host.
     */
    private static WritableNativeMap item(String classS, String classA, String name) {
        WritableNativeMap m = new WritableNativeMap();
        m.putString("classS", classS);
        m.putString("classA", classA);
        m.putString("name", name);
        m.putString("url", "http://127.0.0.1:9/" + name + ".jpg");
        m.putString("thumbnailURL", "http://127.0.0.1:9/" + name + "_s.jpg");
        return m;
    }

    @Test
    public void showNewGalleryBrowserOpensListGroupedByClass() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        NativeCRNPhotoBrowserModule module = AppHost.pageModule(host, "PhotoBrowser");

        WritableNativeArray items = new WritableNativeArray();
        // Three Hall items (two under Platform, one under Concourse) and one Cab item under Seat.
        items.pushMap(item("Hall", "Platform", "p1"));
        items.pushMap(item("Hall", "Concourse", "c1"));
        items.pushMap(item("Hall", "Platform", "p2"));
        items.pushMap(item("Cab", "Seat", "s1"));
        WritableNativeMap pass = new WritableNativeMap();
        pass.putString("galleryTitle", "London Bridge");
        pass.putString("otherKey", "Other");
        pass.putString("allKey", "All");
        pass.putArray("items", items);

        module.showNewGalleryBrowser(pass);
        // Runs posted main-looper work so the screen start reaches the host.
        ShadowLooper.idleMainLooper();

        // Read from the host, since the module started the screen from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(GalleryListActivity.class.getName(), started.getComponent().getClassName());
        // A non-null resolve shows the screen is declared in the manifest.
        assertNotNull("not registered", host.getPackageManager().resolveActivity(started, 0));

        GalleryListActivity page = Robolectric.buildActivity(GalleryListActivity.class, started).setup().get();
        ViewPager pager = page.findViewById(R.id.gallery_image_viewPager1);
        // The pager's adapter arrives after setup, so the test waits up to 100 rounds, each a 20
        // ms sleep plus 50 ms of looper time.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Hall and Cab, the two first classes, fill the two title buttons.
        assertEquals("Hall", ((Button) page.findViewById(R.id.gallery_image_button1)).getText().toString());
        assertEquals("Cab", ((Button) page.findViewById(R.id.gallery_image_button2)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.gallery_image_area_1).getVisibility());
        // "All" (more than one photo), Platform, Concourse, and "Other" last.
        assertEquals(4, pager.getAdapter().getCount());
    }
}

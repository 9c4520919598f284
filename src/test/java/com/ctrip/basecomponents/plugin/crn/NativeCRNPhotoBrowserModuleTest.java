/*
 * Opens the photo browser from a page module call and follows it onto the detail screen. The host
 * records the started intent, and the test builds the detail screen from it. It then checks the
 * pager's count and position, the two labels, and the scroll event posted through the event
 * center. A listener is registered on the shared event center before the call so that this event
 * is caught, and it is removed at the end.
 */
package com.ctrip.basecomponents.plugin.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.gallerydetail.GalleryDetailActivity;
import com.ctrip.basecomponents.gallerydetail.GalleryDetailPagerAdapter;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page opens its photo browser (PhotoBrowser.showWithScrollCallback with its photos, meta,
 * start index and share options): the module hands them through GalleryPluginTask and GalleryNavigator
 * to the gallery detail screen, which shows one page a photo, opens at the start index with its title
 * and "n/count" label, and reports that index back to the page as its scroll callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNPhotoBrowserModuleTest {

    @Test
    public void showOpensDetailScreenAtStartIndex() {
        // The page's host, resumed as the engine resumes it, so the module's current activity is it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        // The module is created for the host, which was made current just above.
        NativeCRNPhotoBrowserModule module = AppHost.pageModule(host, "PhotoBrowser");

        WritableNativeArray photos = new WritableNativeArray();
        for (String name : new String[]{"Platform", "Carriage", "Seat"}) {
            WritableNativeMap photo = new WritableNativeMap();
            // The image URLs point at a local port; the test checks only counts, text and
            // position, not loaded pixels.
            photo.putString("imageUrl", "http://127.0.0.1:9/" + name + ".jpg");
            photo.putString("imageThumbnailUrl", "http://127.0.0.1:9/" + name + "_s.jpg");
            photo.putString("imageTitle", name);
            photo.putString("imageDescription", name + " of the 8:05 train");
            photos.pushMap(photo);
        }
        WritableNativeMap share = new WritableNativeMap();
        share.putString("businessCode", "train");
        share.putString("pageId", "10650012345");
        share.putBoolean("shouldRotate", false);
        List<JSONObject> scrolls = new ArrayList<>();
        // Each event under this name appends its JSON data; exactly one, the screen's report of
        // its start index, is expected.
        CtripEventCenter.getInstance().register(this, "crn_inner_photo_browser_scroll", (name, data) -> scrolls.add(data));

        // The meta array is empty, and start index 1 is the second of the three photos.
        module.showWithScrollCallback(photos, new WritableNativeArray(), 1, share);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(GalleryDetailActivity.class.getName(), started.getComponent().getClassName());

        GalleryDetailActivity page = Robolectric.buildActivity(GalleryDetailActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        // 200 ms of main-looper clock lets the screen's posted start-up work run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        ViewPager pager = page.findViewById(R.id.gallery_detail_viewpager);
        // getRelCount must equal the three photos passed in.
        assertEquals(3, ((GalleryDetailPagerAdapter) pager.getAdapter()).getRelCount());
        assertEquals(1, pager.getCurrentItem());
        // The label counts from one, so current item 1 of 3 reads "2/3"; the title is the
        // imageTitle of item 1.
        assertEquals("2/3", ((TextView) page.findViewById(R.id.gallery_detail_page_num_tv)).getText().toString());
        assertEquals("Carriage", ((TextView) page.findViewById(R.id.gallery_detail_title_tv)).getText().toString());

        assertEquals(1, scrolls.size());
        // The -1 default makes a missing listIndex fail instead of reading as 0; pageId must match
        // the one given in the share map.
        assertEquals(1, scrolls.get(0).optJSONObject("scrollCallbackInfo").optInt("listIndex", -1));
        assertEquals("10650012345", scrolls.get(0).optString("pageId"));
        // Removes this test's listener so that later events on the shared event center do not
        // reach this list.
        CtripEventCenter.getInstance().unregisterAll(this);
    }
}

/*
 * Drives the photo-browser plugin on Robolectric from start to finish. A "show" call through
 * CRNPluginManager with two images and index 1 must start IBUImagePreviewActivity, and the test
 * then builds that activity from the captured intent so it can read the counter and title. Next it
 * posts an "appendPhotos" message through CtripEventCenter and pages the ViewPager, checking that
 * the counter follows both and that exactly one scroll event reaches a listener registered on the
 * same center. Each step is followed by idleMainLooper, so work posted to the main thread has run
 * before the assertions read the views.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.ibu.framework.baseview.widget.image.IBUImagePreviewActivity;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page's photo browser (plugin IBUPhotoBrowser): the preview opens through the router's
 * "baseview" module at the asked image, takes the page's next batch of photos, and tells the page
 * which image is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNImagePreviewPluginTest {

    /**
     * Builds one entry of "imageList". The title is derived from the url, so the title view can be
     * matched against whichever image is selected.
     */
    private static WritableNativeMap image(String url) {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("imageUrl", url);
        map.putString("title", "title of " + url);
        return map;
    }

    @Test
    public void previewOpensAtTheImageTakesMorePhotosAndReportsThePage() throws Exception {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeArray images = new WritableNativeArray();
        images.pushMap(image("https://img.example/a.jpg"));
        images.pushMap(image("https://img.example/b.jpg"));
        WritableNativeMap params = new WritableNativeMap();
        params.putArray("imageList", images);
        params.putInt("index", 1);
        // The callback is a no-op because this test checks what the plugin starts, not its reply.
        // Index 1 is zero-based and selects the second image.
        CRNPluginManager.get().invokeCallback(crnPage, "IBUPhotoBrowser", "show", params, args -> { }, false);
        ShadowLooper.idleMainLooper();

        // Pops the intent that the page was asked to start; null here means no activity was
        // started from this page.
        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(IBUImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        // Building the preview from the captured intent hands it the same extras the plugin put
        // in, so it sees the list and the index the plugin passed.
        IBUImagePreviewActivity preview = Robolectric.buildActivity(IBUImagePreviewActivity.class, started).setup().get();
        TextView counter = preview.findViewById(R.id.tv_index);
        // The counter is one-based over the list size, so index 1 of 2 images reads "2/2".
        assertEquals("2/2", counter.getText().toString());
        assertEquals("title of https://img.example/b.jpg", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());

        // The page appends its second batch of photos.
        CtripEventCenter.getInstance().sendMessage("appendPhotos", new JSONObject().put("pageIndex", 1)
                .put("imageList", new JSONArray().put(new JSONObject().put("imageUrl", "https://img.example/c.jpg"))));
        // After idling, the appended batch has reached the open preview: one more url makes 3
        // images, and the shown item stays the second, giving "2/3".
        ShadowLooper.idleMainLooper();
        assertEquals("2/3", counter.getText().toString());

        List<JSONObject> shown = new ArrayList<>();
        // The listener is registered before paging so the event is not missed. The event name must
        // match, character for character, the string the preview sends.
        CtripEventCenter.getInstance().register(this, "IBUPhotoBrowserDidSrcollToNewPage", (name, data) -> shown.add(data));
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // setCurrentItem(2) selects the third image, so the one-based counter reads "3/3" while
        // the event carries the zero-based index 2.
        assertEquals("3/3", counter.getText().toString());
        assertEquals(1, shown.size());
        assertEquals(2, shown.get(0).getInt("index"));
    }
}

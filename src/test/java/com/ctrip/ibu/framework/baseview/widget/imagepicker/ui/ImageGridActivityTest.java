/*
 * Seeds the media store with one photo, grants the image-read permissions and gets the ImagePicker
 * turbo module for a React context hosted by a fragment activity, then asks it for up to two
 * images. It follows the started intent into the grid activity, waits for the grid to list the
 * photo, ticks it, confirms, and feeds the grid's result back to the page. The page's callback
 * must then carry a zero status, one path to a file that exists and one photo entry.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivityTest;
import com.ctrip.ibu.crnplugin.modules.NativeCRNImageModule;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page picks photos (the "ImagePicker" turbo module, registered at start): the picker grid lists
 * the device's images, the ticked one comes back to the page (a scaled copy's path, and its data).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {

    @Test
    public void tickedPhotoComesBackToThePage() throws Exception {
        // The album test's media helper seeds the photo the grid has to list; the exact count of
        // one is asserted further down.
        BCAlbumSelectActivityTest.Media.onlyPhoto("ticket.jpg", 320, 240, Color.BLUE, 11);
        // The read permission differs by Android version, so all three are granted, and whichever
        // one the emulated SDK level checks is covered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        // onHostResume makes the page the React context's current activity, which the module can
        // then start the picker from.
        reactContext.onHostResume(page);
        NativeCRNImageModule module = (NativeCRNImageModule) CRNProvider.getCRNTurboModule("ImagePicker").getModule(reactContext);
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putInt("maxPhotoCount", 2);
        module.selectImages(params, answers::add);
        // Runs the main-thread work posted so far, so the picker's start request is made before
        // the started intent is read.
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity removes the intent from the queue; the same object is reused to
        // build the grid and later to match the result.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("no picker opened", started);
        assertEquals(ImageGridActivity.class.getName(), started.getComponent().getClassName());
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, started).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler);
        // The grid loads its items asynchronously, so the test waits for at least one item before
        // asserting the exact count.
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates its child cells only during layout, so without this pass
        // getChildAt(0) would return null.
        AppHost.layOut(grid.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.checkView).performClick();
        grid.findViewById(R.id.btn_ok).performClick();
        assertTrue(grid.isFinishing());
        // receiveResult matches on the started intent and delivers the grid's result code and data
        // to the page, which is the path the module's answer comes through.
        shadowOf(page).receiveResult(started, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The callback fires some time after the result is delivered, so the test waits for it.
        AppHost.waitUntil(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        // The first callback argument carries the status, 0 on this success path; the second
        // carries the lists of paths and photos.
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableArray paths = ((ReadableMap) answers.get(0)[1]).getArray("imagePathList");
        assertEquals(1, paths.size());
        // The returned path must name a file that exists on disk, not just any string.
        assertTrue(new File(paths.getString(0)).isFile());
        assertEquals(1, ((ReadableMap) answers.get(0)[1]).getArray("photoList").size());
    }
}

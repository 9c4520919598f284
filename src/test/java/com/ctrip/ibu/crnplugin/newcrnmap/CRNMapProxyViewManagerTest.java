/*
 * Builds a proxy map through its view manager, which AppHost finds by name, with a Google map view
 * underneath, and sends the same select command twice for one annotation. The map is marked loaded
 * and the looper drained before any command, so both commands act on a loaded map. Afterwards the
 * Google view must hold exactly one marker, and that marker must still be selected. So a second
 * select of the identify already selected must neither add a marker nor turn the selection off.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A hybrid page's proxy map (view manager CRNMapProxyView, registered at start) selects its annotations. */
@RunWith(RobolectricTestRunner.class)
public class CRNMapProxyViewManagerTest {

    @Test
    public void selectingTheSelectedAnnotationAgainKeepsItSelected() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(page);
        react.onHostResume(page);
        CRNMapProxyViewManager manager = AppHost.viewManager(react, "CRNMapProxyView");
        // The tag 9 and the themed context follow the engine's own call; the two nulls leave out
        // initial props and state.
        CRNMapProxyView map = (CRNMapProxyView) manager.createViewInstance(9, new ThemedReactContext(react, page), null, null);
        CGoogleMapView google = (CGoogleMapView) map.getMapView();
        google.googleMapIsGoodV2("1");
        google.onMapLoaded();
        ShadowLooper.idleMainLooper();

        // The page selects annotation kx without a callback, then selects it again.
        for (int i = 0; i < 2; i++) {
            // The maps are built anew in each round, so the second command carries the same
            // identify, type and coordinate as the first.
            WritableNativeMap place = new WritableNativeMap();
            place.putDouble("latitude", 51.5308);
            place.putDouble("longitude", -0.1238);
            place.putString("type", "wgs84");
            WritableNativeMap marker = new WritableNativeMap();
            marker.putString("identify", "kx");
            marker.putString("type", "icon");
            marker.putMap("coordinate", place);
            WritableNativeArray args = new WritableNativeArray();
            args.pushMap(marker);
            manager.receiveCommand(map, 32, args);
            // Each command is followed by a drain, so the first select has fully landed before the
            // repeat arrives.
            ShadowLooper.idleMainLooper();
        }

        // One marker means the repeat found the existing kx marker rather than adding a second
        // one.
        assertEquals(1, google.mMapMarkerSet.size());
        CGoogleMarker kx = google.mMapMarkerSet.iterator().next();
        assertTrue(kx.isSelected());
    }
}

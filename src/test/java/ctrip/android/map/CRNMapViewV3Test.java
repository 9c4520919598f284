/*
 * Drives two map view managers the way a React Native host would, with no JS engine behind them.
 * Each map test builds an activity and a ReactApplicationContext resumed on it, looks the manager
 * up by name, and creates a view from initial props. It then finds the WebView nested inside that
 * view and reads what it loaded through Robolectric's WebView shadow. The page's load callbacks
 * are invoked by hand before any command is sent. The popup test instead uses an engine whose
 * script records the events it receives, so routing can be checked by view tag.
 */
package ctrip.android.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import ctrip.android.map.google.CGoogleMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's map (view manager CRNMapViewV3, registered at start): the Google map page opens at the given place, and a marker is sent to it once it has loaded. */
@RunWith(RobolectricTestRunner.class)
public class CRNMapViewV3Test {

    @Test
    public void mapOpensAtItsPlaceAndTakesMarkers() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(page);
        // Resuming the host makes this activity the context's current activity, which the manager
        // can reach while building its view.
        react.onHostResume(page);
        // The manager is found by the name it was registered under, not constructed here, so the
        // test covers that registration too.
        ViewManager manager = AppHost.viewManager(react, "CRNMapViewV3");
        WritableNativeMap place = new WritableNativeMap();
        place.putDouble("latitude", 51.5308);
        place.putDouble("longitude", -0.1238);
        place.putString("type", "wgs84");
        WritableNativeMap init = new WritableNativeMap();
        init.putMap("coordinate", place);
        WritableNativeMap props = new WritableNativeMap();
        props.putMap("initialProps", init);
        // Tag 7 identifies this view instance, and the coordinate sits under initialProps exactly
        // as a hybrid page would pass it; state is null.
        View map = manager.createViewInstance(7, new ThemedReactContext(react, page), new ReactStylesDiffMap(props), null);
        // The created view is a container, so the WebView is searched for among its descendants.
        WebView web = find((ViewGroup) map);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL itself is the failure message, so a wrong page or a missing initLat shows what
        // was actually loaded.
        assertTrue(url, url.startsWith("file:///android_asset/googlemap/index.html?") && url.contains("initLat=51.5308"));

        // The page reports that it has loaded, then the hybrid page adds a marker: it is drawn on the page.
        CGoogleMapView google = (CGoogleMapView) shadowOf(web).getJavascriptInterface("GoogleMapUtils");
        // These are the page script's JavaScript-interface callbacks, called directly here in
        // place of the script.
        google.googleMapIsGoodV2("1");
        google.onMapLoaded();
        // Lets work posted to the main looper by the load callbacks run before any command is
        // sent.
        ShadowLooper.idleMainLooper();
        WritableNativeMap marker = new WritableNativeMap();
        marker.putString("identify", "kx");
        marker.putString("type", "icon");
        // The marker gets its own copy of the coordinate, separate from the map already placed
        // under initialProps.
        marker.putMap("coordinate", place.copy());
        WritableNativeArray args = new WritableNativeArray();
        args.pushMap(marker);
        // The args array carries one marker map; the only proof that it reached the page is the
        // javascript: URL loaded afterwards.
        manager.receiveCommand(map, 4, args);
        ShadowLooper.idleMainLooper();
        url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:bringMarkerToFront("));
    }

    @Test
    public void compactPriceCardWithCurrencyCodeIsDrawn() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(page);
        react.onHostResume(page);
        ViewManager manager = AppHost.viewManager(react, "CRNMapViewV3");
        WritableNativeMap place = new WritableNativeMap();
        place.putDouble("latitude", 51.5308);
        place.putDouble("longitude", -0.1238);
        place.putString("type", "wgs84");
        WritableNativeMap init = new WritableNativeMap();
        init.putMap("coordinate", place);
        WritableNativeMap props = new WritableNativeMap();
        props.putMap("initialProps", init);
        // A separate tag, 8, is used for this second map instance.
        View map = manager.createViewInstance(8, new ThemedReactContext(react, page), new ReactStylesDiffMap(props), null);
        WebView web = find((ViewGroup) map);
        CGoogleMapView google = (CGoogleMapView) shadowOf(web).getJavascriptInterface("GoogleMapUtils");
        google.googleMapIsGoodV2("1");
        google.onMapLoaded();
        ShadowLooper.idleMainLooper();

        // The hybrid page adds a one-line price card whose price has a currency code before the digits.
        WritableNativeMap card = new WritableNativeMap();
        card.putString("identify", "p1");
        card.putString("type", "card");
        card.putString("cardstyle", "compactOneLine");
        // The title puts a currency code before the digits; the test passes once drawing the card
        // still ends in a marker call to the page.
        card.putString("title", "CNY 50");
        card.putMap("coordinate", place.copy());
        WritableNativeArray args = new WritableNativeArray();
        args.pushMap(card);
        manager.receiveCommand(map, 4, args);
        ShadowLooper.idleMainLooper();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:bringMarkerToFront("));
    }

    @Test
    public void popupPanelMoveReachesThatPopup() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The page's engine: its script records the events it receives.
        List<String> events = new ArrayList<>();
        // The recording engine appends each event that reaches its script to events.
        ThemedReactContext engine = AppHost.reactEngine(page, events);
        ViewManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "CRNMapPopupView");
        // Two popups are built with no props or state, under tags 5 and 6, so an event can only be
        // traced to the right one by its tag.
        View first = manager.createViewInstance(5, engine, null, null);
        manager.createViewInstance(6, engine, null, null);

        // The page opens the first popup's panel all the way (popToPosition, 2 = expanded).
        WritableNativeArray args = new WritableNativeArray();
        args.pushInt(2);
        // The command goes to the first view only.
        manager.receiveCommand(first, 2, args);

        assertEquals(1, events.size());
        // The event text starts with the tag, so a leading "5 " shows it came from the first popup
        // and not from tag 6.
        assertTrue(events.get(0), events.get(0).startsWith("5 onDidScrollToPosition "));
    }

    /**
     * Searches depth first in child order and returns the first WebView found, or null when the
     * tree has none; a subgroup that holds one is searched again to return it.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }
}

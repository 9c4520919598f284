/*
 * Drives the wheel picker's view manager the way the engine does: props are set, then
 * onAfterUpdateTransaction is called, and only then is the selected row read. AppHost.reactEngine
 * gives a themed context whose dispatched events are recorded as text: the tag, the event name and
 * the JSON payload. So the view created with tag 9 reports as "9 topSelect ...". The view is
 * measured and laid out at 600 by 500 pixels so that a touch has rows to land on, and a tap below
 * the middle turns the wheel one step. The second test adds a later transaction that sets only
 * another prop and expects the turned row to survive it.
 */
package com.ctrip.ibu.crnplugin.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page's wheel picker (view manager CRNPicker, registered at start): it shows the page's items at
 * the selected one, and the row the traveller turns to goes back to the page as a select event.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNPickerManagerTest {

    @Test
    public void turnedRowGoesBackToThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The page's engine: its UI manager hands events to the page's script, recorded here.
        List<String> events = new ArrayList<>();
        ThemedReactContext engine = AppHost.reactEngine(page, events);
        CRNPickerManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "CRNPicker");
        CRNPicker picker = manager.createViewInstance(9, engine, null, null);
        WritableNativeArray items = new WritableNativeArray();
        for (String fare : new String[]{"Anytime", "Off-peak", "Advance"}) {
            WritableNativeMap item = new WritableNativeMap();
            item.putString("label", fare);
            items.pushMap(item);
        }
        manager.setItems(picker, items);
        manager.setSelected(picker, 1);
        manager.setWrapSelector(picker, false);
        // Ends the prop batch as the engine would; the assertion right after it reads index 1,
        // Off-peak, out of the three fares.
        manager.onAfterUpdateTransaction(picker);
        assertEquals(1, picker.getCurrentItem());

        // A tap on the row below the middle turns the wheel one row on.
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // With a 500 pixel height the middle is at y 250, so the tap at x 300, y 350 lies 100
        // pixels below it, on the next row.
        picker.layout(0, 0, 600, 500);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 350, 0));
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 350, 0));
        // Advancing the main looper 400 ms lets the turn run its course, and computeScroll is then
        // called by hand, as drawing would, to apply the final scroll position.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        picker.computeScroll();

        assertEquals(2, picker.getCurrentItem());
        // Exactly one recorded event: a select for position 2, Advance, from tag 9. The initial
        // selection of 1 sent none.
        assertEquals(List.of("9 topSelect {\"position\":2}"), events);
    }

    @Test
    public void turnedRowStaysWhenALaterUpdateSetsAnotherProp() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ThemedReactContext engine = AppHost.reactEngine(page, events);
        CRNPickerManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "CRNPicker");
        CRNPicker picker = manager.createViewInstance(9, engine, null, null);
        WritableNativeArray items = new WritableNativeArray();
        for (String fare : new String[]{"Anytime", "Off-peak", "Advance"}) {
            WritableNativeMap item = new WritableNativeMap();
            item.putString("label", fare);
            items.pushMap(item);
        }
        manager.setItems(picker, items);
        manager.setSelected(picker, 1);
        manager.setWrapSelector(picker, false);
        manager.onAfterUpdateTransaction(picker);
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 600, 500);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 350, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 350, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        picker.computeScroll();
        // The same tap as in the first test has moved the wheel from 1 to 2 before the later
        // update.
        assertEquals(2, picker.getCurrentItem());

        // The page's next update changes only another prop; the row turned to stays.
        manager.setEnabled(picker, true);
        manager.onAfterUpdateTransaction(picker);

        assertEquals(2, picker.getCurrentItem());
    }
}

package com.ctrip.ibu.crnplugin.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.android.reactnative.CRNConfig;

import java.lang.reflect.Proxy;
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
        ReactApplicationContext react = new ReactApplicationContext(page);
        react.onHostResume(page);
        // The page's engine: its UI manager hands events to the page's script, recorded here.
        List<String> events = new ArrayList<>();
        RCTEventEmitter script = (RCTEventEmitter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RCTEventEmitter.class},
                (p, m, a) -> {
                    if (m.getName().equals("receiveEvent")) events.add(a[0] + " " + a[1] + " " + a[2]);
                    return null;
                });
        UIManagerModule ui = new UIManagerModule(react);
        react.initializeWithInstance((CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CatalystInstance.class},
                (p, m, a) -> m.getName().equals("getJSModule") ? script : m.getName().equals("getNativeModule") ? ui : m.getReturnType() == boolean.class ? false : null));
        CRNPickerManager manager = null;
        for (ViewManager m : CRNConfig.getContextConfig().getExtViewManagers(react)) {
            if ("CRNPicker".equals(m.getName())) manager = (CRNPickerManager) m;
        }
        CRNPicker picker = manager.createViewInstance(9, new ThemedReactContext(react, page), null, null);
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
        assertEquals(1, picker.getCurrentItem());

        // A tap on the row below the middle turns the wheel one row on.
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 600, 500);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 350, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 350, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        picker.computeScroll();

        assertEquals(2, picker.getCurrentItem());
        assertEquals(List.of("9 topSelect {\"position\":2}"), events);
    }
}

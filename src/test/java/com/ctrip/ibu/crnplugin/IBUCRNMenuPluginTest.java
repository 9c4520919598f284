/*
 * Checks the menu plugin. A "show" call with two strings under "data" must open a PopupWindow,
 * which is found through the application shadow's latest pop-up. The test lays out the pop-up's
 * content by hand, locates an item by its text with find, clicks it and reads the single callback.
 * That callback's first argument carries status 0 and its second the zero-based index of the
 * tapped item.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's menu (plugin IBUMenu): its items show in a pop-up, and the tapped item's index comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNMenuPluginTest {

    @Test
    public void itemsShowAndTheTappedIndexComesBack() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeArray items = new WritableNativeArray();
        items.pushString("Share trip");
        items.pushString("Cancel booking");
        WritableNativeMap params = new WritableNativeMap();
        params.putArray("data", items);
        CRNPluginManager.get().invokeCallback(page, "IBUMenu", "show", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        // Robolectric records pop-up windows at application level, so the menu is looked up on the
        // application shadow rather than on the page.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu shown", menu);
        assertTrue(menu.isShowing());
        View root = menu.getContentView();
        // Measuring and laying out by hand makes views created during layout, such as adapter
        // rows, exist before find walks the tree. AT_MOST lets the content choose its own size
        // within 1000 by 2000 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        TextView second = find(root, "Cancel booking");
        assertNotNull("item not listed", second);
        second.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // "Cancel booking" was pushed second, so its index comes back as 1.
        assertEquals(1, ((Number) answers.get(0)[1]).intValue());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, with case counted. It returns null when nothing matches, which the assertNotNull
     * above reports as "item not listed".
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

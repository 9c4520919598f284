/*
 * Checks the snack-bar plugin. A "show" call with a title, an action label and a duration must put
 * both texts somewhere under the page's content view. A click on the action label must then answer
 * once with status 0 and true.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's snack bar (plugin IBUSnackBar): its message shows at the foot of the page, and a tap on its action comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNSnackPluginTest {

    @Test
    public void messageShowsAndItsActionComesBack() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Seat held for 15 minutes");
        params.putString("action", "Undo");
        // The duration is passed through as given; the bar is read right after idling, so its
        // length is not checked.
        params.putInt("duration", -2);
        CRNPluginManager.get().invokeCallback(page, "IBUSnackBar", "show", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        // The search starts at android.R.id.content, so the bar has to be attached inside the
        // page's content view to be found.
        View root = page.findViewById(android.R.id.content);
        assertNotNull("no message shown", find(root, "Seat held for 15 minutes"));
        TextView action = find(root, "Undo");
        assertNotNull("no action shown", action);
        action.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // assertEquals compares objects here, so the reply must be a boxed Boolean true.
        assertEquals(true, answers.get(0)[1]);
    }

    /**
     * Unlike the menu test's helper, this match ignores case, so an action label shown in
     * capitals, such as "UNDO", still matches "Undo".
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Checks the toast plugin. A "show" call with a text and a duration of 4 must produce a Toast of
 * LENGTH_LONG whose custom view holds that text in R.id.tv_text. The toast is read through
 * ShadowToast after the looper is drained.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A hybrid page's toast (plugin IBUToast): the page's text shows in the app's toast, long when the page asks more than 3 s. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNToastPluginTest {

    @Test
    public void textShowsLongPastThreeSeconds() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("text", "Ticket saved");
        // 4 lies past the 3-second line, so the long length is expected.
        params.putDouble("duration", 4);
        CRNPluginManager.get().invokeCallback(page, "IBUToast", "show", params, a -> { }, false);
        ShadowLooper.idleMainLooper();

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        // The text is read from the toast's custom view, so getView() must return the layout that
        // holds R.id.tv_text.
        assertEquals("Ticket saved", ((TextView) toast.getView().findViewById(R.id.tv_text)).getText().toString());
    }
}

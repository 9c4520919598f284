/*
 * Opens and closes the loading dialog through two plugin methods on the same activity. The first
 * call shows it with the page's text. The second call, made with an empty map, must hide that very
 * dialog object. Callbacks are ignored: the dialog's showing state and its view tree are the only
 * evidence checked.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A hybrid page's loading dialog (plugin IBULoading): it shows with the page's text, and the page's dismiss closes it. */
@RunWith(RobolectricTestRunner.class)
public class IBULoadingPluginTest {

    @Test
    public void showsThePagesTextAndDismissCloses() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("text", "Checking seats");
        params.putBoolean("cancelable", false);
        // The loading plugin's answer is not part of this check, so a no-op callback is passed.
        CRNPluginManager.get().invokeCallback(page, "IBULoading", "showLoadingDialog", params, a -> { }, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no loading dialog", dialog);
        assertTrue(dialog.isShowing());
        // The text is searched through the whole decor view rather than by view id, so any
        // TextView holding exactly that string counts.
        assertNotNull("text not shown", find(dialog.getWindow().getDecorView(), "Checking seats"));

        CRNPluginManager.get().invokeCallback(page, "IBULoading", "dismissLoadingDialog", new WritableNativeMap(), a -> { }, false);
        ShadowLooper.idleMainLooper();
        // The dialog captured before dismissal is checked, so showing a fresh dialog instead of
        // closing this one would still fail.
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly; null
     * when none matches, and a view that is both a TextView and a group is checked as text first.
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

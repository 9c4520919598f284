/*
 * Shows the IBUCheckVersion prompt on a FragmentActivity and finds it as the dialog fragment
 * tagged UpgradeDialogFragment. The first test reads the title, content and button views, then
 * taps update and checks the started browser Intent and that the fragment is gone. The second test
 * saves the activity's state, flattens it through a Parcel and builds a new activity from it, so
 * the prompt's texts must survive being written to a parcel and read back.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page's upgrade prompt (plugin IBUCheckVersion): the page's title, text and button show; with
 * no app market on the device, "update" opens the download page in the browser and the prompt closes.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNCheckVersionPluginTest {

    @Test
    public void promptShowsThePagesTextAndUpdateOpensTheDownloadPage() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WritableNativeMap info = new WritableNativeMap();
        info.putString("title", "A new version is here");
        info.putString("content", "Faster search and e-tickets in your wallet.");
        info.putString("buttonText", "Update");
        info.putString("subtitle", "Version 9.2");
        info.putBoolean("force", true);
        info.putBoolean("mainland", false);
        // The callback ignores its arguments; results are read from the fragment manager and from
        // the started activities instead.
        CRNPluginManager.get().invokeCallback(page, "IBUCheckVersion", "show", info, args -> { }, false);
        // Idling the main looper lets any posted fragment transaction run before the prompt is
        // looked up.
        ShadowLooper.idleMainLooper();

        DialogFragment prompt = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UpgradeDialogFragment");
        assertNotNull("no upgrade prompt", prompt);
        View view = prompt.requireView();
        assertEquals("A new version is here", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Faster search and e-tickets in your wallet.", ((TextView) view.findViewById(R.id.rv_whats_new_content)).getText().toString());
        TextView update = view.findViewById(R.id.btn_update_now);
        assertEquals("Update", update.getText().toString());
        // The page can't force an upgrade: the prompt can be closed.
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_close).getVisibility());

        update.performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("nothing opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.app.example/pages/appdownload/directDownload", opened.getDataString());
        // Once update is tapped, the fragment is no longer found under its tag, so the prompt was
        // dismissed.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("UpgradeDialogFragment"));
    }

    @Test
    public void promptKeepsThePagesTextWhenRestoredAfterTheAppWasKilled() {
        // The controller is kept so this activity's state can be saved below.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WritableNativeMap info = new WritableNativeMap();
        info.putString("title", "A new version is here");
        info.putString("content", "Faster search and e-tickets in your wallet.");
        info.putString("buttonText", "Update");
        CRNPluginManager.get().invokeCallback(controller.get(), "IBUCheckVersion", "show", info, args -> { }, false);
        ShadowLooper.idleMainLooper();

        // The system keeps the page's state as a parcel while the app is gone, and builds the page from it.
        Bundle saved = new Bundle();
        // Saves the activity's state, including its fragment manager's, into the bundle.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle into a Parcel and reading it back from position 0 flattens every
        // value in it. The prompt is then rebuilt from parcelled data, as after a process death,
        // and not from live objects.
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // The test's class loader resolves any classes named in the parcel.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        // The new activity restores its fragments from this bundle, so the prompt is found again
        // without another show call.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup(restored).get();
        ShadowLooper.idleMainLooper();

        DialogFragment prompt = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UpgradeDialogFragment");
        assertNotNull("no upgrade prompt", prompt);
        View view = prompt.requireView();
        assertEquals("A new version is here", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Update", ((TextView) view.findViewById(R.id.btn_update_now)).getText().toString());

        // The close button also dismisses the restored prompt.
        view.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("UpgradeDialogFragment"));
    }
}

/*
 * Shows the update dialog built by newDialog with two labelled buttons, recreates the activity as
 * a configuration change would, and checks that the restored fragment manager no longer holds the
 * dialog under its tag.
 */
package com.ctrip.ibu.framework.baseview.widget.locale;

import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentForUpdateTest {

    @Test
    public void recreatedDialogIsClosed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // showNow commits synchronously, so the dialog is in the fragment manager before the
        // activity is recreated.
        DialogFragmentForUpdate.newDialog("Switch?", new Pair<>("Yes", f -> Unit.INSTANCE),
                new Pair<>("No", f -> Unit.INSTANCE), null).showNow(controller.get().getSupportFragmentManager(), "update");
        controller.recreate();
        // Runs pending main-looper work, so any dismissal posted during the restore has happened
        // before the lookup.
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("update"));
    }
}

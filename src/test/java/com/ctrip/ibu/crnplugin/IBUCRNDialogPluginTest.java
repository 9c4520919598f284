/*
 * The first test calls showDialogWithText and checks the title, message and positive button. It
 * then taps the button and expects one answer with status 0 and true, with the dialog closed. The
 * second test calls showDialogWithEdit, types X and confirms. The verdict arrives as messages
 * named showDialogWithEdit on CtripEventCenter: an errorMsg text keeps the dialog open and shows
 * in tv_tip, and a JSON null errorMsg closes it.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's two-button dialog (plugin IBUDialog): the page's texts show, and the tapped button comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNDialogPluginTest {

    @Test
    public void dialogShowsThePagesTextsAndAnswersTheTappedButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Leave booking?");
        params.putString("message", "Your seats are held for 15 minutes.");
        params.putString("textPositive", "Leave");
        params.putString("textNegative", "Stay");
        // answers::add records each callback's arguments; index 0 holds a status map and index 1
        // the value.
        CRNPluginManager.get().invokeCallback(page, "IBUDialog", "showDialogWithText", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Leave booking?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Your seats are held for 15 minutes.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        TextView positive = dialog.findViewById(R.id.tv_positive_h);
        assertEquals("Leave", positive.getText().toString());
        positive.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The positive button answers true; the negative one is not tested.
        assertEquals(true, answers.get(0)[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editDialogStaysOpenWithThePagesRejectionUntilItAccepts() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Name on ticket");
        CRNPluginManager.get().invokeCallback(page, "IBUDialog", "showDialogWithEdit", params, answers::add, false);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("X");
        // The dialog is not checked right after this tap, only after each message below.
        dialog.findViewById(R.id.tv_confirm).performClick();

        // The page checks the confirmed text and rejects it, then accepts the next try.
        CtripEventCenter.getInstance().sendMessage("showDialogWithEdit", new JSONObject().put("errorMsg", "Too short"));
        // Idling lets the dialog handle the message before its state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("Too short", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // errorMsg is set to JSONObject.NULL rather than left out of the object; this is the
        // message that closes the dialog.
        CtripEventCenter.getInstance().sendMessage("showDialogWithEdit", new JSONObject().put("errorMsg", JSONObject.NULL));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}

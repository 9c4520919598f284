/*
 * Checks that a CommonInputDialog made not cancelable is still showing after a back press.
 */
package com.eltatro.train.view.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonInputDialogTest {

    @Test
    public void notCancelableDialogStaysOpenOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonInputDialog dialog = new CommonInputDialog(activity);
        // A new dialog is cancelable, as Dialog itself is.
        assertTrue(dialog.getDialogCancelable());

        // setDialogCancelable returns the dialog, letting show be chained.
        dialog.setDialogCancelable(false).show();
        // A cancelable dialog would be dismissed here.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}

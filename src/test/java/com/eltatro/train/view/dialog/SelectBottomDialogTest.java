/*
 * Checks that content set on a SelectBottomDialog builder before create is kept as given, and that
 * the shown dialog has the title and one row per option.
 */
package com.eltatro.train.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectBottomDialogTest {

    @Test
    public void contentSetBeforeCreateIsKeptAndTheDialogShowsTitleAndRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two options, a title and Visa as the last argument; the two nulls are passed as they
        // stand.
        SelectBottomDialog.Builder builder = new SelectBottomDialog.Builder(activity, null, null,
                new ArrayList<>(Arrays.asList("Visa", "Mastercard")), "Select a card type", "Visa");

        builder.setContent("Pick <b>one</b>");
        Dialog dialog = builder.create();
        dialog.show();

        // The markup is kept as set, not stripped.
        assertEquals("Pick <b>one</b>", builder.getContent());
        assertEquals("Select a card type", ((TextView) dialog.findViewById(R.id.titleBtn)).getText().toString());
        // Visa and Mastercard give two rows.
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.dataLayout)).getChildCount());
    }
}

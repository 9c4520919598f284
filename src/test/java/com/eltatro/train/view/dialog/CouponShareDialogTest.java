/*
 * Checks that the builder accepts content before create and still builds a dialog whose title view
 * shows the set title.
 */
package com.eltatro.train.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponShareDialogTest {

    @Test
    public void contentSetBeforeCreateStillBuildsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponShareDialog.Builder builder = new CouponShareDialog.Builder(activity);
        builder.setTitle("Share your code");

        // Content, with HTML markup, goes in before create is called.
        builder.setContent("Give a friend <b>£5</b>");
        CustomerDialog dialog = builder.create();

        // The title is read from the built dialog without showing it.
        assertEquals("Share your code", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }
}

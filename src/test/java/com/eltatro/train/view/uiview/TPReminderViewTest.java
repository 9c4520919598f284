/*
 * Checks that a TPReminderView that is added, removed and added again takes new text, and keeps it
 * after being removed once more.
 */
package com.eltatro.train.view.uiview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPReminderViewTest {

    @Test
    public void reattachedViewTakesTextAndDetachesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TPReminderView reminder = new TPReminderView(activity);
        root.addView(reminder);
        root.removeView(reminder);
        // The second attach follows a detach, the case under test.
        root.addView(reminder);

        reminder.setText("Delays on this line");
        // The text is read after the view has left the window.
        root.removeView(reminder);

        assertEquals("Delays on this line",
                ((TextView) reminder.findViewById(R.id.tv_reminder)).getText().toString());
    }
}

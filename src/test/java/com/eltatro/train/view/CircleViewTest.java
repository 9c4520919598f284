/*
 * Checks that a CircleView measures as twice its radius and measures again when the radius changes
 * after layout: radius 10 gives width 20, then radius 30 gives 60.
 */
package com.eltatro.train.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleViewTest {

    @Test
    public void newRadiusAfterLayoutResizesTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // setRadius returns the view, so it can be chained.
        CircleView circle = new CircleView(activity).setRadius(10);
        root.addView(circle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Idling the main looper runs the pending layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, circle.getMeasuredWidth());

        circle.setRadius(30);
        // A second idle runs the layout the new radius requested.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, circle.getMeasuredWidth());
    }
}

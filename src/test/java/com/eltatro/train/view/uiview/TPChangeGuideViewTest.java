/*
 * Checks that the guide's highlight lands on the target on screen when the guide sits below a
 * 60-pixel header. The text is placed at 100,100 inside the page and the guide fills the page;
 * after setHighLightView, the guide's first child must share the text's screen position.
 */
package com.eltatro.train.view.uiview;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPChangeGuideViewTest {

    @Test
    public void highlightCoversTheTextWhenTheGuideIsBelowAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; this header pushes the page down 60 pixels.
        root.addView(new View(activity), new LinearLayout.LayoutParams(-1, 60));
        FrameLayout page = new FrameLayout(activity);
        root.addView(page, new LinearLayout.LayoutParams(-1, -1));
        TextView text = new TextView(activity);
        text.setText("Change");
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(-2, -2);
        at.leftMargin = 100;
        at.topMargin = 100;
        page.addView(text, at);
        TPChangeGuideView guide = new TPChangeGuideView(activity);
        // Three children are added; only child 0 is checked as the highlight.
        for (int i = 0; i < 3; i++) {
            guide.addView(new TextView(activity));
        }
        page.addView(guide, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        // Layout runs first, so the text has a screen position before it is highlighted.
        shadowOf(Looper.getMainLooper()).idle();

        guide.setHighLightView(text);
        shadowOf(Looper.getMainLooper()).idle();

        int[] textAt = new int[2];
        int[] highlightAt = new int[2];
        text.getLocationOnScreen(textAt);
        guide.getChildAt(0).getLocationOnScreen(highlightAt);
        assertArrayEquals(textAt, highlightAt);
    }
}

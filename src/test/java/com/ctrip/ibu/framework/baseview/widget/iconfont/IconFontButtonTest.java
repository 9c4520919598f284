/*
 * Two view tests of the icon-font button inside a built activity. One checks that deselecting the
 * button shows the code set by setCode, not the selected-state glyph given through a layout
 * attribute. The other checks that a drawable placed with the left direction stays in the physical
 * left slot when the layout runs right-to-left.
 */
package com.ctrip.ibu.framework.baseview.widget.iconfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.ctrip.ibu.tripuikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconFontButtonTest {

    @Test
    public void deselectingShowsTheCodeSetLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The selected glyph comes from the layout attribute (index 18 of IconFontView).
        IconFontButton button = new IconFontButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconFontView_attr18, "S").build());
        // The order matters: the code is set first, then the button is selected and deselected, so
        // the text must fall back to "N" and not stay on "S".
        button.setCode("N");
        button.setSelected(true);
        button.setSelected(false);
        assertEquals("N", button.getText().toString());
    }

    @Test
    public void leftIconStaysOnTheLeftInRightToLeftLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The merged app manifest declares RTL support; the test one does not.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        IconFontButton button = new IconFontButton(activity);
        button.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Setting the button as content view attaches it to the window, so its RTL direction is
        // resolved before the drawable is placed.
        activity.setContentView(button);
        button.setTextDrawable("L", ColorStateList.valueOf(Color.BLACK), 20f, IconFontButton.DIRECTION_LEFT);
        // getCompoundDrawables returns physical left, top, right, bottom, unlike the relative
        // start/end variant, so these lookups check the physical left and right slots.
        assertNotNull(button.getCompoundDrawables()[IconFontButton.DIRECTION_LEFT]);
        assertNull(button.getCompoundDrawables()[IconFontButton.DIRECTION_RIGHT]);
    }
}

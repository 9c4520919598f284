/*
 * Checks that an icon set with DIRECTION_LEFT on an IconFontButton lands in the left
 * compound-drawable slot even when the button is laid out right to left, and that the right slot
 * stays empty.
 */
package com.eltatro.base.view.iconfont;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconFontButtonTest {

    @Test
    public void leftIconStaysOnTheLeftInRightToLeftLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The merged app manifest declares RTL support; the test one does not.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        IconFontButton button = new IconFontButton(activity);
        button.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        activity.setContentView(button);
        button.setTextDrawable("L", Color.BLACK, 20f, IconFontButton.DIRECTION_LEFT);
        // The direction constants serve directly as indexes into getCompoundDrawables, whose array
        // is ordered left, top, right, bottom.
        assertNotNull(button.getCompoundDrawables()[IconFontButton.DIRECTION_LEFT]);
        assertNull(button.getCompoundDrawables()[IconFontButton.DIRECTION_RIGHT]);
    }
}

package com.ctrip.ibu.framework.baseview.widget.iconfont;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        button.setCode("N");
        button.setSelected(true);
        button.setSelected(false);
        assertEquals("N", button.getText().toString());
    }
}

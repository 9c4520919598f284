/*
 * Checks that setting item spacing twice on a banner leaves exactly one item decoration. It does
 * this both through IBUBanner.setItemsSpace and through IBUFPBanner.updateData with an itemSpace
 * of 8.
 */
package com.ctrip.ibu.framework.baseview.widget.banner;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.framework.baseview.foxpage.view.banner.IBUFPBanner;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IBUBannerTest {

    @Test
    public void settingItemsSpaceAgainReplacesTheSpacing() {
        IBUBanner banner = new IBUBanner(RuntimeEnvironment.getApplication());
        banner.setItemsSpace(20);
        banner.setItemsSpace(20);

        // Two calls with the same value must not stack two decorations.
        assertEquals(1, banner.getItemDecorationCount());
    }

    @Test
    public void pageBannerItemSpaceAgainReplacesTheSpacing() {
        IBUFPBanner banner = new IBUFPBanner(RuntimeEnvironment.getApplication());
        banner.updateData(Collections.singletonMap("itemSpace", 8));
        banner.updateData(Collections.singletonMap("itemSpace", 8));

        // The same rule holds when the spacing arrives as page data through updateData.
        assertEquals(1, banner.getItemDecorationCount());
    }
}

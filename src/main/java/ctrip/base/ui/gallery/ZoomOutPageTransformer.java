/*
 * Page transformer that scales, fades and shifts each page by its offset from the center. A page
 * within one page width either side shrinks toward MIN_SCALE and fades toward MIN_ALPHA, and it is
 * moved horizontally toward the center. A page farther away is only made fully transparent, so its
 * scale and translation stay as they were.
 */
package ctrip.base.ui.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * page change   alpha scale
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lower bound of the scale, reached at offsets of 0.15 or more.
     */
    private static float MIN_SCALE = 0.85f;
    /**
     * Alpha of a page at MIN_SCALE; alpha rises linearly to 1 as the scale returns to 1.
     */
    private static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (PatchProxy.proxy(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 30942, new Class[]{View.class, Float.TYPE}, void.class).isSupported) {
            return;
        }
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // More than one page to the left: hidden.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // For example, at position 0.1, scale is max(0.85, 0.9) = 0.9. With a 1080x1920 page,
            // vertMargin is 96 and horzMargin is 54, so the translation is -54 + 48 = -6.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The sign flips so that pages on either side move toward the center.
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // For example, scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.667, and scale 0.85 gives
            // 0.5.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else {
            // More than one page to the right: hidden.
            page.setAlpha(0);
        }
    }

}

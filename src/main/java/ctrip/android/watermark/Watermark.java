package ctrip.android.watermark;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the hidden page watermark. The pattern itself comes from the native
 * WatermarkUtil.generateWatermark, which has no library here, so no pattern is drawn; pages named in
 * delayAddWatermarkPages are left for a later call.
 */
public class Watermark {
    public static List<String> delayAddWatermarkPages = new ArrayList<>();

    public enum PageType {
        ACTIVITY
    }

    public void addWatermark(Activity activity, PageType pageType, String pageName, String extra) {
        if (activity == null || delayAddWatermarkPages.contains(pageName)) {
            return;
        }
    }
}

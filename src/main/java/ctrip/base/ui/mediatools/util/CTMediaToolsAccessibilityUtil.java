/*
 * Static helpers that set a view's spoken description or make screen readers report the view as a
 * Button. Both do nothing for a null view.
 */
package ctrip.base.ui.mediatools.util;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * What screen readers say for the media tools' views.
 */
public class CTMediaToolsAccessibilityUtil {

    public static void setViewContentDescription(View view, CharSequence description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    /**
     * Has the view announced as a button.
     */
    public static void setViewAccessibilityButton(View view) {
        if (view == null) {
            return;
        }
        // Replaces any delegate the view had. The class name is set after the default info is
        // filled, so every other field stays as the view reports it.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }
}

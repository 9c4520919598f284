/*
 * Shows a TextView with the given text, or hides it when the text is null or empty. In that case
 * its old text is left unchanged.
 */
package com.ctrip.basecomponents.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    public static void setTextOrHide(TextView view, final String content) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            // GONE takes the view out of layout, so its space closes up.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(content);
        }
    }

    public static void setTextOrInvisible(TextView view, final String content) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            // INVISIBLE keeps the view's layout space, unlike setTextOrHide.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(content);
        }
    }


}

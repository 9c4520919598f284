package ctrip.android.imdomain.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Sets a text view's text and, when asked, hides the view while the text is empty.
 */
public class IMViewUtil {

    public static void setText(TextView view, String text, boolean goneIfEmpty) {
        setSpannableText(view, text, goneIfEmpty);
    }

    public static void setSpannableText(TextView view, CharSequence text, boolean goneIfEmpty) {
        if (view == null) {
            return;
        }
        view.setText(text);
        if (goneIfEmpty) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}

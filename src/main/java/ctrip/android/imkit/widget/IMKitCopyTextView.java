/*
 * Gives copy actions a plain string of whatever the view shows at that moment.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text can be copied: copyText is the text shown.
 */
public class IMKitCopyTextView extends AppCompatTextView {

    public IMKitCopyTextView(Context context) {
        super(context);
    }

    public IMKitCopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMKitCopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Spans and styling are dropped. A null text gives an empty string, so callers never get null.
     */
    public String getCopyText() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }
}

/*
 * Measures the view normally, then fits the text into the width left between the compound
 * paddings. It does this by stepping the paint size down one pixel at a time from a remembered
 * base size. When the size changed, it sets the new size and measures again.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import ctrip.android.kit.widget.IMTextView;

/**
 * A one-line text view that shrinks its text until it fits its width. Its size never follows the
 * system font scale (IMTextView leaves such views alone).
 */
public class IMAutoFitTextView extends IMTextView {
    private static final float MIN_TEXT_SIZE_PX = 8f;
    private float mBaseTextSize = -1f;
    private float mFittedTextSize = -1f;

    public IMAutoFitTextView(Context context) {
        super(context);
    }

    public IMAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMAutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        float current = getTextSize();
        // A size that differs from the one this method last set was changed from outside, so it
        // becomes the new base. Without this, a setTextSize call from a caller would be undone by
        // the next fit.
        if (mBaseTextSize < 0 || current != mFittedTextSize) {
            mBaseTextSize = current;
        }
        float size = mBaseTextSize;
        getPaint().setTextSize(size);
        // The fit always restarts from the base, so text that gets shorter grows back. Example:
        // base 20px, text too wide at 20 and 19px, fits at 18px, so size ends at 18. The loop
        // stops once size is no longer above 8px, even if the text still overflows.
        while (size > MIN_TEXT_SIZE_PX && getPaint().measureText(text, 0, text.length()) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // The second measure lets the measured height follow the smaller text.
        if (size != current) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Remembered so that the next pass can tell its own fitted size apart from an outside
        // change.
        mFittedTextSize = size;
    }
}

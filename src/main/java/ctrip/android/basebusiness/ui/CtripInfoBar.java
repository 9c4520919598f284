package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.eltatro.train.R;

import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.foundation.util.DeviceUtil;

/**
 * A settings row: a label on the start side and a value on the end side, with an arrow after the
 * value unless setHasArrow(false). Subclasses build other children in createChildViews and
 * adjust them in initFromAttributes; both run from the constructor, in that order. The label
 * takes android:text from the layout.
 */
public class CtripInfoBar extends LinearLayout {
    protected CtripTextView mLabelText;
    protected CtripTextView mValueText;
    /** The label's fixed width in pixels; 0 when none is set. */
    protected int mLabelTexWidth;
    /** Space between the value and its arrow, in pixels. */
    protected int nDrawablePadding;

    public CtripInfoBar(Context context) {
        this(context, null);
    }

    public CtripInfoBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        createChildViews();
        initFromAttributes(context, attrs, defStyleAttr);
    }

    public void createChildViews() {
        nDrawablePadding = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 6.0f);
        mLabelText = new CtripTextView(getContext());
        addView(mLabelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mValueText = new CtripTextView(getContext());
        mValueText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mValueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        setClickable(true);
    }

    public void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
            CharSequence label = a.getText(0);
            a.recycle();
            if (label != null) {
                mLabelText.setText(label);
            }
        }
        setHasArrow(true);
    }

    public void setHasArrow(boolean hasArrow) {
        if (mValueText == null) {
            return;
        }
        mValueText.setCompoundDrawablePadding(nDrawablePadding);
        mValueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                hasArrow ? ContextCompat.getDrawable(getContext(), R.drawable.common_icon_arrow_right) : null, null);
    }
}

/*
 * The button row is a font-glyph view and a text view laid out side by side with 12dp horizontal
 * padding. setText shows or hides the glyph. Size and color setters apply to both children, so the
 * glyph matches the text. measureWidth predicts the width needed for a label from the current
 * paint and padding; callers can use it to size buttons before showing them.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.kit.widget.IMTextView;

/**
 * A button under an AI answer: an optional icon-font glyph before its text.
 */
public class ChatQAAIBtnView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IMKitFontView iconView;
    private final IMTextView textView;
    private final int innerPadding;
    private final int iconGap;

    public ChatQAAIBtnView(Context context) {
        this(context, null);
    }

    public ChatQAAIBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Padding only left and right; height comes from the children and layout params.
        innerPadding = DensityUtils.dp2px(context, 12.0d);
        iconGap = DensityUtils.dp2px(context, 4.0d);
        setPadding(innerPadding, 0, innerPadding, 0);
        iconView = new IMKitFontView(context);
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Gap between glyph and text; measureWidth adds the same gap.
        iconParams.setMarginEnd(iconGap);
        addView(iconView, iconParams);
        textView = new IMTextView(context);
        // Ellipsizing shows only once setMaxLines limits the lines.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows text, and the glyph icon before it when icon is not empty.
     */
    public void setText(CharSequence text, String icon) {
        textView.setText(text);
        // An empty icon hides the glyph but keeps its last code.
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setCode(icon);
            iconView.setVisibility(VISIBLE);
        }
    }

    public TextView getTextview() {
        return textView;
    }

    public void setIconMirror(boolean mirror) {
        iconView.setNeedMirror(mirror);
    }

    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public void setTextGravity(int gravity) {
        textView.setGravity(gravity);
    }

    /**
     * Text and icon size, in px.
     */
    public void setTextSize(int px) {
        // Same pixel size for glyph and text, so the glyph lines up with the text height.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTextColor(ColorStateList colors) {
        // A null color list is ignored; both views keep their current colors.
        if (colors == null) {
            return;
        }
        textView.setTextColor(colors);
        iconView.setTextColor(colors);
    }

    public void setFakeBoldText(boolean bold) {
        // The paint is changed directly, so the view is invalidated to redraw with it.
        textView.getPaint().setFakeBoldText(bold);
        textView.invalidate();
    }

    /**
     * Width this button needs for text on one line, with the current text size and padding;
     * a non-zero iconType adds room for an icon glyph.
     */
    public int measureWidth(String text, int iconType) {
        // Reads the padding set in the constructor (12dp each side), whatever text is showing.
        int width = getPaddingLeft() + getPaddingRight();
        if (!TextUtils.isEmpty(text)) {
            width += (int) Math.ceil(textView.getPaint().measureText(text));
        }
        if (iconType != 0) {
            // Adds the glyph's text size plus the gap, whether or not the glyph is visible. At
            // density 2 with a 28px size: padding 48, text 100.2 rounded up to 101, icon 28 + 8,
            // giving 185.
            width += (int) Math.ceil(iconView.getTextSize()) + iconGap;
        }
        return width;
    }
}

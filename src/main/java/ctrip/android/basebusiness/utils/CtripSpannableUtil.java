/*
 * Assembles SpannableStringBuilder text from a title and a subtitle. Each non-empty part is
 * appended and its own character range gets an optional dp size span and colour span. The
 * map-based forms read sizes and colours by key, and a missing key counts as 0, meaning unset. The
 * image form puts a sized, optionally tinted drawable on a leading space, then appends the text
 * built by the map-based form, whose spans are carried over into the builder.
 */
package ctrip.android.basebusiness.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Builds two-part titles (a title and a smaller subtitle, each with its own size and colour) for
 * bars and buttons. Sizes are in dp; a missing size or colour leaves the text's own.
 * The attribute map may hold titleSize, subTitleSize, titleColor, subTitleColor, and for the image
 * variant resourceIconColor (a tint for the image).
 */
public class CtripSpannableUtil {
    /**
     * Used for loading drawables and for the display density; only the image form needs it.
     */
    private final Context context;

    public CtripSpannableUtil(Context context) {
        this.context = context;
    }

    public SpannableStringBuilder getSpannableString(String title, String subTitle, int titleSize, int subTitleSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, title, titleSize, null);
        append(builder, subTitle, subTitleSize, null);
        return builder;
    }

    public SpannableStringBuilder getSpannableString(String title, String subTitle, Map<String, Integer> attrs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, title, value(attrs, "titleSize"), attrs == null ? null : attrs.get("titleColor"));
        append(builder, subTitle, value(attrs, "subTitleSize"), attrs == null ? null : attrs.get("subTitleColor"));
        return builder;
    }

    /** The same text with the image (a drawable resource) placed before the title. */
    public SpannableStringBuilder getSpannableStringWithImage(String title, int resourceId, String subTitle, Map<String, Integer> attrs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = resourceId != 0 ? ContextCompat.getDrawable(context, resourceId) : null;
        if (drawable != null) {
            // The icon is square at the title size, 17 dp when none is given; e.g. 17 dp at
            // density 3 gives 51 px.
            int size = dpToPx(value(attrs, "titleSize") > 0 ? value(attrs, "titleSize") : 17);
            // mutate keeps the bounds and tint set here from reaching other users of the same
            // drawable resource.
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, size, size);
            Integer tint = attrs == null ? null : attrs.get("resourceIconColor");
            // A tint of 0 counts as no tint, like a colour of 0 in append.
            if (tint != null && tint != 0) {
                drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            }
            builder.append(" ");
            // The space at index 0 to 1 is drawn as the image; the span needs a character to
            // cover.
            builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(getSpannableString(title, subTitle, attrs));
        return builder;
    }

    private static int value(Map<String, Integer> attrs, String key) {
        Integer v = attrs == null ? null : attrs.get(key);
        // A missing key and a null map both give 0.
        return v == null ? 0 : v;
    }

    private int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void append(SpannableStringBuilder builder, String text, int sizeDp, Integer color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Spans cover only this part's own range, so title and subtitle keep separate styles;
        // EXCLUSIVE_EXCLUSIVE stops later appends from extending them.
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // A size of 0 or less keeps the text's own size; the true flag makes the size dp.
        if (sizeDp > 0) {
            builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A colour of 0, which is also fully transparent, is treated as unset.
        if (color != null && color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

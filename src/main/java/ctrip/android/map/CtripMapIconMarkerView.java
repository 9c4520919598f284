/*
 * Builds a map marker's look from a CtripMapMarkerModel as a vertical stack: an icon of a fixed
 * size in dp, then an optional title below it. createOrUpdateMarker removes and rebuilds every
 * child on each call. When the marker is selected or shown as selected, it uses the selected
 * variant of each setting that has one set. The icon comes from a passed view if there is one,
 * else from a drawable resource id or name, else from a round dot made by createDot that can show
 * the count. parseColor and drawableByName turn missing or bad input into 0, and their callers
 * treat 0 as unset.
 */
package ctrip.android.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon marker: the icon (the model's resource or drawable name, a passed view, or a plain dot
 * carrying the count) with the optional custom title under it, in its selected or normal style.
 */
public class CtripMapIconMarkerView extends LinearLayout {
    /**
     * Icon width and height in dp when the model gives none, that is 0 or less.
     */
    private static final int DEFAULT_ICON_DP = 24;

    public CtripMapIconMarkerView(Context context) {
        this(context, null);
    }

    public CtripMapIconMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void createOrUpdateMarker(CtripMapMarkerModel model) {
        createOrUpdateMarker(model, null);
    }

    /**
     * A null model leaves the current children as they are. Otherwise all children are removed and
     * rebuilt, so repeated calls never stack views.
     */
    public void createOrUpdateMarker(CtripMapMarkerModel model, View view) {
        if (model == null) {
            return;
        }
        removeAllViews();
        // Either flag switches every setting below to its selected variant, wherever that variant
        // is set.
        boolean selected = model.isSelected || model.showWithSelectedStyle;
        float density = getResources().getDisplayMetrics().density;
        // A selected size wins only when it is positive. For example, selected with a selected
        // width of 0 and a normal width of 30 gives 30.
        float w = selected && model.customMarkerWidthSelected > 0 ? model.customMarkerWidthSelected : model.customMarkerWidth;
        float h = selected && model.customMarkerHeightSelected > 0 ? model.customMarkerHeightSelected : model.customMarkerHeight;
        // Converts dp to px and truncates with the int cast. For example, no width set on a
        // density-3 screen gives 24 * 3 = 72 px.
        int width = (int) ((w > 0 ? w : DEFAULT_ICON_DP) * density);
        int height = (int) ((h > 0 ? h : DEFAULT_ICON_DP) * density);

        View icon;
        if (view != null) {
            // A view can have only one parent, so it is first detached from any earlier group;
            // addView would otherwise throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            icon = view;
        } else {
            // A resource id beats a name. An id of 0 means none, so the name lookup runs next,
            // using the selected name when it is non-empty.
            int res = selected && model.markerResSelected != 0 ? model.markerResSelected : model.markerRes;
            if (res == 0) {
                res = drawableByName(selected && !TextUtils.isEmpty(model.mIconSelectedName) ? model.mIconSelectedName : model.mIconName);
            }
            if (res != 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(res);
                // Rotation applies only to image icons; passed views and dots are not rotated.
                imageView.setRotation((float) model.mIconRotate);
                icon = imageView;
            } else {
                // If neither a resource id nor a name resolves, the marker falls back to a dot.
                icon = createDot(model, selected);
            }
        }
        // The icon is always forced to the computed size, including a passed view.
        addView(icon, new LayoutParams(width, height));

        if (!TextUtils.isEmpty(model.mCustomIconTitle)) {
            TextView title = new TextView(getContext());
            title.setText(model.mCustomIconTitle);
            title.setGravity(Gravity.CENTER);
            // The selected color is used only when it is non-empty. A color that fails to parse,
            // or that parses to 0 (fully transparent), leaves the TextView's default color.
            String color = selected && !TextUtils.isEmpty(model.mCustomIconTitleColorSelected) ? model.mCustomIconTitleColorSelected : model.mCustomIconTitleColor;
            int parsed = parseColor(color);
            if (parsed != 0) {
                title.setTextColor(parsed);
            }
            // Font size in dp; 0 or less keeps the default size.
            float size = selected && model.customIconTitleFontSizeSelected > 0 ? model.customIconTitleFontSizeSelected : model.customIconTitleFontSize;
            if (size > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Unlike the sizes, a selected spacing of 0 counts as set, so it can remove the normal
            // gap; only a negative selected spacing falls back to the normal one.
            float spacing = selected && model.customIconSpacingOfIconAndWordsSelected >= 0 ? model.customIconSpacingOfIconAndWordsSelected : model.customIconSpacingOfIconAndWords;
            // Spacing in dp becomes the title's top margin in px. Zero or a negative value gives
            // no margin.
            lp.topMargin = spacing > 0 ? (int) (spacing * density) : 0;
            addView(title, lp);
        }
        // The description is only set when non-empty, so a later empty value does not clear an
        // earlier description.
        if (!TextUtils.isEmpty(model.accessibilityDescription)) {
            setContentDescription(model.accessibilityDescription);
        }
    }

    /**
     * Builds the oval fallback icon. Its fill comes from the model or from a selected or normal
     * default, it has a white 2 dp ring unless disabled, and it shows the count centered when the
     * style is numeric.
     */
    private View createDot(CtripMapMarkerModel model, boolean selected) {
        FrameLayout dot = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        int color = parseColor(model.markerBgColor);
        // An unset or unparsable markerBgColor falls back to one of two fixed colors, chosen by
        // the selected state.
        bg.setColor(color != 0 ? color : (selected ? Color.parseColor("#FF7700") : Color.parseColor("#287DFA")));
        // Stroke width is 0 when disabled, otherwise 2 dp in px, for example 6 px at density 3.
        bg.setStroke(model.disableStroke ? 0 : (int) (getResources().getDisplayMetrics().density * 2), Color.WHITE);
        dot.setBackground(bg);
        boolean number = model.mIconStyle == CtripMapMarkerModel.MarkerIconStyle.NUMBER
                || model.mIconType == CtripMapMarkerModel.MarkerIconType.CUSTOMNUMBER;
        // A negative count hides the number, so a numeric-style dot can still show no text.
        if (number && model.mCount >= 0) {
            TextView count = new TextView(getContext());
            count.setText(String.valueOf(model.mCount));
            count.setTextColor(Color.WHITE);
            count.setGravity(Gravity.CENTER);
            dot.addView(count, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return dot;
    }

    /**
     * Looks up a drawable by name in the app's own package. Returns 0 for an empty name or no
     * match.
     */
    private int drawableByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    /**
     * Returns 0 for empty or malformed colors instead of throwing, so callers can treat 0 as
     * unset.
     */
    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}

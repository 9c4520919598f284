/*
 * Draws the album picker's next button as a TextView on a rounded GradientDrawable background
 * whose colour shows whether it can be pressed. The constructors chain to the three-argument one,
 * which sets centred white 14sp text, density-scaled padding and a grey background. setShowText
 * appends the count to the text, and setWidgetClickable switches clickability and colour together.
 */
package ctrip.business.pic.album.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.business.pic.album.core.AlbumConfig;

/**
 * The picker's "next" button: its text with the number of chosen items, in the theme's colour
 * while it can be pressed and grey while it can't.
 */
public class PicSelectNextButtonWidget extends TextView {
    static final int COLOR_BLUE = Color.parseColor("#0086F6");
    static final int COLOR_GREEN = Color.parseColor("#00B87A");
    static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    /**
     * A single drawable is kept and recoloured, so a colour change needs no new background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public PicSelectNextButtonWidget(Context context) {
        this(context, null);
    }

    public PicSelectNextButtonWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSelectNextButtonWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding and corner radius are scaled by density by hand and truncated; at density 3 the
        // sides get 36 px and the top and bottom 12 px.
        setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        background.setCornerRadius(4 * density);
        background.setColor(COLOR_DISABLED);
        setBackground(background);
    }

    /**
     * A count above 0 follows the text in brackets: "Next(3)".
     */
    public void setShowText(String text, int count) {
        // A null text with count 2 shows just "(2)".
        String shown = TextUtils.isEmpty(text) ? "" : text;
        if (count > 0) {
            shown = shown + "(" + count + ")";
        }
        setText(shown);
    }

    public void setWidgetClickable(AlbumConfig.AlbumTheme theme, boolean clickable) {
        setClickable(clickable);
        setEnabled(clickable);
        // Any theme other than GREEN, null included, uses blue.
        int color = theme == AlbumConfig.AlbumTheme.GREEN ? COLOR_GREEN : COLOR_BLUE;
        background.setColor(clickable ? color : COLOR_DISABLED);
        setBackground(background);
    }
}

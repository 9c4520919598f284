package ctrip.android.imkit.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imkit.utils.DensityUtils;

/**
 * The page dots under a paged grid: one dot per page, the current page's dot marked. The dots are
 * small circles unless setDrawRes gives drawables for the marked and plain dot.
 */
public class IMKitIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF287DFA;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;

    private final List<ImageView> dots = new ArrayList<>();
    private int selectedRes;
    private int normalRes;
    private int current;

    public IMKitIndicator(Context context) {
        this(context, null);
    }

    public IMKitIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Drawables of the marked and the plain dot (0 keeps the default circle). */
    public void setDrawRes(int selectedRes, int normalRes) {
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
        refresh();
    }

    /** Lays out count dots with the first marked. */
    public void initIndicator(int count) {
        removeAllViews();
        dots.clear();
        current = 0;
        int size = DensityUtils.dp2px(6.0);
        int margin = DensityUtils.dp2px(3.0);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
            dots.add(dot);
        }
        refresh();
    }

    /** Moves the mark from the dot of page from to the dot of page to. */
    public void playByStartPointToNext(int from, int to) {
        if (to < 0 || to >= dots.size()) {
            return;
        }
        current = to;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageDrawable(dotDrawable(i == current));
        }
    }

    private Drawable dotDrawable(boolean selected) {
        int res = selected ? selectedRes : normalRes;
        if (res != 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        return circle;
    }
}

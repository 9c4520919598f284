/*
 * setTabItemArrayText builds one TextView per label and keeps them in tabs, in order. refresh then
 * restyles every tab from three pieces of shared state: theme, indicatorLineColor and index. Each
 * setter for these calls refresh at once, so the order of setup calls doesn't change how the tabs
 * look. A click reports the tab's position and the tag at that position to the listener, then
 * selects the tab. Tags are kept apart from the views, in tagNameList, and are read only when a
 * tab is clicked.
 */
package ctrip.android.basebusiness.ui.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs in the middle of a title bar: one label per tab, the selected one bold and underlined.
 * Each tab carries a tag (the page address it stands for) that the listener receives on a click.
 */
public class CtripTitleGroupButton extends LinearLayout {

    /** The bar colours the tabs are drawn for. */
    public enum TitleGroupColorEnum {
        /**
         * The arguments are the selected text, normal text and underline colours; here the normal
         * text is white at 0xB3 alpha, so unselected tabs look dimmer.
         */
        BLUE_TITLE_BAR(Color.WHITE, 0xB3FFFFFF, Color.WHITE),
        WHITE_TITLE_BAR(Color.parseColor("#333333"), Color.parseColor("#999999"), Color.parseColor("#099dfe")),
        /**
         * Same colours as WHITE_TITLE_BAR.
         */
        GRAY_TITLE_BAR(Color.parseColor("#333333"), Color.parseColor("#999999"), Color.parseColor("#099dfe"));

        private final int selectedTextColor;
        private final int normalTextColor;
        private final int lineColor;

        TitleGroupColorEnum(int selectedTextColor, int normalTextColor, int lineColor) {
            this.selectedTextColor = selectedTextColor;
            this.normalTextColor = normalTextColor;
            this.lineColor = lineColor;
        }

        public int getSelectedTextColor() {
            return selectedTextColor;
        }

        public int getNormalTextColor() {
            return normalTextColor;
        }

        public int getLineColor() {
            return lineColor;
        }
    }

    public interface OnTabItemSelectedListener {
        void onTabItemClicked(int index, String hrefUrl);
    }

    /**
     * A tab's position in this list is its index, and also the position its tag is looked up at in
     * tagNameList.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private List<String> tagNameList = new ArrayList<>();
    private TitleGroupColorEnum theme = TitleGroupColorEnum.BLUE_TITLE_BAR;
    /**
     * 0 means the theme's line colour is used, so a fully transparent colour can't be set as an
     * override.
     */
    private int indicatorLineColor;
    /**
     * May point past the end while no tabs exist; setTabItemArrayText resets it to 0 in that case.
     */
    private int index = 0;
    private OnTabItemSelectedListener listener;

    public CtripTitleGroupButton(Context context) {
        super(context);
        init();
    }

    public CtripTitleGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CtripTitleGroupButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTheme(TitleGroupColorEnum theme) {
        this.theme = theme == null ? TitleGroupColorEnum.BLUE_TITLE_BAR : theme;
        refresh();
    }

    /** The underline colour of the selected tab; 0 keeps the theme's. */
    public void setIndicatorLineColor(int color) {
        this.indicatorLineColor = color;
        refresh();
    }

    public void setTabItemArrayText(List<String> texts) {
        removeAllViews();
        tabs.clear();
        if (texts != null) {
            // 10 dp on each side, e.g. 30 px at a density of 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            for (int i = 0; i < texts.size(); i++) {
                final int position = i;
                TextView tab = new TextView(getContext());
                tab.setText(texts.get(i));
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tab.setPadding(padding, 0, padding, 0);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is read when the tab is clicked, so a tag list set after the
                        // tabs still applies; a tab with no tag reports null.
                        String tag = position < tagNameList.size() ? tagNameList.get(position) : null;
                        if (listener != null) {
                            // The listener runs before the selection moves, so getIndex() inside
                            // it still gives the old tab.
                            listener.onTabItemClicked(position, tag);
                        }
                        setSelectedIndex(position);
                    }
                });
                addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                tabs.add(tab);
            }
        }
        // Keeps the old selection if that tab still exists: index 3 with a new list of 2 tabs
        // becomes 0.
        if (index >= tabs.size()) {
            index = 0;
        }
        refresh();
    }

    public void setTagNameList(List<String> tagNameList) {
        // Copied, so later changes to the caller's list don't reach the tabs.
        this.tagNameList = tagNameList == null ? new ArrayList<String>() : new ArrayList<>(tagNameList);
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The selected tab, 0 first. */
    public int getIndex() {
        return index;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored with no refresh; until tabs exist, every call is
        // ignored.
        if (index >= 0 && index < tabs.size()) {
            this.index = index;
            refresh();
        }
    }

    private void refresh() {
        int lineColor = indicatorLineColor != 0 ? indicatorLineColor : theme.getLineColor();
        int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == index;
            tab.setTextColor(selected ? theme.getSelectedTextColor() : theme.getNormalTextColor());
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (selected) {
                // The selected tab gets a new 2 dp bar on each refresh, drawn by UnderlineDrawable
                // along its bottom; other tabs lose their background.
                GradientDrawable line = new GradientDrawable();
                line.setColor(lineColor);
                line.setSize(0, lineHeight);
                tab.setBackground(new UnderlineDrawable(line, lineHeight));
            } else {
                tab.setBackground(null);
            }
        }
    }

    /** Draws its line along the bottom edge of the bounds. */
    private static class UnderlineDrawable extends android.graphics.drawable.LayerDrawable {
        UnderlineDrawable(GradientDrawable line, int height) {
            super(new android.graphics.drawable.Drawable[]{line});
            // The width follows the tab's bounds; the height stays at the given pixels.
            setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            setLayerHeight(0, height);
        }
    }
}

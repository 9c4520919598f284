/*
 * A horizontally scrolling bottom bar that builds one CTImageEditTabItemView per TabItem inside an
 * inner LinearLayout. setTabItems clears the previous tabs, sizes the container and each tab from
 * the screen width and the tab count, and wires each tab's click listener. refreshSelectedTabItems
 * then highlights the tab whose mode matches. With five or fewer tabs the row is screen-wide and
 * centred; with more tabs it wraps its content and scrolls.
 */
package com.ctrip.basecomponents.pic.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import java.util.List;

public class CTImageEditTabLayout extends HorizontalScrollView {

    private LinearLayout container;
    private List<TabItem> tabItems;

    public CTImageEditTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void addTabView(View v) {
        container.addView(v);
    }

    private void initViews(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.common_image_edit_bottom_tab_layout, this, true)
                .findViewById(R.id.image_edit_tab_container_ll);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Screen width minus 20 dp, the width the tabs share among themselves.
     */
    private static int getContentWidth() {
        return DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(20);
    }

    /**
     * Scrolls back to the start before removing the tabs, so a new row always begins at offset 0.
     */
    public void clear() {
        scrollTo(0, 0);
        container.removeAllViews();
    }

    /**
     * Selects each tab whose mode is the same instance as the given mode and deselects all the
     * others. Children that are not tab views are skipped.
     */
    public void refreshSelectedTabItems(CTImageEditMode mode) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (container.getChildAt(i) instanceof CTImageEditTabItemView) {
                CTImageEditTabItemView tab = (CTImageEditTabItemView) container.getChildAt(i);
                tab.setSelected(tab.getMode() == mode);
            }
        }
    }

    public void setTabItems(List<TabItem> tabItems) {
        // A null list leaves the existing tabs and the stored list in place.
        if (tabItems == null) {
            return;
        }
        this.tabItems = tabItems;
        clear();
        int size = tabItems.size();
        // LayoutParams here resolves to FrameLayout.LayoutParams, because HorizontalScrollView
        // extends FrameLayout.
        FrameLayout.LayoutParams params = (LayoutParams) container.getLayoutParams();

        if (size <= 5) {
            params.width = DeviceUtil.getScreenWidth();
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            params.width = LayoutParams.WRAP_CONTENT;
        }
        container.setLayoutParams(params);
        int tabItemWidth;
        // Two tabs get a fixed 120 dp. Three get the smaller of 115 dp and a third of the content
        // width. Four and five split the content width evenly; the shift by 2 divides by 4. Every
        // other count, including one tab, uses width / 5.5. For example, a content width of 1060
        // px gives 192 px per tab.
        if (size == 2) {
            tabItemWidth = DeviceUtil.getPixelFromDip(120);
        } else if (size == 3) {
            tabItemWidth = Math.min(DeviceUtil.getPixelFromDip(115), getContentWidth() / 3);
        } else if (size == 4) {
            tabItemWidth = getContentWidth() >> 2;
        } else if (size == 5) {
            tabItemWidth = getContentWidth() / 5;
        } else {
            tabItemWidth = (int) (getContentWidth() / 5.5f);
        }
        for (int i = 0; i < size; i++) {
            CTImageEditTabItemView tabView = new CTImageEditTabItemView(getContext());
            CTImageEditMode mode = tabItems.get(i).mode;
            tabView.setMode(mode);
            tabView.setView(mode.getIconRes(), mode.getTitleRes());
            // Every tab gets the same width and fills the container's height.
            tabView.setLayoutParams(new FrameLayout.LayoutParams(tabItemWidth, FrameLayout.LayoutParams.MATCH_PARENT));
            tabView.setOnClickListener(tabItems.get(i).clickListener);
            addTabView(tabView);
        }
    }

    /**
     * Pairs a mode with the click listener that its tab will use.
     */
    public static class TabItem {
        public CTImageEditMode mode;
        public OnClickListener clickListener;

        public TabItem(CTImageEditMode mode, OnClickListener listener) {
            this.mode = mode;
            clickListener = listener;
        }
    }

}

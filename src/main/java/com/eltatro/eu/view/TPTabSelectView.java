/*
 * Shows a row of two or three text tabs and keeps exactly the highlighted one in sync with clicks,
 * or the pattern chosen through setSelected. The list in tabs decides the mode: three entries show
 * left, center and right, and any other size hides the center and fills left and right from the
 * first two entries. Each tab's click handler first repaints backgrounds and text colors through
 * one of the two setTab overloads, then calls its optional external listener. The setters return
 * this so callers can chain setTabs, labels, selection and listeners after construction.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.eu.listener.OnTPTabSelect;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class TPTabSelectView extends RelativeLayout {

    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_right;

    /**
     * Holds the tab labels; only its size and first entries are read, and its size picks two- or
     * three-tab mode at every click.
     */
    private List<String> tabs = new ArrayList<>();

    private OnTPTabSelect.OnLeftClickListener leftClickListener;
    private OnTPTabSelect.OnCenterClickListener centerClickListener;
    private OnTPTabSelect.OnRightClickListener rightClickListener;

    public TPTabSelectView(Context context) {
        this(context, null);
    }

    public TPTabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors funnel here, so inflation and wiring happen once whichever
     * constructor the framework or code uses.
     */
    public TPTabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: tabs must exist before initView reads them in setTabVisibility, and the views
     * must be found before initListener attaches handlers to them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tab_select_view_app, this);
        initTabs();
        initView();
        initListener();
    }

    /**
     * Two entries make two-tab mode (center hidden) the default until setTabs supplies a
     * three-element list.
     */
    private void initTabs() {
        tabs.add("");
        tabs.add("");
    }

    private void initListener() {
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode is checked on each click rather than at setup, so a later setTabs call
                // switching between two and three tabs is honoured.
                if (tabs.size() == 3) {
                    setTab(true, false, false);
                }else {
                    setTab(true, false);
                }

                // The external listener fires after the visual state has already changed, and only
                // if one was registered.
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                }
            }
        });

        tv_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The center tab is only visible in three-tab mode, so its handler always uses the
                // three-state overload.
                setTab(false, true, false);

                if (centerClickListener != null) {
                    centerClickListener.onCenterClick();
                }
            }
        });

        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabs.size() == 3) {
                    setTab(false, false, true);
                }else {
                    setTab(false, true);
                }

                if (rightClickListener != null) {
                    rightClickListener.onRightClick();
                }
            }
        });
    }

    /**
     * Each selected tab gets the select drawable and white text; every other tab gets the normal
     * drawable and blue text, so passing several true values highlights several tabs.
     */
    private void setTab(boolean isLeftTabSelected, boolean isCenterTabSelected, boolean isRightTabSelected) {
        tv_left.setBackgroundResource(isLeftTabSelected ? R.drawable.ripple_shape_tab_common_select : R.drawable.ripple_shape_tab_common_normal);
        tv_center.setBackgroundResource(isCenterTabSelected ? R.drawable.ripple_shape_tab_common_select : R.drawable.ripple_shape_tab_common_normal);
        tv_right.setBackgroundResource(isRightTabSelected ? R.drawable.ripple_shape_tab_common_select : R.drawable.ripple_shape_tab_common_normal);

        tv_left.setTextColor(getResources().getColor(isLeftTabSelected ? R.color.color_white : R.color.color_button_blue));
        tv_center.setTextColor(getResources().getColor(isCenterTabSelected ? R.color.color_white : R.color.color_button_blue));
        tv_right.setTextColor(getResources().getColor(isRightTabSelected ? R.color.color_white : R.color.color_button_blue));
    }

    /**
     * Leaves the center tab untouched, which is harmless in two-tab mode because the center is
     * GONE.
     */
    private void setTab(boolean isLeftTabSelected, boolean isRightTabSelected) {
        tv_left.setBackgroundResource(isLeftTabSelected ? R.drawable.ripple_shape_tab_common_select : R.drawable.ripple_shape_tab_common_normal);
        tv_right.setBackgroundResource(isRightTabSelected ? R.drawable.ripple_shape_tab_common_select : R.drawable.ripple_shape_tab_common_normal);

        tv_left.setTextColor(getResources().getColor(isLeftTabSelected ? R.color.color_white : R.color.color_button_blue));
        tv_right.setTextColor(getResources().getColor(isRightTabSelected ? R.color.color_white : R.color.color_button_blue));
    }

    private void initView() {
        tv_left = findViewById(R.id.tv_left);
        tv_center = findViewById(R.id.tv_center);
        tv_right = findViewById(R.id.tv_right);
        setTabVisibility();
    }

    /**
     * Precondition: in two-tab mode the list needs at least two entries, since get(1) would throw
     * on a shorter list; a size of 3 fills all three tabs, e.g. [A, B, C] gives left A, center B,
     * right C.
     */
    private void setTabVisibility() {
        if (3 == tabs.size()) {
            tv_left.setVisibility(View.VISIBLE);
            tv_center.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            tv_left.setText(tabs.get(0));
            tv_center.setText(tabs.get(1));
            tv_right.setText(tabs.get(2));
        } else {
            tv_left.setVisibility(View.VISIBLE);
            tv_center.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_left.setText(tabs.get(0));
            tv_right.setText(tabs.get(1));
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, then re-applies visibility and labels;
     * selection highlighting is not reset.
     */
    public TPTabSelectView setTabs(List<String> tabs) {
        this.tabs = tabs;
        setTabVisibility();
        return this;
    }

    /**
     * 设置左侧tab的内容
     *
     * @param left String
     */
    public TPTabSelectView setLeft(String left) {
        tv_left.setText(left);
        return this;
    }

    /**
     * 设置右侧tab的内容
     *
     * @param right String
     */
    public TPTabSelectView setRight(String right) {
        tv_right.setText(right);
        return this;
    }

    /**
     * 设置中间tab的内容
     *
     * @param center String
     */
    public TPTabSelectView setCenter(String center) {
        tv_center.setText(center);
        return this;
    }

    /**
     * 设置左、中、右三个tab的选中状态
     *
     * @param left   左侧是否选中
     * @param center 中间是否选中
     * @param right  右侧是否选中
     */
    public TPTabSelectView setSelected(boolean left, boolean center, boolean right) {
        // Updates only the highlighting; no click listener is notified.
        setTab(left, center, right);
        return this;
    }

    /**
     * 设置左、右两个tab的选中状态
     *
     * @param left  左侧是否选中
     * @param right 右侧是否选中
     */
    public TPTabSelectView setSelected(boolean left, boolean right) {
        // Use this overload in two-tab mode; the center tab's styling keeps whatever it had
        // before.
        setTab(left, right);
        return this;
    }

    public TPTabSelectView setOnLeftClickListener(OnTPTabSelect.OnLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public TPTabSelectView setOnCenterClickListener(OnTPTabSelect.OnCenterClickListener centerClickListener) {
        this.centerClickListener = centerClickListener;
        return this;
    }

    public TPTabSelectView setOnRightClickListener(OnTPTabSelect.OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }
}

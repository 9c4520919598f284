/*
 * Draws a tab bar of either two or three tabs from a list of titles and marks a tab as chosen by
 * bolding its text, giving it the first common text colour and showing the line under it.
 * Construction inflates the layout, seeds the title list, finds the child views and sets the tab
 * count, then wires the click handlers. The tabs list is shared state that decides, on each click,
 * whether the two-tab or three-tab form of setTab runs. A click restyles the tabs first and then
 * calls the matching callback, if one is set. Each method first asks ASMUtils for a handler under
 * its index and skips its own body when one is returned.
 */
package com.eltatro.train.view.uiview.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.listener.OnTPTabSelect;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class TPTabSelectViewV2 extends RelativeLayout {
    private LinearLayout layout_left, layout_center, layout_right;
    private TextView tv_left, tv_center, tv_right;
    private View line_left, line_center, line_right;
    private OnTPTabSelect.OnLeftClickListener leftClickListener;
    private OnTPTabSelect.OnCenterClickListener centerClickListener;
    private OnTPTabSelect.OnRightClickListener rightClickListener;
    /**
     * Its size chooses the layout: exactly 3 gives three tabs, and any other size uses entries 0
     * and 1 for the left and right tabs.
     */
    private List<String> tabs = new ArrayList<>();

    public TPTabSelectViewV2(Context context) {
        this(context, null);
    }

    public TPTabSelectViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPTabSelectViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",1)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",1).accessFunc(1,new Object[]{context},this);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_tab_select_view_v2, this);
        // The order matters: initTabs must run before initView, whose setTabVisibility reads two
        // titles from tabs, and initView must run before initListener, which calls methods on the
        // row layouts that initView finds.
        initTabs();
        initView();
        initListener();
    }

    private void initTabs() {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",2)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",2).accessFunc(2,new Object[0],this);
            return;
        }
        // Two entries make setTabVisibility, at construction, take the two-tab branch and hide the
        // centre tab.
        tabs.add("");
        tabs.add("");
    }

    private void initListener() {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",3)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",3).accessFunc(3,new Object[0],this);
            return;
        }
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside these anonymous listeners, this is the listener, so a handler from
                // ASMUtils receives the listener instance and the clicked view, not the tab bar.
                if (ASMUtils.getInterface("5f8e9e4885e51f78bf034b4504c5045b",1)!=null) {
                    ASMUtils.getInterface("5f8e9e4885e51f78bf034b4504c5045b",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                // The tab count is read at click time, so a later setTabs changes which form of
                // setTab a click uses; with 2 tabs, only the left and right tabs are restyled.
                if (tabs.size() == 3) {
                    setTab(true, false, false);
                } else {
                    setTab(true,false);
                }
                if (null != leftClickListener) {
                    leftClickListener.onLeftClick();
                }
            }
        });
        layout_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e66189531e873f4b5a80e9988606cd18",1)!=null) {
                    ASMUtils.getInterface("e66189531e873f4b5a80e9988606cd18",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                // No size check is needed here: the centre row is GONE unless there are exactly 3
                // tabs, so clicks on it only arrive in that mode.
                setTab(false, true, false);
                if (null != centerClickListener) {
                    centerClickListener.onCenterClick();
                }
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("4b8ad45da89cb3162f93bea6ab857e46",1)!=null) {
                    ASMUtils.getInterface("4b8ad45da89cb3162f93bea6ab857e46",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                if (tabs.size() == 3) {
                    setTab(false, false, true);
                } else {
                    setTab(false,true);
                }
                if (null != rightClickListener) {
                    rightClickListener.onRightClick();
                }
            }
        });
    }

    private void setTab(boolean left, boolean center, boolean right) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",4)!=null) {
            // The booleans are passed to the handler as Byte values 1 or 0, in left, centre, right
            // order.
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",4).accessFunc(4,new Object[]{Byte.valueOf(left ? (byte) 1 : (byte) 0),Byte.valueOf(center ? (byte) 1 : (byte) 0),Byte.valueOf(right ? (byte) 1 : (byte) 0)},this);
            return;
        }
        // Each tab is styled from its own flag alone, so e.g. (true, true, false) marks both the
        // left and centre tabs as chosen.
        tv_left.getPaint().setFakeBoldText(left);
        tv_center.getPaint().setFakeBoldText(center);
        tv_right.getPaint().setFakeBoldText(right);

        // color_common_text_1 marks a chosen tab and color_common_text_2 every other tab.
        tv_left.setTextColor(getResources().getColor(left ? R.color.color_common_text_1 : R.color.color_common_text_2));
        tv_center.setTextColor(getResources().getColor(center ? R.color.color_common_text_1 : R.color.color_common_text_2));
        tv_right.setTextColor(getResources().getColor(right ? R.color.color_common_text_1 : R.color.color_common_text_2));

        // GONE rather than INVISIBLE, so an unchosen tab's line takes no space.
        line_left.setVisibility(left ? VISIBLE : GONE);
        line_center.setVisibility(center ? VISIBLE : GONE);
        line_right.setVisibility(right ? VISIBLE : GONE);
    }

    /**
     * Two-tab form of setTab: styles only the left and right tabs and leaves the centre tab's
     * bold, colour and line as they were, which has no visible effect while that tab is hidden.
     */
    private void setTab(boolean left, boolean right) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",5)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",5).accessFunc(5,new Object[]{Byte.valueOf(left ? (byte) 1 : (byte) 0),Byte.valueOf(right ? (byte) 1 : (byte) 0)},this);
            return;
        }

        tv_left.getPaint().setFakeBoldText(left);
        tv_right.getPaint().setFakeBoldText(right);

        tv_left.setTextColor(getResources().getColor(left ? R.color.color_common_text_1 : R.color.color_common_text_2));
        tv_right.setTextColor(getResources().getColor(right ? R.color.color_common_text_1 : R.color.color_common_text_2));

        line_left.setVisibility(left ? VISIBLE : GONE);
        line_right.setVisibility(right ? VISIBLE : GONE);
    }

    private void initView() {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",6)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",6).accessFunc(6,new Object[0],this);
            return;
        }
        layout_left = findViewById(R.id.layout_left);
        layout_center = findViewById(R.id.layout_center);
        layout_right = findViewById(R.id.layout_right);
        tv_left = findViewById(R.id.tv_left);
        tv_center = findViewById(R.id.tv_center);
        tv_right = findViewById(R.id.tv_right);
        line_left = findViewById(R.id.line_left);
        line_center = findViewById(R.id.line_center);
        line_right = findViewById(R.id.line_right);
        // Applies the current tabs to the rows just found, so the view starts in the layout that
        // the seeded list calls for.
        setTabVisibility();
    }

    private void setTabVisibility() {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",7)!=null) {
            ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",7).accessFunc(7,new Object[0],this);
            return;
        }
        // With exactly 3 titles, all rows show and each gets its title in order; with 2 titles,
        // the centre row is GONE and titles 0 and 1 go to the left and right tabs.
        if (3 == tabs.size()) {
            layout_left.setVisibility(VISIBLE);
            layout_center.setVisibility(VISIBLE);
            layout_right.setVisibility(VISIBLE);
            tv_left.setText(tabs.get(0));
            tv_center.setText(tabs.get(1));
            tv_right.setText(tabs.get(2));
        } else {
            layout_left.setVisibility(VISIBLE);
            layout_center.setVisibility(GONE);
            layout_right.setVisibility(VISIBLE);
            tv_left.setText(tabs.get(0));
            tv_right.setText(tabs.get(1));
        }
    }

    public TPTabSelectViewV2 setTabs(List<String> tabs) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",8)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",8).accessFunc(8,new Object[]{tabs},this);
        }
        // The caller's list object is kept, not copied, so later changes to it alter the tab count
        // that clicks read, though the titles shown only change on the next setTabs.
        this.tabs = tabs;
        setTabVisibility();
        return this;
    }

    /**
     * Sets the text directly without touching tabs, so the next setTabs call replaces it.
     */
    public TPTabSelectViewV2 setLeft(String left) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",9)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",9).accessFunc(9,new Object[]{left},this);
        }
        tv_left.setText(left);
        return this;
    }

    public TPTabSelectViewV2 setRight(String right) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",10)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",10).accessFunc(10,new Object[]{right},this);
        }
        tv_right.setText(right);
        return this;
    }

    public TPTabSelectViewV2 setCenter(String center) {
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",11)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",11).accessFunc(11,new Object[]{center},this);
        }
        tv_center.setText(center);
        return this;
    }

    /**
     * Changes the selection without firing any click callback; this three-flag form also restyles
     * the centre tab, while the two-flag form below does not.
     */
    public TPTabSelectViewV2 setSelected(boolean left,boolean center,boolean right){
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",12)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",12).accessFunc(12,new Object[]{Byte.valueOf(left ? (byte) 1 : (byte) 0),Byte.valueOf(center ? (byte) 1 : (byte) 0),Byte.valueOf(right ? (byte) 1 : (byte) 0)},this);
        }
        setTab(left,center,right);
        return this;
    }
    public TPTabSelectViewV2 setSelected(boolean left,boolean right){
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",13)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",13).accessFunc(13,new Object[]{Byte.valueOf(left ? (byte) 1 : (byte) 0),Byte.valueOf(right ? (byte) 1 : (byte) 0)},this);
        }
        setTab(left,right);
        return this;
    }

    /**
     * Only one listener per side is kept: setting a new one replaces the old, and null stops the
     * callback because the click handler checks for null.
     */
    public TPTabSelectViewV2 setOnLeftClickListener(OnTPTabSelect.OnLeftClickListener listener){
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",14)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",14).accessFunc(14,new Object[]{listener},this);
        }
        this.leftClickListener = listener;
        return this;
    }
    public TPTabSelectViewV2 setOnCenterClickListener(OnTPTabSelect.OnCenterClickListener listener){
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",15)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",15).accessFunc(15,new Object[]{listener},this);
        }
        this.centerClickListener = listener;
        return this;
    }
    public TPTabSelectViewV2 setOnRightClickListener(OnTPTabSelect.OnRightClickListener listener){
        if (ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",16)!=null) {
            return (TPTabSelectViewV2) ASMUtils.getInterface("4b0969b3447c51c849cd517072033b96",16).accessFunc(16,new Object[]{listener},this);
        }
        this.rightClickListener = listener;
        return this;
    }
}

/*
 * Wraps a Material TabLayout, inflated from its own layout, so each tab shows a custom view
 * holding a title text and an indicator view, styled from XML attributes. Construction reads the
 * attributes, inflates the inner TabLayout and registers a selection listener. addTab then builds
 * one custom view per title and appends it. On every selection the selected tab's title turns
 * fake-bold in selectedColor and its indicator shows, while the other tabs go plain in
 * unselectedColor with the indicator INVISIBLE; setupWithViewPager adds a second listener that
 * also pages a ViewPager and repeats that styling.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持文字-底部下划线indicator的TabLayout
 */
public class SmartIndicatorTabLayout extends FrameLayout {

    /**
     * Shared by every PatchProxy.proxy check in this class: when a check reports isSupported, the
     * method stops at once, returning the proxy's result where it has one, and skips its own body.
     * Each such early return calls AppMethodBeat.o first, so the trace bracket opened by
     * AppMethodBeat.i stays paired.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabLayout tabLayout;
    private List<String> tabTitles;
    /**
     * Filled in step with tabTitles by addTab, so index i holds the view of tab i as long as every
     * tab is added through addTab and not directly on getTabLayout().
     */
    private List<View> customViews;

    //属性
    private int selectedColor;
    private int unselectedColor;
    private int indicatorHeight;
    /**
     * Zero, the default, means getTabView leaves the indicator at its layout size; any positive
     * value also makes indicatorHeight apply.
     */
    private int indicatorWidth;
    private int tabTextSize;//单位px
    /**
     * Value 1 selects TabLayout.MODE_FIXED; any other value, including the default 2, selects
     * MODE_SCROLLABLE.
     */
    private int tabMode;

    public SmartIndicatorTabLayout(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(6496);
        initView(context, null);
        AppMethodBeat.o(6496);
    }

    /**
     * Attributes must be read before inflation because tabMode is applied right after the
     * TabLayout is found, and both lists must exist before any addTab call.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        AppMethodBeat.i(6501);
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 25739, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            AppMethodBeat.o(6501);
            return;
        }
        //属性读取
        readAttributes(context, attributeSet);

        //init tables
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();

        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout, and
        // findViewById on the returned root then finds the TabLayout.
        tabLayout = LayoutInflater.from(getContext()).inflate(R.layout.smart_tab_layout, this, true).findViewById(R.id.smart_tab_view);

        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        // Restyles every tab on each selection, not just the old and new ones, so the look follows
        // the current position alone.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppMethodBeat.i(6493);
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 25744, new Class[]{TabLayout.Tab.class}).isSupported) {
                    AppMethodBeat.o(6493);
                    return;
                }
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    // A tab without a custom view ends the whole loop, so tabs after it keep their
                    // old look; tabs from addTab always have one.
                    if (customView == null) {
                        AppMethodBeat.o(6493);
                        return;
                    }
                    TPI18nTextView textView = customView.findViewById(R.id.tab_item_text);
                    View bodyView = customView.findViewById(R.id.tab_item_indicator);
                    // For three tabs with position 1 selected, tab 1 gets bold text, selectedColor
                    // and a visible indicator, while tabs 0 and 2 get plain text, unselectedColor
                    // and a hidden one.
                    if (i == tab.getPosition()) {
                        textView.getPaint().setFakeBoldText(true);
                        textView.setTextColor(selectedColor);
                        bodyView.setVisibility(View.VISIBLE);
                    } else {
                        textView.getPaint().setFakeBoldText(false);
                        textView.setTextColor(unselectedColor);
                        // INVISIBLE rather than GONE keeps the indicator's space in layout, so a
                        // tab's height does not change as the selection moves.
                        bodyView.setVisibility(View.INVISIBLE);
                    }
                }
                AppMethodBeat.o(6493);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppMethodBeat.o(6501);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        AppMethodBeat.i(6500);
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 25738, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            AppMethodBeat.o(6500);
            return;
        }
        // Indices 1 to 6 are positions in the SmartIndicatorTabLayout styleable array; with a null
        // AttributeSet each getter returns its default.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.eltatro.base.R.styleable.SmartIndicatorTabLayout);
        unselectedColor = typedArray.getColor(4, Color.parseColor("#666666"));
        selectedColor = typedArray.getColor(3, context.getResources().getColor(R.color.colorAccent));
        // Defaults are an indicator height of 1 px, a width of 0, a text size of 13 px and tab
        // mode 2; these dimension defaults are raw pixel counts, not dp or sp.
        indicatorHeight = typedArray.getDimensionPixelSize(1, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(2, 0);
        tabTextSize = typedArray.getDimensionPixelSize(5, 13);
        tabMode = typedArray.getInt(6, 2);
        typedArray.recycle();
        AppMethodBeat.o(6500);
    }

    /**
     * 创建每个tab对应的view
     */
    public static View getTabView(Context context, String title, int indWidth, int indHeight, int tabtextSize) {
        AppMethodBeat.i(6505);
        Object[] objArr = {context, title, new Integer(indWidth), new Integer(indHeight), new Integer(tabtextSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[5];
        clsArr[0] = Context.class;
        clsArr[1] = String.class;
        Class cls = Integer.TYPE;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 25743, clsArr);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(6505);
            return view;
        }
        // Inflated with no parent; the caller attaches the view, here through Tab.setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TPI18nTextView textView = view.findViewById(R.id.tab_item_text);
        // Only a positive width resizes the indicator, and the height is applied only then: width
        // 0 with height 4 leaves both at the layout's values.
        if (indWidth > 0) {
            View bodyView = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = bodyView.getLayoutParams();
            layoutParams.width = indWidth;
            layoutParams.height = indHeight;
            bodyView.setLayoutParams(layoutParams);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabtextSize);
        textView.setText(title);
        AppMethodBeat.o(6505);
        return view;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        AppMethodBeat.i(6502);
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 25740, new Class[]{TabLayout.OnTabSelectedListener.class}).isSupported) {
            AppMethodBeat.o(6502);
            return;
        }
        tabLayout.addOnTabSelectedListener(listener);
        AppMethodBeat.o(6502);
    }

    /**
     * The tab view is built from the stored attribute values, so every tab shares one indicator
     * size and one text size.
     */
    public void addTab(String title) {
        AppMethodBeat.i(6504);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 25742, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6504);
            return;
        }
        tabTitles.add(title);
        View tabView = getTabView(getContext(), title, indicatorWidth, indicatorHeight, tabTextSize);
        this.customViews.add(tabView);
        // TabLayout selects the first tab added to an empty layout, which runs the styling
        // listener for it.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        AppMethodBeat.o(6504);
    }

    /**
     * Returns the field itself, so a caller's changes alter the list that ViewPagerTabListener
     * walks.
     */
    public List<View> getCustomViewList() {
        return this.customViews;
    }

    public TabLayout getTabLayout() {
        return this.tabLayout;
    }

    /**
     * Links one way only: selecting a tab moves the ViewPager, but nothing here moves the tabs
     * when the page changes.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        AppMethodBeat.i(6503);
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 25741, new Class[]{ViewPager.class}).isSupported) {
            AppMethodBeat.o(6503);
            return;
        }
        this.tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
        AppMethodBeat.o(6503);
    }

    /**
     * On each selection, sets the pager page, then restyles the views in the layout's customViews
     * list the same way the built-in listener does.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final ViewPager viewPager;
        /**
         * A weak reference, so the listener does not keep the layout alive; once the layout is
         * collected, only the paging step still runs.
         */
        private final WeakReference<SmartIndicatorTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, SmartIndicatorTabLayout tabLayout) {
            AppMethodBeat.i(6494);
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(tabLayout);
            AppMethodBeat.o(6494);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            AppMethodBeat.i(6495);
            if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 25745, new Class[]{TabLayout.Tab.class}).isSupported) {
                AppMethodBeat.o(6495);
                return;
            }
            // setupWithViewPager accepts null; paging is then skipped and only the styling runs.
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            SmartIndicatorTabLayout smartIndicatorTabLayout = this.layoutRef.get();
            if (smartIndicatorTabLayout != null) {
                List<View> views = smartIndicatorTabLayout.getCustomViewList();
                if (views == null || views.size() == 0) {
                    AppMethodBeat.o(6495);
                    return;
                }

                for (int i = 0; i < views.size(); i++) {
                    View v = views.get(i);
                    if (v == null) {
                        AppMethodBeat.o(6495);
                        return;
                    }
                    TPI18nTextView textView = v.findViewById(R.id.tab_item_text);
                    View bodyView = v.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.getPaint().setFakeBoldText(true);
                        textView.setTextColor(smartIndicatorTabLayout.selectedColor);
                        bodyView.setVisibility(View.VISIBLE);
                    } else {
                        textView.getPaint().setFakeBoldText(false);
                        textView.setTextColor(smartIndicatorTabLayout.unselectedColor);
                        bodyView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            AppMethodBeat.o(6495);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public SmartIndicatorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6497);
        initView(context, attrs);
        AppMethodBeat.o(6497);
    }

    public SmartIndicatorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6498);
        initView(context, attrs);
        AppMethodBeat.o(6498);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SmartIndicatorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(6499);
        initView(context, attrs);
        AppMethodBeat.o(6499);
    }
}

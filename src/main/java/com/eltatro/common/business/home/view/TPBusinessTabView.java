/*
 * Builds and renders a horizontal row of business tabs for train, coach and flight, and keeps the
 * selection flags of the non-flight tabs in step with the tab the user taps. The constructor
 * inflates the container. setTabs() then fills the shared tabs list from country and flight
 * settings, and build() marks the current business type as selected and draws one item view per
 * list entry. A tap reports the model to the listener and, for non-flight tabs, reselects and
 * redraws the whole row. updateTabDiscount relies on the child views being in the same order as
 * the tabs list, which setData guarantees.
 */
package com.eltatro.common.business.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.train.TPIndexCountryHelper;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TPBusinessTabInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.SimpleAnimationListener;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPBusinessTabView extends RelativeLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method number. When
     * the returned result reports isSupported, the method returns that result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row container from the inflated layout; setData clears it and refills it, so child index i
     * always shows tabs.get(i).
     */
    private LinearLayout layout_tab;
    /**
     * Starts as an empty list in the constructor, is replaced by setTabs(), and is mutated in
     * place by updateTabList; every drawing and lookup method reads it.
     */
    private List<TPBusinessTabInfoModel> tabs;
    private Context context;
    /**
     * Without a listener a tap is only recorded by UbtCollectUtils, and the selection does not
     * change.
     */
    private OnTabSelectedListener onTabSelectedListener;

    /**
     * Creates a title view with base styling: 18 text size, line height 22 in pixels, and the dark
     * color. Callers then override the color, size or typeface for the selected, unselected and
     * discount cases.
     */
    private AppCompatTextView genTabTitle(String message){
        AppMethodBeat.i(74422);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message},this,changeQuickRedirect,false,12982,new Class[]{String.class},AppCompatTextView.class);
        if(result.isSupported) {
            AppCompatTextView patched = (AppCompatTextView) result.result;
            AppMethodBeat.o(74422);
            return patched;
        }
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(message);
        textView.setLineHeight(22);
        textView.setTextColor(getResources().getColor(R.color.color_232d42));
        textView.setTextSize(18);
        AppMethodBeat.o(74422);
        return textView;
    }

    /**
     * Callback fired with the tapped tab's model, before the row is redrawn.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(TPBusinessTabInfoModel model);
    }

    /**
     * Creates all five candidate models and keeps only those that the country helper and the
     * stored flight flag allow, in a fixed order: UK train, EU train, UK coach, EU coach, flight.
     * Both train models start selected and the others unselected; build() later overrides the
     * train and coach flags.
     */
    private List<TPBusinessTabInfoModel> getInitTabList() {
        AppMethodBeat.i(74424);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12984, new Class[0], List.class);
        if (result.isSupported) {
            List patched = (List) result.result;
            AppMethodBeat.o(74424);
            return patched;
        } else {
            TPBusinessTabInfoModel gbTrain = new TPBusinessTabInfoModel().setBusinessType("gb_train").setMessage(TPI18nUtil.getString(R.string.key_index_tab_uk, new Object[0])).setLeftIcon(this.getResources().getString(R.string.key_index_tab_uk_icon)).setSubTitle(TPI18nUtil.getString(R.string.key_index_tab_train_subtitle, new Object[0])).setTabType("Train").setSelected(true);
            TPBusinessTabInfoModel euTrain = new TPBusinessTabInfoModel().setBusinessType("eu_train").setMessage(TPI18nUtil.getString(R.string.key_index_tab_uk, new Object[0])).setLeftIcon(this.getResources().getString(R.string.key_index_tab_uk_icon)).setSubTitle(TPI18nUtil.getString(R.string.key_index_tab_train_subtitle, new Object[0])).setTabType("Train").setSelected(true);
            TPBusinessTabInfoModel gbBus = new TPBusinessTabInfoModel().setBusinessType("gb_bus").setMessage(TPI18nUtil.getString(R.string.key_index_tab_coaches, new Object[0])).setLeftIcon(this.getResources().getString(R.string.key_index_tab_coaches_icon)).setSubTitle(TPI18nUtil.getString(R.string.key_index_tab_train_subtitle, new Object[0])).setTabType("Coach").setSelected(false);
            TPBusinessTabInfoModel euBus = new TPBusinessTabInfoModel().setBusinessType("eu_bus").setMessage(TPI18nUtil.getString(R.string.key_index_tab_coaches, new Object[0])).setLeftIcon(this.getResources().getString(R.string.key_index_tab_coaches_icon)).setSubTitle(TPI18nUtil.getString(R.string.key_index_tab_train_subtitle, new Object[0])).setTabType("Coach").setSelected(false);
            TPBusinessTabInfoModel flight = new TPBusinessTabInfoModel().setBusinessType("Flight").setMessage(TPI18nUtil.getString(R.string.key_index_tab_flight, new Object[0])).setLeftIcon(this.getResources().getString(R.string.key_index_tab_flight_fn)).setTabType("Flight").setSelected(false);
            List<TPBusinessTabInfoModel> list = new ArrayList();
            if (TPIndexCountryHelper.isUKLine("gb_train")) {
                list.add(gbTrain);
            }

            if (TPIndexCountryHelper.isEULine("gb_train")) {
                list.add(euTrain);
            }

            if (TPIndexCountryHelper.isUKLine("gb_bus")) {
                list.add(gbBus);
            }

            if (TPIndexCountryHelper.isEULine("gb_bus")) {
                list.add(euBus);
            }

            if (LocalStoreUtils.getCanShowFlight()) {
                list.add(flight);
            }

            // Indices follow the filtered order. For example, if only the UK train and coach lines
            // and flight pass, they get 0, 1 and 2, which matches the child positions that setData
            // creates.
            for (int i = 0; i < list.size(); ++i) {
                ((TPBusinessTabInfoModel) list.get(i)).setIndex(i);
            }

            AppMethodBeat.o(74424);
            return list;
        }
    }

    /**
     * Returns the first tab whose business type equals type, ignoring case. It returns null when
     * type or tabs is null or empty, or when nothing matches.
     */
    public static TPBusinessTabInfoModel getTabInfo(List<TPBusinessTabInfoModel> tabs, String type) {
        AppMethodBeat.i(74425);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabs, type}, (Object) null, changeQuickRedirect, true, 12985, new Class[]{List.class, String.class}, TPBusinessTabInfoModel.class);
        if (result.isSupported) {
            TPBusinessTabInfoModel patched = (TPBusinessTabInfoModel) result.result;
            AppMethodBeat.o(74425);
            return patched;
        } else if (!CommonUtils.isEmptyOrNull(type) && !CommonUtils.isEmptyOrNull(tabs)) {
            for (int i = 0; i < tabs.size(); ++i) {
                TPBusinessTabInfoModel model = (TPBusinessTabInfoModel) tabs.get(i);
                if (type.equalsIgnoreCase(model.getBusinessType())) {
                    AppMethodBeat.o(74425);
                    return model;
                }
            }

            AppMethodBeat.o(74425);
            return null;
        } else {
            AppMethodBeat.o(74425);
            return null;
        }
    }

    /**
     * Stores the context for the later inflation and resource calls, and finds the row container
     * inside the inflated layout.
     */
    private void init(Context ctx) {
        AppMethodBeat.i(74416);
        if (!PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 12976, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context = ctx;
            View view = inflate(ctx, R.layout.tp_layout_business_tab_view, this);
            layout_tab = view.findViewById(R.id.layout_tab);
        }
        AppMethodBeat.o(74416);
    }

    /**
     * Rebuilds every tab view from tabs. It must run after tabs is populated, and it runs again
     * after each non-flight tap so that the backgrounds, indicators and titles reflect the new
     * flags.
     */
    private void setData() {
        AppMethodBeat.i(74419);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12979, new Class[0], Void.TYPE).isSupported) {
            // Removing the old views first keeps the child count equal to tabs.size(); otherwise
            // updateTabDiscount's index would point at stale views.
            layout_tab.removeAllViews();

            for (int i = 0; i < tabs.size(); ++i) {
                View tabView = inflate(context, R.layout.tp_layout_business_tab_view_item, null);
                RelativeLayout layout_tab_item = tabView.findViewById(R.id.layout_tab_item);
                View line = tabView.findViewById(R.id.line);
                TPBusinessTabInfoModel model = (TPBusinessTabInfoModel) tabs.get(i);
                // Rendering here always passes false for hasDiscount, so a redraw shows no
                // discount flipper, even though a discount may remain stored on the model.
                updateTabTitle(tabView, model, false);
                // Width is wrap-content with weight 1, so the tabs share the row. Height is 56dp.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(context, 56.0F), 1.0F);
                // An unselected tab keeps the indicator's space and all tabs stay the same height.
                line.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                layout_tab_item.setBackgroundResource(model.isSelected() ? R.drawable.tp_shape_index_tab_item : R.drawable.tp_shape_index_tab_item_default);
                // Only inner edges get a 4dp gap. With three tabs, tab 0 gets an end margin, tab 1
                // gets both margins and tab 2 gets a start margin. A single tab takes the first
                // branch, so it has only an end margin.
                if (i == 0) {
                    p.setMarginEnd(DisplayUtils.dp2px(context, 4.0F));
                } else if (i == tabs.size() - 1) {
                    p.setMarginStart(DisplayUtils.dp2px(context, 4.0F));
                } else {
                    p.setMarginStart(DisplayUtils.dp2px(context, 4.0F));
                    p.setMarginEnd(DisplayUtils.dp2px(context, 4.0F));
                }

                tabView.setLayoutParams(p);
                // The listener captures this iteration's model, so each tap reports the tab it was
                // built for, even after tabs is reassigned.
                tabView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(74413);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12989, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(74413);
                            return;
                        }
                        if (onTabSelectedListener != null) {
                            onTabSelectedListener.onTabSelected(model);
                            // Flight tabs do not change the selection state of the other tabs
                            if (!TPIndexHelper.isFLIGHT(model.getBusinessType())) {
                                // Tabs are re-marked and redrawn only when a listener is set; the
                                // new selection is the tapped business type, compared without
                                // regard to case.
                                tabs = updateTabList(model.getBusinessType());
                                setData();
                            }
                        }

                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(74413);
                    }
                });
                layout_tab.addView(tabView);
            }

        }
        AppMethodBeat.o(74419);
    }

    /**
     * Sets each non-flight tab's selected flag to whether its business type equals businessType,
     * ignoring case. The list is changed in place and the same list is returned, which is why
     * build() can ignore the return value. An unknown businessType leaves every non-flight tab
     * unselected.
     */
    private List<TPBusinessTabInfoModel> updateTabList(String businessType) {
        AppMethodBeat.i(74423);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType}, this, changeQuickRedirect, false, 12983, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            List patched = (List) result.result;
            AppMethodBeat.o(74423);
            return patched;
        } else {
            for (int i = 0; i < this.tabs.size(); ++i) {
                TPBusinessTabInfoModel model = (TPBusinessTabInfoModel) this.tabs.get(i);
                // Flight is skipped, so its flag keeps the false value set in getInitTabList.
                if (!"Flight".equalsIgnoreCase(model.getBusinessType())) {
                    model.setSelected(businessType.equalsIgnoreCase(model.getBusinessType()));
                }
            }

            List<TPBusinessTabInfoModel> updated = this.tabs;
            AppMethodBeat.o(74423);
            return updated;
        }
    }

    /**
     * Fills one item view's title flipper, icon and subtitle from the model. Selected tabs get a
     * bold, dark 18 title. Unselected tabs get their icon code, a lighter 16 title and, when
     * hasDiscount is true and a discount text exists, a second bold-italic child that the flipper
     * alternates with the title.
     */
    private void updateTabTitle(View tabView, TPBusinessTabInfoModel model, Boolean hasDiscount) {
        AppMethodBeat.i(74421);
        if (!PatchProxy.proxy(new Object[]{tabView, model, hasDiscount}, this, changeQuickRedirect, false, 12981, new Class[]{View.class, TPBusinessTabInfoModel.class, Boolean.class}, Void.TYPE).isSupported) {
            ViewFlipper vf_tab_title = tabView.findViewById(R.id.vf_tab_title);
            TPIconFontView tv_tab_icon = tabView.findViewById(R.id.tv_tab_icon);
            TextView tv_tab_subtitle = tabView.findViewById(R.id.tv_tab_subtitle);
            if (vf_tab_title != null) {
                // Clearing first lets this method run again on the same view, as updateTabDiscount
                // does, without piling up titles.
                vf_tab_title.removeAllViews();
                TextView tv = this.genTabTitle(model.getMessage());
                vf_tab_title.addView(tv);
                if (!model.isSelected()) {
                    tv_tab_icon.setCode(model.getLeftIcon());
                    tv.setTextColor(this.getResources().getColor(R.color.color_414c60));
                    // The 16dp value is converted to pixels and back before being passed as the
                    // text size.
                    tv.setTextSize(DisplayUtils.px2dp(context, DisplayUtils.dp2px(context, 16.0F)));
                    if (hasDiscount && !TextUtils.isEmpty(model.getDiscount())) {
                        TextView tv_discount = this.genTabTitle(model.getDiscount());
                        tv_discount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                        tv_discount.setTextSize(15.0F);
                        vf_tab_title.addView(tv_discount);
                        // The listener is attached to the flipper's in-animation and counts its
                        // completed runs.
                        vf_tab_title.getInAnimation().setAnimationListener(new SimpleAnimationListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            int flipCount = 0;

                            @Override
                            public void onAnimationEnd(@Nullable Animation animation) {
                                AppMethodBeat.i(74414);
                                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12990, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                    // stop flipping after a few rounds
                                    ++this.flipCount;
                                    // Flipping stops once flipCount reaches 7, and only while the
                                    // flipper is attached to a window. If the flipper is detached
                                    // at that point, later animation ends can still stop it.
                                    if (this.flipCount > 6 && vf_tab_title.isAttachedToWindow()) {
                                        vf_tab_title.stopFlipping();
                                    }
                                }
                                AppMethodBeat.o(74414);
                            }
                        });
                        vf_tab_title.startFlipping();
                    }
                } else {
                    tv.setTextColor(this.getResources().getColor(R.color.color_232d42));
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(DisplayUtils.px2dp(context, DisplayUtils.dp2px(context, 18.0F)));
                }

                // The subtitle takes no space unless the tab is selected and has subtitle text.
                if (model.isSelected() && !CommonUtils.isEmptyOrNull(model.getSubTitle())) {
                    tv_tab_subtitle.setVisibility(View.VISIBLE);
                    tv_tab_subtitle.setText(model.getSubTitle());
                } else {
                    tv_tab_subtitle.setVisibility(View.GONE);
                }

            }
        }
        AppMethodBeat.o(74421);
    }

    /**
     * Marks the tab that matches TPIndexHelper's current business type and draws the row. It
     * should follow setTabs(); on the initial empty list it draws nothing.
     */
    public void build() {
        AppMethodBeat.i(74418);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12978, new Class[0], Void.TYPE).isSupported) {
            updateTabList(TPIndexHelper.getBusinessType());
            setData();
        }
        AppMethodBeat.o(74418);
    }

    /**
     * Returns this so that configuration calls can be chained.
     */
    public TPBusinessTabView setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
        return this;
    }

    /**
     * Replaces tabs with a freshly filtered list. Existing views stay as they are until build() or
     * a tap redraws the row.
     */
    public TPBusinessTabView setTabs() {
        AppMethodBeat.i(74417);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12977, new Class[0], TPBusinessTabView.class);
        if (result.isSupported) {
            TPBusinessTabView patched = (TPBusinessTabView) result.result;
            AppMethodBeat.o(74417);
            return patched;
        } else {
            tabs = getInitTabList();
            AppMethodBeat.o(74417);
            return this;
        }
    }

    /**
     * Stores discount on the tab at index and re-renders that tab's existing view with the
     * discount flipper. An empty or null discount returns early and changes nothing.
     */
    public void updateTabDiscount(int index, String discount) {
        AppMethodBeat.i(74420);
        if (PatchProxy.proxy(new Object[]{index, discount}, this, changeQuickRedirect, false, 12980, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(74420);
            return;
        }
        if (TextUtils.isEmpty(discount)) {
            AppMethodBeat.o(74420);
            return;
        }
        try {
            // An out-of-range index throws here; the catch below prints the exception and leaves
            // the row unchanged.
            TPBusinessTabInfoModel model = (TPBusinessTabInfoModel) tabs.get(index);
            model.setDiscount(discount);
            // This child lookup relies on setData having added one view per tab in list order. If
            // the row has not been drawn yet, the child is null: the model keeps the discount but
            // no view is updated.
            View tabView = layout_tab.getChildAt(index);
            if (tabView != null) {
               updateTabTitle(tabView, model, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(74420);
    }

    public TPBusinessTabView(Context context) {
        this(context, null);
    }

    public TPBusinessTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attrs and style 0, so every instance gets
     * a non-null empty tabs list and an inflated container.
     */
    public TPBusinessTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(74415);
        this.tabs = new ArrayList();
        init(context);
        AppMethodBeat.o(74415);
    }

    /**
     * Looks up the tab for TPIndexHelper's current business type in tabs. It returns null if that
     * type was filtered out or setTabs() has not run.
     */
    public TPBusinessTabInfoModel getTabInfo() {
        AppMethodBeat.i(74426);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12986, new Class[0], TPBusinessTabInfoModel.class);
        if (result.isSupported) {
            TPBusinessTabInfoModel patched = (TPBusinessTabInfoModel) result.result;
            AppMethodBeat.o(74426);
            return patched;
        }
        TPBusinessTabInfoModel tabInfo = getTabInfo(tabs, TPIndexHelper.getBusinessType());
        AppMethodBeat.o(74426);
        return tabInfo;
    }
}
